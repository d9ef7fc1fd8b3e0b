/*
 * onCreate binds the views, starts an empty document list and shows it. The pickers run
 * SelectItemActivity or the system image chooser under their own request codes, and
 * onActivityResult routes each answer back into its field or into documents. On Next the required
 * fields are checked in order, then sendReport gathers the fields and each document's bytes into
 * one map and posts it through ApiRequest. onApiResponse then either moves to the dashboard or
 * toasts a message.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.activities.socialmedia.ImageDocumentActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.modelapi.SubmitResponse;
import com.cydevo.preston.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import app.util.ListUtils;

import errors.ApiError;

import listeners.ApiResponseListener;
import listeners.ItemClickListener;

import locale.LocaleWrapper;

import network.ApiRequest;
import network.NetworkUtils;

import retrofit2.Response;

/**
 * The accident report form: the driver's name, the car (VIN, and make, model and year from
 * pickers), the purchasing dealership, notes, and pictures of documents. Next sends the report and
 * returns to the dashboard, which shows the server's message (ACC_REPORT_MSG).
 */
public class AccidentReport1Activity extends AppCompatActivity implements ItemClickListener, ApiResponseListener {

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
  @BindView(R.id.add_doc_btn)
  Button addDocBtn;
  @BindView(R.id.first_name_layout)
  TextInputLayout firstNameLayout;
  @BindView(R.id.last_name_layout)
  TextInputLayout lastNameLayout;
  @BindView(R.id.vin_layout)
  TextInputLayout vinLayout;
  @BindView(R.id.make_layout)
  TextInputLayout makeLayout;
  @BindView(R.id.model_layout)
  TextInputLayout modelLayout;
  @BindView(R.id.year_layout)
  TextInputLayout yearLayout;
  @BindView(R.id.purchasing_dealership_layout)
  TextInputLayout purchasingDealershipLayout;
  @BindView(R.id.notes_layout)
  TextInputLayout notesLayout;
  @BindView(R.id.first_name)
  TextInputEditText firstName;
  @BindView(R.id.last_name)
  TextInputEditText lastName;
  @BindView(R.id.vin)
  TextInputEditText vin;
  @BindView(R.id.make)
  TextInputEditText make;
  @BindView(R.id.model)
  TextInputEditText model;
  @BindView(R.id.year)
  TextInputEditText year;
  @BindView(R.id.purchasing_dealership)
  TextInputEditText purchasingDealership;
  @BindView(R.id.notes)
  TextInputEditText notes;
  @BindView(R.id.next_btn)
  Button nextBtn;

  /**
   * Each code doubles as the item_type sent to the picker and as the key onActivityResult switches
   * on, so the codes must stay distinct.
   */
  private static final int PICK_MAKE = 101;
  private static final int PICK_MODEL = 102;
  private static final int PICK_YEAR = 103;
  private static final int PICK_DOCUMENT = 104;

  private Context context;
  /**
   * Filled from the assets on the first make pick and reused after that.
   */
  private ArrayList<MakesData> makes;
  /**
   * The model picker lists this make's models. It stays null until a make comes back from the
   * picker.
   */
  private MakesData selectedMake;
  private ArrayList<String> years;
  /**
   * The documents' image URIs, as text.
   */
  private ArrayList<String> documents;
  private AccidentReportRecyclerAdapter adapter;

  private void setUpViews() {
    ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    tvToolbarTitle.setText(getString(R.string.cc_accident_report));
    // The state view's own buttons are hidden, so this screen offers no retry.
    btnEmpty.setVisibility(View.GONE);
    btnError.setVisibility(View.GONE);
    addDocBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickAddDocBtn(v);
      }
    });
    showDocuments();
  }

  private void showDocuments() {
    // The adapter is created on the first non-empty list and only notified after that. It holds
    // this same documents list, so it sees each add or removal.
    if (ListUtils.isNotEmpty(documents)) {
      if (adapter == null) {
        adapter = new AccidentReportRecyclerAdapter(context, documents, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      } else {
        adapter.notifyDataSetChanged();
      }
      multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      // An emptied list shows the no-documents text but keeps the adapter for the next add.
      AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.cc_no_documents));
    }
  }

  public void onClickAddDocBtn(View view) {
    // Any app that offers images may answer, and only the URI it returns is kept.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, getString(R.string.cc_add_document)), PICK_DOCUMENT);
  }

  public void onClickMakeBtn(View view) {
    if (makes == null) {
      makes = JsonAssetLoader.loadMakesModels(context);
    }
    Intent intent = new Intent(context, SelectItemActivity.class);
    intent.putExtra("item_type", PICK_MAKE);
    intent.putExtra("LIST", makes);
    startActivityForResult(intent, PICK_MAKE);
  }

  public void onClickModelBtn(View view) {
    // Models come from the picked make.
    if (selectedMake != null) {
      Intent intent = new Intent(context, SelectItemActivity.class);
      intent.putExtra("item_type", PICK_MODEL);
      intent.putExtra("LIST", selectedMake.getModelList());
      startActivityForResult(intent, PICK_MODEL);
    } else {
      Toast.makeText(context, getString(R.string.please_select_make), Toast.LENGTH_LONG).show();
    }
  }

  public void onClickYearBtn(View view) {
    if (years == null) {
      // Newest first, from this year back to 1990.
      years = new ArrayList<>();
      // Built once per screen; in calendar year Y it holds Y - 1989 entries.
      for (int y = Calendar.getInstance().get(Calendar.YEAR); y >= 1990; y--) {
        years.add(String.valueOf(y));
      }
    }
    Intent intent = new Intent(context, SelectItemActivity.class);
    intent.putExtra("item_type", PICK_YEAR);
    intent.putExtra("LIST", years);
    startActivityForResult(intent, PICK_YEAR);
  }

  public void onClickNextBtn(View view) {
    // && stops at the first failing check, so only that field is flagged and later ones go
    // unchecked. The dealership and notes fields may stay empty.
    boolean valid = InputValidator.validateNotEmpty(firstName, firstNameLayout, getString(R.string.cc_enter_first_name))
        && InputValidator.validateNotEmpty(lastName, lastNameLayout, getString(R.string.cc_enter_last_name))
        && InputValidator.validateNotEmpty(vin, vinLayout, getString(R.string.msg_enter_valid_vin))
        && InputValidator.validateNotEmpty(make, makeLayout, getString(R.string.please_select_make))
        && InputValidator.validateNotEmpty(model, modelLayout, getString(R.string.cc_select_model))
        && InputValidator.validateNotEmpty(year, yearLayout, getString(R.string.cc_select_year));
    if (valid) {
      sendReport();
    }
  }

  private void sendReport() {
    // Every text field is sent trimmed under a fixed key, empty fields included.
    HashMap<String, String> fields = new HashMap<>();
    fields.put("FirstName", firstName.getText().toString().trim());
    fields.put("LastName", lastName.getText().toString().trim());
    fields.put("VIN", vin.getText().toString().trim());
    fields.put("Make", make.getText().toString().trim());
    fields.put("Model", model.getText().toString().trim());
    fields.put("Year", year.getText().toString().trim());
    fields.put("PurchasingDealership", purchasingDealership.getText().toString().trim());
    fields.put("Notes", notes.getText().toString().trim());
    // Each document goes as its image bytes in Base64, Document1 first.
    for (int i = 0; i < documents.size(); i++) {
      // Numbering follows the list index, not the count sent. If the second of three documents
      // can't be read, Document1 and Document3 are sent without a Document2.
      String encoded = readDocument(documents.get(i));
      if (encoded != null) {
        fields.put("Document" + (i + 1), encoded);
      }
    }
    // The address passes through BaseActivity.resolveUrl before use, and the resolved form is what
    // gets logged.
    String url = BaseActivity.resolveUrl("https://api.dealerfeed.example/app/v1/FeedAccidentReport.aspx?a=SERVERID", context);
    Log.d("accidentReport", "URL " + url);
    AppHelper.hideKeyboard(context);
    if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
      // The progress dialog opens right after the call is queued and is dismissed in
      // onApiResponse. Offline, nothing is sent and no dialog opens.
      new ApiRequest().execute(AppController.getInstance().getApiService().postAccidentReport(url, fields), null,
          AppHelper.RequestType.POST_ACCIDENT_REPORT, this);
      AppHelper.showProgress(context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Reads the whole image through the content resolver in 8 KB chunks and returns it as one
   * unwrapped Base64 line. Any failure, including a URI that can't be opened, gives null, so the
   * caller skips that document.
   */
  private String readDocument(String document) {
    try {
      InputStream input = getContentResolver().openInputStream(Uri.parse(document));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int read;
      while ((read = input.read(buffer)) != -1) {
        bytes.write(buffer, 0, read);
      }
      input.close();
      return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error) {
    switch (requestType) {
      case POST_ACCIDENT_REPORT:
        AppHelper.dismissProgress();
        // Only status 1 goes on to read the body; any other status gets the generic toast.
        if (status == 1) {
          try {
            SubmitResponse submitResponse = (SubmitResponse) response.body();
            // A null body, or a body of another type, lands in the catch below as the generic
            // error.
            if ("success".equalsIgnoreCase(submitResponse.getResponse())) {
              Intent intent = new Intent(context, DashboardActivity.class);
              // If a dashboard is already in the task, CLEAR_TOP closes the screens above it.
              // finish drops this form in either case.
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra("ACC_REPORT_MSG", submitResponse.getMessage());
              startActivity(intent);
              finish();
            } else {
              // Any other response text shows the server's message and keeps the form filled for
              // another try.
              Toast.makeText(context, submitResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or an empty answer changes nothing.
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    switch (requestCode) {
      case PICK_MAKE:
        // Assigned before the null check, so an answer without OBJECT clears the make, and the
        // model picker then asks for a make again.
        selectedMake = data.getParcelableExtra("OBJECT");
        if (selectedMake != null) {
          make.setText(selectedMake.getTitle());
          // A new make clears the model picked for the old one.
          model.setText(null);
        }
        break;
      case PICK_MODEL:
        ModelData selectedModel = data.getParcelableExtra("OBJECT");
        if (selectedModel != null) {
          model.setText(selectedModel.getTitle());
        }
        break;
      case PICK_YEAR:
        // Years travel as plain strings, unlike makes and models, which come back as parcelables.
        if (data.getExtras() != null && data.getExtras().getString("OBJECT") != null) {
          year.setText(data.getExtras().getString("OBJECT"));
        }
        break;
      case PICK_DOCUMENT:
        if (data.getData() != null) {
          // The URI is kept as text, and picking the same image twice adds it twice.
          documents.add(data.getData().toString());
          showDocuments();
        }
        break;
      default:
        break;
    }
  }

  /**
   * A tap on a document shows its picture.
   */
  @Override
  public void onItemClick(View view, int position, Object item) {
    Intent intent = new Intent(context, ImageDocumentActivity.class);
    // The item is the stored URI string, passed on as IMAGE_URL.
    intent.putExtra("IMAGE_URL", (String) item);
    intent.putExtra("IMAGE_NAME", getString(R.string.cc_document));
    startActivity(intent);
  }

  @Override
  public void onDeleteClick(View view, int position, int id) {
    // A position outside the current list, such as one from a stale row, is ignored.
    if (position >= 0 && position < documents.size()) {
      documents.remove(position);
      showDocuments();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Every string and resource this screen reads comes through the wrapped context. That is why
    // it is set here, before onCreate runs.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.accident_report_1_activity);
    // context is set before setUpViews uses it, and documents before showDocuments or any picker
    // result reads it.
    context = this;
    documents = new ArrayList<>();
    // Binding must follow setContentView, since the views come from that layout.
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
        // The toolbar's up arrow acts as Back.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
