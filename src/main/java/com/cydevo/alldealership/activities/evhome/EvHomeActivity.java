package com.cydevo.alldealership.activities.evhome;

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

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.MenuRecyclerAdapter;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import listeners.OnItemClickListener;
import locale.LocaleWrapper;

/**
 * The electric-vehicle home of an "evhome" menu item (extra title): the items of
 * Json/Ev_Menu_Main.json, each opened as any menu item is.
 */
public class EvHomeActivity extends BaseActivity implements OnItemClickListener {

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

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_list_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        String title = getIntent().getStringExtra("title");
        tvToolbarTitle.setText(title != null ? title : getString(R.string.ev_home));
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadMenu();
    }

    private void loadMenu() {
        TabletMenuMainResponse menu = JsonAssetLoader.loadEvMenuMain(context);
        if (menu == null) {
            AppHelper.updateStateViewWithButton(multiStateView, 4, tvError,
                    getString(R.string.error_loading_file_json_format, "Ev_Menu_Main.json"), btnError, getString(R.string.try_again));
        } else if (ListUtils.isNotEmpty(menu.getMenuItemList())) {
            recyclerView.setAdapter(new MenuRecyclerAdapter(context, menu.getMenuItemList(), this));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            AppHelper.updateStateViewWithButton(multiStateView, 2, tvEmpty, getString(R.string.ev_home_empty), btnEmpty, null);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        handleItemClick(context, (ItemData) item, position);
    }

    /** Both state buttons read the menu again. */
    public void onClickEmptyBtn(View view) {
        loadMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
