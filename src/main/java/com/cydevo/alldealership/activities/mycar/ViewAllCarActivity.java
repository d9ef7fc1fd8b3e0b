/*
 * Lists every stored car in a vertical RecyclerView under the manage-car title. Each onStart reads
 * MyCarStorage: the first load creates the ViewAllCarRecyclerAdapter, and later loads hand the new
 * list to replaceCars. An empty list shows the empty state, whose button opens MenuActivity. An
 * exception shows the error state, whose button runs loadCars again.
 */
package com.cydevo.alldealership.activities.mycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import locale.LocaleWrapper;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;

public class ViewAllCarActivity extends AppCompatActivity {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.multistateview)
    MultiStateView multiStateView;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.error_textView)
    TextView tvError;

    @BindView(R.id.empty_button)
    Button btnEmpty;

    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context;
    /**
     * Set only when the launching intent carries extras; otherwise it stays null and
     * onClickEmptyBtn sends null as MENU_ITEM.
     */
    private ItemData menuItem;
    private ViewAllCarRecyclerAdapter adapter;
    /**
     * Value of the SOURCE extra, such as "SOURCE_MY_CAR_ACTIVITY" from MyCarActivity, or null when
     * absent.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_car_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // Both checks keep an intent without extras from throwing here.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extra = getIntent().getExtras();
            source = extra.getString("SOURCE", null);
            menuItem = JsonAssetLoader.getSignInMenuItem(context);
        }
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart picks up cars changed in other screens when this one becomes
        // visible again.
        loadCars();
    }

    private void setupViews() {
        setToolbarTitle();
        loadBackground();
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadCars() {
        try {
            // Loading state is set before storage is read, so an exception moves straight from
            // loading to the error state.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            ArrayList<CarDetailsData> cars = MyCarStorage.getCarList(context);
            if (ListUtils.isNotEmpty(cars)) {
                // The adapter and layout manager are set only once; later reloads keep the same
                // adapter and scroll setup and only swap its list.
                if (adapter == null) {
                    adapter = new ViewAllCarRecyclerAdapter(context, cars);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else
                    adapter.replaceCars(cars);
                Log.d("ok", "Done " + adapter.getItemCount());
                // The content state is shown only after the adapter holds the non-empty list.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else showState(2);
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.manage_car));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Maps 2 to the empty view with an add-car button, 4 to the error view with a retry button,
     * and 1 to the error text view without a button; other values change nothing.
     */
    public void showState(int viewState) {
        if (viewState == 2)
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvEmpty,
                    getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));

        if (viewState == 4)
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError,
                    getString(R.string.error_car), btnError, getString(R.string.try_again));

        if (viewState == 1)
            AppHelper.updateStateView(multiStateView, viewState, tvError, null);
    }

    @OnClick(R.id.empty_button)
    public void onClickEmptyBtn(View view) {
        // Sends no SOURCE extra and leaves this screen open, so back from the menu returns here
        // and onStart reloads the list.
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
    }

    @OnClick(R.id.error_button)
    public void onClickErrorBtn(View view) {
        // Retry reruns loadCars, which sets the loading state again before reading storage.
        loadCars();
    }
}
