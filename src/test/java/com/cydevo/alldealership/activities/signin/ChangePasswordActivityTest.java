/*
 * Checks the forced password change screen for an account seeded with an email and a reset
 * password under the 101 keys. A valid, matching new password is sent, replaces the stored
 * password in preferences and leads on to ViewAllPointsActivity. Weak or mismatched entries are
 * refused with field errors and start nothing. A rejection from the server is shown on the
 * password field while the stored password stays as it was.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private ChangePasswordActivity activity;

    /** Signed in as the account that must change its password. */
    @Before
    public void openForTheSignedInAccount() {
        server.seed("LOGIN_EMAIL_101", "alex.kim@example.com", PreferenceStore.PrefType.STRING)
                .seed("LOGIN_PASSWORD_101", "Reset#0001", PreferenceStore.PrefType.STRING);
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private void change(String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(confirmation);
        // Idles the main looper after the click so any work the click posts has run before the
        // assertions.
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // TextInputLayout.getError returns null when no error is set. Converting it here lets the
        // tests compare with assertNull and with plain strings.
        return error == null ? null : error.toString();
    }

    @Test
    public void theNewPasswordIsStoredAndThePointsOpenAgain() {
        assertEquals("alex.kim@example.com", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        change("Fresh#2025", "Fresh#2025");
        // The change completes asynchronously, and the activity finishing marks its end.
        server.waitFor(activity::isFinishing);

        assertEquals("Fresh#2025", PreferenceStore.get(activity, "LOGIN_PASSWORD_101", null, PreferenceStore.PrefType.STRING));
        assertEquals(ViewAllPointsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weakOrUnmatchedPasswordsAreRefused() {
        // The lower-case, five-letter "fresh" fails the password rule, while "Fresh#2025" below
        // passes it.
        change("fresh", "fresh");
        assertEquals(activity.getString(R.string.please_provide_valid_password), error(R.id.password_layout));

        change("Fresh#2025", "Fresh#2026");
        // Resubmitting clears the earlier password error, so the mismatch error appears only on
        // the confirmation field.
        assertNull(error(R.id.password_layout));
        assertEquals(activity.getString(R.string.passwords_do_not_match), error(R.id.confirm_password_layout));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStalePasswordShowsTheServersMessage() {
        // The password is re-seeded after the activity was built, so the test relies on the stored
        // password being read at submit time; the server rejects this one.
        server.seed("LOGIN_PASSWORD_101", "Old#0000", PreferenceStore.PrefType.STRING);
        change("Fresh#2025", "Fresh#2025");
        server.waitFor(() -> error(R.id.password_layout) != null);

        // The server's message is shown word for word on the password field.
        assertEquals("Invalid e-mail or password", error(R.id.password_layout));
        assertEquals("Old#0000", PreferenceStore.get(activity, "LOGIN_PASSWORD_101", null, PreferenceStore.PrefType.STRING));
    }
}
