/*
 * Lists vehicle types read from an asset file and opens a search for the one chosen. loadTypes
 * fills types through JsonAssetLoader, hands the list to a ConditionRecyclerAdapter and shows the
 * content state, or the error state when nothing loads. onItemClick indexes types by row position
 * and passes that type's title to SearchResultsActivity as its "condition" extra. The error button
 * calls loadTypes again. No network request is made here.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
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

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

/**
 * The inventory by vehicle type: the types are the conditions of Json/Menu_InventoryCondition.json
 * (new, used, ...); choosing one lists every car of that type in SearchResultsActivity.
 */
public class VehicleTypeActivity extends AppCompatActivity implements ItemClickListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.multistateview)
  MultiStateView multiStateView;
  @BindView(R.id.error_textView)
  TextView tvError;
  @BindView(R.id.error_button)
  Button btnError;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;

  private Context context;
  /**
   * Null until loadTypes runs; onItemClick reads it by the adapter's row position.
   */
  private ArrayList<ItemData> types;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vehicle_type_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    tvToolbarTitle.setText(getString(R.string.vehicle_type));
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    loadTypes();
  }

  private void loadTypes() {
    // The asset is read again on each call, so a retry picks up nothing new unless the loader's
    // result changes.
    types = JsonAssetLoader.loadItemsFromJson(context, "Menu_InventoryCondition.json");
    if (ListUtils.isNotEmpty(types)) {
      recyclerView.setAdapter(new ConditionRecyclerAdapter(context, types, this));
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      // A null or empty list shows the error view with state code 4 and a try-again button.
      AppHelper.updateStateViewWithButton(multiStateView, 4, tvError, getString(R.string.error_something_wrong),
          btnError, getString(R.string.try_again));
    }
  }

  @Override
  public void onItemClick(View view, int position, Object item) {
    Intent intent = new Intent(context, SearchResultsActivity.class);
    // The text the item's getTitle returns for this context becomes the search condition.
    intent.putExtra("condition", types.get(position).getTitle(context));
    // Make and model are sent as "" explicitly, so the search is limited by condition only.
    intent.putExtra("make", "");
    intent.putExtra("model", "");
    startActivity(intent);
  }

  /**
   * Bound to the error button only, despite its name, and reloads the types.
   */
  @OnClick(R.id.error_button)
  public void onClickEmptyBtn(View view) {
    loadTypes();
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
