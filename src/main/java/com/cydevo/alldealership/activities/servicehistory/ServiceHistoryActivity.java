package com.cydevo.alldealership.activities.servicehistory;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.modelapi.ServiceHistoryResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.OnItemClickListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import retrofit2.Response;

/**
 * The service history or recalls of the default car: the items of a "recalls", "feed" or
 * "rootfeed" menu item with tag 32 or 33 (MENU_ITEM, its url filled in by the caller, which adds
 * the default VIN). A row shows its details.
 */
public class ServiceHistoryActivity extends AppCompatActivity implements ApiResponseListener, OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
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
    private ItemData menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_list_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        if (menuItem == null || menuItem.getUrl() == null) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(menuItem.getTitle(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fetchHistory();
    }

    private void fetchHistory() {
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            new ApiRequest().execute(AppController.getInstance().getApiService().fetchServiceHistory(menuItem.getUrl()), null,
                    AppHelper.RequestType.FETCH_SERVICE_HISTORY, this);
        } else {
            showState(1);
        }
    }

    @Override
    public void onApiResponse(int id, Response response, AppHelper.RequestType type, ApiError error) {
        if (type != AppHelper.RequestType.FETCH_SERVICE_HISTORY) {
            return;
        }
        if (id != 1 || response.body() == null) {
            showState(4);
        } else if (ListUtils.isNotEmpty(((ServiceHistoryResponse) response.body()).getItemList())) {
            recyclerView.setAdapter(new ServiceHistoryRecyclerAdapter(context, ((ServiceHistoryResponse) response.body()).getItemList(), this));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            showState(2);
        }
    }

    // Each detail's title, then its text.
    @Override
    public void onItemClick(View view, int position, Object item) {
        ServiceHistoryData history = (ServiceHistoryData) item;
        StringBuilder message = new StringBuilder();
        if (history.getDetailsList() != null) {
            for (ServiceHistoryData.Details details : history.getDetailsList()) {
                message.append(message.length() > 0 ? "\n\n" : "").append(details.getTitle());
                if (ListUtils.isNotEmpty(details.getDetailText())) {
                    message.append("\n").append(details.getDetailText());
                }
            }
        }
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(history.getTitle())
                .setMessage(message.toString())
                .setPositiveButton(getString(R.string.ok), null)
                .create().show();
    }

    /** Both state buttons ask again. */
    public void onClickEmptyBtn(View view) {
        fetchHistory();
    }

    private void showState(int state) {
        if (state == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, getString(R.string.service_history_empty), btnEmpty, null);
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError,
                    state == 4 ? getString(R.string.service_history_error) : null, btnError, getString(R.string.try_again));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
