/*
 * Checks that the vehicle status screen fills its rows from a status answer for the saved car. The
 * test loads the app settings from the assets and saves one car with a VIN to car storage. It then
 * builds the activity and waits until the engine row is visible. Only then does it compare the
 * engine, fuel, battery, active-code and location texts against fixed strings.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CCVehicleStatusActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void showsTheVehiclesStatus() {
        // AppConfig.config is a static field read by the app, so it is set before the activity is
        // built.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        CarDetailsData car = new CarDetailsData();
        car.setVin("1FTEW1E53KF000202");
        // The status texts checked below are the ones answered for this VIN.
        MyCarStorage.saveCar(server.context(), car, false);
        CCVehicleStatusActivity screen = Robolectric.buildActivity(CCVehicleStatusActivity.class, new Intent()).setup().get();
        TextView running = screen.findViewById(R.id.running_tv);
        // The status arrives after setup returns, so the texts are read only once the engine row
        // is shown. Asserting right after building the activity could read the layout's initial
        // text instead.
        server.waitFor(() -> running.isShown());
        assertEquals("Engine: On", running.getText().toString());
        assertEquals("Fuel level: 18.0", ((TextView) screen.findViewById(R.id.fuel_tv)).getText().toString());
        assertEquals("Battery level: 13.9", ((TextView) screen.findViewById(R.id.battery_tv)).getText().toString());
        assertEquals("Active codes: 1", ((TextView) screen.findViewById(R.id.codes_tv)).getText().toString());
        assertEquals("39.6133, -105.0166", ((TextView) screen.findViewById(R.id.location_tv)).getText().toString());
    }
}
