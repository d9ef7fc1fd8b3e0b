package com.cydevo.alldealership.activities.station;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import retrofit2.Call;

/**
 * What the list screens of stations, service history, documents and the EV home share: the
 * toolbar with the back arrow, the background, one list in a MultiStateView whose empty and error
 * buttons load it again. Their binding is this class's (ButterKnife looks up the superclasses).
 */
public abstract class StationListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    protected TextView tvToolbarTitle;
    @BindView(R.id.background)
    protected AppCompatImageView ivBackground;
    @BindView(R.id.multistateview)
    protected MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    protected TextView tvEmpty;
    @BindView(R.id.error_textView)
    protected TextView tvError;
    @BindView(R.id.empty_button)
    protected Button btnEmpty;
    @BindView(R.id.error_button)
    protected Button btnError;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;

    protected Context context;
    // The menu item of a screen that openMenuItem loads.
    protected ItemData menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_list_activity);
        // Set before the background image and the layout manager below, which both take it.
        context = this;
        // Binding must follow setContentView, because the views are looked up in that layout; the
        // toolbar must be bound before setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    // Asks for the list, or reads it.
    protected abstract void load();

    // The MENU_ITEM extra (its url filled in by the caller) titles the screen and is loaded.
    protected void openMenuItem() {
        menuItem = getIntent().getParcelableExtra("MENU_ITEM");
        // A missing extra or a null url closes the screen with a message, and load is never
        // called.
        if (menuItem == null || menuItem.getUrl() == null) {
            finishMissingParameters();
            return;
        }
        tvToolbarTitle.setText(menuItem.getTitle(context));
        load();
    }

    // Sends the list's request, answered to this screen; without a connection it says so.
    protected <T> void request(Call<T> call, AppHelper.RequestType type) {
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The loading state shows before the request goes out. The answer comes back to this
            // activity, so every subclass must implement ApiResponseListener or the cast throws.
            showState(3, null);
            new ApiRequest().execute(call, null, type, (ApiResponseListener) this);
        } else {
            // Without a connection nothing is sent, and the retry button calls load again.
            showState(1, null);
        }
    }

    // For a screen started without what it needs.
    protected void finishMissingParameters() {
        Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
        finish();
    }

    protected void showList(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * 2 shows the empty text, 4 the error text (or the default when null), 1 no connection and 3
     * loading, as AppHelper.updateStateView counts them.
     */
    protected void showState(int state, String message) {
        // Only the empty state uses the empty text and a button with no label; every other state
        // uses the error views with "try again".
        if (state == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, message, btnEmpty, null);
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError, message, btnError, getString(R.string.try_again));
        }
    }

    /** Both state buttons load the list again. */
    public void onClickEmptyBtn(View view) {
        load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before super makes the resources follow the app's locale.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
