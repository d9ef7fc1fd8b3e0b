/*
 * Checks the saved-cars list screen against cars put straight into MyCarStorage. Rows show the car
 * saved last first, and the edit button hands a car to AddMyCarActivity. Removing a car asks for
 * confirmation, updates storage and ends on the empty state once no car is left. Each test builds
 * the activity with the same SOURCE extra and reads rows through the RecyclerView's view holders,
 * so rows must already be laid out when they are read.
 */
package com.cydevo.alldealership.activities.mycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.MyCarStorage;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ViewAllCarActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Initialised while the test object is constructed, which is before JUnit applies the rule;
     * the same context serves the storage calls and the intents.
     */
    private final Context context = server.context();

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so this
     * throws if the row was never laid out.
     */
    private static View row(ViewAllCarActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int state(ViewAllCarActivity screen) {
        return ((MultiStateView) screen.findViewById(R.id.multistateview)).getViewState();
    }

    @Test
    public void theListEditsAndRemovesCars() {
        // VIN1 is saved before VIN2, and the later row positions depend on that order.
        for (String vin : new String[]{"VIN1", "VIN2"}) {
            CarDetailsData car = new CarDetailsData();
            car.setVin(vin);
            car.setName("Car " + vin);
            car.setMake("Honda");
            car.setModel("Civic");
            car.setYear("2019");
            MyCarStorage.saveCar(context, car, false);
        }
        Intent intent = new Intent(context, ViewAllCarActivity.class).putExtra("SOURCE", "SOURCE_MY_CAR_ACTIVITY");
        ViewAllCarActivity screen = Robolectric.buildActivity(ViewAllCarActivity.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Row 0 holds VIN2, the car saved last. The details text joins year, make and model with
        // spaces.
        assertEquals("Car VIN2", ((TextView) row(screen, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2019 Honda Civic", ((TextView) row(screen, 0).findViewById(R.id.tv_details)).getText().toString());

        // Row 1 is the older car, so the edit intent must carry VIN1 in its OBJECT parcelable.
        click(row(screen, 1).findViewById(R.id.btn_edit));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMyCarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("VIN1", ((CarDetailsData) edit.getParcelableExtra("OBJECT")).getVin());

        // Removes VIN2 through the dialog's positive button. One car then remains, and it becomes
        // the default VIN.
        click(row(screen, 0).findViewById(R.id.btn_remove));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, MyCarStorage.getCarList(context).size());
        assertEquals("VIN1", MyCarStorage.getDefaultVin(context));

        // Removing the last car empties the list, which switches the MultiStateView to its empty
        // state.
        click(row(screen, 0).findViewById(R.id.btn_remove));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, state(screen));
    }

    @Test
    public void withoutCarsTheEmptyStateOpensTheMenu() {
        Intent intent = new Intent(context, ViewAllCarActivity.class).putExtra("SOURCE", "SOURCE_MY_CAR_ACTIVITY");
        ViewAllCarActivity screen = Robolectric.buildActivity(ViewAllCarActivity.class, intent).setup().get();
        // Nothing was saved, so the screen opens straight on the empty state, and its button leads
        // to the menu.
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, state(screen));
        click(screen.findViewById(R.id.empty_button));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
