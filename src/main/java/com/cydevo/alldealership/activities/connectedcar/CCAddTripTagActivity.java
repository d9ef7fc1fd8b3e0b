/*
 * Lets the user edit the tag list of one trip and send it to the server. The trip id and the
 * existing tags arrive as intent extras. Tags typed into the field are appended to the same list
 * object the recycler adapter shows, and the adapter can remove entries from it. Submitting joins
 * the list with commas into a single request, and on a success reply the activity opens the trip
 * history and closes. The list area switches between loading, content, empty and error states
 * through the MultiStateView.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.modelapi.GeoFenceResponse;
import com.cydevo.preston.R;

import errors.ApiError;
import listeners.ApiResponseListener;
import locale.LocaleWrapper;
import network.ApiRequest;
import network.NetworkUtils;
import retrofit2.Response;
import app.util.AppHelper;
import app.util.AppHelper.RequestType;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the ADD_TRIP_TAG result as its own ApiResponseListener.
 */
public class CCAddTripTagActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.error_textView)
    TextView tvError;

    @BindView(R.id.empty_button)
    Button btnEmpty;

    @BindView(R.id.error_button)
    Button btnError;



    @BindView(R.id.multistateview)
    MultiStateView multiStateView;

    @BindView(R.id.add_btn)
    Button addBtn;

    @BindView(R.id.add_tag_btn)
    Button addTagBtn;

    @BindView(R.id.trip_tag)
    TextInputEditText tripTag;

    @BindView(R.id.trip_tag_layout)
    TextInputLayout tripTagLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context;
    /**
     * Created on the first refresh with a non-empty list and reused afterwards; it holds the same
     * list object as tagList, so appends here and removals in the adapter are seen by both.
     */
    private CCAddTripTagRecyclerAdapter adapter;
    /**
     * Starts as a new empty list in onCreate and is replaced by the TAG_LIST extra when extras are
     * present.
     */
    private List<String> tagList;
    /**
     * Read from the TRIP_ID extra and appended as the tripId parameter of the request.
     */
    private String tripId;

    private void setUpViews() {
        loadBackground();
        setToolbarTitle();
        // The watcher only clears the tag field's error after an edit, so a validation message
        // disappears once the user types again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == tripTag.getEditableText()) {
                    clearLayoutError(tripTagLayout);
                }
            }
        };
        tripTag.addTextChangedListener(textWatcher);

    }

    private void addTripTag(String tags) {
        // Each tag is encoded, the commas between tags kept. For example, tags "a,b" and trip 7 give
        // ".../AddTripTag.aspx?a=SERVERID&tag=a,b&tripId=7" before resolveUrl.
        String baseUrl = "https://api.dealer.example/app/v1/conx";
        String url = baseUrl + "/AddTripTag.aspx?a=SERVERID&tag="+Uri.encode(tags, ",")+"&tripId="+tripId;
        Log.d("addTripTag", "addTripTag URL" +url);
        // Both the raw URL and the resolved URL are logged; the second one is the URL actually
        // requested.
        url = BaseActivity.resolveUrl(url, context);
        Log.d("addTripTag", "addTripTag URL after url update: "+url);
        sendAddTripTagRequest(url);
    }

    private void sendAddTripTagRequest(String url) {
        // Any progress dialog already showing is dismissed first, and a new one is shown only when
        // the request is actually sent.
        AppHelper.dismissProgress();
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            Log.d("addTripTag","URL "+url);
            // The request goes through the API service's setGeoFenceInfo call, and onApiResponse
            // reads its reply as a GeoFenceResponse.
            new ApiRequest().execute(AppController.getInstance().getApiService().setGeoFenceInfo(url), null, RequestType.ADD_TRIP_TAG, this);
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void refreshTagList() {
        try {
            // The loading state is shown first and then replaced by content, the empty state (2),
            // or the error state (4) if anything below throws.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            if (ListUtils.isNotEmpty(tagList)) {
                // After the first time, the adapter already holds this same list, so notifying it
                // is enough; on the first time, it is created, attached and given a vertical
                // linear layout.
                if (adapter != null) {
                    adapter.updateTags(tagList);
                } else {
                    adapter = new CCAddTripTagRecyclerAdapter(context, tagList);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                Log.d("ok", "Done "+adapter.getItemCount());
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                showViewState(2);
            }

        } catch (Exception e){
            Log.d("addTripTag","getting recycler exception");
            e.printStackTrace();
            showViewState(4);
        }

    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.add_trip_tag));
    }

    private void clearLayoutError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onApiResponse(int statusCode, Response response, RequestType requestType, ApiError error) {
        switch (requestType) {
            case ADD_TRIP_TAG:
                AppHelper.dismissProgress();
                // A reply counts as a success only when the request status is 1 and the body's
                // status equals "success" ignoring case, so "SUCCESS" also passes. Anything else
                // shows a generic toast and keeps the tags on screen.
                if (statusCode == 1 && "success".equalsIgnoreCase(((GeoFenceResponse) response.body()).getStatus())) {
                    // finish closes the editor, so pressing Back in the trip history does not
                    // return to it.
                    startActivity(new Intent(context, CCTripHistoryActivity.class));
                    finish();
                } else {
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public because the adapter calls it with 2 when its last tag is removed. States 2 and 4 set
     * the text and button labels through AppHelper, state 1 passes no text, and any other value
     * does nothing.
     */
    public void showViewState(int viewState) {
        if (viewState == 2) {
            AppHelper.updateStateViewWithButton(multiStateView,viewState, tvEmpty, "Ouhh!...it's empty in here! You don't have any tag.", btnEmpty, "Ouhh!...it's empty in here!");
        }
        if (viewState == 4) {
            AppHelper.updateStateViewWithButton(multiStateView,viewState, tvError, "Whoops! We are unable to show tags at the moment.", btnError, "Ouhh!...it's empty in here!");

        }
        if (viewState == 1) {
            AppHelper.updateStateView(multiStateView,viewState, tvError, null);
        }
    }

    @OnClick(R.id.add_btn)
    public void onClickAddBtn(View v) {
        // An empty field shows the error on tripTagLayout and adds nothing to the list.
        if (InputValidator.validateNotEmpty(tripTag, tripTagLayout, "Please Enter a TAG")) {
            Log.d("triptag", "tripTag: " + tripTag.getText().toString().trim());
            // The trimmed text is appended even if the same tag is already in the list. Clearing
            // the field afterwards fires the watcher, which removes any leftover error.
            tagList.add(tripTag.getText().toString().trim());
            Log.d("triptag", "tagsList: " + tagList);
            refreshTagList();
            tripTag.getText().clear();
        }

    }

    @OnClick(R.id.add_tag_btn)
    public void onClickSubmitBtn(View v) {
        // A comma is appended after each tag and the last one is then cut off, so ["a","b"]
        // becomes "a,b," and then "a,b". An empty list skips both steps and leaves "", which shows
        // the please-add toast instead of sending.
        StringBuilder tags = new StringBuilder();
        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                tags.append(tagList.get(i)).append(",");
            }
            tags.setLength(tags.length() - 1);
        }
        if (!tags.toString().equals("")) {
            addTripTag(tags.toString());
        } else {
            Toast.makeText(context, getString(R.string.please_add_a_tag_first), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_add_trip_tag_activity);
        tagList = new ArrayList<>();
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Both extras are read only when extras exist; otherwise the empty list created above is
        // kept.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
            tagList = getIntent().getExtras().getStringArrayList("TAG_LIST");
            // The first entry of the passed list is not shown for editing
            tagList.remove(0);
        }
        setUpViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as Back and the item is reported as handled; other items fall through
        // to the default.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshTagList();
    }
}
