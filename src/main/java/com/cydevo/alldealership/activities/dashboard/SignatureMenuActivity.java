/*
 * Screen that loads a menu through JsonAssetLoader and lists it in a single column, with a
 * background image and a fixed toolbar title. onCreate sets the layout, binds the views,
 * configures the toolbar and calls loadScreen. The empty and error buttons call loadScreen again
 * as a retry. Each load builds a new adapter with this activity as the click listener, and taps
 * are handed on to handleItemClick.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.preston.R;

import listeners.OnItemClickListener;
import locale.LocaleWrapper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

import java.util.ArrayList;

public class SignatureMenuActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.error_textView)
    TextView tvError;

    /**
     * The same object as this, kept for the helper, adapter and toast calls that take a Context.
     */
    private Context context;
    private GridLayoutManager layoutManager;
    private SignatureMenuRecyclerAdapter adapter;
    private ArrayList<ItemData> menuItems;


    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.options));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resource lookups, including getString, go through the context that
        // LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_menu_activity);
        context = this;
        // bind runs after setContentView because it looks the views up in the content just set.
        // setSupportActionBar comes before the getSupportActionBar calls so that they configure
        // this toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        loadScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, and returning true marks the event as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        loadScreen();
    }

    /**
     * Can be repeated: each call sets the title and background again and rebuilds the list from a
     * fresh load.
     */
    private void loadScreen() {
        setToolbarTitle();
        loadBackground();
        loadMenuResponse();
    }


    private void loadMenuResponse() {
        MenuMainResponse menuMainResponse = JsonAssetLoader.loadMenuLeftNav(context);
        if (menuMainResponse != null) {
            Log.d("ok", "Valid Side Main Response List ");
            menuItems = menuMainResponse.getMenuItemList();
            showMenuList();
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }


    private void showMenuList() {
        // When ListUtils.isNotEmpty rejects menuItems, the RecyclerView is hidden and the
        // multi-state view is left unchanged.
        if (ListUtils.isNotEmpty(menuItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new SignatureMenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(adapter);
            // A grid with span count 1 and vertical orientation places one item per row, like a
            // plain vertical list.
            layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else
            recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The cast holds because the adapter passes elements of its ItemData list. The item and
        // its position go on to handleItemClick inherited from BaseActivity.
        handleItemClick(context, (ItemData) item, position);
    }
}
