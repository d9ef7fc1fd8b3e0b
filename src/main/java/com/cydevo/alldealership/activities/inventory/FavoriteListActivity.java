/*
 * Shows the favorite cars saved on the device as a list and opens a car's detail screen when one
 * is tapped. onCreate binds views, sets up the toolbar and starts loadContent, which sets the
 * title and background and then calls loadFavorites. loadFavorites reads the private "favCarList"
 * file, parses it with Gson into carList and calls showCarList. showCarList either installs a
 * FavoriteListRecyclerAdapter over carList or switches the MultiStateView to an empty or error
 * state through showViewState. The empty and error buttons rerun loadContent, and onItemClick
 * indexes the same carList by the clicked position.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

public class FavoriteListActivity extends AppCompatActivity implements ItemClickListener {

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

  /**
   * Set to this activity in onCreate before any load runs; the helpers use it to open files and
   * build views.
   */
  private Context context;
  private FavoriteListRecyclerAdapter adapter;
  /**
   * Starts empty in onCreate and is replaced as a whole by each successful load. The adapter
   * receives this same list, so row positions map directly to carList indexes.
   */
  private ArrayList<SearchCarData> carList;

  /**
   * If the favorites file holds any text, it is parsed as a JSON array of SearchCarData and shown.
   * A missing or empty file shows the empty state.
   */
  public void loadFavorites() {
    String storedFavorites = readFileContents(context, "favCarList");

    if (storedFavorites != null && !storedFavorites.equals("")) {

      try {
        // The text is first parsed as a JSONArray, so malformed text throws JSONException before
        // Gson runs; the exception is printed and showCarList is not called, leaving the screen in
        // its previous state.
        JSONArray favoritesArray = new JSONArray(storedFavorites);
        Log.i("volley", "Response Body in jsonObject: " + favoritesArray);

       ArrayList<SearchCarData>  favorites =
            new Gson().fromJson(storedFavorites, new TypeToken<List<SearchCarData>>() {}.getType());

        // This relies on Gson creating an ArrayList when asked for a List type.
        this.carList = favorites;
        Log.i("volley", "paymentList: " + favorites);

        showCarList();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // With no saved text, carList keeps its current contents, which are empty on the first load,
      // so showCarList shows the empty state.
      showCarList();
    }
  }

  /**
   * Both the empty-state and error-state buttons route here, so either one retries the full load
   * including title and background.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    loadContent();
  }

  private void loadContent() {
    setToolbarTitle();
    loadBackground();

    loadFavorites();
  }

  /**
   * Reads the whole private file line by line and joins the lines with no separator, so line
   * breaks are dropped. A missing or unreadable file is logged and yields an empty string, never
   * null.
   */
  private String readFileContents(Context context, String inputFileName) {
    String ret = "";
    try {
      InputStream inputStream = context.openFileInput(inputFileName);
      if (inputStream != null) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String receiveString = "";
        StringBuilder stringBuilder = new StringBuilder();
        while ((receiveString = bufferedReader.readLine()) != null) {
          stringBuilder.append(receiveString);
        }
        inputStream.close();
        ret = stringBuilder.toString();
      }
    } catch (FileNotFoundException e) {
      Log.e("login activity", "File not found: " + e.toString());
    } catch (IOException e) {
      Log.e("login activity", "Can not read file: " + e.toString());
    }
    return ret;
  }

  private void loadBackground() {
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
  }

  private void showCarList() {
    try {
      // The loading state is set first and is replaced within the same call by the content, empty
      // or error state.
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

      // When ListUtils reports carList as non-empty, a fresh adapter is built over it and the
      // RecyclerView gets a vertical LinearLayoutManager before the content state is shown.
      if (ListUtils.isNotEmpty(carList)) {
        adapter = new FavoriteListRecyclerAdapter(context, carList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Log.d("ok", "Done " + adapter.getItemCount());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
      } else {
        showViewState(2);
      }
    } catch (Exception e) {
      // Any exception while building the list or setting view states ends in the error state with
      // its retry button.
      e.printStackTrace();
      showViewState(4);
    }
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.search_results));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.favorite_list_activity);
    context = this;
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    carList = new ArrayList<>();

    loadContent();
  }

  @Override
  public void onItemClick(View view, int position, Object data) {
    // position indexes carList directly, which holds because the adapter was built over this same
    // list; the chosen car travels to InventoryCarActivity as the "carData" extra.
    Intent intent = new Intent(context, InventoryCarActivity.class);
    intent.putExtra("carData", carList.get(position));
    startActivity(intent);
  }

  @Override
  public void onItemChanged(View view, int position, int change) {}

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Wraps the base context with LocaleWrapper before the activity uses it, so resources such as
    // strings are resolved through that wrapped context.
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  /**
   * Only the values 2, 4 and 1 change anything. 2 shows tvEmpty with the empty-car text and
   * btnEmpty, 4 shows tvError with the error text and a try-again button, and 1 passes tvError
   * with no message; any other value is ignored.
   */
  public void showViewState(int viewState) {
    if (viewState == 2) {
      AppHelper.updateStateViewWithButton(
          multiStateView,
          viewState,
          tvEmpty,
          getString(R.string.empty_car),
          btnEmpty,
          getString(R.string.empty_car_btn_text));
    }

    if (viewState == 4) {
      AppHelper.updateStateViewWithButton(
          multiStateView,
          viewState,
          tvError,
          getString(R.string.error_car),
          btnError,
          getString(R.string.try_again));
    }
    if (viewState == 1) {
      AppHelper.updateStateView(multiStateView, viewState, tvError, null);
    }
  }
}
