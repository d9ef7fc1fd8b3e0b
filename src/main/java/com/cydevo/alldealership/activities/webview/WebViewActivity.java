/*
 * Reads the page address, title, golf type and tag from the start intent, closes with a toast when
 * no address came, and otherwise sets up the toolbar, the optional bottom bars and the web view
 * before the first load. Every load goes through loadPage, which checks the network and puts the
 * MultiStateView into its loading state. The chrome and page clients then switch it to content
 * once progress passes 50 or the page finishes, and a main-frame error switches it to the error
 * state. The retry buttons, the golf icons and back all work on the shared url and title fields,
 * so a golf icon swaps the page in place, while tab icons pass an item to handleItemClick and
 * mostly close this screen.
 */
package com.cydevo.alldealership.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import locale.LocaleWrapper;
import network.NetworkUtils;
import app.util.AppHelper;

/**
 * Shows the web page named by the "URL" extra (already filled by resolveUrl) under the "title"
 * extra, or the app name. The page keeps the bar of the screen it was opened from: the golf
 * menu for a "golf_type" or a golf menu tag (501 to 599), the tab bar for the v3 display.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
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
    @BindView(R.id.menu_layout_cashkey)
    LinearLayout menu_layout_cashkey;
    @BindView(R.id.iv_home_icon)
    AppCompatImageView iv_home_icon;
    @BindView(R.id.iv_wallet_icon)
    AppCompatImageView iv_wallet_icon;
    @BindView(R.id.iv_profile)
    AppCompatImageView iv_profile;
    @BindView(R.id.iv_question)
    AppCompatImageView iv_question;
    @BindView(R.id.ll_tab_bar)
    LinearLayout ll_tab_bar;

    private Context context;
    /**
     * Replaced by openGolfPage, so retry always reloads whichever page was opened last.
     */
    private String url;
    private String title;
    private String golfType;
    /**
     * 0 when the extra is absent; only values 501 to 599 turn on the golf menu.
     */
    private int tag;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Without extras every field keeps its default, so url stays null and the check below
        // closes the screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("URL", null);
            title = getIntent().getExtras().getString("title", null);
            golfType = getIntent().getExtras().getString("golf_type", null);
            tag = getIntent().getExtras().getInt("tag", 0);
        }

        if (url == null) {
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (title == null) {
            title = getString(R.string.app_name);
        }

        showTabBars();
        setupWebView();
        tvToolbarTitle.setText(title);
        loadPage();
    }

    private void showTabBars() {
        // An empty golf type does not count, and both tag bounds are exclusive: tag 501 shows the
        // menu, while 500 and 600 leave it hidden.
        if ((golfType != null && !golfType.equals("")) || (tag > 500 && tag < 600)) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        // The two checks are independent, so both bars can show at once; a null config keeps the
        // tab bar hidden.
        if (AppConfig.config != null && "v3".equals(AppConfig.config.getAppDisplayVersion())) {
            ll_tab_bar.setVisibility(View.VISIBLE);
        }
    }

    private void setupWebView() {
        // Pages get script and DOM storage support before anything is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                // The page shows once it is half loaded; an error state set meanwhile stays.
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING && progress > 50) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                // From 95 on the bar hides, for example at 96; onPageStarted shows it again for
                // the next page.
                progressBar.setVisibility(progress >= 95 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                progressBar.setVisibility(View.GONE);
                // Only the loading state is replaced, so an error state that onReceivedError set
                // during this load stays on screen.
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other subresources are ignored; only a failure
                // of the page itself shows the error state.
                if (request.isForMainFrame()) {
                    showState(4);
                }
            }
        });
    }

    /**
     * Without network the page is not requested and the no-connection state shows; retry loads
     * it again.
     */
    private void loadPage() {
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // Setting loading here is what lets the two clients above switch to content once this
            // load progresses.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            webView.loadUrl(url);
        } else {
            showState(1);
        }
    }

    private void showState(int viewState) {
        // The bar is hidden for every value, but only 4 and 1 change the state view; any other
        // value leaves it as it was.
        progressBar.setVisibility(View.GONE);
        if (viewState == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError, getString(R.string.error_web_view), btnError, getString(R.string.try_again));
        }
        if (viewState == 1) {
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError, getString(R.string.error_no_internet), btnError, getString(R.string.try_again));
        }
    }

    /**
     * Loads another golf page in this screen, under its own title.
     */
    private void openGolfPage(String pageUrl, String pageTitle) {
        // The address passes through resolveUrl before it replaces url, so later retries and back
        // work on the new page.
        url = resolveUrl(pageUrl, context);
        title = pageTitle;
        tvToolbarTitle.setText(title);
        loadPage();
    }

    /**
     * Routes a tab through handleItemClick as the menu item it stands for, then leaves the page.
     */
    private void openTab(String type, String itemTitle, int itemTag, String itemUrl) {
        ItemData itemData = new ItemData();
        itemData.setType(type);
        itemData.setTitle(itemTitle);
        itemData.setSubTitle("");
        itemData.setTag(itemTag);
        itemData.setDisplay(itemTitle);
        itemData.setUrl(itemUrl);
        itemData.setShowIconType("");
        // Position 0 is passed, and the subtitle and icon type are empty strings rather than null.
        // Finishing afterwards means back from the opened screen skips this page.
        handleItemClick(context, itemData, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history while the page is on screen, then leaves.
        if (webView.canGoBack() && multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen at once, unlike back, which first walks the page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        // Reloads the current url, including one set by a golf icon, and checks the network again
        // first.
        loadPage();
    }

    // The golf menu: home returns to the golf screen below this page.
    @OnClick(R.id.home_icon_iv)
    public void onHomeBtn(View view) {
        finish();
    }

    @OnClick(R.id.contact_icon_iv)
    public void onContactBtn(View view) {
        // The golf pages open inside this screen, so the golf menu stays visible and home returns
        // below it.
        openGolfPage("https://api.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID", "Contact");
    }

    @OnClick(R.id.weather_icon_iv)
    public void onWeatherBtn(View view) {
        openGolfPage("https://api.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID", "Weather");
    }

    @OnClick(R.id.proshop_icon_iv)
    public void onProShopBtn(View view) {
        openGolfPage("https://api.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID", "ProShop");
    }

    @OnClick(R.id.more_icon_iv)
    public void onMoreBtn(View view) {
        // Unlike the other golf icons, this one leaves the page: a menu item with tag 501 and the
        // Menu_More url, then finish.
        openTab("menu", getString(R.string.more_options), 501, "Menu_More");
    }

    // The cash-key bar: home leaves the page; the wallet is the points card, the profile the
    // account, and the question the contact dialog.
    @OnClick(R.id.iv_home_icon)
    public void onClickCashkeyHomeButton(View view) {
        finish();
    }

    @OnClick(R.id.iv_wallet_icon)
    public void onClickWalletButton(View view) {
        // Wallet and profile reuse this page's title, with tag 0 and no url.
        openTab("pointscard", title, 0, null);
    }

    @OnClick(R.id.iv_profile)
    public void onClickProfileButton(View view) {
        openTab("account", title, 0, null);
    }

    @OnClick(R.id.iv_question)
    public void onClickQuestionButton(View view) {
        // Unlike the wallet and profile icons, this item is not finished afterwards, so the page
        // remains below the dialog.
        ItemData itemData = new ItemData();
        itemData.setType("version");
        itemData.setTitle(title);
        handleItemClick(context, itemData, 0);
    }

    // The v3 tab bar, as on the menu screens.
    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View view) {
        // The dashboard is started first, and then finishAffinity closes this screen together with
        // the ones beneath it in the task, which leaves the dashboard on top.
        startActivity(new Intent(context, DashboardV3Activity.class));
        finishAffinity();
    }

    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View view) {
        // This item has no type and no url, only the my-car title and tag 13; the locations item
        // below uses the same tag.
        openTab(null, getString(R.string.my_car), 13, null);
    }

    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View view) {
        openTab("morelocations", getString(R.string.more_locations), 13, "Menu_MoreLocations");
    }

    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {
        // Built like the golf More item except for tag 16.
        openTab("menu", getString(R.string.more_options), 16, "Menu_More");
    }
}
