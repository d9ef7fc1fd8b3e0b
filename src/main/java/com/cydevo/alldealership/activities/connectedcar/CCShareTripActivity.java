/*
 * onCreate reads the three extras and calls setUpViews. From then on, whether DOCS is null decides
 * between the document path and the trip path at every step: the title, the request URL and type,
 * and what OK does. A tap on share validates the e-mail, builds the URL and sends it while a
 * progress dialog shows. onApiResponse then dismisses the dialog and shows the answer either in a
 * dialog or as a toast.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.modelapi.ShareTripResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.ListUtils;

import errors.ApiError;

import listeners.ApiResponseListener;

import locale.LocaleWrapper;

import network.ApiRequest;
import network.NetworkUtils;

import retrofit2.Response;

/**
 * Shares a trip (extra TRIP_ID) or a document (extras DOCS and DOC_ID) through the server, which
 * sends it to the e-mail address typed here. The server's answer is shown, and OK returns to the
 * list the share started from.
 */
public class CCShareTripActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.email)
    TextInputEditText etEmail;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.share_btn)
    Button shareBtn;

    /**
     * Set to this activity in onCreate before any other use.
     */
    private Context context;
    private String tripId;
    /**
     * Only tested against null. Any non-null value selects the document path, and its content is
     * never read.
     */
    private String docs;
    /**
     * Sent as the docId parameter on the document path, while tripId fills that role on the trip
     * path. Both are concatenated into the URL without encoding.
     */
    private String docId;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(docs != null ? R.string.cc_share_document : R.string.cc_share_trip));
        // Any edit clears whatever error is shown on the layout, so a validation message
        // disappears as soon as the user types.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.share_btn)
    public void onClickShareBtn(View view) {
        // On failure nothing is sent. The validator gets the layout and the message, so it can
        // show that message on the field.
        if (!InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
            return;
        }
        String email = Uri.encode(etEmail.getText().toString().trim());
        String url;
        AppHelper.RequestType requestType;
        // Both paths use the same shareTrip call. Only the URL and the request type differ, and
        // onApiResponse handles both types alike.
        if (docs != null) {
            url = "https://api.example/app/v1/ShareMyDocument.aspx?a=SERVERID&docId=" + docId + "&e=" + email;
            requestType = AppHelper.RequestType.SHARE_DOC;
        } else {
            url = "https://api.dealerconnect.example/app/v1/conx/ShareTrip.aspx?a=SERVERID&tripId=" + tripId + "&e=" + email;
            requestType = AppHelper.RequestType.SHARE_TRIP;
        }
        url = BaseActivity.resolveUrl(url, context);
        Log.d("share", "Share URL " + url);
        AppHelper.hideKeyboard(context);
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            new ApiRequest().execute(AppController.getInstance().getApiService().shareTrip(url), null, requestType, this);
            // The dialog is shown only when a request was queued. The share branches of
            // onApiResponse dismiss it on every outcome.
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The answer's first item carries the message to show; without one the answer's own message is
     * shown.
     */
    @Override
    public void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error) {
        switch (requestType) {
            case SHARE_TRIP:
            case SHARE_DOC:
                AppHelper.dismissProgress();
                // Only status 1 reaches the body. Any other status shows a generic toast.
                if (status == 1) {
                    // The try turns a body of another type, a null body or a null status into a
                    // single error toast.
                    try {
                        ShareTripResponse shareResponse = (ShareTripResponse) response.body();
                        if (shareResponse.getStatus().equalsIgnoreCase("success")) {
                            String message = shareResponse.getMessage();
                            // Example: a list whose first item has the message "Sent" shows Sent.
                            // An empty list, or an empty first message, falls back to the
                            // top-level message.
                            if (ListUtils.isNotEmpty(shareResponse.getShareTripList())
                                    && ListUtils.isNotEmpty(shareResponse.getShareTripList().get(0).getMessage())) {
                                message = shareResponse.getShareTripList().get(0).getMessage();
                            }
                            showAnswer(message);
                        } else {
                            // A non-success status shows the server's own message as a toast and
                            // keeps the screen open for another try.
                            Toast.makeText(context, shareResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    private void showAnswer(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
        // The dialog cannot be cancelled, so only OK closes it and its navigation always runs.
        builder.setCancelable(false);
        builder.setTitle(getString(docs != null ? R.string.cc_share_document : R.string.cc_share_trip));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The trip list finished itself when it opened this screen, so it is opened again.
                if (docs == null) {
                    startActivity(new Intent(context, CCTripHistoryActivity.class));
                }
                // finish runs on both paths. On the document path nothing else is started.
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // As in the geofence screen, strings here resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_share_trip_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // All three extras are read together. A screen opened with no extras has all three null
        // and takes the trip path.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
            docs = getIntent().getExtras().getString("DOCS");
            docId = getIntent().getExtras().getString("DOC_ID");
        }
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like back, which unlike OK does not start the trip
                // list.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
