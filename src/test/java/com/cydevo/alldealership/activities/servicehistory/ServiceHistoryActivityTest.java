/*
 * Checks the service history screen opened the way a menu item opens it. open() builds a feed
 * item, passes it to BaseActivity.handleItemClick and starts ServiceHistoryActivity from the
 * intent that call produces. Rows arrive asynchronously, so each test waits for the adapter or the
 * view state before reading. The tests cover the row title format, the second row's colour, the
 * detail dialog and the recalls variant, plus the empty state with no stored car.
 */
package com.cydevo.alldealership.activities.servicehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceHistoryActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    // A tag 32 "feed" item, opened as a menu opens it: its url filled in, which adds the default car's VIN.
    private ServiceHistoryActivity open(String query, String defaultVin) {
        // Reassigns AppConfig.config on every call, so any setting changed before a later open()
        // is replaced.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        if (defaultVin != null) {
            CarDetailsData car = new CarDetailsData();
            car.setVin(defaultVin);
            // At this point it is the only stored car, so its VIN is the one the item's url picks
            // up.
            MyCarStorage.saveCar(server.context(), car, false);
        }
        ItemData item = new ItemData();
        item.setTitle("Service History");
        item.setTag(32);
        item.setType("feed");
        item.setUrl("https://api.example/app/v1/FeedServiceHistory.aspx?a=SERVERID" + query);
        BaseActivity menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
        menu.handleItemClick(menu, item, 0);
        // The menu's click is recorded by its shadow, so the screen is built from that recorded
        // intent rather than from one made here.
        return Robolectric.buildActivity(ServiceHistoryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheDefaultCarsHistoryARowsDetailsAndItsRecalls() {
        ServiceHistoryActivity activity = open("", "1HGCV1F34JA000101");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        server.waitFor(() -> list.getAdapter() != null);
        // Set after open() because open() reassigns the config, and notifyDataSetChanged rebinds
        // the rows so the new colour reaches them. The value #FF0000 parses to 0xFFFF0000, which
        // equals Color.RED.
        AppConfig.config.setFgColorRow2("#FF0000");
        list.getAdapter().notifyDataSetChanged();
        // layOut makes the RecyclerView create its children, so getChildAt returns real rows.
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The title joins the row's date and its repair-order number with a space.
        assertEquals("03-15-2024 RO1001", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Row index 1 takes the second-row foreground colour, which is the setting overridden
        // above.
        assertEquals(Color.RED, ((TextView) list.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());

        // Tapping a row opens a dialog whose message holds each job's name and description on
        // separate lines.
        list.getChildAt(0).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Tire rotation\nRotated and balanced tires"));

        // Passing null only skips adding a car; the car saved by the first call is still stored.
        // The extra t=recalls query makes the same screen list recalls, here exactly one.
        ServiceHistoryActivity recalls = open("&t=recalls", null);
        RecyclerView recallList = recalls.findViewById(R.id.recyclerview);
        server.waitFor(() -> recallList.getAdapter() != null);
        layOut(recallList);
        assertEquals(1, recallList.getAdapter().getItemCount());
        assertEquals("Recall 23V-123: airbag inflator", ((TextView) recallList.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutACarItShowsTheEmptyState() {
        ServiceHistoryActivity activity = open("", null);
        MultiStateView state = activity.findViewById(R.id.multistateview);
        // With no car saved, the screen settles on the empty state and shows the service history
        // message.
        server.waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(activity.getString(R.string.service_history_empty),
                ((TextView) activity.findViewById(R.id.empty_textView)).getText().toString());
    }
}
