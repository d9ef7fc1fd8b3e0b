/*
 * Drives the points screen through Robolectric against the server rule, with the customer id,
 * login e-mail and stored car list seeded into preferences before each launch. Every case opens
 * the activity, waits until its MultiStateView reaches a final state, and then checks the cards,
 * the total, the status text and the action button. The seeded customer id chooses the account the
 * server answers for: C1001 has cars and points, C1002 still needs e-mail validation, and C1003
 * must reset its password. The last case stops the server first and checks the error state
 * instead.
 */
package com.cydevo.alldealership.activities.signinv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import app.util.PointsStorage;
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
public class ViewAllPointsV3ActivityTest {
    /**
     * A JUnit rule, so the server is set up before each test and torn down after it; seed and
     * waitFor both go through it.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private ViewAllPointsV3Activity activity;

    /**
     * The activity reads AppConfig.preferredDealer, a static field, so each test puts a fresh
     * dealer with a logo there before the screen is built.
     */
    @Before
    public void chooseDealer() {
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
    }

    /**
     * The three values must be seeded before buildActivity, because setup() runs onCreate, and the
     * screen reads these keys when it loads.
     */
    private void openPoints(String customerId, String email, String vins) {
        server.seed("CUSTOMER_ID", customerId, PreferenceStore.PrefType.STRING)
                .seed("LOGIN_EMAIL_101", email, PreferenceStore.PrefType.STRING)
                .seed("MY_CAR_LIST_101", vins, PreferenceStore.PrefType.STRING);
        // setup() takes the activity through create, start and resume, so the request is already
        // sent when this returns.
        activity = Robolectric.buildActivity(ViewAllPointsV3Activity.class).setup().get();
        MultiStateView state = activity.findViewById(R.id.multistateview);
        // The load finishes off the main thread, so waitFor polls until the view switches to
        // content; checks made before this point would see the loading state.
        server.waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs whatever the click posted, such as a toast or an activity start,
     * before the test looks for it.
     */
    private void clickAction() {
        activity.findViewById(R.id.points_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCardsAndTotalOfTheStoredCustomerAndCars() {
        // Two stored cars for C1001; the asserts expect 1500 points in total and two saved
        // entries.
        openPoints("C1001", "jane.doe@example.com", "[{\"VIN\":\"1HGCV1F34JA000101\"},{\"VIN\":\"5YJ3E1EA7MF000404\"}]");

        assertEquals("1500 Points", text(R.id.total_points));
        // For an account with no pending step, the action button is expected to stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.points_action_btn).getVisibility());
        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        layOut(cards);
        // Adapter position 1 must already have a view holder, which is why layOut runs first;
        // without it findViewHolderForAdapterPosition returns null.
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2021 Tesla Model 3", ((TextView) card.findViewById(R.id.VIN_no_tv)).getText().toString());
        assertEquals("300", ((TextView) card.findViewById(R.id.cust_lvl_tv)).getText().toString());
        assertEquals(2, PointsStorage.getPointsList(activity).size());
        // The screen is expected to keep the server's status for app 101 under POINT_RESPONSE_101.
        assertEquals("success", PreferenceStore.get(activity, "POINT_RESPONSE_101", null, PreferenceStore.PrefType.STRING));
    }

    @Test
    public void aReusedCardShowsItsCarAgainAndATapWhileTheListChangesIsIgnored() {
        // The second VIN is one the car lookup is expected not to know, so its card hides the car
        // name.
        openPoints("C1001", "jane.doe@example.com", "[{\"VIN\":\"1HGCV1F34JA000101\"},{\"VIN\":\"ZZZZZZZZZZZZZZZZZ\"}]");
        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        layOut(cards);
        RecyclerView.ViewHolder unknownCar = cards.findViewHolderForAdapterPosition(2);
        assertEquals(View.GONE, unknownCar.itemView.findViewById(R.id.VIN_no_tv).getVisibility());
        // Rebinding the same holder to position 1 checks that the bind sets the name view back to
        // VISIBLE, and does not only hide it.
        cards.getAdapter().bindViewHolder(unknownCar, 1);
        assertEquals(View.VISIBLE, unknownCar.itemView.findViewById(R.id.VIN_no_tv).getVisibility());
        assertEquals("2021 Tesla Model 3", ((TextView) unknownCar.itemView.findViewById(R.id.VIN_no_tv)).getText().toString());

        // After notifyDataSetChanged the holder has no valid adapter position, so the click must
        // start no activity.
        cards.getAdapter().notifyDataSetChanged();
        unknownCar.itemView.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnvalidatedAccountCanHaveTheEmailSentAgain() {
        openPoints("C1002", "sam.lee@example.com", "[{\"VIN\":\"1FTEW1E53KF000202\"}]");
        // C1002 is expected to show the validation-required status.
        assertEquals(activity.getString(R.string.email_validation_required), text(R.id.tv_points_status));

        clickAction();
        // The toast text is the confirmation that the resend request succeeded for the seeded
        // e-mail.
        server.waitFor(() -> "A new validation e-mail was sent to sam.lee@example.com".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAccountThatMustChangeItsPasswordIsSentToReset() {
        openPoints("C1003", "alex.kim@example.com", "[{\"VIN\":\"4T1B11HK5LU000303\"}]");
        // For C1003 the action button is expected to read as the reset label.
        assertEquals(activity.getString(R.string.acct_reset), text(R.id.points_action_btn));

        clickAction();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The points screen finishes itself after handing off to the password change.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheErrorWithTryAgain() {
        // The server is stopped before launch, so the first load fails and the screen must reach
        // the error state rather than content.
        server.get().stop();
        activity = Robolectric.buildActivity(ViewAllPointsV3Activity.class).setup().get();
        MultiStateView state = activity.findViewById(R.id.multistateview);
        server.waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);

        assertEquals(activity.getString(R.string.error_something_wrong), text(R.id.error_textView));
        assertEquals(activity.getString(R.string.try_again), text(R.id.error_button));
    }
}
