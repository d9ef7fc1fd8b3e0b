/*
 * Opens the gas price list as a menu would, passing a "station" item with a v2 url through
 * BaseActivity.handleItemClick and launching GasStationActivity with the started intent. One case
 * checks the two stations the server returns, nearest first, and that a tap opens MapActivity with
 * the station's name and coordinates. The other starts with no network, expects the error state at
 * once, and then restores the network and retries through the error button.
 */
package com.cydevo.alldealership.activities.station;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import app.util.JsonAssetLoader;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GasStationActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    // A "station" item whose url is not a v1 one, opened as a menu opens it.
    private GasStationActivity open() {
        // The static config is loaded before the menu handles the item.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        ItemData item = new ItemData();
        item.setTitle("Gas near Oak Ave");
        item.setType("station");
        // A v2 url, so the menu treats it differently from the v1 url used in the map test.
        item.setUrl("https://api.dealerlinks.example/app/v2/GetGasPrices.aspx?a=SERVERID&lat=39.6150&lng=-105.0140");
        BaseActivity menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
        menu.handleItemClick(menu, item, 0);
        // The activity gets the menu's intent, extras and all.
        return Robolectric.buildActivity(GasStationActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheStationsNearestFirstAndARowOpensItsDirections() {
        GasStationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter is set once the response arrives, so its presence marks the end of loading.
        server.waitFor(() -> list.getAdapter() != null);
        layOut(list);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Oak Avenue Gas", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The first station is expected to show 0.00 as its price.
        assertEquals("0.00", ((TextView) first.findViewById(R.id.price)).getText().toString());
        assertEquals("Main Street Fuel", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        first.performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), directions.getComponent().getClassName());
        assertEquals("Oak Avenue Gas", directions.getStringExtra("title"));
        // The MapActivity extras are expected to hold the same text as the lat and lng in the item
        // url.
        assertEquals("39.6150", directions.getStringExtra("lat"));
        assertEquals("-105.0140", directions.getStringExtra("lon"));
    }

    @Test
    public void withoutNetworkItShowsTheErrorAndItsButtonAsksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) server.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back later in the test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GasStationActivity activity = open();
        MultiStateView state = activity.findViewById(R.id.multistateview);
        // Checked at once with no waiting, so the offline check has to happen during setup.
        assertEquals(MultiStateView.VIEW_STATE_ERROR, state.getViewState());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.error_button).performClick();
        // Once the network is back, the error button must load the list again and reach content.
        server.waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
    }
}
