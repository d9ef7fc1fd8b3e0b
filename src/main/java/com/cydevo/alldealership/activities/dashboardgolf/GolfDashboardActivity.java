/*
 * Builds a golf dashboard screen from a menu definition loaded by JsonAssetLoader, then fetches
 * banner data over the network to fill an auto-advancing page slider. Startup runs as one chain:
 * onCreate calls setHomeIcon, which loads the menu, which sets the six top icon images and then
 * requests the banner. The banner response arrives in onApiResponse and drives setupCenterSlider.
 * Icon taps either read fixed positions of the loaded menu list or build an ItemData by hand, then
 * go to handleItemClick or open WebViewActivity through openWebPage. The slider Timer is cancelled
 * in onDestroy.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.GolfBannerDataResponse;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

import adapters.CenterItemAdapter;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.OnItemClickListener;
import network.ApiRequest;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class GolfDashboardActivity extends BaseActivity implements OnItemClickListener, ApiResponseListener {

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
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.post_score_iv)
    AppCompatImageView posScoreIv;
    @BindView(R.id.dinning_iv)
    AppCompatImageView dinningIv;
    @BindView(R.id.tee_time_iv)
    AppCompatImageView teeTimeIv;
    @BindView(R.id.mizuno_iv)
    AppCompatImageView mizunoIv;
    @BindView(R.id.rewards_iv)
    AppCompatImageView rewardsIv;
    @BindView(R.id.gps_caddie_iv)
    AppCompatImageView gpsCaddieIv;
    @BindView(R.id.events_iv)
    AppCompatImageView eventsIv;
    @BindView(R.id.fb_iv)
    ImageView fbIv;
    @BindView(R.id.twit_iv)
    ImageView twitIv;
    @BindView(R.id.insta_iv)
    ImageView instaIv;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.home_icon_iv)
    AppCompatImageView homeIconIv;
    @BindView(R.id.contact_icon_iv)
    AppCompatImageView contactIconIv;
    @BindView(R.id.weather_icon_iv)
    AppCompatImageView weatherIconIv;
    @BindView(R.id.proshop_icon_iv)
    AppCompatImageView proshopIconIv;
    @BindView(R.id.more_icon_iv)
    AppCompatImageView moreIconIv;

    private static final String TAG = GolfDashboardActivity.class.getSimpleName();

    /**
     * Holds the activity itself and is used wherever a Context is needed, including by the adapter
     * and the helper calls.
     */
    private Context context;
    Dialog dialog;

    private ArrayList<ItemData> centerItems;
    /**
     * Filled by loadMenu and left null when the menu fails to load; the click handlers index into
     * it by fixed position.
     */
    private ArrayList<ItemData> menuItems;
    private CenterItemAdapter adapter;
    private ArrayList<ItemData> items = new ArrayList<ItemData>();

    private String docType = "doc1";
    /**
     * Created only when the slider has more than one page, so it stays null when no rotation was
     * started.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golf_dashboard_activity);
        context = GolfDashboardActivity.this;
        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // must come before setHomeIcon, which writes to homeIconIv.
        ButterKnife.bind(this);
        dialog = new Dialog(context);

        // Starts the load chain: menu, then top icons, then the banner request.
        setHomeIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the home drawable that setHomeIcon set, each time the screen returns to the
        // foreground.
        homeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_home_button_green));
    }

    /**
     * Shows the pager only when the list has entries, and the dot indicator only with two or more
     * pages, since a single page has nothing to page between.
     */
    private void setupCenterSlider(final  ArrayList<ItemData> sliderItems) {
        if (ListUtils.isNotEmpty(sliderItems)) {
            viewPager.setVisibility(View.VISIBLE);
            // The activity is the adapter's click listener, so taps on slider pages arrive in
            // onItemClick.
            adapter = new CenterItemAdapter(context, sliderItems, this);
            viewPager.setAdapter(adapter);
            Log.d("Center Item List", String.valueOf(sliderItems.size()));

            if (sliderItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        // Auto-advance the slider, wrapping around after the last page
        if (sliderItems.size() > 1) {
            ItemData itemData = sliderItems.get(0);
            // The period comes from the first item only and is multiplied by 1000 for Timer's
            // milliseconds; a value of 5 gives 5000, so the first advance comes after five seconds
            // and then every five seconds.
            final long duration = itemData.getSliderDuration() * 1000L;
            Log.d("Time", "Time from JSON: " + duration);

            TimerTask task = new TimerTask() {
                public void run() {

                    // The TimerTask runs on the Timer's background thread, so the page change is
                    // posted to run on the UI thread that owns the ViewPager.
                    viewPager.post(new Runnable() {
                        public void run() {
                            // With three pages, page 2 advances to (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliderItems.size());
                        }
                    });
                }
            };
            timer = new Timer();
            timer.schedule(task, duration, duration);
        }
    }


    /**
     * Maps menu positions 0 to 5 onto the six top icons, so the list needs at least six entries or
     * get throws IndexOutOfBoundsException; each icon's position must stay matched with the index
     * its click handler reads. The banner request starts only after the icons are set.
     */
    private void setupIconImages(final ArrayList<ItemData> items)
    {
        ImageHelper.setTopItemImage(context, posScoreIv, items.get(0).getShowIconType());
        ImageHelper.setTopItemImage(context, teeTimeIv, items.get(1).getShowIconType());
        ImageHelper.setTopItemImage(context, gpsCaddieIv, items.get(2).getShowIconType());
        ImageHelper.setTopItemImage(context, dinningIv, items.get(3).getShowIconType());
        ImageHelper.setTopItemImage(context, rewardsIv, items.get(4).getShowIconType());
        ImageHelper.setTopItemImage(context, eventsIv, items.get(5).getShowIconType());

        fetchBanner();
    }



    /**
     * Called once from onCreate; sets the home icon and starts the menu load.
     */
    private void setHomeIcon()
    {
        homeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_home_button_green));
        loadMenu();
    }

    @OnClick(R.id.post_score_iv)
    public void onPostBtn(View view)
    {
        // Post Score does not read menu position 0; it builds its own feed item with tag 501 and
        // passes index 0 to handleItemClick.
        final ItemData itemData = new ItemData();
        itemData.setType("feed");
        itemData.setTitle("Post Score");
        itemData.setSubTitle("MyDocuments");
        itemData.setTag(501);
        itemData.setDisplay("Post Score");
        itemData.setUrl("https://api.example/app/v1/FeedMyDocuments.aspx?a=SERVERID");
        itemData.setShowIconType("");
        handleItemClick(context, itemData, 0);
    }

    private void fetchBanner() {
        // Without a network connection no request is made, no progress dialog is shown and the
        // slider stays unset.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            ApiRequest apiRequest = new ApiRequest();
            Call<GolfBannerDataResponse> getBannerData = AppController.getInstance().getApiService().fetchGolfBannerData("https://cms.example/Custom/ws/feedTextBanner.aspx");
            apiRequest.execute(getBannerData, null, AppHelper.RequestType.FETCH_BANNER_TEXT, this);
            // Dismissed in onApiResponse when the FETCH_BANNER_TEXT reply arrives.
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        }
    }



    @OnClick(R.id.dinning_iv)
    public void onDinBtn(View view) {

        // Open the document through the Google Docs viewer
        String src = "http://docs.google.com/gview?embedded=true&url="+ menuItems.get(3).getUrl();
        // The title comes from the same position-3 menu entry whose URL was wrapped above, so
        // menuItems must already be loaded.
        openWebPage(src, menuItems.get(3).getTitle(context), "");

    }

    /**
     * Tee time, GPS, rewards and events each pass a fixed menu position and the same number as the
     * index, matching the icon each was given in setupIconImages.
     */
    @OnClick(R.id.tee_time_iv)
    public void onTeeBtn(View view) {
        handleItemClick(context, menuItems.get(1),1);
    }

    @OnClick(R.id.rewards_iv)
    public void onRewardsBtn(View view) {
        handleItemClick(context, menuItems.get(4),4);
    }

    @OnClick(R.id.gps_caddie_iv)
    public void onGpsBtn(View view) {
        handleItemClick(context, menuItems.get(2),2);
    }

    @OnClick(R.id.events_iv)
    public void onEventsBtn(View view) {
        handleItemClick(context, menuItems.get(5),5);
    }

    @OnClick(R.id.fb_iv)
    public void onFbBtn(View view) {
        String src = "https://www.facebook.com/exampleteam/";
        openWebPage(src, "Facebook", "");
    }

    @OnClick(R.id.twit_iv)
    public void onTwitBtn(View view) {
        String src = "https://twitter.com/exampleteam?lang=en";
        openWebPage(src, "Twitter", "");
    }

    @OnClick(R.id.insta_iv)
    public void onInstaBtn(View view) {
        String src = "https://www.instagram.com/exampleteam/";
        openWebPage(src, "Instagram", "");
    }

    /**
     * Contact, weather and pro shop pass a golf type tag as the third argument, while the social
     * links pass an empty string.
     */
    @OnClick(R.id.contact_icon_iv)
    public void onContactBtn(View view) {
        String src = "https://api.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID";
        openWebPage(src, "Contact", "GOLF_CONTACT");
    }

    @OnClick(R.id.weather_icon_iv)
    public void onWeatherBtn(View view) {
        String src = "https://api.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID";
        openWebPage(src, "Weather", "GOLF_WEATHER");
    }

    @OnClick(R.id.proshop_icon_iv)
    public void onProShopBtn(View view) {
        String src = "https://api.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID";
        openWebPage(src, "ProShop", "GOLF_PRO_SHOP");
    }

    @OnClick(R.id.more_icon_iv)
    public void onMoreBtn(View view) {
        // Builds a menu-type item whose URL field holds a menu key rather than a web address, with
        // the same tag 501 that Post Score uses.
        ItemData more =  new ItemData();
        more.setType("menu");
        more.setTitle("More Options");
        more.setSubTitle("Tools, Settings, and More");
        more.setTag(501);
        more.setDisplay("More");
        more.setUrl("Menu_More");
        more.setShowIconType("");

        handleItemClick(context, more, 0);
    }


    /**
     * Every web link goes through here: the URL is passed through resolveUrl with this context
     * before being stored under the URL extra, beside the title and golf type.
     */
    private void openWebPage(String url, String title, String golfType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", resolveUrl(url, context));
        intent.putExtra("title", title);
        intent.putExtra("golf_type", golfType);
        startActivity(intent);
    }

    private void loadMenu() {
        // A null result means the menu could not be read; the user gets a long toast, and neither
        // the icons nor the banner are set up.
        MenuMainResponse menuMainResponse = JsonAssetLoader.loadMenuMain(context);
        if (menuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");
            centerItems = menuMainResponse.getCenterItemList();
            this.menuItems = menuMainResponse.getMenuItemList();
            setupIconImages(menuItems);
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onApiResponse(int requestCode, Response response, AppHelper.RequestType requestType, ApiError apiError) {
        switch (requestType) {
            case FETCH_BANNER_TEXT:
                // Dismissed before the result is checked, so the dialog also closes on failure.
                AppHelper.dismissProgress();
                // Only requestCode 1 is handled; any other code leaves the slider as it was.
                if (requestCode == 1) {
                    // Any exception while reading the body, such as a null body or a failed cast,
                    // is printed and the slider stays unset.
                    try {
                        GolfBannerDataResponse golfBannerDataResponse = (GolfBannerDataResponse) response.body();
                        // An empty item list skips setupCenterSlider, so the pager keeps its
                        // layout visibility.
                        if (ListUtils.isNotEmpty(golfBannerDataResponse.getItemList())) {
                            setupCenterSlider(golfBannerDataResponse.getItemList());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Slider pages report their ItemData through this callback; the cast expects the adapter
        // to pass an ItemData.
        ItemData itemData = (ItemData) item;
        handleItemClick(context, itemData, position);
    }




    @Override
    protected void onDestroy() {
        // Cancelling before super stops the task from posting page changes to the pager of a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }




}
