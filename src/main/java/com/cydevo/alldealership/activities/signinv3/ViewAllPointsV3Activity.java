/*
 * Loads the signed-in account's loyalty points and shows them. requestPoints sends a query built
 * by buildPointsUrl from stored preferences; onApiResponse saves the answer through storePoints
 * and draws it with showPoints. showPoints keeps the account status in pointsStatus, which the
 * action button and card taps read later to choose between a validation resend and a password
 * change. The error and empty buttons run the same request again.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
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
 * Loyalty cards of the v3, v3ag and v4 apps: ViewAllPointsActivity's request and stored data,
 * shown with ViewAllPointsV3RecyclerAdapter. An account that must validate its e-mail gets a
 * resend action, one that must change its password a reset action (the button or a card tap).
 */
public class ViewAllPointsV3Activity extends BaseActivity implements ApiResponseListener, ItemClickListener {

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
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.tv_points_status)
    TextView tvPointsStatus;
    @BindView(R.id.points_action_btn)
    Button btnPointsAction;

    private Context context;
    /**
     * Created on the first answer that has cards and reused after that.
     */
    private ViewAllPointsV3RecyclerAdapter adapter;
    /**
     * Null until the first answer, and while null a tap does nothing.
     */
    private String pointsStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_points_v3_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        tvToolbarTitle.setText(getString(R.string.membership));
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        // The request starts as soon as the screen is created.
        requestPoints();
    }

    /**
     * The points query of ViewAllPointsActivity: the stored customer id and login e-mail and the
     * VINs of the saved cars, comma-separated, before resolveUrl.
     */
    public static String buildPointsUrl(Context context) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        // Each value falls back to "" when nothing is stored.
        String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", "", PreferenceStore.PrefType.STRING);
        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        String vins = "";
        ArrayList<CarDetailsData> cars = MyCarStorage.getCarList(context);
        // A null list runs no iterations, and cars with an empty VIN are skipped: VINs "A", "",
        // "B" give "A,B".
        for (int i = 0; cars != null && i < cars.size(); i++) {
            if (ListUtils.isNotEmpty(cars.get(i).getVin())) {
                vins += (vins.isEmpty() ? "" : ",") + cars.get(i).getVin();
            }
        }
        // Commas are passed as allowed characters to Uri.encode, so "A,B" stays "A,B" while the
        // other characters are encoded.
        return "https://api.dealerfeed.example/app/v1/FeedPoints.aspx?a=SERVERID&cid=" + Uri.encode(customerId)
                + "&e=" + Uri.encode(email) + "&v=" + Uri.encode(vins, ",");
    }

    /**
     * Stores a points answer as ViewAllPointsActivity does: the status, the customer of the first
     * card, and the cards in place of the stored ones.
     */
    public static void storePoints(Context context, GetPointsResponse pointsResponse) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        // The status is stored even when the answer has no cards.
        PreferenceStore.put(context, "POINT_RESPONSE_" + AppConfig.config.getAppSpecificId(), pointsResponse.getStatus(), PreferenceStore.PrefType.STRING);
        ArrayList<PointsDetailsData> pointsList = pointsResponse.getPointsList();
        // With an empty list the earlier customer values and cards stay as they were.
        if (ListUtils.isNotEmpty(pointsList)) {
            PreferenceStore.put(context, "CUSTOMER_NAME", pointsList.get(0).getCustomerName(), PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "CUSTOMER_ID", pointsList.get(0).getCustomerID(), PreferenceStore.PrefType.STRING);
            PreferenceStore.put(context, "PROGRAM_NAME", pointsList.get(0).getProgramName(), PreferenceStore.PrefType.STRING);
            // The stored list key is emptied first, then a shallow copy of the answer's list goes
            // to PointsStorage.
            PreferenceStore.put(context, "MY_POINT_LIST", "", PreferenceStore.PrefType.STRING);
            PointsStorage.savePointsList(context, new ArrayList<>(pointsList));
        }
    }

    private void requestPoints() {
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // Only the loading state shows here; unlike send, there is no progress dialog.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            new ApiRequest().execute(AppController.getInstance().getApiService().myLoyaltyPoints(resolveUrl(buildPointsUrl(context), context)),
                    null, AppHelper.RequestType.GET_LOYALTY_POINTS, this);
        } else {
            // With no network, the error view shows the no-internet text and a try-again button.
            AppHelper.updateStateViewWithButton(multiStateView, 1, tvError, getString(R.string.error_no_internet), btnError, getString(R.string.try_again));
        }
    }

    /**
     * Both the error and the empty button retry the same request.
     */
    @OnClick({R.id.error_button, R.id.empty_button})
    public void onClickRetry(View view) {
        requestPoints();
    }

    /**
     * Shows the cards and, for an account the server holds back, what it must do.
     */
    private void showPoints(GetPointsResponse pointsResponse) {
        pointsStatus = pointsResponse.getStatus();
        totalPoints.setText(pointsResponse.getHeader());
        // 0 means no special status, because Android resource ids are never 0.
        int statusText = 0;
        int actionText = 0;
        // Matching ignores case, so "Unvalidated" also gives the e-mail validation text and the
        // resend action.
        if (pointsStatus.equalsIgnoreCase("unvalidated")) {
            statusText = R.string.email_validation_required;
            actionText = R.string.acct_resend;
        } else if (pointsStatus.equalsIgnoreCase("change")) {
            statusText = R.string.password_reset_required;
            actionText = R.string.acct_reset;
        }
        if (statusText != 0) {
            tvPointsStatus.setText(statusText);
            btnPointsAction.setText(actionText);
        } else {
            // For other statuses the server's own message is used.
            tvPointsStatus.setText(pointsResponse.getMessage());
        }
        // The status line shows for the two special statuses or any status but "success":
        // "success" hides it, while "error" shows the message.
        tvPointsStatus.setVisibility(statusText != 0 || !pointsStatus.equalsIgnoreCase("success") ? View.VISIBLE : View.GONE);
        btnPointsAction.setVisibility(actionText != 0 ? View.VISIBLE : View.GONE);

        ArrayList<PointsDetailsData> pointsList = pointsResponse.getPointsList();
        if (ListUtils.isNotEmpty(pointsList)) {
            // The first answer with cards builds the adapter and layout manager; later answers
            // only replace the items.
            if (adapter == null) {
                adapter = new ViewAllPointsV3RecyclerAdapter(context, pointsList, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.replaceItems(pointsList);
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // With no cards, the server's message is used if there is one, else the default text,
            // in the empty view with a retry button.
            String message = ListUtils.isNotEmpty(pointsResponse.getMessage()) ? pointsResponse.getMessage() : getString(R.string.no_points_found);
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, message, btnEmpty, getString(R.string.try_again));
        }
    }

    @OnClick(R.id.points_action_btn)
    public void onClickPointsAction(View view) {
        // Acts like a tap on the first card; position 0 and a null item matter to neither branch.
        onItemClick(view, 0, null);
    }

    /**
     * A card tap does what the account's status asks: resend the validation e-mail, or change the
     * password.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        // With the constant first, a null pointsStatus matches nothing, so the tap does nothing.
        if ("unvalidated".equalsIgnoreCase(pointsStatus)) {
            onResendClick(view, position, item);
        } else if ("change".equalsIgnoreCase(pointsStatus)) {
            startActivity(new Intent(context, ChangePasswordActivity.class));
            // finish takes this screen off the back stack.
            finish();
        }
    }

    @Override
    public void onResendClick(View view, int position, Object item) {
        // The resend uses the stored login e-mail under the app-specific key, and the answer is
        // read as a points response under POINTS_RESEND.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        String url = resolveUrl("https://api.dealerfeed.example/app/v1/Feedlogin.aspx?t=resend&a=SERVERID&e=" + Uri.encode(email), context);
        // send hides the keyboard and shows the progress dialog, or a toast when offline.
        SignInV3Activity.send(context, AppController.getInstance().getApiService().myLoyaltyPoints(url), AppHelper.RequestType.POINTS_RESEND, this);
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            // The status is not checked: a failed answer throws inside storePoints and drops into
            // the catch. No dialog is dismissed, since requestPoints shows none.
            case GET_LOYALTY_POINTS:
                try {
                    GetPointsResponse pointsResponse = (GetPointsResponse) response.body();
                    storePoints(context, pointsResponse);
                    showPoints(pointsResponse);
                } catch (Exception e) {
                    // A failed answer (no body) ends here too.
                    e.printStackTrace();
                    AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, getString(R.string.error_something_wrong), btnError, getString(R.string.try_again));
                }
                break;
            case POINTS_RESEND:
                // Dismisses the progress dialog that send showed.
                AppHelper.dismissProgress();
                // The server's message wins; status 1 with an empty message shows resend_success,
                // and any other status shows the generic error.
                if (status == 1 && response.body() != null && ListUtils.isNotEmpty(((GetPointsResponse) response.body()).getMessage())) {
                    Toast.makeText(context, ((GetPointsResponse) response.body()).getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, getString(status == 1 ? R.string.resend_success : R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow acts like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before it is attached, so resources load in the locale that
        // LocaleWrapper picks.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
