/*
 * Checks the payments history screen, which reads its rows from a private file named paymentList
 * that holds a JSON array of payment replies. The first test writes one declined and one approved
 * reply. It checks that the approved row shows its repair order and transaction time, and that
 * tapping it opens the receipt screen with the stored confirmation number and name. The second
 * test checks the message shown when no such file exists.
 */
package com.cydevo.alldealership.activities.mypayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.makepayment.MakePaymentReceiptActivity;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentsActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void listsTheKeptPaymentsAndOpensTheirReceipts() throws Exception {
        // Loaded before the activity is built, so the screen starts with the app-specific
        // configuration in place; the second test does without it.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // try-with-resources closes the stream, so the whole array is on disk before the activity
        // reads it.
        try (FileOutputStream out = server.context().openFileOutput("paymentList", Context.MODE_PRIVATE)) {
            // Entry 0 carries ErrorCode 1, while entry 1 carries ErrorCode 0 plus the receipt
            // fields, so adapter position 1 is the approved payment.
            out.write(("[{\"ErrorCode\":\"1\",\"ErrorMessage\":\"The card was declined\",\"RoNumber\":\"RO1001\",\"Amount\":\"100.25\",\"RoDate\":\"03-15-2024\"},"
                    + "{\"ErrorCode\":\"0\",\"ErrorMessage\":\"Your payment was received\",\"RoNumber\":\"RO1001\",\"Amount\":\"100.25\","
                    + "\"RoDate\":\"03-15-2024\",\"TransactionDateString\":\"05-01-2024 10:00 AM\",\"ConfirmationNumber\":\"50001\","
                    + "\"CustomerName\":\"Jane Doe\",\"CCNumber\":\"************1111\",\"ExpiryDate\":\"12/2030\",\"CVV\":\"***\"}]").getBytes());
        }
        MyPaymentsActivity payments = Robolectric.buildActivity(MyPaymentsActivity.class, new Intent()).setup().get();
        // Runs the work posted to the main thread during setup, so the adapter and its rows are in
        // place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = payments.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        View approved = list.findViewHolderForAdapterPosition(1).itemView;
        // The order label prefixes the RoNumber, and the date label shows TransactionDateString
        // rather than RoDate.
        assertEquals("Repair order: RO1001", ((TextView) approved.findViewById(R.id.order_tv)).getText().toString());
        assertEquals("05-01-2024 10:00 AM", ((TextView) approved.findViewById(R.id.date_tv)).getText().toString());

        approved.performClick();
        Intent receipt = shadowOf(payments).getNextStartedActivity();
        assertEquals(MakePaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt screen gets the confirmation number and customer name as plain string extras
        // taken from the approved entry.
        assertEquals("50001", receipt.getStringExtra("confirmationNo"));
        assertEquals("Jane Doe", receipt.getStringExtra("name"));
    }

    @Test
    public void withNoPaymentKeptItSaysSo() {
        MyPaymentsActivity payments = Robolectric.buildActivity(MyPaymentsActivity.class, new Intent()).setup().get();
        // With no paymentList file written, the screen shows its no-payments message.
        assertEquals("No payments yet.", ((TextView) payments.findViewById(R.id.empty_textView)).getText().toString());
    }
}
