/*
 * Shows one car's details, passed in as the "carData" extra, and lets the user call, share, send
 * an interest form or mark the car as a favorite. onCreate fills the image pager and text fields
 * from the car and then runs initialize. initialize sets the title and background, reports a
 * "view" event and calls restoreFavoriteState, which loads the saved favorites file into carList
 * and fills the star if this car's VIN is among them. onClickFav then appends the car to that same
 * carList and rewrites the whole file, so restoreFavoriteState must run first or earlier favorites
 * would be overwritten. FavoriteListActivity reads the same "favCarList" file back.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import adapters.ImagePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ApiResponseListener;
import listeners.OnItemClickListener;

import network.ApiRequest;
import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

import app.util.AppHelper;
import app.util.ImageHelper;

import errors.ApiError;

public class InventoryCarActivity extends AppCompatActivity
    implements ApiResponseListener, OnItemClickListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.background)
  AppCompatImageView ivBackground;

  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.image)
  AppCompatImageView imageIv;

  @BindView(R.id.pager)
  ViewPager viewPager;

  @BindView(R.id.fav)
  AppCompatImageView favIv;

  @BindView(R.id.share)
  TextView shareTv;

  @BindView(R.id.call)
  TextView callTv;

  @BindView(R.id.interested)
  TextView interestedTv;

  @BindView(R.id.title)
  TextView titleTv;

  @BindView(R.id.engine_detail)
  TextView engineDetailTv;

  @BindView(R.id.location)
  TextView locationTv;

  @BindView(R.id.ext_color)
  TextView extColorTv;

  @BindView(R.id.int_color)
  TextView intColorTv;

  @BindView(R.id.sale_price)
  TextView salePriceTv;

  @BindView(R.id.msrp)
  TextView msrpTv;

  @BindView(R.id.vin)
  TextView vinTv;

  @BindView(R.id.car_details)
  TextView carDetailsTv;

  /**
   * Becomes true either when the stored favorites contain this VIN or after the first tap on the
   * star. Nothing in this class sets it back to false.
   */
  private boolean isFavorite = false;

  private Context context;
  private SearchCarData car;
  private ImagePagerAdapter imagePagerAdapter;
  /**
   * After restoreFavoriteState this holds every saved favorite, plus any car added by onClickFav;
   * the whole list is what gets written back to the file.
   */
  private ArrayList<SearchCarData> carList;

  @OnClick(R.id.call)
  public void onClickCall(View view) {
    // Dials the sales phone number carried on the car.
    AppHelper.dialPhone(context, car.getPhoneSales());
  }

  @OnClick(R.id.fav)
  public void onClickFav(View view) {
    // Because of this guard, a car already found in the favorites, or already tapped once, is not
    // appended a second time.
    if (!isFavorite) {
      isFavorite = true;
      logEvent("fav");
      favIv.setImageResource(R.drawable.icon_filled);
      carList.add(car);
      Log.i("volley", "Response Body in makeDataList: " + carList);

      // Gson serializes the full list. For example, two saved cars plus this one give a
      // three-element array, which is reparsed as a JSONArray before writing.
      String element = new Gson().toJson(carList);
      Log.i("volley", "Response Body in element: " + element);
      JSONArray favoritesArray = null;
      try {
        favoritesArray = new JSONArray(element);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Log.i("volley", "Response Body in paymentJSONArray: " + favoritesArray);
      // The file is rewritten in full, replacing its previous contents with the updated list.
      writeFileContents(favoritesArray.toString(), context, "favCarList");
    }
  }

  @OnClick(R.id.interested)
  public void onClickInterested(View view) {
    // ContactFormActivity receives the car's share URL and VIN as the "urlShare" and "vin" extras.
    Intent intent = new Intent(context, ContactFormActivity.class);
    intent.putExtra("urlShare", car.getUrlShare());
    intent.putExtra("vin", car.getVin());
    startActivity(intent);
  }

  @OnClick(R.id.share)
  public void onClickShare(View view) {
    // The shared text is the car's share URL between two newlines. Any failure while building or
    // starting the chooser is only logged.
    try {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
      shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + car.getUrlShare() + "\n");
      startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)));
    } catch (Exception e) {
      Log.d("share", "Share Execption: " + e.toString());
    }
  }

  /**
   * Opens the app-private file with MODE_PRIVATE, which replaces any existing contents, then
   * writes data and closes the stream. An IOException is logged and the write is lost.
   */
  private void writeFileContents(String data, Context context, String outputFileName) {
    try {
      OutputStreamWriter outputStreamWriter =
          new OutputStreamWriter(context.openFileOutput(outputFileName, Context.MODE_PRIVATE));
      outputStreamWriter.write(data);
      outputStreamWriter.close();
    } catch (IOException e) {
      Log.e("Exception", "File write failed: " + e.toString());
    }
  }

  /**
   * Runs at the end of onCreate, after car has been read, because logEvent and
   * restoreFavoriteState both use car.
   */
  private void initialize() {
    setToolbarTitle();
    loadBackground();

    logEvent("view");
    restoreFavoriteState();
  }

  // Reports an inventory event for this car's VIN when the network is available.
  private void logEvent(String event) {
    // The event name and the car's VIN are appended as query values, and the URL is passed through
    // BaseActivity.resolveUrl. The request is sent with type INV_LOG so onApiResponse can tell
    // which call answered.
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      String url =
          "https://api.carlot-service.example/app/v1/inv/ProcEvent.aspx?a=SERVERID&event="
              + event
              + "&v="
              + car.getVin();
      url = BaseActivity.resolveUrl(url, context);
      Log.d("ok", "URL " + url);
      new ApiRequest()
          .execute(
              AppController.getInstance().getApiService().myCarMakeModel(url),
              null,
              AppHelper.RequestType.INV_LOG,
              this);
    }
  }

  /**
   * Reads the file the same way as FavoriteListActivity: lines are joined with no separator, and a
   * missing or unreadable file is logged and returned as an empty string.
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

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.search_results));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.inventory_car_activity);
    context = this;
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
    // Starts as an empty SearchCarData. If the intent has extras but no "carData", reading it sets
    // car to null and none of the detail fields below are filled.
    car = new SearchCarData();
    carList = new ArrayList<>();

    // A generic title is set first; it is replaced below by the car's own title once carData has
    // been read.
    tvToolbarTitle.setText(getText(R.string.search_results));

    if (getIntent() != null && getIntent().getExtras() != null) {
      car = getIntent().getParcelableExtra("carData");

      Log.d("carData", "carData: " + car);
      if (car != null) {

        String allImgsString = car.getPhotos();
        // Splitting on commas makes each photo URL one pager page; for example, "a.jpg,b.jpg"
        // gives two pages.
        List allImgs = Arrays.asList(allImgsString.split(","));

        // An empty photos string still splits into one empty element, so the raw string is
        // checked. With no photos, the single static image is shown and the pager is hidden.
        if (!allImgsString.equals("")) {
          imageIv.setVisibility(View.GONE);
          viewPager.setVisibility(View.VISIBLE);

          imagePagerAdapter = new ImagePagerAdapter(context, allImgs, this);

          viewPager.setAdapter(imagePagerAdapter);
        } else {
          imageIv.setVisibility(View.VISIBLE);
          viewPager.setVisibility(View.GONE);
        }

        tvToolbarTitle.setText(
            car.getCondition()
                + " "
                + car.getMake()
                + " "
                + car.getModel()
                + " "
                + car.getYear());
        titleTv.setText(
            car.getCondition()
                + " "
                + car.getMake()
                + " "
                + car.getModel()
                + " "
                + car.getYear());
        engineDetailTv.setText(car.getEngineType());
        locationTv.setText(car.getDealershipName());
        extColorTv.setText(car.getExteriorColor());
        intColorTv.setText(car.getInteriorColor());
        // Sale price and MSRP get a leading dollar sign, and the values are shown as returned.
        salePriceTv.setText("$" + car.getSalePrice());
        msrpTv.setText("$" + car.getMsrp());
        vinTv.setText(car.getVin());
        // The summary line joins exterior color, year, make, model, transmission, engine and
        // drivetrain with single spaces.
        carDetailsTv.setText(
            car.getExteriorColor()
                + " "
                + car.getYear()
                + " "
                + car.getMake()
                + " "
                + car.getModel()
                + " "
                + car.getTransmissionType()
                + " "
                + car.getEngineType()
                + " "
                + car.getDrivetrain());
      }
    }

    initialize();
  }

  @Override
  public void onApiResponse(
      int status, Response response, AppHelper.RequestType type, ApiError apiError) {
    // Only INV_LOG requests are sent from this screen, and their responses are ignored.
    switch (type) {
      case INV_LOG:
         break;
    }
  }

  @Override
  public void onItemClick(View view, int position, Object data) {}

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
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  /**
   * Loads the saved favorites into carList so that a later onClickFav appends to them instead of
   * replacing them. A missing or empty file leaves carList as the empty list created in onCreate.
   */
  public void restoreFavoriteState() {
    String storedFavorites = readFileContents(context, "favCarList");

    if (storedFavorites != null && !storedFavorites.equals("")) {

      try {
        // Parsing as a JSONArray first means malformed text throws JSONException, which is
        // printed, and carList and the star stay unchanged.
        JSONArray favoritesArray = new JSONArray(storedFavorites);
        Log.i("volley", "Response Body in jsonObject: " + favoritesArray);

        ArrayList<SearchCarData>  favorites =
            new Gson().fromJson(storedFavorites, new TypeToken<List<SearchCarData>>() {}.getType());

        this.carList = favorites;
        Log.i("volley", "paymentList: " + favorites);

        // VINs are compared ignoring case, and the loop stops at the first match; for example, a
        // stored "abc123" matches this car's "ABC123".
        if (this.carList.size() > 0 && !this.carList.isEmpty()) {
          String vin = car.getVin();
          for (int i = 0; i < this.carList.size(); i++) {
            if (vin.equalsIgnoreCase(this.carList.get(i).getVin())) {
              isFavorite = true;
              favIv.setImageResource(R.drawable.icon_filled);
              break;
            }
          }
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
