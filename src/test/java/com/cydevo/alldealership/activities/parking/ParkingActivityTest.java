/*
 * Checks the parking screen, which saves the current location, a camera picture and a note through
 * ScannerParkingStore and shows them again in a later instance of the screen. The first test fakes
 * a GPS fix, saves, reopens, opens the map and then clears. The second disables both location
 * providers and expects nothing stored plus a toast. Because the store outlives each activity, a
 * second buildActivity in the same test sees what the first one saved.
 */
package com.cydevo.alldealership.activities.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.util.ScannerParkingStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    private final Context context = server.context();

    private static String place(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_parking_place)).getText().toString();
    }

    @Test
    public void theSavedPlaceAndNoteShowAgainAndCanBeCleared() {
        // Both permissions are granted up front, so neither the location read nor the camera
        // request stops at a permission prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.7392);
        here.setLongitude(-104.9903);
        // The shadowed LocationManager returns this fix as the last known GPS location.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ParkingActivity screen = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        assertEquals(context.getString(R.string.mycar_no_parking), place(screen));
        // The photo button starts an activity, and its result is fed back with a small bitmap in
        // the data extra, the way a camera thumbnail comes back.
        click(screen.findViewById(R.id.btn_parking_photo));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ((EditText) screen.findViewById(R.id.et_parking_note)).setText("Level 3, row C");
        click(screen.findViewById(R.id.btn_parking_save));
        // The latitude is kept as text, here the decimal exactly as it was set, and the picture is
        // kept as a non-empty string.
        assertEquals("39.7392", ScannerParkingStore.getParkingLat(context));
        assertTrue(ScannerParkingStore.getParkingImage(context).length() > 0);

        // A fresh instance reads only from the store, so the label, the note and the map extra
        // prove the save persisted.
        ParkingActivity again = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        assertEquals("Parked at 39.7392, -104.9903", place(again));
        assertEquals("Level 3, row C", ((EditText) again.findViewById(R.id.et_parking_note)).getText().toString());
        click(again.findViewById(R.id.btn_parking_map));
        Intent map = shadowOf(again).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the longitude as a string extra under lon.
        assertEquals("-104.9903", map.getStringExtra("lon"));

        // Clearing removes both the location and the note from the store, resets the label to the
        // no-parking text and disables the map button.
        click(again.findViewById(R.id.btn_parking_clear));
        assertNull(ScannerParkingStore.getParkingLat(context));
        assertNull(ScannerParkingStore.getParkingText(context));
        assertEquals(context.getString(R.string.mycar_no_parking), place(again));
        assertEquals(false, again.findViewById(R.id.btn_parking_map).isEnabled());
    }

    @Test
    public void withoutAKnownLocationNothingIsSaved() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS and network providers both off there is no location to save, even though
        // the permission is granted.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ParkingActivity screen = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        click(screen.findViewById(R.id.btn_parking_save));
        assertNull(ScannerParkingStore.getParkingLat(context));
        assertEquals(context.getString(R.string.mycar_location_unknown), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
