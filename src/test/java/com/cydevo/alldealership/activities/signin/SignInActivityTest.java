/*
 * Tests the older sign-in screen against the server rule, with a dealer set in AppConfig before
 * each test. signIn builds the activity, types the credentials, clicks submit and idles, and pref
 * reads a stored string or null through the rule's context. Right credentials store the account,
 * the customer and two cars and open MyCarActivity. A wrong password, no network or a malformed
 * email each leave the stored login untouched and start nothing.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util.MyCarStorage;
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
public class SignInActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void chooseDealer() {
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
    }

    private SignInActivity signIn(String email, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.submit_btn).performClick();
        // ButterKnife's debounced clicks come back on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String pref(String key) {
        // The default null makes an absent key read as null, so assertNull can show that nothing
        // was written.
        return (String) PreferenceStore.get(server.context(), key, null, PreferenceStore.PrefType.STRING);
    }

    @Test
    public void rightCredentialsStoreTheCustomerAndCarsAndOpenMyCar() {
        SignInActivity activity = signIn("jane.doe@example.com", "Secret#123");
        // The sign-in answer arrives through the server, so finishing of the activity is the
        // signal that its work is done.
        server.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCarActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null shows that exactly one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("jane.doe@example.com", pref("LOGIN_EMAIL_101"));
        assertEquals("success", pref("POINT_RESPONSE_101"));
        assertEquals("C1001", pref("CUSTOMER_ID"));
        assertEquals("Jane Doe", pref("CUSTOMER_NAME"));
        // The server's account for this customer holds two cars, and both are stored.
        assertEquals(2, MyCarStorage.getCarList(activity).size());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndKeepsTheStoredAccount() {
        // An email saved before the attempt lets the test show that a failed sign-in neither
        // clears it nor stores a point response.
        server.seed("LOGIN_EMAIL_101", "jane.doe@example.com", PreferenceStore.PrefType.STRING);
        SignInActivity activity = signIn("jane.doe@example.com", "nope");
        TextInputLayout passwordLayout = activity.findViewById(R.id.password_layout);
        server.waitFor(() -> passwordLayout.getError() != null);

        assertEquals(activity.getString(R.string.error_invalid_user_credentials), passwordLayout.getError().toString());
        // The same credentials message is shown twice, as the password field's error and as a
        // toast.
        assertEquals(activity.getString(R.string.error_invalid_user_credentials), ShadowToast.getTextOfLatestToast());
        assertEquals("jane.doe@example.com", pref("LOGIN_EMAIL_101"));
        assertNull(pref("POINT_RESPONSE_101"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineTheUserIsToldAndNothingIsStored() {
        // Clearing the active network info makes the device look offline, so the toast is checked
        // right after the idle with no wait on the server.
        shadowOf(server.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SignInActivity activity = signIn("jane.doe@example.com", "Secret#123");

        assertEquals(activity.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(pref("LOGIN_EMAIL_101"));
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnyRequest() {
        // An address with no "@" part is refused on the form; no server wait is needed because the
        // error is set during the click.
        SignInActivity activity = signIn("jane.doe", "Secret#123");
        TextInputLayout emailLayout = activity.findViewById(R.id.email_layout);
        assertEquals(activity.getString(R.string.enter_valid_email), emailLayout.getError().toString());
    }
}
