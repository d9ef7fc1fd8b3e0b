/*
 * Follows the EV flow from the EV home menu to the charging station list and on to map directions.
 * AppConfig.config is loaded from the app's assets before the home screen is built, and the title
 * extra sets its toolbar title. The second menu row opens the charging station screen. That
 * started intent is reused to build the station screen, whose list is awaited, laid out and
 * clicked to open the map for the second station.
 */
package com.cydevo.alldealership.activities.evhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.activities.station.ChargingStationActivity;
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
public class EvHomeActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void theEvMenuLeadsToTheChargingStationsAndTheirDirections() {
        // AppConfig.config is shared state, so it is set before building, letting the screen
        // created by setup() see it.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        Intent intent = new Intent(server.context(), EvHomeActivity.class).putExtra("title", "EV");
        EvHomeActivity home = Robolectric.buildActivity(EvHomeActivity.class, intent).setup().get();
        assertEquals("EV", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView menu = home.findViewById(R.id.recyclerview);
        layOut(menu);
        // The EV menu has two rows; the second leads to the charging stations.
        assertEquals(2, menu.getAdapter().getItemCount());

        menu.getChildAt(1).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(ChargingStationActivity.class.getName(), help.getComponent().getClassName());

        // Building the station screen from the started intent carries over whatever extras the
        // home screen set.
        ChargingStationActivity stations = Robolectric.buildActivity(ChargingStationActivity.class, help).setup().get();
        RecyclerView list = stations.findViewById(R.id.recyclerview);
        // The station list gets its adapter later, so waitFor polls for it before the list is laid
        // out.
        server.waitFor(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent directions = shadowOf(stations).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), directions.getComponent().getClassName());
        // The directions intent carries the chosen station's name as its title.
        assertEquals("City Library fast charger", directions.getStringExtra("title"));
    }
}
