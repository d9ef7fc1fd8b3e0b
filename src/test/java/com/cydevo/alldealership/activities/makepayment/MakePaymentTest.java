/*
 * Exercises the payment flow in order. MakePaymentInvoiceActivity loads a repair order's invoice
 * from the server and validates the name, email and amount. A card, typed in or scanned through
 * card.io, then starts MakePaymentReviewActivity. The review posts the charge and, once it is
 * approved, leads on to MakePaymentReceiptActivity. The server's payments store declines the first
 * charge here and approves after approveCharges(true), recording each charge so its fields can be
 * checked. The click helper idles the main looper before every tap, so work posted earlier has run
 * first.
 */
package com.cydevo.alldealership.activities.makepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.util.AppHelper;
import app.util.JsonAssetLoader;
import config.AppConfig;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import retrofit2.Response;
import testsupport.StandInServer;

/** The invoice, the review and its charge, and the receipt. */
@RunWith(RobolectricTestRunner.class)
// card.io's classes carry no stack map frames; instrumented, they get them and the JVM loads them.
@Config(instrumentedPackages = "io.card.payment")
public class MakePaymentTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void dealer() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // The dealer is built by Gson from DFLID and Title keys, not by the constructor the inbox
        // test uses.
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\": \"5\", \"Title\": \"Northside Motors\"}", ItemData.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling before the tap lets any work posted by an earlier load or tap finish before this tap
     * is handled.
     */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /**
     * Returns the TextInputLayout error as a String, or null when no error is shown, so
     * assertEquals can compare it as text.
     */
    private static String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void theInvoiceIsFilledAndCheckedAndTheCardOpensTheReview() {
        MakePaymentInvoiceActivity invoice = Robolectric.buildActivity(MakePaymentInvoiceActivity.class,
                new Intent().putExtra("roID", "RO1001")).setup().get();
        // The invoice loads asynchronously, and a non-empty name shows its fields have been
        // filled.
        server.waitFor(() -> text(invoice, R.id.name).length() > 0);
        assertEquals("249.99", text(invoice, R.id.amount));
        assertEquals("RO1001", text(invoice, R.id.order));
        // The invoice date arrives as month-day-year with leading zeros.
        assertEquals("03-15-2024", text(invoice, R.id.date));

        ((TextView) invoice.findViewById(R.id.name)).setText("Jane");
        click(invoice, R.id.submit_btn);
        // "Jane" alone is refused as not being a full name.
        assertEquals("Please enter your full name", error(invoice, R.id.name_layout));
        ((TextView) invoice.findViewById(R.id.name)).setText("Jane Doe");
        ((TextView) invoice.findViewById(R.id.email)).setText("jane@");
        click(invoice, R.id.submit_btn);
        // "jane@" has no domain, so the email is refused.
        assertEquals("Enter a valid e-mail address", error(invoice, R.id.email_layout));
        ((TextView) invoice.findViewById(R.id.email)).setText("jane@example.com");
        ((TextView) invoice.findViewById(R.id.amount)).setText("");
        click(invoice, R.id.submit_btn);
        assertEquals("Please enter the amount", error(invoice, R.id.amount_layout));
        ((TextView) invoice.findViewById(R.id.amount)).append("100.255");
        assertEquals("100.25", text(invoice, R.id.amount));

        // With valid fields and no card yet, submit starts card.io for manual entry: the camera is
        // off and manual entry is not suppressed.
        click(invoice, R.id.submit_btn);
        Intent manual = shadowOf(invoice).getNextStartedActivityForResult().intent;
        assertTrue(manual.getBooleanExtra("io.card.payment.noCamera", false));
        assertFalse(manual.getBooleanExtra("io.card.payment.suppressManual", true));
        click(invoice, R.id.scan_btn);
        ShadowActivity.IntentForResult cardIo = shadowOf(invoice).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), cardIo.intent.getComponent().getClassName());
        // A canceled result only shows a toast; an OK result carrying a CreditCard under
        // scanResult goes straight on to the review.
        shadowOf(invoice).receiveResult(cardIo.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Scan was canceled.", ShadowToast.getTextOfLatestToast());
        shadowOf(invoice).receiveResult(cardIo.intent, Activity.RESULT_OK, new Intent().putExtra(
                "io.card.payment.scanResult", new CreditCard("4111111111111111", 12, 2030, "123", null, null)));
        Intent review = shadowOf(invoice).getNextStartedActivity();
        assertEquals(MakePaymentReviewActivity.class.getName(), review.getComponent().getClassName());
        // The review receives the amount with a dollar sign added, the invoice date unchanged, and
        // the expiry month 12 and year 2030 joined as "12/2030".
        assertEquals("$100.25", review.getStringExtra("amount"));
        assertEquals("03-15-2024", review.getStringExtra("selectedDate"));
        assertEquals("12/2030", review.getStringExtra("expDate"));

        // The calendar icon shows a DatePickerDialog inside a DialogFragment tagged "Select Date";
        // idling commits the fragment before it is looked up.
        click(invoice, R.id.iv_date);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) invoice.getSupportFragmentManager().findFragmentByTag("Select Date")).getDialog();
        // The latest date that can be picked is no later than now, so future dates cannot be
        // chosen.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // onDateSet takes a zero-based month, so 2 means March, and the field shows it one-based
        // and unpadded as "3-20-2024".
        invoice.onDateSet(picker.getDatePicker(), 2024, 2, 20);
        assertEquals("3-20-2024", text(invoice, R.id.date));
    }

    @Test
    public void anUnknownRepairOrderShowsTheServersMessage() {
        MakePaymentInvoiceActivity invoice = Robolectric.buildActivity(MakePaymentInvoiceActivity.class,
                new Intent().putExtra("roID", "RO9999")).setup().get();
        // For an unknown order the server's message is shown as a toast, and the name field stays
        // empty.
        server.waitFor(() -> "No invoice for the repair order RO9999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(invoice, R.id.name));
    }

    /**
     * These are the extras the invoice passes to the review, with the card number unmasked and the
     * CVV included.
     */
    private static Intent reviewIntent() {
        return new Intent().putExtra("name", "Jane Doe").putExtra("email", "jane@example.com").putExtra("order", "RO1001")
                .putExtra("selectedDate", "03-15-2024").putExtra("amount", "$100.25").putExtra("cardNo", "4111111111111111")
                .putExtra("expDate", "12/2030").putExtra("cvv", "123");
    }

    /**
     * The charge is answered asynchronously, so this waits until the latest dialog has its
     * tv_message view.
     */
    private Dialog popup() {
        server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDeclinedChargeShowsTheFailureAndAnApprovedOneLeadsToTheReceipt() {
        MakePaymentReviewActivity review = Robolectric.buildActivity(MakePaymentReviewActivity.class, reviewIntent()).setup().get();
        click(review, R.id.submit_btn);
        Dialog failed = popup();
        assertEquals("The card was declined", ((TextView) failed.findViewById(R.id.tv_message)).getText().toString());
        // The close button dismisses the failure dialog.
        failed.findViewById(R.id.iv_close).performClick();
        assertFalse(failed.isShowing());

        // After this switch, the server approves the next charge.
        server.get().payments().approveCharges(true);
        click(review, R.id.submit_btn);
        // The dismissed failure dialog is still the latest one until the new dialog appears, so
        // the wait also checks that a dialog is showing, that it has the success text, and that
        // two charges are recorded.
        server.waitFor(() -> server.get().payments().charges().size() == 2 && ShadowDialog.getLatestDialog().isShowing()
                && "Your payment of $100.25 was received".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText()));
        List<Map<String, String>> charges = server.get().payments().charges();
        // Charges are kept in the order they were made, so index 1 is the approved one; its amount
        // has no dollar sign.
        assertEquals("100.25", charges.get(1).get("Amount"));
        assertEquals("approved", charges.get(1).get("Result"));
        // Closing the success dialog starts the receipt with the server's confirmation number and
        // the card masked down to its last four digits.
        popup().findViewById(R.id.iv_close).performClick();
        Intent receipt = shadowOf(review).getNextStartedActivity();
        assertEquals(MakePaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("50001", receipt.getStringExtra("confirmationNo"));
        assertEquals("************1111", receipt.getStringExtra("cardNo"));
    }

    @Test
    public void aPaymentIsKeptWithTheCardNumberMaskedAndNoCvv() {
        MakePaymentReviewActivity review = Robolectric.buildActivity(MakePaymentReviewActivity.class, reviewIntent()).setup().get();
        MakePaymentModel answer = new Gson().fromJson("{\"ErrorCode\": 0, \"ErrorMessage\": \"Paid\", \"TransactionInfo\": "
                + "{\"ConfirmationNumber\": \"50001\", \"CCNumber\": \"4111111111111111\", \"CVV\": \"123\"}}", MakePaymentModel.class);
        // Calling the API callback directly with a success answer that holds the full card number
        // and CVV lets the saved payment be checked with no request.
        review.onApiResponse(1, Response.success(answer), AppHelper.RequestType.POST_MAKE_PAYMENT, null);
        // readFile returns the "paymentList" file that the callback wrote.
        String kept = MakePaymentReviewActivity.readFile(review, "paymentList");
        assertTrue(kept.contains("\"CCNumber\":\"************1111\""));
        assertFalse(kept.contains("4111111111111111") || kept.contains("123"));
    }

    @Test
    public void theReceiptShowsItsFieldsAndAnotherPaymentReturnsToTheInvoice() {
        // The receipt receives the unmasked card number and CVV as extras.
        MakePaymentReceiptActivity receipt = Robolectric.buildActivity(MakePaymentReceiptActivity.class, new Intent()
                .putExtra("confirmationNo", "50001").putExtra("name", "Jane Doe").putExtra("order", "RO1001")
                .putExtra("amount", "100.25").putExtra("selectedDate", "03-15-2024").putExtra("cardNo", "4111111111111111")
                .putExtra("expDate", "12/2030").putExtra("cvv", "123")).setup().get();
        assertEquals("50001", text(receipt, R.id.confirmation));
        assertEquals("Jane Doe", text(receipt, R.id.name));
        // The 16-digit number is shown as 12 asterisks and the last four digits, and the CVV as
        // three asterisks.
        assertEquals("************1111", text(receipt, R.id.card_number));
        assertEquals("***", text(receipt, R.id.card_cvv));
        // Another payment returns to the invoice screen.
        click(receipt, R.id.another_payment_btn);
        assertEquals(MakePaymentInvoiceActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }
}
