/*
 * Shows a read-only review of a card payment passed in through intent extras and sends it to the
 * payment endpoint when submit is pressed. onCreate fills the fields from the extras,
 * onClickSubmit splits them into request attributes and calls submitPayment, and the result
 * returns through onApiResponse. onApiResponse appends a masked record to the JSON list kept in
 * the private file "paymentList" and opens a success or failure dialog. The success dialog moves
 * on to MakePaymentReceiptActivity and closes this screen; the failure dialog only closes itself.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.preston.R;

import com.google.gson.reflect.TypeToken;
import config.AppConfig;
import errors.ApiError;
import com.google.gson.Gson;
import app.util.AppHelper;
import app.util.ImageHelper;
import locale.LocaleWrapper;
import listeners.ApiResponseListener;
import network.ApiRequest;
import network.NetworkUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

/**
 * Implements ApiResponseListener so that submitPayment can pass this activity as the callback for
 * the payment request.
 */
public class MakePaymentReviewActivity extends AppCompatActivity
    implements ApiResponseListener {

  /**
   * A single dialog, created in onCreate, is reused by both popups; each show call replaces its
   * layout.
   */
  Dialog popupDialog;

  private Context context;
  @BindView(R.id.background) AppCompatImageView ivBackground;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.name) TextInputEditText etName;
  @BindView(R.id.email) TextInputEditText etEmail;
  @BindView(R.id.order) TextInputEditText etOrder;
  @BindView(R.id.date) TextInputEditText etDate;
  @BindView(R.id.amount) TextInputEditText etAmount;
  @BindView(R.id.card_number) TextInputEditText cardNumber;
  @BindView(R.id.card_exp) TextInputEditText cardExp;
  @BindView(R.id.card_cvv) TextInputEditText cardCVV;
  @BindView(R.id.name_layout) TextInputLayout nameLayout;
  @BindView(R.id.email_layout) TextInputLayout emailLayout;
  @BindView(R.id.order_layout) TextInputLayout orderLayout;
  @BindView(R.id.amount_layout) TextInputLayout amountLayout;
  @BindView(R.id.card_number_layout) TextInputLayout cardNumberLayout;
  @BindView(R.id.card_exp_layout) TextInputLayout cardExpLayout;
  @BindView(R.id.card_cvv_layout) TextInputLayout cardCvvLayout;
  @BindView(R.id.submit_btn) Button submitBtn;

  /**
   * Values read from the intent extras, which onClickSubmit uses. They stay null when the activity
   * starts without extras, and a submit then throws.
   */
  private String customerName;
  private String customerEmail;
  private String roNumber;
  private String selectedDate;
  private String amount;
  private String cardNo;
  private String expDate;
  private String cvv;
  /**
   * Stored payment records. This holds the parsed file contents when the file has text, and
   * otherwise the empty list from onCreate.
   */
  private List<HashMap<String, String>> paymentList;
  /**
   * Receipt record built in onApiResponse from the response params, with the card number masked
   * and the CVV replaced by asterisks.
   */
  private HashMap<String, String> receiptData;
  /**
   * Params of the last payment response; the success popup's click handlers read them to fill the
   * receipt screen's extras.
   */
  private ItemData itemData;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Passes the base context through LocaleWrapper.wrap, so this activity runs on the wrapped
    // context rather than the original.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.make_payment_review_activity);

    context = this;

    // Binding must come after setContentView, because it looks up views in the layout just set,
    // and before setSupportActionBar, which needs the bound toolbar.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    // The default title is hidden in favour of tvToolbarTitle; the home button becomes a back
    // arrow handled in onOptionsItemSelected.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    popupDialog =   new Dialog(context);

    paymentList = new ArrayList<>();
    receiptData = new HashMap<>();

    // setupViews runs before the fields are filled, so the watchers already exist when setText is
    // called; they only clear errors, which changes nothing here.
    setupViews();

    // Each extra is read as a String, and a missing key gives null for that field.
    if (getIntent() != null && getIntent().getExtras() != null) {
      customerName = getIntent().getExtras().getString("name");
      customerEmail = getIntent().getExtras().getString("email");
      roNumber = getIntent().getExtras().getString("order");
      selectedDate = getIntent().getExtras().getString("selectedDate");
      amount = getIntent().getExtras().getString("amount");
      cardNo = getIntent().getExtras().getString("cardNo");
      expDate = getIntent().getExtras().getString("expDate");
      cvv = getIntent().getExtras().getString("cvv");

      Log.d("Payment", selectedDate);

      etName.setText(customerName);
      etEmail.setText(customerEmail);
      etOrder.setText(roNumber);
      etDate.setText(selectedDate);
      etAmount.setText(amount);
      cardNumber.setText(cardNo);
      cardExp.setText(expDate);
      cardCVV.setText(cvv);
    }

  }

  /**
   * Builds the request attributes from the stored values and submits them. expDate must contain a
   * slash and amount must have at least one character; otherwise an exception is thrown here
   * before any request is sent.
   */
  @OnClick(R.id.submit_btn) public void onClickSubmit(View view) {

    // An expiry such as "08/27" gives expMonth "08" and expYear "27".
    String[] exp = expDate.split("/");
    String expMonth = exp[0];
    String expYear = exp[1];

    // The name is split on single spaces. "Ana Maria Lopez" gives firstName "Ana Maria " and
    // lastName "Lopez"; a single word leaves both empty.
    String[] name =  customerName.split(" ");
    String firstName = "";
    String lastName = "";
    if(name.length > 1){
      lastName = name[name.length -1];
      for (int i = 0; i < name.length - 1; i++) {
        firstName+= name[i] + " ";
      }

      Log.d("makePayment", "firstName: " + firstName);
      Log.d("makePayment", "lastName: " + lastName);
    }

    Log.d("Payment", selectedDate);

    // Drop the leading currency symbol
    String amount = this.amount.substring(1);

    Log.d("Payment", amount);


    // amount has lost its first character here, so "$125.50" is sent as "125.50". These keys are
    // the field names the payment endpoint receives.
    HashMap<String, String> attributes = new HashMap<>();
    attributes.put("Amount", amount);
    attributes.put("CCNumber", cardNo);
    attributes.put("CVV", cvv);
    attributes.put("CustomerEmail", customerEmail);
    // trim removes the trailing space that the loop leaves after the last first-name word.
    attributes.put("CustomerFirstName", firstName.trim());
    attributes.put("CustomerLastName", lastName.trim());
    attributes.put("ExpMonth", expMonth);
    attributes.put("ExpYear", expYear);
    attributes.put("ExpiryDate", expDate);
    attributes.put("RoDate", selectedDate);
    attributes.put("RoNumber", roNumber);

    // Reads AppConfig.config and AppConfig.preferredDealer, so both must be set before a submit or
    // this line throws.
    String baseUrl = "https://api.dealer-pay.example/app/v1/pymt/ProcCC.aspx?a=SERVERIDa=" + AppConfig.config.getAppSpecificId()+"&DFLID="+ AppConfig.preferredDealer.getDlfId();
    Log.d("Payment", String.valueOf(attributes.keySet()));
    Log.d("Payment", baseUrl);

    submitPayment(attributes, baseUrl);

  }

  /**
   * Sets the background and title, wires one shared watcher that clears each field's error as its
   * text changes, and disables every field so the review cannot be edited.
   */
  private void setupViews() {
    loadBackground();
    setToolbarTitle();

    TextWatcher textWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override public void afterTextChanged(Editable s) {
        // The Editable passed in is compared by identity with each field's own Editable to find
        // which layout to clear; the date field has no watcher.
        if (s == etName.getEditableText()) {
          clearLayoutError(nameLayout);
        } else if (s == etEmail.getEditableText()) {
          clearLayoutError(emailLayout);
        } else if (s == etOrder.getEditableText()) {
          clearLayoutError(orderLayout);
        } else if (s == etAmount.getEditableText()) {
          clearLayoutError(amountLayout);
        } else if (s == cardNumber.getEditableText()) {
          clearLayoutError(cardNumberLayout);
        } else if (s == cardExp.getEditableText()) {
          clearLayoutError(cardExpLayout);
        } else if (s == cardCVV.getEditableText()) {
          clearLayoutError(cardCvvLayout);
        }
      }
    };

    etName.addTextChangedListener(textWatcher);
    etEmail.addTextChangedListener(textWatcher);
    etOrder.addTextChangedListener(textWatcher);
    etAmount.addTextChangedListener(textWatcher);
    cardNumber.addTextChangedListener(textWatcher);
    cardExp.addTextChangedListener(textWatcher);
    cardCVV.addTextChangedListener(textWatcher);

    // Every field is disabled, so the screen only shows the values that were entered before it
    // opened.
    etDate.setEnabled(false);
    etName.setEnabled(false);
    etEmail.setEnabled(false);
    etOrder.setEnabled(false);
    etAmount.setEnabled(false);
    cardNumber.setEnabled(false);
    cardExp.setEnabled(false);
    cardCVV.setEnabled(false);

  }

  private void loadBackground() {
    // ImageHelper.setTopItemImage loads the image with this file name into the background view.
    String imageName = "Background.png";
    ImageHelper.setTopItemImage(context, ivBackground, imageName);
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.review));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home arrow acts like the system back button; other items go to the default
    // handling.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @SuppressWarnings("TypeMayBeWeakened")
  @Override public void onApiResponse(int status, Response response,
                          AppHelper.RequestType requestType, ApiError err) {

    // Only POST_MAKE_PAYMENT responses are handled; other request types fall through and are
    // ignored.
    switch (requestType) {
      case POST_MAKE_PAYMENT:
        // The progress shown in submitPayment is dismissed first, so it also closes when parsing
        // below fails.
        AppHelper.dismissProgress();
        try {
          // Any exception in this block, including a failed cast or null params, is caught below
          // and shown as the generic error toast.
          MakePaymentModel object = (MakePaymentModel) response.body();
          Log.d("makePayment","object: "+ response);
          Log.d("makePayment","object: "+ response.body());

          if (object != null) {
            Log.d("makePayment","object: "+ object.getErrorCode());
            Log.d("makePayment","object: "+ object.getErrorMessage());

            itemData = object.getParams();

            // Error code 0 means success. Both branches store a record, and they differ only in
            // which popup is shown.
            if(object.getErrorCode() == 0){
              String fileName = "paymentList";

              // readFile returns an empty string when the file is missing or unreadable;
              // paymentList then keeps the empty list from onCreate.
              String str = readFile(context, fileName);

              if (str != null && !str.equals("")) {

                paymentList = new ArrayList<>();

                try {
                  // The text is parsed as a JSON array, serialised again and read by Gson into a
                  // list of maps. If parsing throws, paymentList stays the new empty list, and the
                  // file is later rewritten holding only this record.
                  JSONArray jsonObjResponse = new JSONArray(str);
                  Log.i("volley", "Response Body in jsonObject: " + jsonObjResponse.length());
                  Gson gson = new Gson();
                  String prodListResponse = jsonObjResponse.toString();
                  paymentList = gson
                      .fromJson(prodListResponse, new TypeToken<List<Map<String, Object>>>() {
                      }.getType());
                  Log.i("volley", "paymentList: " + paymentList.size());
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              // The same receiptData map is filled on every response, so a later response
              // overwrites these values.
              receiptData.put("ErrorCode", String.valueOf(object.getErrorCode()));
              receiptData.put("ErrorMessage",object.getErrorMessage());
              receiptData.put("TransactionDate", itemData.getTransactionDate());
              receiptData.put("TransactionDateString",itemData.getTransactionDateString());
              receiptData.put("CustomerName", itemData.getCustomerName());
              receiptData.put("RoNumber", itemData.getRoNumber());
              receiptData.put("RoDate", itemData.getRoDate());
              receiptData.put("Amount", itemData.getAmount());
              receiptData.put("ConfirmationNumber", itemData.getConfirmationNumber());
              // Only the masked number and a fixed "***" CVV are written to the file.
              receiptData.put("CCNumber", maskCardNumber(itemData.getCcNumber()));
              receiptData.put("ExpiryDate",itemData.getExpiryDate());
              receiptData.put("CVV", "***");

              paymentList.add(receiptData);

              Log.d("makePayment","paymentList: "+ paymentList.size());


              // The whole list, earlier records plus this one, is written back and replaces the
              // file's contents.
              JSONArray paymentsJson = new JSONArray(paymentList);
              writeFile(paymentsJson.toString(), context, fileName);

              // The server's message is shown in the popup on success as well as on failure.
              showSuccessPopup(object.getErrorMessage());

            }else{
              // Same storing steps as the success branch, so failed attempts also appear in the
              // stored list.
              String fileName = "paymentList";

              String str = readFile(context, fileName);

              if (str != null && !str.equals("")) {

                paymentList = new ArrayList<>();

                try {
                  JSONArray jsonObjResponse = new JSONArray(str);
                  Log.i("volley", "Response Body in jsonObject: " + jsonObjResponse.length());
                  Gson gson = new Gson();
                  String prodListResponse = jsonObjResponse.toString();
                  paymentList = gson
                      .fromJson(prodListResponse, new TypeToken<List<Map<String, Object>>>() {
                      }.getType());
                  Log.i("volley", "paymentList: " + paymentList.size());
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              receiptData.put("ErrorCode", String.valueOf(object.getErrorCode()));
              receiptData.put("ErrorMessage",object.getErrorMessage());
              receiptData.put("TransactionDate", itemData.getTransactionDate());
              receiptData.put("TransactionDateString",itemData.getTransactionDateString());
              receiptData.put("CustomerName", itemData.getCustomerName());
              receiptData.put("RoNumber", itemData.getRoNumber());
              receiptData.put("RoDate", itemData.getRoDate());
              receiptData.put("Amount", itemData.getAmount());
              receiptData.put("ConfirmationNumber", itemData.getConfirmationNumber());
              receiptData.put("CCNumber", maskCardNumber(itemData.getCcNumber()));
              receiptData.put("ExpiryDate",itemData.getExpiryDate());
              receiptData.put("CVV", "***");

              paymentList.add(receiptData);

              Log.d("makePayment","paymentList: "+ paymentList.size());


              JSONArray paymentsJson = new JSONArray(paymentList);
              writeFile(paymentsJson.toString(), context, fileName);

              // The failure popup only dismisses itself, leaving the user on this screen.
              showFailedPopup(object.getErrorMessage());
            }

          } else {
            // A null body means no model was read from the response; a short toast is shown and
            // nothing is stored.
            Toast.makeText(context,
                getString(R.string.transaction_error),
                Toast.LENGTH_SHORT).show();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(context,
              getString(R.string.error_something_wrong),
              Toast.LENGTH_LONG).show();
        }
        break;
    }
  }

  /**
   * Sends the attributes to baseUrl through the API service and registers this activity as the
   * listener for the POST_MAKE_PAYMENT result. With no network, only a toast is shown and no
   * progress appears.
   */
  private void submitPayment(HashMap<String, String> attributes, String baseUrl) {

    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      Log.d("ok","URL " + baseUrl);

      new ApiRequest().execute(AppController.getInstance().getApiService().postMakePayment(baseUrl, attributes), null,
          AppHelper.RequestType.POST_MAKE_PAYMENT,
          this);

      // false makes the progress non-cancellable by the user; onApiResponse dismisses it.
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context,
          getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  /** The card number as a receipt keeps and shows it: all but its last four characters hidden. */
  public static String maskCardNumber(String cardNo) {
    // Each character followed by at least four more is replaced, so "1234567812345678" becomes
    // "************5678"; input of four characters or fewer comes back unchanged.
    return cardNo == null ? null : cardNo.replaceAll(".(?=.{4})", "*");
  }

  /**
   * Writes data to the app's private file and replaces any earlier contents. A write error is only
   * logged, so the caller cannot tell that it failed.
   */
  @SuppressWarnings("SameParameterValue")
  private void writeFile(String data, Context context, String fileName) {
    try {
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
          context.openFileOutput(fileName, Context.MODE_PRIVATE));
      outputStreamWriter.write(data);
      outputStreamWriter.close();
    } catch (IOException e) {
      Log.e("Exception", "File write failed: " + e.toString());
    }
  }

  /**
   * Reads the whole private file as one string. It returns an empty string when the file does not
   * exist or cannot be read.
   */
  @SuppressWarnings("SameParameterValue")
  public static String readFile(Context context, String fileName) {
    String ret = "";

    try {
      InputStream inputStream = context.openFileInput(fileName);

      if (inputStream != null) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String receiveString;
        StringBuilder stringBuilder = new StringBuilder();

        // Lines are joined without separators, so newlines are dropped; JSON text still parses to
        // the same array.
        while ((receiveString = bufferedReader.readLine()) != null) {
          stringBuilder.append(receiveString);
        }

        inputStream.close();
        ret = stringBuilder.toString();
      }
    } catch (FileNotFoundException e) {
      Log.e("login activity", "File not found: " + e.toString());
    } catch (IOException e) {
      Log.e("login activity", "Can not read file: " + e.toString());
    }

    return ret;
  }

  /**
   * Clears the message and turns off error display for the layout.
   */
  private void clearLayoutError(TextInputLayout layout) {
    layout.setError(null);
    layout.setErrorEnabled(false);
  }

  /**
   * Fills the shared dialog with the success layout and the server message. Tapping either the
   * close icon or the background opens the receipt screen.
   */
  private void showSuccessPopup(String errorMessage) {
    popupDialog.setContentView(R.layout.popup_payment_success);
    Window window = popupDialog.getWindow();
    window.setGravity(Gravity.CENTER);
    // The window fills the screen and gets a transparent background before show, so only the
    // layout's own content is visible.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);

    ImageView ivClose = popupDialog.findViewById(R.id.iv_close);
    ImageView ivBackground = popupDialog.findViewById(R.id.iv_back_ground);

    TextView tvMessage = popupDialog.findViewById(R.id.tv_message);
    tvMessage.setText(errorMessage);

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The extras come from the server's params rather than the values shown on this screen;
        // the card number and CVV are passed as the params return them.
        Intent intent = new Intent(context, MakePaymentReceiptActivity.class);

        intent.putExtra("confirmationNo", itemData.getConfirmationNumber());
        intent.putExtra("name", itemData.getCustomerName());
        intent.putExtra("order", itemData.getRoNumber());
        intent.putExtra("amount", itemData.getAmount());
        intent.putExtra("selectedDate", itemData.getRoDate());
        intent.putExtra("cardNo", itemData.getCcNumber());
        intent.putExtra("expDate", itemData.getExpiryDate());
        intent.putExtra("cvv", itemData.getCvv());

        // The receipt is started before finish, so back from the receipt does not come back to
        // this review; the dialog is dismissed last.
        startActivity(intent);
        finish();
        popupDialog.dismiss();
      }
    });

    // A tap on the background does the same as the close icon.
    ivBackground.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, MakePaymentReceiptActivity.class);

        intent.putExtra("confirmationNo", itemData.getConfirmationNumber());
        intent.putExtra("name", itemData.getCustomerName());
        intent.putExtra("order", itemData.getRoNumber());
        intent.putExtra("amount", itemData.getAmount());
        intent.putExtra("selectedDate", itemData.getRoDate());
        intent.putExtra("cardNo", itemData.getCcNumber());
        intent.putExtra("expDate", itemData.getExpiryDate());
        intent.putExtra("cvv", itemData.getCvv());

        startActivity(intent);
        finish();
        popupDialog.dismiss();
      }
    });

    popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupDialog.show();
  }

  /**
   * Same dialog setup as the success popup but with the failure layout, and both taps only dismiss
   * the dialog.
   */
  private void showFailedPopup(String errorMessage) {
    popupDialog.setContentView(R.layout.popup_payment_failed);
    Window window = popupDialog.getWindow();
    window.setGravity(Gravity.CENTER);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);

    ImageView ivClose = popupDialog.findViewById(R.id.iv_close);
    ImageView ivBackground = popupDialog.findViewById(R.id.iv_back_ground);

    TextView tvMessage = popupDialog.findViewById(R.id.tv_message);
    tvMessage.setText(errorMessage);

    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupDialog.dismiss();
      }
    });

    ivBackground.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupDialog.dismiss();
      }
    });

    popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupDialog.show();
  }

}
