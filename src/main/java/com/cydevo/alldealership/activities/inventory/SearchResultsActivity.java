/*
 * Fetches the cars that match a condition, make and model, and lists them. onCreate reads the
 * three extras, each defaulting to "", and calls search(). search() encodes them into a query URL
 * and starts the request, or shows the error state when offline. onApiResponse switches the
 * MultiStateView to content, empty or error; on content it stores the reply's list in carList.
 * onItemClick reads from carList by position, and both state buttons run search() again.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.modelapi.SearchCarResponse;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.util.ArrayList;

import retrofit2.Response;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import listeners.ApiResponseListener;
import listeners.ItemClickListener;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

/**
 * The dealer's cars that match the extras "condition", "make" and "model" (an empty one matches
 * all), fetched from the server and shown in the favourites' rows. A row opens the car's page.
 */
public class SearchResultsActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;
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

  private Context context;
  private String make;
  private String model;
  private String condition;
  /**
   * Replaced by the server's list on success. The same object goes to the adapter, so row
   * positions index it directly.
   */
  private ArrayList<SearchCarData> carList = new ArrayList<>();

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_results_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
    // Each value becomes "" whether the intent, the bundle or the key is missing, so search()
    // never concatenates null.
    make = extras != null ? extras.getString("make", "") : "";
    model = extras != null ? extras.getString("model", "") : "";
    condition = extras != null ? extras.getString("condition", "") : "";

    tvToolbarTitle.setText(getString(R.string.search_results));
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    search();
  }

  private void search() {
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // The loading state is set before the request starts, so a retry from the error or empty
      // state also shows it.
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      // Uri.encode keeps spaces and '&' in a value from breaking the query: a make of "Land Rover"
      // is sent as "Land%20Rover". An empty value gives an empty parameter such as "&make=".
      String url = BaseActivity.resolveUrl("https://api.vendorapp.example/app/v1/inv/GetInvSearch.aspx?a=SERVERID&c="
          + Uri.encode(condition) + "&make=" + Uri.encode(make) + "&model=" + Uri.encode(model), context);
      new ApiRequest().execute(AppController.getInstance().getApiService().myCarSearchResult(url), null,
          AppHelper.RequestType.MY_CAR_SEARCH_RESULT, this);
    } else {
      // Offline: the error view gets state code 1, a null message and a try-again button, which
      // calls search() through onClickEmptyBtn.
      AppHelper.updateStateViewWithButton(multiStateView, 1, tvError, null, btnError, getString(R.string.try_again));
    }
  }

  @Override
  public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {
    if (requestType != AppHelper.RequestType.MY_CAR_SEARCH_RESULT) {
      return;
    }
    // Any status other than 1, or a null body, falls into the error branch below.
    SearchCarResponse result = status == 1 ? (SearchCarResponse) response.body() : null;
    if (result == null) {
      AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, getString(R.string.error_something_wrong),
          btnError, getString(R.string.try_again));
    } else if (ListUtils.isNotEmpty(result.getInventoryList())) {
      // A new adapter and layout manager are set on every successful reply, so a retry replaces
      // the previous rows.
      carList = result.getInventoryList();
      recyclerView.setAdapter(new FavoriteListRecyclerAdapter(context, carList, this));
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      // A reply whose list is not non-empty shows the empty state, whose button also reruns the
      // same search.
      AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.empty_search_results),
          btnEmpty, getString(R.string.empty_menu_activity_btn_text));
    }
  }

  @Override
  public void onItemClick(View view, int position, Object data) {
    Intent intent = new Intent(context, InventoryCarActivity.class);
    // The position indexes carList, which is the list the adapter shows.
    intent.putExtra("carData", carList.get(position));
    startActivity(intent);
  }

  /**
   * Both buttons rerun the search with the same condition, make and model.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    search();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow arrives with the id android.R.id.home and acts like the back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
