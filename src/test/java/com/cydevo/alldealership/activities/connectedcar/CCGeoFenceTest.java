/*
 * Exercises the geofence flow. List rows open CCGeoFenceActivity with or without the "alerts"
 * extra, and the add button names a fence through a dialog. Setting a fence stores its radius and
 * opens CCGeoFenceDetailActivity, whose map gets a circle and whose cancel goes back. Before each
 * test, one car is saved and the vehicle's latitude and longitude are seeded as preferences, which
 * the fence screen shows and the detail map centres on. GoogleMap is a Mockito mock and
 * CameraUpdateFactory is statically mocked while onMapReady runs, so the circle is read from
 * addCircle instead of a drawn map.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import prefs.PreferenceStore;
import testsupport.StandInServer;

/** The geofence list, setting a fence, its detail with its circle, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class CCGeoFenceTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void connectedCar() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        CarDetailsData car = new CarDetailsData();
        car.setVin("1HGCV1F34JA000101");
        MyCarStorage.saveCar(server.context(), car, false);
        server.seed("CURRENT_LAT", "39.7392", PreferenceStore.PrefType.STRING);
        server.seed("CURRENT_LOG", "-104.9903", PreferenceStore.PrefType.STRING);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls walk through the
     * starts in order.
     */
    private static Intent next(Activity screen, Class<?> expected) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Unlike next(), this waits until a start is recorded, for actions that finish only after the
     * server answers.
     */
    private void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        server.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void theListOpensTheInstantTheHomeAndANamedFence() {
        CCGeoFenceListActivity list = Robolectric.buildActivity(CCGeoFenceListActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 opens the fence screen with no "alerts" extra. Row 1 passes "alerts", which makes
        // that screen the home fence.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(next(list, CCGeoFenceActivity.class).getStringExtra("alerts"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("alerts", next(list, CCGeoFenceActivity.class).getStringExtra("alerts"));

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.add_fence_btn).performClick();
        // The naming dialog's custom area holds the text field as its first child, and the name
        // typed there is carried into the fence screen.
        AlertDialog naming = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) naming.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Office");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent the positive button started is built into a real fence screen, so the name
        // can be checked on screen.
        CCGeoFenceActivity fence = Robolectric.buildActivity(CCGeoFenceActivity.class, next(list, CCGeoFenceActivity.class)).setup().get();
        assertEquals("Office", ((TextView) fence.findViewById(R.id.fence_name_tv)).getText().toString());
        click(fence, R.id.set_btn);
        // A named fence passes its name to the detail screen as the "home" extra.
        assertEquals("Office", next(fence, CCGeoFenceDetailActivity.class).getStringExtra("home"));
    }

    @Test
    public void setsAFenceShowsItsCircleAndCancelsIt() {
        CCGeoFenceActivity fence = Robolectric.buildActivity(CCGeoFenceActivity.class, new Intent()).setup().get();
        // With no extras, the screen is the instant geofence. It shows the seeded latitude and
        // longitude joined by ", ".
        assertEquals("Instant Geofence", ((TextView) fence.findViewById(R.id.fence_name_tv)).getText().toString());
        assertEquals("39.7392, -104.9903", ((TextView) fence.findViewById(R.id.fence_location_tv)).getText().toString());
        ((Spinner) fence.findViewById(R.id.fence_radius_spinner)).setSelection(2);
        // Set is clicked after the spinner has been moved to position 2.
        click(fence, R.id.set_btn);
        Intent detailIntent = next(fence, CCGeoFenceDetailActivity.class);
        assertFalse(detailIntent.hasExtra("home"));
        // That position is stored as the string "3" under FENCE_RADIUS, and the detail screen
        // shows the same value.
        assertEquals("3", PreferenceStore.get(fence, "FENCE_RADIUS", null, PreferenceStore.PrefType.STRING));

        CCGeoFenceDetailActivity detail = Robolectric.buildActivity(CCGeoFenceDetailActivity.class, detailIntent).setup().get();
        // The detail screen loads through the server behind a dialog, so its fields are read only
        // after that dialog has closed.
        server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3", ((TextView) detail.findViewById(R.id.selected_fence_radius_tv)).getText().toString());
        GoogleMap map = mock(GoogleMap.class);
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        // The static mock is closed by try-with-resources, so it covers only this onMapReady call,
        // where CameraUpdateFactory would otherwise need an initialised maps library.
        try (MockedStatic<CameraUpdateFactory> cameras = mockStatic(CameraUpdateFactory.class)) {
            detail.onMapReady(map);
        }
        ArgumentCaptor<CircleOptions> circle = ArgumentCaptor.forClass(CircleOptions.class);
        verify(map).addCircle(circle.capture());
        // The circle's radius is expected to be 4828, within 0.1, for the stored "3", and its
        // centre is the seeded place.
        assertEquals(4828, circle.getValue().getRadius(), 0.1);
        assertEquals(new LatLng(39.7392, -104.9903), circle.getValue().getCenter());

        click(detail, R.id.cancel_btn);
        // Cancel returns to the fence screen without the "alerts" extra and confirms with a toast.
        assertFalse(next(detail, CCGeoFenceActivity.class).hasExtra("alerts"));
        assertEquals("The geofence is canceled.", ShadowToast.getTextOfLatestToast());
        CCGeoFenceDetailActivity again = Robolectric.buildActivity(CCGeoFenceDetailActivity.class, detailIntent).setup().get();
        server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the cancel, the same intent's map finds no vehicle location and only toasts, so
        // the circle verified above is not added again.
        again.onMapReady(map);
        assertEquals("The vehicle's location is not available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheVehiclesPlaceNoFenceIsSent() {
        // Removing only the latitude is enough to make setting refuse.
        PreferenceStore.remove(server.context(), "CURRENT_LAT");
        CCGeoFenceActivity fence = Robolectric.buildActivity(CCGeoFenceActivity.class, new Intent().putExtra("alerts", "alerts")).setup().get();
        // The "alerts" extra turns this into the Home Geofence.
        assertEquals("Home Geofence", ((TextView) fence.findViewById(R.id.fence_name_tv)).getText().toString());
        // A plain click with no idle or wait is enough, because the toast assertion right after
        // shows the refusal happens immediately, before any request.
        fence.findViewById(R.id.set_btn).performClick();
        assertEquals("The vehicle's location is not available.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fence).getNextStartedActivity());
    }

    @Test
    public void aFenceTheServerRefusesIsNeitherSetNorCanceled() {
        // With this second car saved, the server refuses both setting a fence and cancelling one.
        CarDetailsData unknown = new CarDetailsData();
        unknown.setVin("2HGFC2F59JH000303");
        MyCarStorage.saveCar(server.context(), unknown, false);
        refused(Robolectric.buildActivity(CCGeoFenceActivity.class, new Intent()).setup().get(), R.id.set_btn);
        CCGeoFenceDetailActivity detail = Robolectric.buildActivity(CCGeoFenceDetailActivity.class, new Intent()).setup().get();
        server.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        refused(detail, R.id.cancel_btn);
    }

    private void refused(Activity screen, int id) {
        // Toasts are reset so that the wait below sees only the toast caused by this click.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        server.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong."));
        // A refusal starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
