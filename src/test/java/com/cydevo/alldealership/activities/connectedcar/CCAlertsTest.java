/*
 * Covers CCAlertsActivity's list of fired alerts and CCManageAlertsActivity's switches and
 * threshold fields, all answered by the server rule for the saved car's VIN. On the manage screen,
 * every switch change or editor action is followed by settle(), which waits until the latest
 * dialog is hidden again, so the next step sees the server's answer. Reopening the screen with
 * manage() reads the settings back from the server, which is how a test proves a change was
 * stored. appSettings() loads AppConfig before each test, because the activities are built after
 * it.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import testsupport.StandInServer;

/** The vehicle's alerts, and the alert settings that it opens. */
@RunWith(RobolectricTestRunner.class)
public class CCAlertsTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void appSettings() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
    }

    /**
     * Saves one car with this VIN. The test that skips this step gets the no-vehicle message
     * instead of a list.
     */
    private void connectedCar() {
        CarDetailsData car = new CarDetailsData();
        car.setVin("1HGCV1F34JA000101");
        MyCarStorage.saveCar(server.context(), car, false);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAlertsAndOpensTheirSettingsAndTheFences() {
        connectedCar();
        CCAlertsActivity alerts = Robolectric.buildActivity(CCAlertsActivity.class, new Intent()).setup().get();
        RecyclerView list = alerts.findViewById(R.id.recyclerview);
        // Row 1 exists only after the reply has been bound and laid out, so waiting for it ensures
        // both alerts are present.
        server.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Speed over 75 mph", text(first, R.id.title));
        // The fired time is shown with a "Fired " prefix.
        assertEquals("Fired 2018-08-02 17:45:00", text(first, R.id.alert_fired_tv));

        ConnectivityManager network = (ConnectivityManager) alerts.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only activities built after this call see no network. The alerts screen above stays as
        // it was.
        shadowOf(network).setActiveNetworkInfo(null);
        CCAlertsActivity offline = Robolectric.buildActivity(CCAlertsActivity.class, new Intent()).setup().get();
        assertEquals("No internet connection. Check your network and try again.", ShadowToast.getTextOfLatestToast());
        // Offline, the screen toasts the connection message and still lists two alerts, the same
        // count the online screen showed.
        assertEquals(2, ((RecyclerView) offline.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // These clicks use the first, online screen, not the offline one.
        alerts.findViewById(R.id.manage_alerts_btn).performClick();
        assertEquals(CCManageAlertsActivity.class.getName(), shadowOf(alerts).getNextStartedActivity().getComponent().getClassName());
        // The main looper is idled between the two clicks, so the first one's work has run before
        // the fence button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        alerts.findViewById(R.id.geo_fence_btn).performClick();
        assertEquals(CCGeoFenceListActivity.class.getName(), shadowOf(alerts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownVehicleShowsTheServersMessage() {
        CCAlertsActivity alerts = Robolectric.buildActivity(CCAlertsActivity.class, new Intent()).setup().get();
        TextView error = alerts.findViewById(R.id.error_textView);
        // No car is saved in this test, so the error view becomes shown once the server's reply is
        // handled.
        server.waitFor(() -> error.isShown());
        assertTrue(error.getText().toString().startsWith("No connected vehicle with the VIN"));
    }

    private CCManageAlertsActivity manage() {
        // settle() runs right after building the screen, so the loaded switch states and fields
        // are in place before anything reads them.
        CCManageAlertsActivity screen = Robolectric.buildActivity(CCManageAlertsActivity.class, new Intent()).setup().get();
        settle();
        return screen;
    }

    private void settle() {
        // getLatestDialog must already have returned a dialog, or this lambda throws. It is only
        // called after a screen that shows one.
        server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean on(CCManageAlertsActivity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    private void change(CCManageAlertsActivity screen, int id, boolean checked) {
        ((CompoundButton) screen.findViewById(id)).setChecked(checked);
        settle();
    }

    private void enter(CCManageAlertsActivity screen, int id, String value) {
        TextView field = screen.findViewById(id);
        field.setText(value);
        // IME_ACTION_DONE is what sends the typed value. Without it, setText alone changes nothing
        // on the server.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    @Test
    public void eachSwitchIsSetAndClearedOnTheServer() {
        connectedCar();
        CCManageAlertsActivity screen = manage();
        // The loaded speed limit is shown with its unit, "75 mph".
        assertEquals("75 mph", text(screen.getWindow().getDecorView(), R.id.enter_speed_et));
        assertTrue(on(screen, R.id.max_speed) && on(screen, R.id.hard_brake) && on(screen, R.id.low_battery) && on(screen, R.id.engine_light));
        assertFalse(on(screen, R.id.hard_accel) || on(screen, R.id.low_fuel));

        change(screen, R.id.hard_accel, true);
        change(screen, R.id.hard_brake, false);
        change(screen, R.id.engine_light, false);
        change(screen, R.id.low_fuel, true);
        // Turning low fuel on reveals the fuel entry layout that the next step types into.
        assertTrue(screen.findViewById(R.id.enter_fuel_layout).isShown());
        enter(screen, R.id.enter_fuel_et, "15");
        enter(screen, R.id.enter_speed_et, "65");

        CCManageAlertsActivity again = manage();
        assertTrue(on(again, R.id.hard_accel) && on(again, R.id.low_fuel) && on(again, R.id.max_speed));
        assertFalse(on(again, R.id.hard_brake) || on(again, R.id.engine_light));
        // Values read back are formatted with units: "15" comes back as "15 %" and "65" as "65
        // mph".
        assertEquals("15 %", text(again.getWindow().getDecorView(), R.id.enter_fuel_et));
        assertEquals("65 mph", text(again.getWindow().getDecorView(), R.id.enter_speed_et));
    }

    @Test
    public void aVehicleWithNoAlertsLeftCanSetThemAndItsFieldsTakeAnyEditorAction() {
        CarDetailsData car = new CarDetailsData();
        car.setVin("1FTEW1E53KF000202");
        MyCarStorage.saveCar(server.context(), car, false);
        CCManageAlertsActivity screen = manage();
        // For this second VIN, turning low fuel off and toggling max speed leaves the vehicle with
        // no alerts.
        change(screen, R.id.low_fuel, false);
        change(screen, R.id.max_speed, true);
        change(screen, R.id.max_speed, false);
        // A fresh screen for a vehicle with no alerts must still accept turning a switch on, and
        // the next reopen shows it stored.
        CCManageAlertsActivity cleared = manage();
        change(cleared, R.id.hard_brake, true);
        CCManageAlertsActivity again = manage();
        assertTrue(on(again, R.id.hard_brake));

        // A switch that was not loaded is turned on and off before the server answers.
        ((CompoundButton) again.findViewById(R.id.hard_accel)).setChecked(true);
        // Only this second change is waited on, so the first request may still be pending when it
        // is sent.
        change(again, R.id.hard_accel, false);
        ((TextView) again.findViewById(R.id.enter_speed_et)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ((TextView) again.findViewById(R.id.enter_fuel_et)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }
}
