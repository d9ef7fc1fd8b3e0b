/*
 * Tests the add connected car form: the VIN and device ID checks in that order, a submission whose
 * decoded car is stored and leads to CCHomeActivity, a VIN the server refuses, and filling both
 * fields from scanner results. open() runs before each test. It loads AppConfig and seeds the
 * "SHL" preference as "true" before building the screen, so every test starts from an empty form.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CCAddConnectedCarTest {
    @Rule public final StandInServer server = new StandInServer();
    private CCAddConnectedCar screen;

    @Before
    public void open() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        server.seed("SHL", "true", PreferenceStore.PrefType.STRING);
        screen = Robolectric.buildActivity(CCAddConnectedCar.class, new Intent()).setup().get();
    }

    /**
     * Idles the main looper before clicking, so work posted earlier has run and the click is
     * handled.
     */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private CharSequence error(int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    @Test
    public void checksBothFieldsThenAddsTheDecodedCar() {
        // With both fields empty, only the VIN error is checked, because that check comes first.
        click(R.id.submit_btn);
        assertEquals("Enter a valid VIN", error(R.id.vin_layout).toString());
        ((TextView) screen.findViewById(R.id.vin)).setText("1HGCV1F34JA000101");
        click(R.id.submit_btn);
        // Once the VIN has text, the failing check moves on to the device ID.
        assertEquals("Enter a valid device ID", error(R.id.id_layout).toString());

        ((TextView) screen.findViewById(R.id.id)).setText("DEV-77");
        click(R.id.submit_btn);
        // Submission goes through the server asynchronously, so the test waits until
        // CCHomeActivity's start is recorded.
        server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CCHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The first stored car holds the typed VIN and the name "2018 Honda" that came back from
        // decoding.
        CarDetailsData car = MyCarStorage.getCarList(screen).get(0);
        assertEquals("1HGCV1F34JA000101", car.getVin());
        assertEquals("2018 Honda", car.getName());
    }

    @Test
    public void aVinTheServerCannotDecodeIsRefused() {
        ((TextView) screen.findViewById(R.id.vin)).setText("NOTAVIN");
        ((TextView) screen.findViewById(R.id.id)).setText("DEV-77");
        click(R.id.submit_btn);
        // The VIN error is null until the server's refusal has been handled, so the test waits for
        // it instead of asserting at once.
        server.waitFor(() -> error(R.id.vin_layout) != null);
        assertEquals("Enter a valid VIN", error(R.id.vin_layout).toString());
        // When nothing has been saved, MyCarStorage.getCarList returns null, as asserted here,
        // rather than an empty list.
        assertNull(MyCarStorage.getCarList(screen));
    }

    @Test
    public void scansFillTheVinAndTheDeviceId() {
        // The arrays are parallel: button i is expected to fill field i.
        int[] buttons = {R.id.vin_scan, R.id.id_scan};
        int[] fields = {R.id.vin, R.id.id};
        for (int i = 0; i < 2; i++) {
            click(buttons[i]);
            ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
            assertEquals("SOURCE_ADD_CONNECTED_CAR_ACTIVITY", scan.intent.getStringExtra("SOURCE"));
            // Each scan returns a distinct value ("CODE0", then "CODE1"), so each field is checked
            // against its own scan.
            shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCANNER_RESULT", "CODE" + i));
            assertEquals("CODE" + i, ((TextView) screen.findViewById(fields[i])).getText().toString());
        }
    }
}
