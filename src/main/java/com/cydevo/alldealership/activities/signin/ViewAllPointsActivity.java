/*
 * Shows the signed-in customer's loyalty point cards. On create it builds a points query from
 * stored preferences and the VINs of saved cars, and sends it. A usable reply has its header,
 * customer fields and card list saved before the list is shown through
 * ViewAllPointsRecyclerAdapter. Every network reply comes back through onApiResponse and is routed
 * by request type, so one callback serves both the points fetch and the resend request. The
 * adapter reads the reply status this class saves under POINT_RESPONSE plus the dealer id to pick
 * each card's buttons, and calls back into onScheduleServiceClick and onResendClick.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.preston.R;

import config.AppConfig;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.ItemClickListener;
import network.ApiRequest;
import network.NetworkUtils;
import prefs.PreferenceStore;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import app.util.PointsStorage;
import locale.LocaleWrapper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Passes itself to the adapter as ItemClickListener and to ApiRequest as ApiResponseListener, so
 * button taps and replies both land in this activity.
 */
public class ViewAllPointsActivity extends BaseActivity implements ApiResponseListener,
        ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.total_points_dark)
    TextView totalPointsDark;

    private CarDetailsData carDetails;
    private PointsDetailsData pointsDetails;
    /**
     * Created on the first non-empty load and reused afterwards, so later loads replace its items
     * in place instead of building a new adapter.
     */
    private ViewAllPointsRecyclerAdapter adapter;
    private Context activityContext;
    private ItemData menuItem;
    private String source;
    private boolean isLoading = false;
    private int lastState = 0;


    private void loadBackgroundImage() {
        ImageHelper.setTopItemImage(activityContext, ivBackground, "Background.png");
    }

    /**
     * Reads the cards back from PointsStorage rather than from the reply, so what is shown is what
     * was saved. A non-empty list fills the adapter and switches to content. A list that ListUtils
     * reports as empty shows the empty state (2), and any exception shows the error state (4).
     */
    private void loadPointsList() {
        try {

            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            ArrayList<PointsDetailsData> pointsList=PointsStorage.getPointsList(activityContext);
            if (ListUtils.isNotEmpty(pointsList)) {
                // The layout manager is attached only together with the first adapter, and later
                // calls keep both.
                if (adapter == null) {
                    adapter = new ViewAllPointsRecyclerAdapter(activityContext, pointsList, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                } else {
                    // replaceItems clears the adapter's own list and refills it, then notifies the
                    // whole data set.
                    adapter.replaceItems(pointsList);
                }
                Log.d("ok", "Done " + adapter.getItemCount());
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                showViewState(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showViewState(4);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText("Membership");
    }

    /**
     * onCreate must run this after binding, because it touches bound views. The dark-theme flag
     * decides which of the two total-points views is visible, and onApiResponse later writes the
     * header to both.
     */
    private void initViews() {

        // AppConfig.config is shared static state, and each method here reloads it before reading
        // the dealer id or theme.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(activityContext);
        if (AppConfig.config.isDarkTheme()){
            totalPointsDark.setVisibility(View.VISIBLE);
            totalPoints.setVisibility(View.GONE);
        }else{
            totalPointsDark.setVisibility(View.GONE);
            totalPoints.setVisibility(View.VISIBLE);
        }

        setToolbarTitle();
        loadBackgroundImage();
        buildPointsUrl();
    }


    /**
     * Builds the points query from the stored customer id, the login email keyed by dealer id, and
     * the VINs of all saved cars. Values are concatenated as they are (the email URL-encoded), so a
     * missing preference is appended as the text "null".
     */
    private void buildPointsUrl() {

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(activityContext);
        int dealerId = AppConfig.config.getAppSpecificId();
        String CustomerID = (String) PreferenceStore.get(activityContext, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        String userName = (String) PreferenceStore.get(activityContext, "LOGIN_EMAIL_" + dealerId, null, PreferenceStore.PrefType.STRING);
        String vin = "";
        ArrayList<CarDetailsData> carDetailsList = MyCarStorage.getCarList(activityContext);
        // comma-separated VINs of all saved cars
        for (int i = 0; i < carDetailsList.size(); i++) {
            String carVin = carDetailsList.get(i).getVin();

            // Example: saved cars with VINs V1 and V2 give "V1" on the first pass and "V1,V2" on
            // the second. With no saved cars vin stays empty, so the query ends with an empty v
            // value.
            if (i == 0) {
                vin += carVin;
            } else {
                vin += "," + carVin;
            }
        }

        Log.d("getpointsdata","Email id: "+userName);
        String url = "https://api.dealerfeed.example/app/v1/FeedPoints.aspx?a=SERVERID" + "&cid=" + CustomerID + "&e=" + Uri.encode(userName)  + "&v=" + vin ;

        Log.d("getpoints","Get Points URL"+url);
        // Only the resolved form is sent. Both forms are logged for comparison.
        url = resolveUrl(url, activityContext);

        Log.d("getpoints","Get Points URL after url update: "+url);

        requestPoints(url);
    }


    /**
     * Tags the request GET_LOYALTY_POINTS so onApiResponse can route the reply, and the progress
     * dialog shown here is dismissed in that handler. Without a network only a toast appears,
     * nothing is sent and the view state stays as it was.
     */
    private void requestPoints(String url) {
        AppHelper.hideKeyboard(activityContext);
        if (NetworkUtils.getInstance().isNetworkAvailable(activityContext)) {
            Log.d("getPoints", "URL " + url);
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.execute(AppController.getInstance().getApiService()
                            .myLoyaltyPoints(url),
                    null, AppHelper.RequestType.GET_LOYALTY_POINTS, this);
            AppHelper.showProgress(activityContext, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(activityContext,
                    getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Same flow as requestPoints, but tagged POINTS_RESEND, whose reply produces only a toast.
     */
    private void resendPoints(String url) {
        AppHelper.hideKeyboard(activityContext);
        if (NetworkUtils.getInstance().isNetworkAvailable(activityContext)) {
            Log.d("getPointsResend", "URL " + url);
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.execute(AppController.getInstance().getApiService()
                            .myLoyaltyPoints(url),
                    null, AppHelper.RequestType.POINTS_RESEND, this);
            AppHelper.showProgress(activityContext, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(activityContext,
                    getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Called by a card's redeem button, and position and scheduleId are not used. For app id 227
     * it hands handleItemClick an in-app menu entry pointing at service locations. Any other id
     * gets a help entry whose url is a service-scheduling link.
     */
    @Override
    public void onScheduleServiceClick(View view, int position, int scheduleId) {

        ItemData menuItem = new ItemData();
        if(AppConfig.config.getAppSpecificId() ==227) {

            menuItem.setType("menu");
            menuItem.setTitle(getString(R.string.schedule_service_lower));
            menuItem.setSubTitle("");
            menuItem.setTag(99);
            menuItem.setDisplay("Service Department");
            menuItem.setUrl("Menu_ServiceLocations");
            menuItem.setShowIconType("icon-Calendar.png");

            handleItemClick(activityContext, menuItem, 0);
        }else {

            menuItem.setType("help");
            menuItem.setTitle(getString(R.string.schedule_service_lower));
            menuItem.setSubTitle("");
            menuItem.setTag(23);
            menuItem.setDisplay("Service Department");
            menuItem.setUrl("https://api.dealerfeed.example/app/v1/GetLink.aspx?type=servicesched&a=SERVERID");
            menuItem.setShowIconType("icon-Calendar.png");

            handleItemClick(activityContext, menuItem, 0);
        }
    }


    /**
     * Maps a numeric state onto the multi-state view. 2 shows the empty text and button, 4 the
     * error text with a try-again button, and 1 passes through with no message. Any other value
     * changes nothing.
     */
    public void showViewState(int viewState) {

        if (viewState == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvEmpty,
                    getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }
        if (viewState == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError,
                    getString(R.string.error_car), btnError, getString(R.string.try_again));
        }
        if (viewState == 1) {
            AppHelper.updateStateView(multiStateView, viewState, tvError, null);
        }
    }


    /**
     * Runs right after loadPointsList on the same list. It can only make the list visible, never
     * hide it.
     */
    public void showPointsList(ArrayList<PointsDetailsData> pointsList) {
        try {
            if (ListUtils.isNotEmpty(pointsList) && pointsList.size() > 0) {
                // a missing customer id ends up in the catch below
                pointsList.get(0).getCustomerID().toCharArray();
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from a card's resend button. The clicked position and card are not used, and the
     * request carries only the login email stored for the current dealer id, URL-encoded, so a
     * missing email goes in as the text "null".
     */
    @Override
    public void onResendClick(View view, int position, Object object) {

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(activityContext);
        int dealerId = AppConfig.config.getAppSpecificId();
        String userName = (String) PreferenceStore.get(activityContext, "LOGIN_EMAIL_" + dealerId, null, PreferenceStore.PrefType.STRING);
        String url = "https://api.dealerfeed.example/app/v1/Feedlogin.aspx?t=resend&a=SERVERID" +  "&e=" + Uri.encode(userName)  ;

        Log.d("getpointsresend","Get Points URL"+url);
        url = resolveUrl(url, activityContext);

        Log.d("getpointsresend","Get Points URL after url update: "+url);

        resendPoints(url);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleWrapper before anything else uses it, so this
        // activity's resources come from the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Both request types dismiss the progress dialog first. Only status 1 is treated as a good
     * reply, and any other value shows the generic error toast.
     */
    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType,
                              ApiError error) {
        switch (requestType) {
            case GET_LOYALTY_POINTS:
                AppHelper.dismissProgress();
                if (status == 1) {
                    Log.d("getPointers", "status = " + status);

                    try {
                        // A null body or a body of another type throws inside this try, and the
                        // catch shows the generic error toast.
                        GetPointsResponse getPointsResponse = (GetPointsResponse) response.body();
                        Log.d("getPointers", "status = " + status);
                        Log.d("getPointers", "response = " + response);


                        AppConfig.config = JsonAssetLoader.loadAppSpecificData(activityContext);
                        int dealerId = AppConfig.config.getAppSpecificId();
                        // The status is stored per dealer id before it is checked, because the
                        // adapter reads it on every bind to choose the buttons.
                        PreferenceStore.put(activityContext, "POINT_RESPONSE_" + dealerId, getPointsResponse.getStatus(), PreferenceStore.PrefType.STRING);
                        // Either a success status in any case or a non-empty list counts as
                        // usable. For example, status "unvalidated" with one card still saves and
                        // shows that card, and the adapter then offers resend.
                        if(getPointsResponse.getStatus().equalsIgnoreCase("success") || ListUtils.isNotEmpty(getPointsResponse.getPointsList())) {

                            if (ListUtils.isNotEmpty(getPointsResponse.getPointsList())) {
                                ArrayList<PointsDetailsData> pointsList = getPointsResponse.getPointsList();
                                if(pointsList.size()>0) {

                                    // Name, id and program come from the first card only and are
                                    // stored under fixed keys, not per dealer. buildPointsUrl
                                    // reads CUSTOMER_ID back on the next load.
                                    String CustomerName = pointsList.get(0).getCustomerName();
                                    String CustomerID = pointsList.get(0).getCustomerID();
                                    String ProgramName = pointsList.get(0).getProgramName();
                                    PreferenceStore.put(activityContext, "CUSTOMER_NAME", CustomerName, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(activityContext, "CUSTOMER_ID", CustomerID, PreferenceStore.PrefType.STRING);
                                    PreferenceStore.put(activityContext, "PROGRAM_NAME", ProgramName, PreferenceStore.PrefType.STRING);
                                }
                            }

                            // Runs even when the list is empty, so the header updates whenever the
                            // reply is usable.
                            totalPoints.setText(getPointsResponse.getHeader());
                            totalPointsDark.setText(getPointsResponse.getHeader());


                            if (ListUtils.isNotEmpty(getPointsResponse.getPointsList())) {
                                // MY_POINT_LIST is blanked, then PointsStorage saves the reply's
                                // list, and loadPointsList reads it back to fill the adapter.
                                PreferenceStore
                                        .put(activityContext, "MY_POINT_LIST",
                                                "", PreferenceStore.PrefType.STRING);
                                PointsStorage.savePointsList(activityContext,
                                        getPointsResponse.getPointsList());
                                loadPointsList();
                                showPointsList(getPointsResponse.getPointsList());
                            } else {
                                Toast.makeText(activityContext,
                                        getString(R.string.car_list_empty), Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // Any other status (in any case) without cards shows the server
                            // message. The header, list and customer preferences are left
                            // untouched, but POINT_RESPONSE already holds the new status.
                            Toast.makeText(activityContext,
                                    getPointsResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activityContext,
                                getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("getPointers", "status = " + status);
                    Toast.makeText(activityContext, getString(R.string.error_something_wrong),
                            Toast.LENGTH_LONG).show();
                }
                break;

                // The resend reply body is never read, and only the transport status chooses the
                // toast.
                case POINTS_RESEND:
                AppHelper.dismissProgress();
                if (status == 1) {
                    Log.d("getPointers", "status = " + status);

                    Toast.makeText(activityContext, "Resend Success",
                            Toast.LENGTH_LONG).show();
                } else {
                    Log.d("getPointers", "status = " + status);
                    Toast.makeText(activityContext, getString(R.string.error_something_wrong),
                            Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set and views bound before the toolbar is installed, and
        // activityContext is assigned before initViews, which uses both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_points_activity);
        activityContext = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // source, menuItem and pointsDetails are filled only when the intent carries extras, and
        // otherwise stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("SOURCE", null);
            menuItem = JsonAssetLoader.getSignInMenuItem(activityContext);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            pointsDetails = getIntent().getExtras().getParcelable("OBJECT");
        }

        carDetails = new CarDetailsData();
        initViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

}
