/*
 * Leads the user through three lists in one RecyclerView (condition, then make, then model) and
 * opens search results for the chosen combination. Conditions are read from a bundled JSON asset.
 * Picking a condition sends a network request whose response supplies the makes, and each make
 * carries its own model list, so the model step needs no second request. The shared field
 * currentStep records which list is showing and decides how item clicks and back presses behave.
 * Each show method sets it together with the toolbar title and the adapter.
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
import android.widget.Toast;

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
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.modelapi.MakeModelResponse;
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
import app.util.AppHelper.RequestType;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

public class MakeModelInventoryActivity extends AppCompatActivity implements
      ApiResponseListener, ItemClickListener {

  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.fav)
  AppCompatImageView favIv;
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

  private MakeRecyclerAdapter makeAdapter;
  private ModelRecyclerAdapter modelAdapter;
  private ConditionRecyclerAdapter conditionAdapter;

  private ArrayList<MakesData> makes;
  private ArrayList<ModelData> models;
  private ArrayList<ItemData> conditions;


  /**
   * Holds one of makeKey, modelKey or conditionKey. onItemClick and onBackPressed compare it with
   * equals, so it must be non-null before either runs; onCreate sets it before loadAll.
   */
  private String currentStep;
  /**
   * Selections gathered across the steps and passed as extras to SearchResultsActivity when a
   * model is picked.
   */
  private String selectedMake;
  private String selectedModel;
  private String selectedCondition;

  private final String makeKey = "MAKE";
  private final String modelKey = "MODEL";
  private final String conditionKey = "CONDITION";

  //Load Methods
  private void loadAll() {
    setMakeTitle();
    loadBackground();
    loadConditions();
  }

  private void requestMakeModels() {
    // With no connection the request is not sent: a toast appears and onBackPressed runs. This
    // method is reached only from the condition step, where currentStep matches neither make nor
    // model, so the activity itself is closed.
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // The selected condition title is appended as the c query parameter, and the result is
      // passed through BaseActivity.resolveUrl before use.
      String url = BaseActivity.resolveUrl("https://api.vendorapp.example/app/v1/inv/GetInvMakesModels.aspx?a=SERVERID&c="
          + selectedCondition, context);
      Log.d("ok", "URL " + url);

      // The reply comes back through onApiResponse tagged MY_CAR_MAKE_MODEL, and that is where the
      // progress dialog shown next gets dismissed.
      new ApiRequest().execute(AppController.getInstance().getApiService().myCarMakeModel(url), null,
          RequestType.MY_CAR_MAKE_MODEL, this);
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
      onBackPressed();
    }

  }


  /**
   * The asset is read again on every call, so the empty and error retry buttons also reload the
   * conditions.
   */
  private void loadConditions() {
    //Load Json
    conditions = JsonAssetLoader.loadItemsFromJson(context, "Menu_InventoryCondition.json");

    Log.d("conditionList", "conditionList: " + conditions);

    showConditions();
    //Done Loading

  }

  private void loadBackground() {
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
  }

  //Views Methods
  private void showConditions() {
      // The state is set to loading first and moved to content only after the adapter is attached.
      // An empty or null list shows the empty state, and an exception shows the error state.
      // showMakes and showModels repeat this sequence with their own list, adapter and title.
      currentStep = conditionKey;
      tvToolbarTitle.setText(getString(R.string.select_condition));
      
      Log.d("conditionList", "conditionList: " + conditions);
      try {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (ListUtils.isNotEmpty(conditions)) {
          //load
          conditionAdapter = new ConditionRecyclerAdapter(context, conditions, this);
          recyclerView.setAdapter(conditionAdapter);
          recyclerView.setLayoutManager(new LinearLayoutManager(context));
          Log.d("ok", "Done "+conditionAdapter.getItemCount());
          multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
          showViewState(2);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        showViewState(4);
      }
    }

    private void showMakes() {
      currentStep = makeKey;
      tvToolbarTitle.setText(getString(R.string.select_make));

      try {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (ListUtils.isNotEmpty(makes)) {
          //load
          makeAdapter = new MakeRecyclerAdapter(context, makes, this);
          recyclerView.setAdapter(makeAdapter);
          recyclerView.setLayoutManager(new LinearLayoutManager(context));
          Log.d("ok", "Done "+makeAdapter.getItemCount());
          multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
          showViewState(2);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        showViewState(4);
      }
    }

    /**
     * onItemClick replaces models with the chosen make's list just before calling this.
     */
    private void showModels() {
      currentStep = modelKey;
      tvToolbarTitle.setText(getString(R.string.select_model));

      try {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (ListUtils.isNotEmpty(models)) {
          //load
          modelAdapter = new ModelRecyclerAdapter(context, models, this);
          recyclerView.setAdapter(modelAdapter);
          recyclerView.setLayoutManager(new LinearLayoutManager(context));
          Log.d("ok", "Done "+modelAdapter.getItemCount());
          multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
          showViewState(2);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        showViewState(4);
      }
    }



  private void setMakeTitle() {
    tvToolbarTitle.setText(getString(R.string.select_make));
  }


  //Listeners
  @Override
  public void onItemSelected(View v, int position, int action) {

  }

  @Override
  public void onItemClick(View v, int position, Object item) {
    if (currentStep.equals(makeKey)) {
      selectedMake = makes.get(position).getTitle();
      models = makes.get(position).getModelList();
      showModels();
    } else if (currentStep.equals(modelKey)) {
      selectedModel = models.get(position).getTitle();

      Intent intent = new Intent(context, SearchResultsActivity.class);
      intent.putExtra("make", selectedMake);
      intent.putExtra("model", selectedModel);
      intent.putExtra("condition", selectedCondition);
      startActivity(intent);
      finish();
    } else if (currentStep.equals(conditionKey)) {
      // Condition titles are read through getTitle(context), unlike make and model titles. The
      // step does not change here; the make list appears only once the request returns.
      selectedCondition = conditions.get(position).getTitle(context);
      requestMakeModels();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The base context is wrapped by LocaleWrapper before the activity uses it, so resources
    // resolve through the wrapped context.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  public void onApiResponse(int status, Response response, RequestType requestType, ApiError error) {
    switch (requestType) {
      case MY_CAR_MAKE_MODEL:
        AppHelper.dismissProgress();
        if (status == 1) {
          try {
              MakeModelResponse result = (MakeModelResponse)response.body();
              if (ListUtils.isNotEmpty(result.getMakesDataList())) {
                makes = result.getMakesDataList();
                showMakes();
              }
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (currentStep.equals(makeKey)) {
      showConditions();
    } else if (currentStep.equals(modelKey)) {
      showMakes();
    } else {
      super.onBackPressed();
    }
  }

  //on Click
  @OnClick(R.id.fav)
  public void onClickFav(View view) {
    //Open fav activity
    Intent intent = new Intent(context, FavoriteListActivity.class);
    startActivity(intent);
  }

  /**
   * Both the empty-state button and the error-state button restart the flow from the condition
   * step.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View view) {
    loadAll();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.make_model_inventory_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    makes = new ArrayList<>();
    models = new ArrayList<>();
    conditions = new ArrayList<>();

    currentStep = makeKey;

    loadAll();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up arrow does the same as the back button and steps back through the
        // lists.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Only the values 1, 2 and 4 do anything. 2 fills the empty view with the empty-car text and its
   * button, 4 fills the error view with the try-again button, and 1 updates the error view with no
   * text or button. Any other value leaves the view unchanged.
   */
  public void showViewState(int viewState) {
    if (viewState == 2) {
      AppHelper.updateStateViewWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_car),
          btnEmpty, getString(R.string.empty_car_btn_text));
    }
    if (viewState == 4) {
      AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError, getString(R.string.error_car),
          btnError, getString(R.string.try_again));
    }

    if (viewState == 1) {
      AppHelper.updateStateView(multiStateView, viewState, tvError, null);
    }
  }
}
