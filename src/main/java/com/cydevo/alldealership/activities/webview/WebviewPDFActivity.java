/*
 * Shows a document from the launching intent, either as inline HTML or as a URL, in a WebView with
 * a progress bar and a MultiStateView for the loading, content and error screens. onCreate reads
 * the extras, binds views with ButterKnife, sets up the toolbar and then calls initUi. initUi sets
 * the title and configures the WebView, and that setup starts loading, so the bound views and the
 * extras must be in place first. ProgressChromeClient switches from loading to content, the
 * WebViewClient toggles the progress bar, and the retry buttons and back presses route through
 * loadPage and the WebView history.
 */
package com.cydevo.alldealership.activities.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import network.NetworkUtils;

import prefs.PreferenceStore;

import app.util.AppHelper;

import java.util.Locale;

public class WebviewPDFActivity extends AppCompatActivity {
  /**
   * Set to this in onCreate before any load; loadPage reads it for the network check and the
   * preference lookup.
   */
  private Context context;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.multiStateView)
  MultiStateView multiStateView;

  @BindView(R.id.error_textView)
  TextView tvError;

  @BindView(R.id.error_button)
  Button btnError;

  @BindView(R.id.empty_textView)
  TextView tvEmpty;

  @BindView(R.id.empty_button)
  Button btnEmpty;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.web_view)
  WebView webView;

  /**
   * When html is non-empty, setupWebView uses it in preference to url. Both come from intent
   * extras and may be null.
   */
  private String html;
  private String tag = getClass().getSimpleName();

  private int errorCode = 0;
  private String url, title;

  private void initUi() {
    setToolbarTitle();
    setupWebView();
  }

  /**
   * Fetches only when a network is reported; otherwise it shows state 1 and leaves the WebView
   * untouched. In both cases it then applies the saved language, so the locale change happens
   * after loadUrl has been issued.
   */
  private void loadPage(String url) {
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // state 3 is kept until the page has loaded far enough to show it
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      webView.loadUrl(url);
    } else {
      showState(1);
    }

    setLocale((String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING), "");
  }

  /**
   * Changes both the process-wide default Locale and this activity's resources, so strings loaded
   * afterwards use the new language.
   */
  private void setLocale(String language, String country) {
    Locale locale = new Locale(language, country);
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getResources().updateConfiguration(config,
            getResources().getDisplayMetrics());

  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(title);
  }

  /**
   * Drives both the progress bar and the switch from loading to content from the WebView's load
   * percentage.
   */
  private class ProgressChromeClient extends WebChromeClient {
    Context context;

    public ProgressChromeClient(Context context) {
      this.context = context;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      progressBar.setProgress(progress);
      // At progress 60 with the view still loading, the content is shown; at 40 it stays loading.
      // The state check keeps an error screen from being replaced here.
      if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING && progress > 50) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
      }
      // The bar hides from 95 up: 95 hides it, while 94 shows it. The WebViewClient callbacks
      // below also set its visibility, so whichever callback runs last decides.
      if (progress >= 95)
        progressBar.setVisibility(View.GONE);
      else
        progressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Clears the cache and history before loading, so back navigation starts from this document.
   * JavaScript and DOM storage are on; pop-up windows, zoom and scroll bars are off.
   */
  private void setupWebView() {
    webView.setWebChromeClient(new ProgressChromeClient(this));
    webView.clearCache(true);
    webView.clearHistory();

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    webView.getSettings().setSupportMultipleWindows(false);
    webView.getSettings().setSupportZoom(false);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);

    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView view, String url)
      {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        progressBar.setVisibility(View.INVISIBLE);
      }
    });

    // Inline HTML is loaded as data with no network check and no loading state; only the URL path
    // goes through loadPage.
    if (html != null && !html.equals("")) {
      webView.loadData(html, "text/html", "UTF-8");
    } else {
      loadPage(url);
    }
  }

  /**
   * Always hides the progress bar; any value other than 4 or 1 changes nothing else.
   */
  private void showState(int viewState) {
    progressBar.setVisibility(View.GONE);
    // state 4 shows an error with a retry button, state 1 is used when there is no connection
    if (viewState == 4) {
      AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError, getString(R.string.error_web_view), btnError, getString(R.string.try_again));
    }

    if (viewState == 1) {
      AppHelper.updateStateView(multiStateView, viewState, tvError, null);
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  /**
   * Steps back in the page history only while content is shown. In the loading or error states, a
   * back press leaves the activity.
   */
  @Override
  public void onBackPressed() {
    if (webView.canGoBack() && multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
      webView.goBack();
    }
    else {
      super.onBackPressed();
    }
  }

  /**
   * Both buttons retry url, even when the page first came from html.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    loadPage(url);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_p_d_f_activity);

    context = this;
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_close_toolbar);

    // The extras keys are URL, HTML and title; a missing key leaves its field null.
    if (getIntent() != null && getIntent().getExtras() != null) {
      url = getIntent().getExtras().getString("URL", null);
      html = getIntent().getExtras().getString("HTML", null);
      title = getIntent().getExtras().getString("title", null);
      Log.d("sendingIntent", "sendingIntent PDF URL " + url);
    }

    // With neither extra, a toast is shown and initUi is skipped, so the WebView is never set up
    // or loaded.
    if (url == null && html == null) {
      Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
      return;
    }

    if (title == null) {
      title = getString(R.string.app_name);
    }

    initUi();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up button, drawn as a close icon, finishes the activity rather than stepping back in the
    // WebView.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


}
