/*
 * Shows a read-only receipt for a completed payment, built from values in the launching intent:
 * confirmation number, name, order, date, amount, expiry, and the card number masked by
 * MakePaymentReviewActivity.maskCardNumber. The CVV is always shown as "***". onCreate binds the
 * views, loads any stored receipt list from a private file through loadReceipts, calls
 * setupListeners to disable every text field, and then fills the fields from the extras. The
 * another-payment button returns to the invoice form and finishes this screen.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ImageHelper;

public class MakePaymentReceiptActivity extends AppCompatActivity {


    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.confirmation)
    TextInputEditText etConfirmation;
    @BindView(R.id.name)
    TextInputEditText etName;
    @BindView(R.id.order)
    TextInputEditText etOrder;
    @BindView(R.id.date)
    TextInputEditText etDate;
    @BindView(R.id.amount)
    TextInputEditText etAmount;
    @BindView(R.id.card_number)
    TextInputEditText cardNumber;
    @BindView(R.id.card_exp)
    TextInputEditText cardExp;
    @BindView(R.id.card_cvv)
    TextInputEditText cardCVV;
    @BindView(R.id.confirmation_layout)
    TextInputLayout confirmationLayout;
    @BindView(R.id.name_layout)
    TextInputLayout nameLayout;
    @BindView(R.id.order_layout)
    TextInputLayout orderLayout;
    @BindView(R.id.amount_layout)
    TextInputLayout amountLayout;
    @BindView(R.id.card_number_layout)
    TextInputLayout cardNumberLayout;
    @BindView(R.id.card_exp_layout)
    TextInputLayout cardExpLayout;
    @BindView(R.id.card_cvv_layout)
    TextInputLayout cardCvvLayout;
    @BindView(R.id.another_payment_btn)
    Button anotherPaymentBtn;

    /**
     * Set to this in onCreate; loadBackground and the button handler need it.
     */
    private Context activityContext;
    private String confirmationNo;
    private String name;
    private String order;
    private String selectedDate;
    private String amount;
    private String cardNo;
    private String expDate;
    private String cvv;
    /**
     * Starts as an empty list in onCreate and is replaced by the list read from receiptFileName
     * when loading succeeds.
     */
    private List<HashMap<String, String>> receipts;
    /**
     * Name of the private app file that loadReceipts opens with openFileInput.
     */
    private String receiptFileName;

    /**
     * Attaches one error-clearing watcher to six fields, then disables all eight text fields so
     * the receipt cannot be edited. Runs after binding, because every step uses bound views.
     */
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
                // The source field is found by Editable identity, since one watcher serves all six
                // fields.
                if (editable == etName.getEditableText()) {
                    clearError(nameLayout);

                } else if (editable == etOrder.getEditableText()) {
                    clearError(orderLayout);

                } else if (editable == etAmount.getEditableText()) {
                    clearError(amountLayout);

                } else if (editable == cardNumber.getEditableText()) {
                    clearError(cardNumberLayout);

                } else if (editable == cardExp.getEditableText()) {
                    clearError(cardExpLayout);

                } else if (editable == cardCVV.getEditableText()) {
                    clearError(cardCvvLayout);
                }
            }
        };

        etName.addTextChangedListener(fieldValidatorTextWatcher);
        etOrder.addTextChangedListener(fieldValidatorTextWatcher);
        etAmount.addTextChangedListener(fieldValidatorTextWatcher);
        cardNumber.addTextChangedListener(fieldValidatorTextWatcher);
        cardExp.addTextChangedListener(fieldValidatorTextWatcher);
        cardCVV.addTextChangedListener(fieldValidatorTextWatcher);

        etConfirmation.setEnabled(false);
        etDate.setEnabled(false);
        etName.setEnabled(false);
        etOrder.setEnabled(false);
        etAmount.setEnabled(false);
        cardNumber.setEnabled(false);
        cardExp.setEnabled(false);
        cardCVV.setEnabled(false);
    }

    /**
     * Returns paymentList unchanged when the file cannot be opened, read or cast to ArrayList.
     * Otherwise it returns the deserialized list. The cast does not check element types, so
     * entries of another type fail only when used.
     */
    private ArrayList<HashMap<String, String>> loadReceipts(ArrayList<HashMap<String, String>> paymentList) {
        ArrayList<HashMap<String, String>> list = paymentList;
        try {
            FileInputStream fis = this.openFileInput(receiptFileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            list = (ArrayList) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(activityContext, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.receipt));
    }

    private void clearError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Starts a fresh invoice form without an roID extra, so no invoice lookup runs, and finishes
     * the receipt.
     */
    @OnClick(R.id.another_payment_btn)
    public void onClickSubmit(View v) {
        Intent intent = new Intent(activityContext, MakePaymentInvoiceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_payment_receipt_activity);
        activityContext = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Initialised before loading so that loadReceipts has a non-null fallback to return.
        receipts = new ArrayList<>();

        // The fallback is this non-null list, so null comes back only when the file itself holds
        // null. The file is read once for the check and again for the assignment.
        if (loadReceipts((ArrayList<HashMap<String, String>>) receipts) != null) {
            receipts = loadReceipts((ArrayList<HashMap<String, String>>) receipts);
        }

        // Runs before the extras are written, so the watcher sees the setText calls below and
        // clears any errors on those fields.
        setupListeners();
        if (getIntent() != null && getIntent().getExtras() != null) {
            confirmationNo = getIntent().getExtras().getString("confirmationNo");
            name = getIntent().getExtras().getString("name");
            order = getIntent().getExtras().getString("order");
            selectedDate = getIntent().getExtras().getString("selectedDate");
            amount = getIntent().getExtras().getString("amount");
            cardNo = getIntent().getExtras().getString("cardNo");
            expDate = getIntent().getExtras().getString("expDate");
            cvv = getIntent().getExtras().getString("cvv");

            etConfirmation.setText(confirmationNo);
            etName.setText(name);
            etOrder.setText(order);
            etDate.setText(selectedDate);
            etAmount.setText(amount);
            // Only the masked card number is displayed. The CVV extra is stored in cvv, but the
            // screen always shows asterisks.
            cardNumber.setText(MakePaymentReviewActivity.maskCardNumber(cardNo));
            cardExp.setText(expDate);
            cardCVV.setText("***");
        }
    }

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
