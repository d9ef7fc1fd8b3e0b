/*
 * Checks the rewards screen in both sign-in states. Signed in, with a customer id and login email
 * seeded into preferences, the screen loads the customer name, program, total points and a two-row
 * points list asynchronously and then switches to the content state. Signed out, it opens on the
 * empty state, whose button starts SignInActivity.
 */
package com.cydevo.alldealership.activities.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void chooseDealer() {
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
    }

    private static String text(RewardsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSignedInCustomerSeesTheProgramAndAllPoints() {
        // Only the customer id and login email are seeded. The name, program and points arrive
        // through the screen's own loading, which is why the test waits for the content state.
        server.seed("CUSTOMER_ID", "C1001", PreferenceStore.PrefType.STRING)
                .seed("LOGIN_EMAIL_101", "jane.doe@example.com", PreferenceStore.PrefType.STRING);
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        MultiStateView state = activity.findViewById(R.id.multistateview);
        server.waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);

        assertEquals("Jane Doe", text(activity, R.id.tv_customer_name));
        assertEquals("Rewards Club", text(activity, R.id.tv_program_name));
        // The expected text is built from the same format string with 1500, so it follows any
        // wording change in the resource.
        assertEquals(activity.getString(R.string.total_points_format, 1500), text(activity, R.id.tv_total_points));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void signedOutItOffersTheSignIn() {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        // Without seeded preferences, the empty state is already showing right after setup, with
        // no wait.
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, ((MultiStateView) activity.findViewById(R.id.multistateview)).getViewState());
        assertEquals(activity.getString(R.string.sign_in_to_see_rewards), text(activity, R.id.empty_textView));

        activity.findViewById(R.id.empty_button).performClick();
        // Idles the main looper so a launch posted from the click has happened before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
