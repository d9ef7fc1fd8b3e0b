/*
 * Shows the electric-vehicle menu, read from a bundled JSON asset, inside the station list screen
 * it extends. A tapped entry opens through the inherited handleItemClick, the same path other menu
 * items take.
 */
package com.cydevo.alldealership.activities.evhome;

import android.os.Bundle;
import android.view.View;

import com.cydevo.alldealership.activities.menu.MenuRecyclerAdapter;
import com.cydevo.alldealership.activities.station.StationListActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.preston.R;

import app.util.JsonAssetLoader;
import app.util.ListUtils;
import listeners.OnItemClickListener;

/**
 * The electric-vehicle home of an "evhome" menu item (extra title): the items of
 * Json/Ev_Menu_Main.json, each opened as any menu item is.
 */
public class EvHomeActivity extends StationListActivity implements OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // Uses the ev_home string when the launching intent carries no title extra.
        tvToolbarTitle.setText(title != null ? title : getString(R.string.ev_home));
        load();
    }

    @Override
    protected void load() {
        TabletMenuMainResponse menu = JsonAssetLoader.loadEvMenuMain(context);
        // A null menu means the asset could not be loaded, and the error message names the file. A
        // menu that loads but has no items gets the empty-state message instead.
        if (menu == null) {
            showState(4, getString(R.string.error_loading_file_json_format, "Ev_Menu_Main.json"));
        } else if (ListUtils.isNotEmpty(menu.getMenuItemList())) {
            showList(new MenuRecyclerAdapter(context, menu.getMenuItemList(), this));
        } else {
            showState(2, getString(R.string.ev_home_empty));
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The tapped object is cast to ItemData. It comes from the MenuRecyclerAdapter that load
        // creates with this activity as its listener.
        handleItemClick(context, (ItemData) item, position);
    }
}
