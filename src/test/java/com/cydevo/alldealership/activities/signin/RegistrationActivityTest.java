/*
 * Exercises the sign-up screen: client-side checks on email, phone and password, the phone
 * formatter, the handling of a registration reply, and full round trips through the server rule.
 * Before each test a dealer with a logo URL is put in the static AppConfig.preferredDealer and a
 * fresh activity is built. register fills the form with a fixed first and last name and clicks
 * register, answerDialog waits for the reply dialog, and error reads a layout's error as a string
 * or null. Replies are either produced by the server or fed straight into onApiResponse.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.util.AppHelper;
import app.util.MyCarStorage;
import config.AppConfig;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.PreferenceStore;
import retrofit2.Response;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private RegistrationActivity activity;

    @Before
    public void openSignUp() {
        // preferredDealer is static shared state, so it is set before setup builds the activity
        // rather than afterwards.
        AppConfig.preferredDealer = new ItemData();
        AppConfig.preferredDealer.setLogoUrl("logoXHD.png");
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    private void register(String email, String phone, String password) {
        ((EditText) activity.findViewById(R.id.first_name)).setText("Dana");
        ((EditText) activity.findViewById(R.id.last_name)).setText("Ray");
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.register_btn).performClick();
        // ButterKnife's debounced clicks come back on the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The reply comes back through the server, so the dialog is waited for instead of read right
     * after the click.
     */
    private AlertDialog answerDialog() {
        server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String error(int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Returning null for no error lets a test assert with assertNull that a field which failed
        // before now passes.
        return error == null ? null : error.toString();
    }

    @Test
    public void theFormChecksEmailPhoneAndPasswordRules() {
        // The three submissions run in order, each fixing the field that failed before: "dana@"
        // fails the email rule, then "555" fails the phone rule with the email now clear, then
        // "password" fails the password rule with the phone now clear.
        register("dana@", "5550001111", "Drive#2025");
        assertEquals(activity.getString(R.string.enter_valid_email), error(R.id.email_layout));

        register("dana@example.com", "555", "Drive#2025");
        assertNull(error(R.id.email_layout));
        assertEquals(activity.getString(R.string.msg_enter_valid_mobile), error(R.id.phone_layout));

        register("dana@example.com", "5550001111", "password");
        assertNull(error(R.id.phone_layout));
        assertEquals(activity.getString(R.string.please_provide_valid_password),
                ((EditText) activity.findViewById(R.id.password)).getError().toString());
        // No dialog at all means no request was answered while any field was invalid.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePhoneIsFormattedAsTypedAndDeletesWithoutADeleteKey() {
        EditText phone = activity.findViewById(R.id.phone);
        for (String digit : new String[] {"5", "5", "5", "1"}) phone.append(digit);
        // Appending 5, 5, 5, 1 one by one yields "(555) 1": the first three digits are wrapped in
        // brackets and a space comes before the fourth.
        assertEquals("(555) 1", phone.getText().toString());
        // Deleting straight from the Editable, with no key events, first removes the "1" at index
        // 6, then the space at index 5, leaving "(555)".
        phone.getText().delete(6, 7);
        phone.getText().delete(5, 6);
        assertEquals("(555)", phone.getText().toString());
    }

    private void answer(String json) {
        // Skips the network by handing a Gson-parsed RegistrationResponse to onApiResponse
        // directly, with request id 1, type MY_CAR_REGISTER and null as the last argument.
        activity.onApiResponse(1, Response.success(new Gson().fromJson(json, RegistrationResponse.class)), AppHelper.RequestType.MY_CAR_REGISTER, null);
    }

    @Test
    public void aSuccessWithTheDealersCarsOpensMyCarAndOneWithoutCarsSaysSo() {
        // A success whose Items hold a customer id and a VIN starts MyCarActivity at once, without
        // a dialog.
        answer("{\"Status\": \"success\", \"Items\": [{\"CustomerID\": \"C1001\", \"VIN\": \"1HGCV1F34JA000101\"}]}");
        assertEquals(MyCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A success with no Items instead shows the no_vehicles_found dialog.
        answer("{\"Status\": \"success\"}");
        assertEquals(activity.getString(R.string.no_vehicles_found),
                ((TextView) answerDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aNewAccountIsCreatedStoredAndOffersToManageItsCars() {
        // A new address goes through the server; with no cars on the account the reply dialog says
        // no vehicles were found.
        register("dana@example.com", "5550001111", "Drive#2025");
        AlertDialog dialog = answerDialog();
        assertEquals(activity.getString(R.string.no_vehicles_found),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // By the time the dialog shows, the email, the password and the server's customer id are
        // stored, and the car list's first entry carries the first and last name joined by a
        // space.
        assertEquals("dana@example.com", PreferenceStore.get(activity, "LOGIN_EMAIL_101", null, PreferenceStore.PrefType.STRING));
        assertEquals("Drive#2025", PreferenceStore.get(activity, "LOGIN_PASSWORD_101", null, PreferenceStore.PrefType.STRING));
        assertEquals("P2001", PreferenceStore.get(activity, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING));
        assertEquals("Dana Ray", MyCarStorage.getCarList(activity).get(0).getCustomerName());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On this path the positive button still leads to MyCarActivity so the user can add cars.
        assertEquals(MyCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUsersFirstCarIsSavedAndShownInMyCar() {
        register("olu.a@carmail.test", "7205550166", "Sedan#2026x");
        answerDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // AddMyCarActivity is built on its own, not from an intent of the sign-up screen; it
        // shares storage, so the car list read through the first activity's context shows the new
        // car first.
        AddMyCarActivity addCar = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        ((EditText) addCar.findViewById(R.id.et_name)).setText("Olu's wagon");
        ((EditText) addCar.findViewById(R.id.et_vin)).setText("1HGCM82633A004352");
        addCar.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Olu's wagon", MyCarStorage.getCarList(activity).get(0).getName());
        assertEquals(MyCarActivity.class.getName(), shadowOf(addCar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExistingEmailGoesToSignIn() {
        // An address the server already knows makes the dialog's positive button open
        // SignInActivity, and no login email is stored for it.
        register("jane.doe@example.com", "5550001111", "Drive#2025");
        AlertDialog dialog = answerDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceStore.get(activity, "LOGIN_EMAIL_101", null, PreferenceStore.PrefType.STRING));
    }
}
