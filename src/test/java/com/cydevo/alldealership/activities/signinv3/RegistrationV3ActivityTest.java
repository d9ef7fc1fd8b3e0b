/*
 * Walks the sign-up with a one-time code from RegistrationV3Activity to OtpActivity against the
 * server rule, with a dealer set in AppConfig before each test. The helper registers with a phone
 * and an email, checks the reply dialog and the stored email, presses its positive button and
 * builds OtpActivity from the intent it started. enter types the code and a matching password pair
 * and submits. Tests cover the right code, entry from the splash's sign-in link without a dealer,
 * a short phone and an email with a plus, and a wrong code.
 */
package com.cydevo.alldealership.activities.signinv3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import config.AppConfig;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.PreferenceStore;
import testsupport.StandInServer;

/** Sign-up with a one-time code: RegistrationV3Activity, then OtpActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationV3ActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void chooseDealer() {
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs up with a phone and an e-mail, accepts the server's message and opens the code screen it leads to. */
    private OtpActivity signUpAndOpenTheCodeScreen() {
        // Builds a plain registration screen; the overload lets a test start from a given intent
        // instead.
        return signUpAndOpenTheCodeScreen(Robolectric.buildActivity(RegistrationV3Activity.class).setup().get());
    }

    private OtpActivity signUpAndOpenTheCodeScreen(RegistrationV3Activity activity) {
        ((EditText) activity.findViewById(R.id.first_name)).setText("Lee");
        ((EditText) activity.findViewById(R.id.last_name)).setText("Park");
        ((EditText) activity.findViewById(R.id.email)).setText("lee.park@example.com");
        ((EditText) activity.findViewById(R.id.phone)).setText("5550002222");
        activity.findViewById(R.id.register_btn).performClick();
        idle();
        server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // When a phone is given, the reply dialog names the phone as where the code went.
        assertEquals("We sent a one-time code to 5550002222", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The email is stored as soon as the server answers the sign-up, before any code is
        // entered.
        assertEquals("lee.park@example.com", PreferenceStore.get(activity, "LOGIN_EMAIL_101", null, PreferenceStore.PrefType.STRING));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        // OtpActivity is built from the same intent the registration screen started, so its extras
        // reach the code screen as the app would pass them.
        return Robolectric.buildActivity(OtpActivity.class, next).setup().get();
    }

    /**
     * The password and its confirmation are always the same value, so only the code decides the
     * outcome.
     */
    private void enter(OtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        ((EditText) otp.findViewById(R.id.password)).setText("Start#2025");
        ((EditText) otp.findViewById(R.id.confirm_password)).setText("Start#2025");
        otp.findViewById(R.id.submit_btn).performClick();
        idle();
    }

    @Test
    public void theRightCodeSignsTheNewAccountIn() {
        OtpActivity otp = signUpAndOpenTheCodeScreen();
        // The code screen formats otp_sent_to with the phone number that was entered.
        assertEquals(otp.getString(R.string.otp_sent_to, "5550002222"), ((TextView) otp.findViewById(R.id.tv_otp_message)).getText().toString());

        // The real code is read from what the server recorded as sent to that phone.
        enter(otp, server.get().sentTo("5550002222"));
        server.waitFor(otp::isFinishing);

        // A right code finishes the code screen, opens ViewAllPointsV3Activity and stores the new
        // customer id, the chosen password and a success point response.
        assertEquals(ViewAllPointsV3Activity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("P2001", PreferenceStore.get(otp, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING));
        assertEquals("Start#2025", PreferenceStore.get(otp, "LOGIN_PASSWORD_101", null, PreferenceStore.PrefType.STRING));
        assertEquals("success", PreferenceStore.get(otp, "POINT_RESPONSE_101", null, PreferenceStore.PrefType.STRING));
    }

    @Test
    public void theSplashsSignInLeadsToSignUpBeforeADealerIsChosen() {
        // With no dealer chosen, the sign-in screen is opened as if from the splash, and its
        // sign-up link must still lead to a working registration.
        AppConfig.preferredDealer = null;
        SignInV3Activity signIn = Robolectric.buildActivity(SignInV3Activity.class,
                new Intent().putExtra("SOURCE", SignInV3Activity.SOURCE_SPLASH)).setup().get();
        signIn.findViewById(R.id.tv_signup).performClick();
        idle();
        Intent signUp = shadowOf(signIn).getNextStartedActivity();

        // The registration screen is built from the intent the sign-up link started, so whatever
        // that intent carries is part of the test.
        OtpActivity otp = signUpAndOpenTheCodeScreen(Robolectric.buildActivity(RegistrationV3Activity.class, signUp).setup().get());
        assertEquals(otp.getString(R.string.otp_sent_to, "5550002222"), ((TextView) otp.findViewById(R.id.tv_otp_message)).getText().toString());
    }

    @Test
    public void aShortPhoneIsRefusedAndAnEmailKeepsItsPlus() {
        RegistrationV3Activity activity = Robolectric.buildActivity(RegistrationV3Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText("555");
        activity.findViewById(R.id.register_btn).performClick();
        idle();
        // "555" is too short, so the phone layout shows the mobile error and no request is made.
        assertEquals(activity.getString(R.string.msg_enter_valid_mobile), ((TextInputLayout) activity.findViewById(R.id.phone_layout)).getError().toString());

        ((EditText) activity.findViewById(R.id.phone)).setText("");
        ((EditText) activity.findViewById(R.id.email)).setText("lee+park@example.com");
        activity.findViewById(R.id.register_btn).performClick();
        idle();
        server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // With the phone cleared and only an email, the dialog names the email as where the code
        // went, with its plus kept.
        assertEquals("We sent a one-time code to lee+park@example.com",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aWrongCodeSaysSo() {
        OtpActivity otp = signUpAndOpenTheCodeScreen();
        String code = server.get().sentTo("5550002222");

        // The wrong code is picked to differ from the real one: 654321 if the real code is 123456,
        // else 123456.
        enter(otp, code.equals("123456") ? "654321" : "123456");
        TextInputLayout otpLayout = otp.findViewById(R.id.otp_layout);
        server.waitFor(() -> otpLayout.getError() != null);

        assertEquals("That code is not right", otpLayout.getError().toString());
        // A rejected code sets the code field's error and stores no customer id.
        assertEquals(null, PreferenceStore.get(otp, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING));
    }
}
