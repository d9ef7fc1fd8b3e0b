/*
 * Drives the accident report form from empty fields to a sent report, then builds the dashboard
 * from the intent the form launches. The click and pick helpers idle the main looper, click a
 * view, and hand a result back for the launch that click made, so the form receives a make, model,
 * year and pictures as if other screens had returned them. The one test shares state through the
 * static AppConfig fields, which must be set before the activity is built, and through the form
 * field, which every helper reads.
 */
package com.cydevo.alldealership.activities.accidentReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccidentReport1ActivityTest {
    @Rule public final StandInServer server = new StandInServer();
    private AccidentReport1Activity form;

    /**
     * Idling first runs work already posted to the main looper before the click. Robolectric's
     * getNextStartedActivityForResult then returns the launch the click made, or null if it
     * launched nothing.
     */
    private ShadowActivity.IntentForResult click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(id).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    /**
     * Checks that the field opened SelectItemActivity with the expected item_type. getIntExtra
     * falls back to 0 when the extra is absent, so a missing extra fails the check. The picked
     * intent is then delivered as RESULT_OK for that same request intent.
     */
    private void pick(int field, int type, Intent picked) {
        ShadowActivity.IntentForResult picker = click(field);
        assertEquals(SelectItemActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(type, picker.intent.getIntExtra("item_type", 0));
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    /**
     * The add_doc_btn launch is answered with an intent whose data is the picture's URI, as a
     * document picker would return it.
     */
    private void addDocument(Uri picture) {
        shadowOf(form).receiveResult(click(R.id.add_doc_btn).intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private void type(int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    @Test
    public void checksTheFormThenSendsTheReportWithItsDocuments() throws Exception {
        // AppConfig has to be loaded before buildActivity, because setup() runs the form's
        // creation.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\": \"5\", \"Title\": \"Northside Motors\", \"PhoneNo\": \"5550100100\", \"LogoURL\": \"logoXHD.png\"}", ItemData.class);
        form = Robolectric.buildActivity(AccidentReport1Activity.class, new Intent()).setup().get();
        // With every field empty, the first check to fail is the first name.
        click(R.id.next_btn);
        assertEquals("Enter your first name", ((TextInputLayout) form.findViewById(R.id.first_name_layout)).getError().toString());
        type(R.id.first_name, "Jane");
        type(R.id.last_name, "Doe");
        type(R.id.vin, "1HGCV1F34JA000101");
        // Once the names and the VIN are typed, the next failing check is the make.
        click(R.id.next_btn);
        assertEquals("Please select a make first", ((TextInputLayout) form.findViewById(R.id.make_layout)).getError().toString());

        // The make is taken from the same asset data the form loads, so the expected titles below
        // match whatever that data holds.
        MakesData make = JsonAssetLoader.loadMakesModels(form).get(0);
        pick(R.id.make, 101, new Intent().putExtra("OBJECT", make));
        // The model picker is opened from model_layout, not from a model text field.
        pick(R.id.model_layout, 102, new Intent().putExtra("OBJECT", make.getModelList().get(0)));
        pick(R.id.year, 103, new Intent().putExtra("OBJECT", "2018"));
        assertEquals(make.getTitle(), ((TextView) form.findViewById(R.id.make)).getText().toString());

        // Four bytes are written to a file in the app's files dir so that the URI points at a file
        // that exists.
        File picture = new File(form.getFilesDir(), "damage.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        addDocument(Uri.fromFile(picture));
        // The same picture is added twice, and both are kept as rows, so duplicates are not
        // merged.
        addDocument(Uri.fromFile(picture));
        RecyclerView documents = form.findViewById(R.id.recyclerview);
        assertEquals(2, documents.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the looper
        // is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        documents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_btn).performClick();
        // Deleting the second row leaves one document, which is the count the message below
        // reports.
        assertEquals(1, documents.getAdapter().getItemCount());

        click(R.id.next_btn);
        // Sending is asynchronous, so the test waits until the dashboard start has been recorded.
        server.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent dashboard = shadowOf(form).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        String message = dashboard.getStringExtra("ACC_REPORT_MSG");
        // The message joins the typed first name, report number 7001 from the reply, the picked
        // year, the make and model titles, and the one document left after the delete.
        assertEquals("Thank you, Jane. Report 7001 on your 2018 " + make.getTitle() + " "
                + make.getModelList().get(0).getTitle() + " was received with 1 document(s).", message);
        // After launching the dashboard, the form also finishes itself.
        assertTrue(form.isFinishing());

        // Building the dashboard with the same intent shows the ACC_REPORT_MSG text in an
        // AlertDialog titled "Report submitted".
        Robolectric.buildActivity(DashboardActivity.class, dashboard).setup();
        AlertDialog submitted = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Report submitted", ((TextView) submitted.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) submitted.findViewById(android.R.id.message)).getText().toString());
    }
}
