/*
 * Checks three list stores that put each newly saved batch ahead of what they already hold. Also
 * checks the scanner favourites store, which keeps one entry per URL, matched without regard to
 * case, in the order added. Every store gives null, not an empty list, before its first save.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.model.TripHistoryData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListCachesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static PointsDetailsData points(String customer) {
        // Only the first argument, the customer name, is read by the assertions; the rest just
        // fill the constructor.
        return new PointsDetailsData(customer, "1", "a@b.example", "", "7", "VIN", "Gold", "", "", "",
                "10", "", "", "", "", "", "", "", "");
    }

    private static TripHistoryData trip(String title) {
        TripHistoryData trip = new TripHistoryData();
        trip.setTripTitle(title);
        return trip;
    }

    private static AlertsData alert(String title) {
        AlertsData alert = new AlertsData();
        alert.setAlertTitle(title);
        return alert;
    }

    @Test
    public void newEntriesGoBeforeTheStoredOnes() {
        assertNull(PointsStorage.getPointsList(context));
        PointsStorage.savePointsList(context, new ArrayList<>(Arrays.asList(points("A"), points("B"))));
        // Saving C onto A and B gives C, A, B: the stored entries keep their order behind the new
        // one.
        PointsStorage.savePointsList(context, new ArrayList<>(Arrays.asList(points("C"))));
        ArrayList<PointsDetailsData> pointsList = PointsStorage.getPointsList(context);
        assertEquals(Arrays.asList("C", "A", "B"), Arrays.asList(pointsList.get(0).getCustomerName(),
                pointsList.get(1).getCustomerName(), pointsList.get(2).getCustomerName()));

        assertNull(TripHistoryStore.getTripHistory(context));
        TripHistoryStore.saveTripHistory(context, new ArrayList<>(Arrays.asList(trip("Monday"))));
        // Trip history follows the same rule: the later save is read back first.
        TripHistoryStore.saveTripHistory(context, new ArrayList<>(Arrays.asList(trip("Tuesday"))));
        assertEquals("Tuesday", TripHistoryStore.getTripHistory(context).get(0).getTripTitle());
        assertEquals("Monday", TripHistoryStore.getTripHistory(context).get(1).getTripTitle());

        assertNull(AlertsStorage.loadAlerts(context));
        AlertsStorage.saveAlerts(context, new ArrayList<>(Arrays.asList(alert("Speed"))));
        // Alerts do too: Fuel, saved second, comes before Speed.
        AlertsStorage.saveAlerts(context, new ArrayList<>(Arrays.asList(alert("Fuel"))));
        assertEquals("Fuel", AlertsStorage.loadAlerts(context).get(0).getAlertTitle());
        assertEquals("Speed", AlertsStorage.loadAlerts(context).get(1).getAlertTitle());
    }

    @Test
    public void scannerFavouritesAreKeptOncePerUrlInTheOrderAdded() {
        assertNull(ScannerParkingStore.getFavorites(context));
        ScannerParkingStore.addFavorite(context, new ScannerData("https://one.example"));
        ScannerParkingStore.addFavorite(context, new ScannerData("https://two.example"));
        // This URL differs from the first only in case, so it is not added and the count stays 2.
        ScannerParkingStore.addFavorite(context, new ScannerData("HTTPS://ONE.example"));
        assertEquals(2, ScannerParkingStore.getFavorites(context).size());
        // two stays at index 1, so the rejected duplicate did not move the first entry.
        assertEquals("https://two.example", ScannerParkingStore.getFavorites(context).get(1).getUrl());
        // isFavorite also finds the entry by its URL.
        assertTrue(ScannerParkingStore.isFavorite(context, new ScannerData("https://two.example")));

        // A fresh ScannerData with the same URL removes the entry, so matching is by URL, not by
        // object.
        ScannerParkingStore.removeFavorite(context, new ScannerData("https://one.example"));
        assertFalse(ScannerParkingStore.isFavorite(context, new ScannerData("https://one.example")));
        assertEquals(1, ScannerParkingStore.getFavorites(context).size());
    }
}
