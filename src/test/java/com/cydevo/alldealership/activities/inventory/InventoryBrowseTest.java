/*
 * Walks the inventory browsing screens. MakeModelInventoryActivity picks a condition, then a make,
 * then a model, and then finishes by starting SearchResultsActivity with those three as string
 * extras; the results screen lists the matching cars and opens InventoryCarActivity for one of
 * them. VehicleTypeActivity is a second entry point that starts a search with a condition and an
 * empty make. Rows are reached by adapter position through view holders, which exist only after
 * layout, so every helper lays out the list before reading from it. Steps that follow a network
 * load wait on the rule's waitFor.
 */
package com.cydevo.alldealership.activities.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InventoryBrowseTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void loadSettings() {
        // AppConfig is static and the screens read it during setup, so it is loaded before each
        // test.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
    }

    /**
     * The list is found and laid out again on every call, so after a tap swaps the adapter, the
     * next read sees the new rows.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        layOut(list);
        return list;
    }

    private static String rowTitle(Activity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the position must be one of the rows on screen.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static void tap(Activity activity, int position) {
        click(list(activity).findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aConditionThenAMakeAndAModelListTheMatchingCars() {
        Activity picker = Robolectric.buildActivity(MakeModelInventoryActivity.class).setup().get();
        // Row 0 of the condition list is "New", so the tap on row 1 picks the condition that later
        // arrives as the "Used" extra.
        assertEquals("New", rowTitle(picker, 0));
        tap(picker, 1);
        // Makes come from the server, so the test waits until the adapter has been replaced by the
        // make adapter.
        server.waitFor(() -> list(picker).getAdapter() instanceof MakeRecyclerAdapter);
        assertEquals(((TextView) picker.findViewById(R.id.toolbar_title)).getText(), picker.getString(R.string.select_make));
        // The make is taken from the list rather than written into the test, so the later checks
        // follow whatever make the server lists first.
        String make = rowTitle(picker, 0);
        tap(picker, 0);
        // Back to the makes, another make's models, and back: the first make keeps its models.
        picker.onBackPressed();
        tap(picker, 1);
        picker.onBackPressed();
        tap(picker, 0);
        // After two round trips through the make list, the first make's models show straight after
        // the tap, with no wait.
        assertTrue(list(picker).getAdapter() instanceof ModelRecyclerAdapter);
        String model = rowTitle(picker, 0);
        tap(picker, 0);

        // Tapping a model both starts the search and finishes the picker.
        Intent search = shadowOf(picker).getNextStartedActivity();
        assertEquals("Used", search.getStringExtra("condition"));
        assertEquals(make, search.getStringExtra("make"));
        assertEquals(model, search.getStringExtra("model"));
        assertTrue(picker.isFinishing());

        Activity results = Robolectric.buildActivity(SearchResultsActivity.class, search).setup().get();
        server.waitFor(() -> list(results).getAdapter() != null);
        // The first result's title begins with condition, make and model, separated by single
        // spaces.
        assertTrue(rowTitle(results, 0).startsWith("Used " + make + " " + model));
        tap(results, 0);
        Intent car = shadowOf(results).getNextStartedActivity();
        assertEquals(InventoryCarActivity.class.getName(), car.getComponent().getClassName());
        // The car travels as the "carData" extra, which is the same way InventoryCarTest builds
        // the car page.
        assertTrue(car.hasExtra("carData"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyStateAndNoNetworkTheError() {
        // The make "Nomake" matches no car, so the search comes back empty.
        Intent intent = new Intent().putExtra("condition", "New").putExtra("make", "Nomake").putExtra("model", "X");
        Activity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        MultiStateView states = results.findViewById(R.id.multistateview);
        server.waitFor(() -> states.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(results.getString(R.string.empty_search_results), ((TextView) results.findViewById(R.id.empty_textView)).getText());

        // With no active network, the first tap on the picker shows the error_no_internet toast
        // and finishes the picker.
        shadowOf((ConnectivityManager) server.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(MakeModelInventoryActivity.class).setup().get();
        tap(offline, 0);
        assertEquals(offline.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void vehicleTypesListEveryCarOfTheChosenCondition() {
        Activity types = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        // Three vehicle types are listed right after setup, with no wait.
        assertEquals(3, list(types).getAdapter().getItemCount());
        tap(types, 0);
        Intent search = shadowOf(types).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("New", search.getStringExtra("condition"));
        // The make extra is an empty string, not a missing one.
        assertEquals("", search.getStringExtra("make"));
    }
}
