/*
 * Tests the newer sign-in screen against the server rule. open sets a dealer in AppConfig and
 * builds the activity from the given intent, click presses a view and idles, and signIn types
 * credentials and submits. Right credentials store the password, customer id and cars and open
 * MyCarActivity, or ViewAllPointsV3Activity when the intent carries the "regist" extra. A wrong
 * password stores nothing. A guest button shows only for a splash source, and the sign-up and
 * forgot-password links open their screens.
 */
package com.cydevo.alldealership.activities.signinv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util.MyCarStorage;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInV3ActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private SignInV3Activity open(Intent intent) {
        // The dealer is set on every open, before the activity is built, because one test opens
        // the screen twice.
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
        return Robolectric.buildActivity(SignInV3Activity.class, intent).setup().get();
    }

    private void click(SignInV3Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's debounced clicks come back on the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SignInV3Activity signIn(Intent intent, String email, String password) {
        SignInV3Activity activity = open(intent);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        click(activity, R.id.submit_btn);
        return activity;
    }

    @Test
    public void rightCredentialsStoreTheCustomerAndCarsAndOpenMyCar() {
        SignInV3Activity activity = signIn(new Intent(), "jane.doe@example.com", "Secret#123");
        server.waitFor(activity::isFinishing);

        assertEquals(MyCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike the older sign-in test, the password itself is checked to be stored, along with
        // the customer id and the first car's VIN.
        assertEquals("Secret#123", PreferenceStore.get(activity, "LOGIN_PASSWORD_101", null, PreferenceStore.PrefType.STRING));
        assertEquals("C1001", PreferenceStore.get(activity, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING));
        assertEquals("1HGCV1F34JA000101", MyCarStorage.getCarList(activity).get(0).getVin());
    }

    @Test
    public void rightAfterSignUpTheSignInOpensThePoints() {
        // The "regist" extra makes the same successful sign-in open the points screen instead of
        // MyCarActivity.
        SignInV3Activity activity = signIn(new Intent().putExtra("regist", "regist"), "jane.doe@example.com", "Secret#123");
        server.waitFor(activity::isFinishing);
        assertEquals(ViewAllPointsV3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheError() {
        SignInV3Activity activity = signIn(new Intent(), "jane.doe@example.com", "Secret#124");
        TextInputLayout passwordLayout = activity.findViewById(R.id.password_layout);
        server.waitFor(() -> passwordLayout.getError() != null);

        assertEquals(activity.getString(R.string.error_invalid_user_credentials), passwordLayout.getError().toString());
        // A failed sign-in leaves no login email stored.
        assertNull(PreferenceStore.get(activity, "LOGIN_EMAIL_101", null, PreferenceStore.PrefType.STRING));
    }

    @Test
    public void atTheSplashAGuestGoesOnWithoutAnAccount() {
        // Opened without a SOURCE extra, the screen hides the guest button.
        assertEquals(View.GONE, open(new Intent()).findViewById(R.id.guest_btn).getVisibility());
        SignInV3Activity activity = open(new Intent().putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY"));

        click(activity, R.id.guest_btn);

        // Going on as a guest stores "guest" under GUEST_LOGIN and opens DashboardV3Activity.
        assertEquals("guest", PreferenceStore.get(activity, "GUEST_LOGIN", null, PreferenceStore.PrefType.STRING));
        assertEquals(DashboardV3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLinksOpenSignUpAndForgotPassword() {
        SignInV3Activity activity = open(new Intent());
        click(activity, R.id.tv_signup);
        // Each link is clicked and its started intent read in turn, so the two
        // getNextStartedActivity reads cannot mix up the two screens.
        assertEquals(RegistrationV3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.forgot_password_btn);
        // Forgot password leads to the older signin package's ForgotPasswordActivity, named here
        // by its full class name.
        assertEquals("com.cydevo.alldealership.activities.signin.ForgotPasswordActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
