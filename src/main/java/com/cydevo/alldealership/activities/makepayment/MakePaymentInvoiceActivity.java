/*
 * Collects a customer's name, email, order number, date and amount, then launches the card scanner
 * and passes everything on to the payment review screen. The fields can be prefilled from a server
 * invoice lookup. onCreate binds the views and calls setupListeners, which sets today's date; when
 * an "roID" extra is present it also requests the invoice, and onApiResponse then overwrites the
 * fields and selectedDate. Either button runs validateAndScan, and the CardIOActivity result
 * arrives in onActivityResult under scanRequestCode. selectedDate is shared state: setTodayDate,
 * onDateSet, onClickDateLayout and the invoice response write it, and validation and the hand-off
 * read it.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

import listeners.ApiResponseListener;

import app.util.AppHelper;
import app.util.DatePickerFragment;
import app.util.ImageHelper;
import app.util.InputValidator;

/**
 * Implements OnDateSetListener so the date picker fragment can report the chosen date to
 * onDateSet, and ApiResponseListener so ApiRequest can deliver the invoice lookup result to
 * onApiResponse.
 */
public class MakePaymentInvoiceActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, ApiResponseListener {


    /**
     * Tags the card scanner launch so onActivityResult can recognise its result; results with any
     * other request code are ignored there.
     */
    private final int scanRequestCode = 1001;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.name)
    TextInputEditText etName;
    @BindView(R.id.email)
    TextInputEditText etEmail;
    @BindView(R.id.order)
    TextInputEditText etOrder;
    @BindView(R.id.date)
    TextInputEditText etDate;
    @BindView(R.id.amount)
    TextInputEditText etAmount;
    @BindView(R.id.name_layout)
    TextInputLayout nameLayout;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.order_layout)
    TextInputLayout orderLayout;
    @BindView(R.id.date_layout)
    TextInputLayout dateLayout;
    @BindView(R.id.amount_layout)
    TextInputLayout amountLayout;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.scan_btn)
    Button scanBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Set to this in onCreate and used for toasts, the progress dialog, the keyboard and intents,
     * so it is null until onCreate runs.
     */
    private Context activityContext;
    /**
     * Order identifier taken from the "roID" launch extra and appended to the invoice request URL.
     */
    private String roId;
    /**
     * Date text in month-day-year order; both validation and the review hand-off reject it when
     * null or empty.
     */
    private String selectedDate;
    /**
     * Invoice params from the last successful lookup; its values are copied into the form fields.
     */
    private ItemData itemData;

    /**
     * Sets the background and title, attaches one shared watcher that clears a field's error when
     * it is edited, then fills in today's date. Must run after ButterKnife.bind, because every
     * step uses bound views.
     */
    @SuppressLint("NewApi")
    private void setupListeners() {
        loadBackground();
        setToolbarTitle();

        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher is shared, so it finds the source field by comparing the Editable
                // instance with each field's own Editable.
                if (editable == etName.getEditableText()) {
                    clearError(nameLayout);

                } else if (editable == etEmail.getEditableText()) {
                    clearError(emailLayout);

                } else if (editable == etOrder.getEditableText()) {
                    clearError(orderLayout);

                } else if (editable == etAmount.getEditableText()) {
                    clearError(amountLayout);

                } else if (editable == etDate.getEditableText()) {
                    clearError(dateLayout);
                }
            }
        };

        etName.addTextChangedListener(fieldValidatorTextWatcher);
        etEmail.addTextChangedListener(fieldValidatorTextWatcher);
        etOrder.addTextChangedListener(fieldValidatorTextWatcher);
        etAmount.addTextChangedListener(fieldValidatorTextWatcher);

        // Runs last, so a default date is in place before any invoice response replaces it.
        setTodayDate();
    }

    /**
     * Checks the fields in the order name, email, amount, date, and stops at the first failure,
     * which is the only field that shows an error. Only when all pass does it start CardIOActivity
     * for a result. noCamera and suppressManual choose between camera scanning and typed card
     * entry.
     */
    private void validateAndScan(boolean noCamera, boolean suppressManual) {
        String name = etName.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        // A full name needs more than one space-separated word. The trimmed name "A" splits into 1
        // word and fails; "A B" splits into 2 and passes.
        int space = 1;
        int wordsCount = name.split(" ").length;

        if (name.equals("") || wordsCount <= space) {
            nameLayout.setErrorEnabled(true);
            nameLayout.setError(getString(R.string.please_enter_full_name));
        } else {
            // validateField receives the field, its layout and the message. When it returns false,
            // this method adds no error of its own and checks nothing further.
            if (InputValidator.validateField(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
                if (amount == null || amount.equals("")) {
                    amountLayout.setErrorEnabled(true);
                    amountLayout.setError(getString(R.string.please_enter_amount));
                } else {
                    // Checks selectedDate rather than the date field's text; it is set by
                    // setTodayDate, onDateSet or the invoice response.
                    if (selectedDate == null || selectedDate.equals("")) {
                        dateLayout.setErrorEnabled(true);
                        dateLayout.setError(getString(R.string.please_select_date));
                    } else {
                        // Open the card scanner; the result comes back in onActivityResult
                        Intent scanIntent = new Intent(this, CardIOActivity.class);

                        // Expiry and CVV are required because onActivityResult only continues when
                        // both are present, along with the card number.
                        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
                        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
                        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

                        // The scan button passes false here and true for suppressManual, giving
                        // camera-only scanning. The submit button passes the reverse, which skips
                        // the camera and allows manual entry.
                        scanIntent.putExtra(CardIOActivity.EXTRA_NO_CAMERA, noCamera);

                        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);

                        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, suppressManual);
                        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, false);

                        scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, false);
                        scanIntent.putExtra(CardIOActivity.EXTRA_USE_PAYPAL_ACTIONBAR_ICON, false);

                        startActivityForResult(scanIntent, scanRequestCode);
                    }
                }
            }
        }

    }

    /**
     * Hides the keyboard and, when a network is available, sends a GET_PAYMENT_USER request. The
     * response comes back through onApiResponse, which dismisses the progress dialog shown here.
     * Without a network it shows a toast and sends no request.
     */
    private void fetchInvoice(String invoiceUrl) {
        AppHelper.hideKeyboard(activityContext);
        if (NetworkUtils.getInstance().isNetworkAvailable(activityContext)) {
            Log.d("ok", "URL " + invoiceUrl);
            ApiRequest apiRequest = new ApiRequest();
            Call<MakePaymentModel> call = AppController.getInstance().getApiService().getPaymentUser(invoiceUrl);
            apiRequest.execute(call, null, AppHelper.RequestType.GET_PAYMENT_USER, this);
            AppHelper.showProgress(activityContext, getString(R.string.please_wait), false);

        } else {
            Toast.makeText(activityContext, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(activityContext, ivBackground, "Background.png");
    }

    /**
     * Formats the current date as two-digit month, two-digit day and four-digit year, joined by
     * dashes. It stores the result in both selectedDate and the date field, so a date is present
     * even if the picker is never opened.
     */
    private void setTodayDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        selectedDate = dateFormat.format(date);
        etDate.setText(selectedDate);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.invoice3));
    }

    /**
     * Removes the message and disables the error slot, undoing the setErrorEnabled(true) and
     * setError pair used during validation.
     */
    private void clearError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Wraps the base context with LocaleWrapper, so getString in this activity resolves resources
     * through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Only GET_PAYMENT_USER is handled; any other request type passes through the switch with no
     * effect.
     */
    @Override
    public void onApiResponse(int result, Response response, AppHelper.RequestType requestType, ApiError apiError) {
        switch (requestType) {

            case GET_PAYMENT_USER:
                AppHelper.dismissProgress();
                // A result of 1 is success; any other value shows the generic error toast.
                if (result == 1) {
                    try {
                        MakePaymentModel object = (MakePaymentModel) response.body();
                        if (object != null) {
                            Log.d("makePayment", "object: " + object.getErrorCode());
                            // An error code of 0 means the invoice was found. A non-zero code
                            // shows the server's own message and leaves the fields unchanged.
                            if (object.getErrorCode() == 0) {
                                itemData = object.getParams();
                                if (itemData != null) {
                                    etName.setText(itemData.getCustomerName());
                                    etAmount.setText(itemData.getAmount());
                                    etOrder.setText(itemData.getRoNumber());
                                    etDate.setText(itemData.getRoDate());
                                    // selectedDate follows the invoice date so that validation and
                                    // the review screen use it instead of today's date.
                                    selectedDate = itemData.getRoDate();
                                }
                            } else {
                                Toast.makeText(activityContext, object.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activityContext, getString(R.string.payment_details_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activityContext, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(activityContext, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;

        }

    }

    /**
     * Reads the form again and takes the card number, expiry and CVV from the scan result. Only
     * when all three are present and selectedDate is non-empty does it start the review screen and
     * finish this one; otherwise it returns without a message. A missing scan result extra is
     * treated as a cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode) {
            String name = etName.getText().toString().trim();
            String email = etEmail.getText().toString().trim();
            String order = etOrder.getText().toString().trim();
            // The amount is sent with a dollar sign in front, so a typed 12.50 is sent as
            // "$12.50".
            String amount = "$" + etAmount.getText().toString().trim();

            String cardNumber = null;
            String expDate = null;
            String cvv = null;

            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                // Only the redacted card number is written to the log.
                Log.d("cardexp", "Card Number: " + scanResult.getRedactedCardNumber());
                if (scanResult.cardNumber != null) {
                    cardNumber = scanResult.cardNumber;
                }
                // Expiry is used only when isExpiryValid returns true. It is built as month/year
                // without padding, so an expiryMonth of 3 gives "3/" followed by the year.
                if (scanResult.isExpiryValid()) {
                    Log.d("cardexp", "Card Exp: " + scanResult.expiryMonth + "/" + scanResult.expiryYear);
                    expDate = scanResult.expiryMonth + "/" + scanResult.expiryYear;
                }

                if (scanResult.cvv != null) {
                    cvv = scanResult.cvv;
                }
                // Each of the three card values is required; if a scan lacks any of them, the user
                // stays on this screen.
                if (cardNumber != null && expDate != null && cvv != null) {
                    if (selectedDate != null && !selectedDate.equals("")) {
                        Intent makePaymentReviewIntent = new Intent(activityContext, MakePaymentReviewActivity.class);
                        makePaymentReviewIntent.putExtra("name", name);
                        makePaymentReviewIntent.putExtra("email", email);
                        makePaymentReviewIntent.putExtra("order", order);
                        makePaymentReviewIntent.putExtra("selectedDate", selectedDate);
                        makePaymentReviewIntent.putExtra("amount", amount);
                        makePaymentReviewIntent.putExtra("cardNo", cardNumber);
                        makePaymentReviewIntent.putExtra("expDate", expDate);
                        makePaymentReviewIntent.putExtra("cvv", cvv);
                        startActivity(makePaymentReviewIntent);
                        // Finishing removes this form from the back stack once the review screen
                        // has started.
                        finish();
                    }
                }

            } else {
                Toast.makeText(activityContext, "Scan was canceled.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Clears selectedDate before opening the picker, so validation treats the date as missing
     * until onDateSet runs. The bundle asks DatePickerFragment for a max-date restriction. The
     * fragment is shown under the tag "Select Date", which onDateSet checks for.
     */
    @OnClick(R.id.iv_date)
    public void onClickDateLayout(View v) {
        selectedDate = null;
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATE", selectedDate);
        bundle.putString("DATE_RESTRICTION", "DATE_RESTRICTION_MAX");

        datePickerFragment.setArguments(bundle);
        datePickerFragment.show(getSupportFragmentManager(), "Select Date");
    }

    @OnClick(R.id.scan_btn)
    public void onClickScan(View v) {
        // Camera scan, with manual card entry suppressed.
        validateAndScan(false, true);
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmit(View v) {
        // Manual card entry, with the camera disabled.
        validateAndScan(true, false);
    }

    /**
     * Binds the views with ButterKnife before anything uses them and sets up the toolbar with a
     * back arrow. It disables the date field, so the date changes only through the picker or the
     * invoice. When launched with an "roID" extra, it builds the invoice URL, resolves it through
     * BaseActivity.resolveUrl and fetches the invoice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_payment_invoice_activity);
        activityContext = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setupListeners();
        etDate.setEnabled(false);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("roID") != null) {
                roId = getIntent().getExtras().getString("roID");
                String invoiceUrl = "https://api.mobileappsauto.com/app/v1/pymt/GetInvoice.aspx?a=SERVERID&ro=" + roId;
                invoiceUrl = BaseActivity.resolveUrl(invoiceUrl, activityContext);
                fetchInvoice(invoiceUrl);
            }
        }
        // Limits the amount to two decimal places. When more than two characters follow the first
        // '.', the last character is removed, so "12.345" becomes "12.34". The setText call runs
        // this watcher again, which then finds two decimals and stops; the cursor is then moved to
        // the end.
        etAmount.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.contains(".")) {
                    String tempVal = temp.substring(temp.indexOf(".") + 1);
                    if (tempVal.length() > 2) {
                        etAmount.setText(temp.substring(0, temp.length() - 1));
                        etAmount.setSelection(etAmount.getText().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * DatePicker months start at 0, so 1 is added. The parts are not zero-padded as in
     * setTodayDate, so month index 0 and day 5 give "1-5-" followed by the year. The callback is
     * ignored unless a fragment tagged "Select Date" is found.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (getSupportFragmentManager().findFragmentByTag("Select Date") != null) {
            selectedDate = (month + 1) + "-" + day + "-" + year;
            etDate.setText(selectedDate);
        }
    }

    /**
     * The toolbar's home arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
