/*
 * Decides what the rewards screen shows from sign-in state, network availability and stored
 * points. loadRewards reads the stored login and customer id, then offers sign-in, requests the
 * points from the server, shows the stored list offline, or shows a no-internet error. The
 * server's answer arrives in onApiResponse, which stores it and calls showRewards. Both state
 * buttons go to onClickStateButton, which retries when signed in and otherwise opens the sign-in
 * screen for the configured app version. signedIn is set on each load and read by that button
 * handler.
 */
package com.cydevo.alldealership.activities.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3RecyclerAdapter;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.PointsStorage;
import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.ItemClickListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import prefs.PreferenceStore;
import retrofit2.Response;

/**
 * The signed-in customer's rewards: the loyalty points the points screens fetch (FeedPoints, kept
 * in MY_POINT_LIST), shown as the customer, the program, the points of all cards together and
 * each card. Offline it shows the points stored last; signed out it offers the sign-in.
 */
public class RewardsActivity extends BaseActivity implements ApiResponseListener, ItemClickListener {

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
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context;
    /**
     * Recomputed on each loadRewards call; read by onClickStateButton to choose between retrying
     * and signing in.
     */
    private boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        tvToolbarTitle.setText(getString(R.string.rewards));
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadRewards();
    }

    private void loadRewards() {
        // AppConfig.config is reloaded through JsonAssetLoader first, because the login key below
        // and the version check in onClickStateButton both read it.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", "", PreferenceStore.PrefType.STRING);
        // Either a stored email for this app id or a customer id counts as signed in; both empty
        // means signed out.
        signedIn = ListUtils.isNotEmpty(email) || ListUtils.isNotEmpty(customerId);
        if (!signedIn) {
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.sign_in_to_see_rewards), btnEmpty, getString(R.string.sign_in));
        } else if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The loading state stays until onApiResponse replaces it.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            new ApiRequest().execute(AppController.getInstance().getApiService().myLoyaltyPoints(
                    resolveUrl(ViewAllPointsV3Activity.buildPointsUrl(context), context)),
                    null, AppHelper.RequestType.GET_LOYALTY_POINTS, this);
        } else if (ListUtils.isNotEmpty(PointsStorage.getPointsList(context))) {
            showRewards(PointsStorage.getPointsList(context));
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, 1, tvError, getString(R.string.error_no_internet), btnError, getString(R.string.try_again));
        }
    }

    /**
     * Points read as whole numbers, separators left out ("1,250" counts 1250); a card without a
     * number counts nothing.
     */
    static int totalPoints(ArrayList<PointsDetailsData> pointsList) {
        int total = 0;
        for (PointsDetailsData points : pointsList) {
            // Example: "1,250", null and "300 pts" give 1250 + 0 + 300 = 1550.
            String digits = points.getPoints() == null ? "" : points.getPoints().replaceAll("[^0-9]", "");
            total += digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return total;
    }

    private void showRewards(ArrayList<PointsDetailsData> pointsList) {
        // An empty list shows the empty state with a try-again button, which reloads, since only
        // signed-in paths reach here.
        if (!ListUtils.isNotEmpty(pointsList)) {
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.no_points_found), btnEmpty, getString(R.string.try_again));
            return;
        }
        // Customer and program names come from preferences, not from the response, and appear as
        // empty text when missing.
        tvCustomerName.setText((String) PreferenceStore.get(context, "CUSTOMER_NAME", "", PreferenceStore.PrefType.STRING));
        tvProgramName.setText((String) PreferenceStore.get(context, "PROGRAM_NAME", "", PreferenceStore.PrefType.STRING));
        tvTotalPoints.setText(getString(R.string.total_points_format, totalPoints(pointsList)));
        recyclerView.setAdapter(new ViewAllPointsV3RecyclerAdapter(context, pointsList, this));
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @OnClick({R.id.error_button, R.id.empty_button})
    public void onClickStateButton(View view) {
        // When signed in, either button retries the load; the same method serves both the error
        // button and the empty button.
        if (signedIn) {
            loadRewards();
            return;
        }
        String version = AppConfig.config.getAppDisplayVersion();
        // Versions v3, v3ag and v4 use SignInV3Activity; any other value, or none, uses
        // SignInActivity.
        if (version != null && (version.equals("v3") || version.equals("v3ag") || version.equals("v4"))) {
            startActivity(new Intent(context, SignInV3Activity.class));
        } else {
            startActivity(new Intent(context, SignInActivity.class));
        }
        // This screen is closed, so going back from sign-in does not return to the signed-out
        // rewards view.
        finish();
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
        // Responses for other request types are ignored.
        if (requestType != AppHelper.RequestType.GET_LOYALTY_POINTS) {
            return;
        }
        // The body is read only when status is 1; any other status is handled as a failure.
        GetPointsResponse pointsResponse = status == 1 ? (GetPointsResponse) response.body() : null;
        // A status of "success" in any letter case counts; the points are stored first so that a
        // later offline visit can show them.
        if (pointsResponse != null && "success".equalsIgnoreCase(pointsResponse.getStatus())) {
            ViewAllPointsV3Activity.storePoints(context, pointsResponse);
            showRewards(pointsResponse.getPointsList());
        } else {
            // The server's message is shown when it has one, otherwise a generic error; state 4 is
            // shown with a try-again button.
            String message = pointsResponse != null && ListUtils.isNotEmpty(pointsResponse.getMessage())
                    ? pointsResponse.getMessage() : getString(R.string.error_something_wrong);
            AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, message, btnError, getString(R.string.try_again));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts as back.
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
