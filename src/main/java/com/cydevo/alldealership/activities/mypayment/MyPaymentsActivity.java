/*
 * Builds the payment history screen once, in onCreate: after the views and toolbar are bound,
 * setUpViews styles the screen and showPayments reads and parses the stored list. The multi-state
 * view then shows the list, an empty message or an error message. Row taps come back through
 * onItemClick, which copies the tapped payment's fields into extras for the receipt screen.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.activities.makepayment.MakePaymentReceiptActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentReviewActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import listeners.ItemClickListener;

import locale.LocaleWrapper;

/**
 * The payments that the review screen kept in the private file "paymentList" (a JSON array of
 * the answers' fields). A tap opens the payment's receipt.
 */
public class MyPaymentsActivity extends AppCompatActivity implements ItemClickListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Set to this in onCreate before setUpViews runs; every helper here relies on it.
     */
    private Context context;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_my_payments));
        // Both buttons are hidden, so the empty and error states offer no action and the list is
        // read only once per creation.
        btnEmpty.setVisibility(View.GONE);
        btnError.setVisibility(View.GONE);
        showPayments();
    }

    private void showPayments() {
        ArrayList<HashMap<String, String>> payments = null;
        try {
            // Reads through the review screen's helper, so both screens share the same file name
            // and format.
            String stored = MakePaymentReviewActivity.readFile(context, "paymentList");
            if (ListUtils.isNotEmpty(stored)) {
                // The anonymous TypeToken keeps the generic type, so Gson builds string-to-string
                // maps rather than untyped objects.
                payments = new Gson().fromJson(stored, new TypeToken<ArrayList<HashMap<String, String>>>() {
                }.getType());
            }
        } catch (Exception e) {
            // A failed read or malformed JSON shows the generic error message and returns before
            // any adapter is set.
            e.printStackTrace();
            AppHelper.updateStateView(multiStateView, 4, tvError, getString(R.string.error_something_wrong));
            return;
        }
        // A missing file, empty text and an empty array all end in the empty state with the
        // no-payments message.
        if (ListUtils.isNotEmpty(payments)) {
            recyclerView.setAdapter(new MyPaymentsRecyclerAdapter(context, payments, this));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.cc_no_payments));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, int position, Object item) {
        // The cast holds because the adapter hands over entries of the parsed list.
        HashMap<String, String> payment = (HashMap<String, String>) item;
        Intent intent = new Intent(context, MakePaymentReceiptActivity.class);
        // Each stored key is copied to the extra name the receipt screen reads; a key missing from
        // the stored map becomes a null extra.
        intent.putExtra("confirmationNo", payment.get("ConfirmationNumber"));
        intent.putExtra("name", payment.get("CustomerName"));
        intent.putExtra("order", payment.get("RoNumber"));
        intent.putExtra("amount", payment.get("Amount"));
        intent.putExtra("selectedDate", payment.get("RoDate"));
        intent.putExtra("cardNo", payment.get("CCNumber"));
        intent.putExtra("expDate", payment.get("ExpiryDate"));
        intent.putExtra("cvv", payment.get("CVV"));
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before onCreate, makes every getString on this screen resolve through
        // LocaleWrapper's context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_payments_activity);
        context = this;
        // Binding must come before setSupportActionBar, which needs the toolbar field filled.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the system back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
