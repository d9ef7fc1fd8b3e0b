/*
 * Checks the points screen built from a signed-in customer's stored data. openPoints seeds the
 * customer id, login email and a JSON list of VINs, builds the activity, waits until the
 * RecyclerView's adapter has items and lays the list out so view holders exist. Tests read the
 * total, the first card's car line and points, and whether the resend and reset buttons show. They
 * also cover a resend for an unvalidated account, an email containing a plus, a recycled card, and
 * the jump to password change.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ViewAllPointsActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private ViewAllPointsActivity activity;

    @Before
    public void chooseDealer() {
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
    }

    /** Opens the points of a signed-in customer and returns the first card once the cards show. */
    private View openPoints(String customerId, String email, String vins) {
        // Seeding happens before the activity is built so the values are already stored when it
        // starts.
        server.seed("CUSTOMER_ID", customerId, PreferenceStore.PrefType.STRING)
                .seed("LOGIN_EMAIL_101", email, PreferenceStore.PrefType.STRING)
                .seed("MY_CAR_LIST_101", vins, PreferenceStore.PrefType.STRING);
        activity = Robolectric.buildActivity(ViewAllPointsActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        server.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition returns null for positions that were never laid out, so
        // the list is laid out first.
        layOut(cards);
        return cards.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardsAndTotalOfTheStoredCustomerAndCars() {
        View card = openPoints("C1001", "jane.doe@example.com", "[{\"VIN\":\"1HGCV1F34JA000101\"},{\"VIN\":\"5YJ3E1EA7MF000404\"}]");

        // The total over the customer's two cars reads "1500 Points", while the first card alone
        // shows 1200.
        assertEquals("1500 Points", ((TextView) activity.findViewById(R.id.total_points)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("2018 Honda Accord", text(card, R.id.car_details));
        assertEquals("1200", text(card, R.id.loyalty_points));
        // A validated account hides the resend button.
        assertEquals(View.GONE, card.findViewById(R.id.resend_btm).getVisibility());
    }

    @Test
    public void anUnvalidatedAccountCanHaveTheEmailSentAgain() {
        View card = openPoints("C1002", "sam.lee@example.com", "[{\"VIN\":\"1FTEW1E53KF000202\"}]");
        // For an account still waiting for email validation, the points line shows this message
        // instead of a number.
        assertEquals("Email Validation Required", text(card, R.id.loyalty_points));

        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        // After notifyDataSetChanged the holder taken before is clicked first; the list is then
        // laid out again and the button on the holder now bound to position 0 is clicked. The test
        // passes once a toast reads "Resend Success".
        cards.getAdapter().notifyDataSetChanged();
        card.findViewById(R.id.resend_btm).performClick();
        layOut(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.resend_btm).performClick();
        server.waitFor(() -> "Resend Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmailWithAPlusFindsItsAccount() throws Exception {
        // The account is created first by requesting the server's FeedRegistration URL directly,
        // with "+" sent as %2B and "@" as %40.
        new URL(server.get().baseUrl() + "/app/v1/FeedRegistration.aspx?e=dana%2Bcars%40example.com&pw=Drive%232025&fn=Dana&ln=Ray").openStream().close();
        View card = openPoints("", "dana+cars@example.com", "[]");
        // With an empty customer id and no cars the card still finds the account, and the plus
        // survives in the shown email.
        assertEquals("Dana Ray - dana+cars@example.com", text(card, R.id.customer_name_tv));
    }

    @Test
    public void aCardReusedForACarShowsItsCarLineAgain() {
        openPoints("C1001", "jane.doe@example.com", "[{\"VIN\":\"ZZZZZZZZZZZZZZZZZ\"}]");
        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        // One stored VIN still yields a card at position 2, so the list holds more cards than
        // stored cars; the holder at that position shows no car line.
        RecyclerView.ViewHolder unknownCar = cards.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, unknownCar.itemView.findViewById(R.id.car_details).getVisibility());
        // Rebinding that same holder to position 0 must make the car line visible again, so
        // binding resets visibility rather than keeping the previous card's state.
        cards.getAdapter().bindViewHolder(unknownCar, 0);
        assertEquals(View.VISIBLE, unknownCar.itemView.findViewById(R.id.car_details).getVisibility());
        assertEquals("2018 Honda Accord", text(unknownCar.itemView, R.id.car_details));
    }

    @Test
    public void anAccountThatMustChangeItsPasswordIsSentToReset() {
        View card = openPoints("C1003", "alex.kim@example.com", "[{\"VIN\":\"4T1B11HK5LU000303\"}]");
        // An account flagged to change its password shows the reset button.
        assertEquals(View.VISIBLE, card.findViewById(R.id.reset_btm).getVisibility());

        card.findViewById(R.id.reset_btm).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The reset button starts ChangePasswordActivity and finishes the points screen.
        assertTrue(activity.isFinishing());
    }
}
