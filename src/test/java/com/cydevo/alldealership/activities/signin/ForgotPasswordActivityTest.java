/*
 * Drives the forgot-password screen under Robolectric against the server rule. The ask helper
 * types an address, clicks submit, runs pending main-thread work and waits until an AlertDialog is
 * the latest dialog, which each test then reads. A known address gets a confirmation naming it,
 * the server records something sent to it, and the dialog's positive button finishes the activity.
 * An unknown address shows the server's text both in the dialog and as the email field's error,
 * and the positive button leaves the activity open.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private ForgotPasswordActivity activity;

    private AlertDialog ask(String email) {
        // Each call builds a new activity and keeps it in the field, so a test can check
        // isFinishing after pressing the dialog's button.
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling alone is not enough here: the reply dialog is waited for through the rule rather
        // than assumed to exist once the looper is empty.
        server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // AlertDialog puts its body text in the platform view android.R.id.message, so this reads
        // exactly what the user sees.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aKnownEmailGetsANewPassword() {
        AlertDialog dialog = ask("jane.doe@example.com");
        assertEquals("A new password was sent to jane.doe@example.com", message(dialog));
        // sentTo returns non-null only when the server recorded a message for that address, which
        // proves the request reached it.
        assertNotNull(server.get().sentTo("jane.doe@example.com"));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() {
        AlertDialog dialog = ask("nobody@example.com");
        assertEquals("No account with the e-mail nobody@example.com", message(dialog));
        // The same text must also land on the email TextInputLayout as its error, so the field
        // stays marked after the dialog is closed.
        assertEquals(message(dialog), ((TextInputLayout) activity.findViewById(R.id.email_layout)).getError().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the known-email case, acknowledging this dialog must keep the screen open so the
        // user can try another address.
        assertFalse(activity.isFinishing());
    }
}
