/*
 * Checks the add-car form in AddMyCarActivity: the year, make and model pickers, the VIN scan and
 * lookup, the offline guard, saving with a camera picture, the duplicate-VIN prompt and edit mode.
 * Each picker is driven end to end by building SelectItemActivity from the intent the form started
 * and handing its result intent back to the form. Camera and scanner results are fed back the same
 * way through receiveResult. Storage is read directly through MyCarStorage to prove what each
 * submit wrote.
 */
package com.cydevo.alldealership.activities.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.MyCarStorage;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddMyCarActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    private final Context context = server.context();

    private static String text(Activity activity, int id) {
        // Reads any EditText on the form as a plain string; an empty field gives an empty string.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a car with only the VIN and name set, which is all the storage checks here use.
     */
    private static CarDetailsData car(String vin, String name) {
        CarDetailsData car = new CarDetailsData();
        car.setVin(vin);
        car.setName(name);
        return car;
    }

    /** Taps a picker, picks the row in SelectItemActivity and hands its answer back. */
    private static void pick(AddMyCarActivity screen, int button, int row) {
        click(screen.findViewById(button));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectItemActivity.class.getName(), intent.getComponent().getClassName());
        SelectItemActivity picker = Robolectric.buildActivity(SelectItemActivity.class, intent).setup().get();
        // Clicks the row by adapter position. The picker must answer RESULT_OK, since that result
        // is what gets forwarded.
        shadowOf((ListView) picker.findViewById(R.id.list_view)).performItemClick(row);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is delivered against the very intent the form started, so the form matches it
        // to that request.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickersFillYearMakeAndModelFromTheMakesFile() {
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        click(screen.findViewById(R.id.btn_model));
        // Asking for a model before any make only shows a toast naming the missing make.
        assertEquals(context.getString(R.string.please_select_make), ShadowToast.getTextOfLatestToast());

        // Make row 1 is Ford, and the model list offered after that is Ford's, where row 2 is
        // Mustang.
        pick(screen, R.id.btn_make, 1);
        pick(screen, R.id.btn_model, 2);
        // Year row 0 is the current calendar year, so the year list starts there and the expected
        // value is computed at run time rather than fixed.
        pick(screen, R.id.btn_year, 0);
        assertEquals("Ford", text(screen, R.id.et_make));
        assertEquals("Mustang", text(screen, R.id.et_model));
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)),
                text(screen, R.id.et_year));
    }

    @Test
    public void aScannedVinFillsTheFieldAndTheLookupFillsMakeModelAndYear() {
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        click(screen.findViewById(R.id.iv_qr_scan));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // An 18-character scan loses its first character.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCANNER_RESULT", "I1FTFW1E50JFA00001"));

        // The 18-character scan I1FTFW1E50JFA00001 loses its leading I, leaving the 17 characters
        // 1FTFW1E50JFA00001 in the VIN field.
        assertEquals("1FTFW1E50JFA00001", text(screen, R.id.et_vin));
        // The lookup finishes asynchronously, so the test waits for the make before checking the
        // model and year from the same lookup.
        server.waitFor(() -> text(screen, R.id.et_make).equals("Ford"));
        assertEquals("F-150", text(screen, R.id.et_model));
        assertEquals("2018", text(screen, R.id.et_year));
    }

    @Test
    public void withoutNetworkTheLookupIsNotSent() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the form treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_vin)).setText("1FTFW1E50JFA00001");
        // With a VIN already in the field, the make button goes to the lookup instead of the
        // picker used in the first test. Offline, it toasts and leaves the make empty.
        click(screen.findViewById(R.id.btn_make));
        assertEquals(context.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.et_make));
    }

    @Test
    public void savingStoresTheCarWithItsPictureAndOpensMyCar() {
        // The camera permission lets the image button start the capture intent directly.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA);
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        // Submitting the empty form sets an error on the name field and stores nothing. getCarList
        // returns null, not an empty list, while no car has been saved.
        click(screen.findViewById(R.id.btn_submit));
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.name_layout)).getError());
        assertNull(MyCarStorage.getCarList(context));

        click(screen.findViewById(R.id.btn_select_image));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Once a picture is held, the delete-image button becomes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_delete_image).getVisibility());

        ((EditText) screen.findViewById(R.id.et_name)).setText("Family car");
        ((EditText) screen.findViewById(R.id.et_vin)).setText("1HGCV1F34JA000101");
        click(screen.findViewById(R.id.btn_submit));

        CarDetailsData saved = MyCarStorage.getCarList(context).get(0);
        assertEquals("Family car", saved.getName());
        // The picture is stored with the car as a non-empty string.
        assertTrue(saved.getPhoto().length() > 0);
        assertEquals(MyCarActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDuplicateVinAsksBeforeItReplaces() {
        // The car is stored with an upper-case VIN, and the form is then given the same VIN in
        // lower case.
        MyCarStorage.saveCar(context, car("1HGCV1F34JA000101", "Old name"), false);
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("New name");
        ((EditText) screen.findViewById(R.id.et_vin)).setText("1hgcv1f34ja000101");
        // The VIN match ignores case, so submitting raises the replace dialog instead of saving.
        // Until the dialog is answered, the old name stays stored.
        click(screen.findViewById(R.id.btn_submit));

        assertEquals("Old name", MyCarStorage.getCarList(context).get(0).getName());
        // Confirming replaces the existing car rather than adding one, which leaves a single car
        // with the new name, and then opens MyCarActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes));
        assertEquals(1, MyCarStorage.getCarList(context).size());
        assertEquals("New name", MyCarStorage.getCarList(context).get(0).getName());
        assertEquals(MyCarActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeChangesTheStoredCar() {
        CarDetailsData stored = car("1HGCV1F34JA000101", "Sedan");
        stored.setMake("Honda");
        // Two cars are stored so the test can show that edit mode changes one of them in place.
        MyCarStorage.saveCar(context, car("1FTFW1E50JFA00001", "Truck"), false);
        MyCarStorage.saveCar(context, stored, false);
        // Passing the stored car as the OBJECT parcelable opens the form in edit mode with its
        // fields filled.
        Intent intent = new Intent(context, AddMyCarActivity.class).putExtra("OBJECT", stored);
        AddMyCarActivity screen = Robolectric.buildActivity(AddMyCarActivity.class, intent).setup().get();
        assertEquals("Sedan", text(screen, R.id.et_name));
        assertEquals("Honda", text(screen, R.id.et_make));

        ((EditText) screen.findViewById(R.id.et_name)).setText("Weekend car");
        click(screen.findViewById(R.id.btn_submit));
        // The count stays at two, so saving an edit replaces the edited car instead of appending a
        // new one.
        assertEquals(2, MyCarStorage.getCarList(context).size());
        assertEquals("Weekend car", MyCarStorage.getCarList(context).get(0).getName());
    }
}
