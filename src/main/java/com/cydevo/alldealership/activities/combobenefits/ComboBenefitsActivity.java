package com.cydevo.alldealership.activities.combobenefits;

import android.content.Context;
import android.os.Bundle;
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

import app.util.AppHelper;

/**
 * The combo benefits page: the extra "URL" (already filled by BaseActivity.resolveUrl) loaded in a
 * WebView under the extra "title".
 */
public class ComboBenefitsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multistateview)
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

    private Context context;
    private String url;
    private String title;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.combo_benefits_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("URL", null);
            title = getIntent().getExtras().getString("title", null);
        }
        if (url == null) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tvToolbarTitle.setText(title != null ? title : getString(R.string.app_name));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress >= 95 ? View.GONE : View.VISIBLE);
                if (multiStateView.getViewState() == 3 && progress > 50) {
                    multiStateView.setViewState(0);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing shows the error; a failed image or script does not.
                if (request.isForMainFrame()) {
                    progressBar.setVisibility(View.GONE);
                    AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, getString(R.string.error_web_view), btnError, getString(R.string.try_again));
                }
            }
        });
        loadPage();
    }

    private void loadPage() {
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            multiStateView.setViewState(3);
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
            AppHelper.updateStateViewWithButton(multiStateView, 1, tvError, null, btnError, getString(R.string.try_again));
        }
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        loadPage();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack() && multiStateView.getViewState() == 0) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
