/*
 * Fetches the inbox from the server and shows it in a RecyclerView inside a MultiStateView, which
 * switches between the loading view, the content and the empty or error views with their buttons.
 * onCreate binds the views, sets up the toolbar and background, and then calls loadInbox. The
 * request answers asynchronously in onApiResponse, which picks the view to show from the response.
 * The empty and error buttons both call loadInbox again, so a failed or empty fetch can be
 * retried. A tapped message is cast to ItemData and handed to the inherited handleItemClick.
 */
package com.cydevo.alldealership.activities.inbox;

import android.content.Context;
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
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import listeners.ApiResponseListener;
import listeners.OnItemClickListener;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import retrofit2.Response;

/**
 * The dealer's messages to this device, fetched from the server (GET_INBOX) and listed in the
 * order the server sends them. A message that carries a type or tag opens like a menu item.
 */
public class InboxActivity extends BaseActivity implements ApiResponseListener, OnItemClickListener {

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

    /**
     * Set to this activity in onCreate. It is the Context for the network check, the URL, the
     * background image and the adapter.
     */
    private Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Everything this activity loads later, strings included, goes through the context that
        // LocaleWrapper returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_activity);
        context = this;
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout. The toolbar setup below reads those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here. Its
        // own title is hidden because tvToolbarTitle shows the title, and the up arrow is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        tvToolbarTitle.setText(getString(R.string.inbox));
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        loadInbox();
    }

    private void loadInbox() {
        // With no network the request is skipped, and the error view shows with no message text
        // and a try-again button. Otherwise the loading view stays until onApiResponse replaces
        // it.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            String url = BaseActivity.resolveUrl("https://api.dealerhub.example/app/v2/GetInbox.aspx?a=SERVERID", context);
            // The URL goes through BaseActivity.resolveUrl before use. The response comes back to
            // onApiResponse tagged GET_INBOX.
            new ApiRequest().execute(AppController.getInstance().getApiService().getInbox(url), null,
                    AppHelper.RequestType.GET_INBOX, this);
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, 1, tvError, null, btnError, getString(R.string.try_again));
        }
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
        // Responses for any other request type are ignored.
        if (requestType != AppHelper.RequestType.GET_INBOX) {
            return;
        }
        // The body is read only when status is 1. Any other status, or a null body, leaves result
        // null and shows the inbox error with a try-again button.
        InboxResponse result = status == 1 ? (InboxResponse) response.body() : null;
        if (result == null) {
            AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, getString(R.string.error_inbox), btnError, getString(R.string.try_again));
        } else if (ListUtils.isNotEmpty(result.getInboxList())) {
            // The adapter gets the server's list as it arrives, with this activity as listener, so
            // taps reach onItemClick.
            recyclerView.setAdapter(new InboxRecyclerAdapter(context, result.getInboxList(), this));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // A response with no messages shows the empty text. Its button reruns loadInbox, like
            // the error button does.
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.empty_inbox), btnEmpty, getString(R.string.empty_menu_activity_btn_text));
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        handleItemClick(context, (ItemData) item, position);
    }

    /**
     * Both state buttons share this handler. Each click restarts the whole fetch, including the
     * network check.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        loadInbox();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
