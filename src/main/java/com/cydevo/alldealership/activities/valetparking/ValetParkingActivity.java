/*
 * Shows a valet parking screen for one menu item: a background, the dealer logo and the item's
 * title in the toolbar. It also offers a button that asks BaseActivity's openCustomDirections for
 * directions to the item's address and coordinates. onCreate binds the views, turns the toolbar
 * into the action bar with a back arrow, reads the item from the "MENU_ITEM" extra and then fills
 * the views.
 */
package com.cydevo.alldealership.activities.valetparking;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.ImageHelper;

public class ValetParkingActivity extends BaseActivity {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.valet_direction_btn)
    Button valet_direction_btn;


    private Context context;

    /**
     * Must be passed as the "MENU_ITEM" parcelable, because the title binding and the directions
     * button both read it without a null check.
     */
    private ItemData menuItem;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valet_parking_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The framework title is hidden because the title is shown in tvToolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        setUpViews();
    }

    private void setUpViews() {
        loadBackground();
        bindToolbarTitle();
        loadLogo();
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // The logo comes from the preferred dealer in AppConfig, not from the menu item.
        ImageHelper.loadShlImage (context, ivLogo, AppConfig.preferredDealer.getLogoUrl());
    }

    private void bindToolbarTitle() {
        tvToolbarTitle.setText(menuItem.getTitle(context));
    }

    @OnClick(R.id.valet_direction_btn)
    public void onClickDirectionBtn(View view) {
        openCustomDirections(context, menuItem.getTitle(context), menuItem.getStreetAddress(),
                menuItem.getLatitude(), menuItem.getLongitude());
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow behaves like the back key, so any back handling in BaseActivity
            // applies to it too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
