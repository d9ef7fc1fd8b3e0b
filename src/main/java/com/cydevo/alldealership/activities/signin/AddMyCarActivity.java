/*
 * Adds a vehicle, or edits one passed in, then stores it locally and opens the car list. onCreate
 * binds views, fills the form from an incoming CarDetailsData (which switches to edit mode), and
 * only then attaches listeners. The VIN can be typed or scanned. A lookup fills make, model and
 * year through onApiResponse, and an edited VIN makes the next picker tap run that lookup instead
 * of opening the picker. Make, model and year come back from SelectItemActivity, and the photo
 * comes from the camera as Base64 text. Submit validates name, VIN and optional email before
 * saving or asking about a duplicate.
 */
package com.cydevo.alldealership.activities.signin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.model.VinData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.InputValidator;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import app.util.PermissionUtils;
import app.util.StorageUtils;
import locale.LocaleWrapper;
import listeners.ApiResponseListener;
import network.ApiRequest;
import network.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Response;

import errors.ApiError;

public class AddMyCarActivity extends AppCompatActivity
        implements ApiResponseListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.name_layout)
    TextInputLayout nameLayout;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.vin_layout)
    TextInputLayout vinLayout;
    @BindView(R.id.et_vin)
    TextInputEditText etVin;
    @BindView(R.id.make_layout)
    TextInputLayout makeLayout;
    @BindView(R.id.et_make)
    TextInputEditText etMake;
    @BindView(R.id.model_layout)
    TextInputLayout modelLayout;
    @BindView(R.id.et_model)
    TextInputEditText etModel;
    @BindView(R.id.year_layout)
    TextInputLayout yearLayout;
    @BindView(R.id.et_year)
    TextInputEditText etYear;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.phone_layout)
    TextInputLayout phoneLayout;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.btn_delete_image)
    AppCompatImageView btnDeleteImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Both lists are built on first use and then reused for later picker launches.
     * selectMakeByTitle fills makes too.
     */
    private ArrayList<String> years;
    private ArrayList<MakesData> makes;

    private Context context;
    /**
     * Holds either a URL taken from stored details or Base64 JPEG text from the camera. showPhoto
     * tells the two apart.
     */
    private String photo;
    /**
     * The make picked in the picker or matched by title. Its model list feeds the model picker,
     * which refuses to open while this is null.
     */
    private MakesData selectedMake;

    private String source;
    private ItemData menuItem;
    /**
     * carDetails is the car being edited, kept so replaceCar can find the original entry.
     * isEditing is set only by populateFields.
     */
    private CarDetailsData carDetails;
    private boolean isEditing;
    /**
     * Set by any edit to the VIN field and cleared at the start of fetchVinInfo. While set, the
     * picker buttons run a lookup instead of opening.
     */
    private boolean vinChanged;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_my_car_activity);

        context = this;

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The home-as-up arrow reaches onOptionsItemSelected as android.R.id.home, which goes
        // back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Extras are read only when present. Without an OBJECT extra the screen stays in add mode
        // and starts empty.
        if(getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("SOURCE", null);
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
            carDetails = getIntent().getExtras().getParcelable("OBJECT");
            if(carDetails != null) {
                populateFields();
            }
        }

        // Listeners are attached after populateFields. Filling the VIN from a saved car therefore
        // does not set vinChanged, and the pickers open normally on first tap.
        setupListeners();
    }

    private void populateFields() {
        try {
            // Set before any field is filled, so even if a later step throws, the save still goes
            // through replaceCar.
            isEditing = true;
            if(ListUtils.isNotEmpty(carDetails.getName())) {
                etName.setText(carDetails.getName());
            }
            if(ListUtils.isNotEmpty(carDetails.getPhoto())) {
                photo = carDetails.getPhoto();
                showPhoto();
            }
            if(ListUtils.isNotEmpty(carDetails.getVin())) {
                etVin.setText(carDetails.getVin());
            }
            if(ListUtils.isNotEmpty(carDetails.getMake())) {
                etMake.setText(carDetails.getMake());
                // Matches the stored make text to a loaded make, so the model picker has a list
                // without the user choosing the make again.
                selectMakeByTitle(carDetails.getMake());
            }
            if(ListUtils.isNotEmpty(carDetails.getModel())) {
                etModel.setText(carDetails.getModel());
            }
            if(ListUtils.isNotEmpty(carDetails.getYear())) {
                etYear.setText(carDetails.getYear());
            }
            if(ListUtils.isNotEmpty(carDetails.getEmail())) {
                etEmail.setText(carDetails.getEmail());
            }
            if(ListUtils.isNotEmpty(carDetails.getPhone())) {
                etPhone.setText(carDetails.getPhone());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhoto() {
        try {
            if(ListUtils.isNotEmpty(photo)) {
                // A valid URL is loaded through ImageHelper. Anything else is decoded as Base64
                // image bytes, and malformed Base64 throws and is caught below. An empty photo
                // shows the placeholder image.
                if(URLUtil.isValidUrl(photo)) {
                    ImageHelper.loadImage(context, ivImage, photo);
                } else {
                    byte[] decodedString = Base64.decode(photo, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    ivImage.setImageBitmap(decodedByte);
                }
            } else {
                ivImage.setImageResource(R.drawable.no_image_found);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions,
                                            @NonNull int[] grantResults) {
        // 4 is the request code passed to requestCameraPermission in onClickImage. An empty result
        // array, as on a cancelled request, is treated as a denial and shows the camera message.
        if(requestCode == 4) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output location given, the capture result carries only a small thumbnail in the
        // data extra. It comes back under 1001.
        startActivityForResult(intent, 1001);
    }

    private void setupListeners() {
        setToolbarTitle();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged (Editable s) {
                // One watcher serves three fields, so it tells them apart by comparing Editable
                // instances. Typing clears that field's error, and any VIN edit marks the VIN for
                // a fresh lookup.
                if(s == etName.getEditableText()) {
                    clearLayoutError(nameLayout);
                }
                if(s == etVin.getEditableText()) {
                    clearLayoutError(vinLayout);
                    vinChanged = true;
                }
                if(s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                }
            }
        };
        etName.addTextChangedListener(textWatcher);
        etVin.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);

        etVin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard runs the lookup when the VIN has text. Returning true
                // consumes the action, and other actions fall through to default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.hideKeyboard(context);

                    if(InputValidator.hasText(etVin)) {
                        fetchVinInfo(etVin.getText().toString().trim());
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext (Context newBase) {
        // Wraps the base context so this screen uses the locale chosen through LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.add_new_vehicle));
    }

    @OnClick(R.id.iv_qr_scan)
    public void onVinScan(View v) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("SOURCE", "SOURCE_ADD_MY_CAR_ACTIVITY");
        // 19996 routes the scanned code back to the VIN branch of onActivityResult.
        startActivityForResult(intent, 19996);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK are ignored, except for the camera, which asks the user to try
        // again.
        if(resultCode == RESULT_OK) {
            try {
                switch(requestCode) {
                    case 1001:
                        Bundle extras = data.getExtras();
                        // The thumbnail is compressed to JPEG at quality 100 and decoded back.
                        // Only if that round trip yields a bitmap is it shown, kept in photo as
                        // Base64 of the JPEG bytes, and given a visible delete button. A null
                        // thumbnail shows a retry message.
                        Bitmap imageBitmap = (Bitmap) extras.get("data");
                        if(imageBitmap == null) {
                            Toast.makeText(context, getString(R.string.please_try_again),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            Bitmap finalBitmap = BitmapFactory
                                    .decodeByteArray(byteArray, 0, byteArray.length);

                            if(finalBitmap != null) {
                                ivImage.setImageBitmap(finalBitmap);

                                photo = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                btnDeleteImage.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 101:
                        // A new make clears the model, since the old model came from the previous
                        // make's list.
                        selectedMake = data.getParcelableExtra("OBJECT");
                        if(selectedMake != null) {
                            etMake.setText(selectedMake.getTitle());
                            etModel.setText(null);
                        }
                        break;
                    case 102:
                        // The model picker returns a ModelData and the year picker a plain String,
                        // both under the OBJECT key.
                        if(data.getParcelableExtra("OBJECT") != null) {
                            etModel.setText(((ModelData) data.getParcelableExtra("OBJECT"))
                                    .getTitle());
                        }
                        break;
                    case 103:
                        if(data.getExtras().getString("OBJECT") != null) {
                            etYear.setText(data.getExtras().getString("OBJECT"));
                        }
                        break;
                    case 19996:
                        // An 18-character scan has its first character dropped, and a 17-character
                        // scan is used as is; both start a lookup. For example, an 18-character
                        // code becomes its last 17 characters. Other lengths only fill the field,
                        // which still sets vinChanged through the watcher, so the next picker tap
                        // runs the lookup.
                        if(data.getExtras().getString("SCANNER_RESULT") != null) {
                            etVin.setText(data.getExtras().getString("SCANNER_RESULT"));
                            if(InputValidator.hasText(etVin)) {
                                String vin = etVin.getText().toString().trim();
                                if(vin.length() == 18) {
                                    vin = vin.substring(1);
                                    etVin.setText(vin);

                                    fetchVinInfo(vin);
                                } else if(vin.length() == 17) {
                                    fetchVinInfo(vin);
                                }
                            }
                        }
                        break;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else if(requestCode == 1001) {
            Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @OnClick(R.id.btn_select_image)
    public void onClickImage(View view) {
        if(!PermissionUtils.hasCameraPermission(context)) {
            // The grant or denial comes back in onRequestPermissionsResult under code 4, which
            // launches the camera when granted.
            PermissionUtils.requestCameraPermission(context, 4);
        } else {
            launchCamera();
        }
    }

    @OnClick(R.id.btn_year)
    public void onClickYearBtn(View view) {
        // An edited VIN takes priority. This tap starts the lookup, and the year picker opens only
        // on a later tap.
        if(fetchVinIfChanged()) {
            return;
        }
        if(years == null) {
            // Years run from the current year down to 1990, newest first. The list holds (current
            // year − 1990 + 1) entries.
            int maxYear = Calendar.getInstance().get(Calendar.YEAR);
            int minYear = 1990;
            years = new ArrayList<>();
            for(; maxYear >= minYear; maxYear--) {
                years.add(String.valueOf(maxYear));
            }
        }

        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 103);
        intent.putExtra("LIST", years);
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.btn_make)
    public void onClickMakeBtn(View view) {
        if(fetchVinIfChanged()) {
            return;
        }
        if(makes == null) {
            // Makes and their models come from JsonAssetLoader and are shared with
            // selectMakeByTitle.
            makes = JsonAssetLoader.loadMakesModels(context);
        }

        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 101);
        intent.putParcelableArrayListExtra("LIST", makes);
        startActivityForResult(intent, 101);
    }

    private boolean fetchVinIfChanged() {
        // Runs the lookup only when the VIN was edited since the last lookup and still has text.
        // fetchVinInfo clears the flag, so the following tap opens the picker.
        if(vinChanged && InputValidator.hasText(etVin)) {
            fetchVinInfo(etVin.getText().toString().trim());
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_model)
    public void onClickModelBtn(View view) {
        if(fetchVinIfChanged()) {
            return;
        }
        // Without a selected make there is no model list to show, so the user is asked to pick a
        // make first.
        if(selectedMake != null) {
            Intent intent = new Intent(context, SelectItemActivity.class);
            intent.putExtra("item_type", 102);
            intent.putParcelableArrayListExtra("LIST", selectedMake.getModelList());
            startActivityForResult(intent, 102);
        } else {
            Toast.makeText(context, getString(R.string.please_select_make), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @OnClick(R.id.btn_submit1)
    public void onClickSubmit1Btn(View view) {
        startActivity(new Intent(context, MyCarActivity.class));
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmitBtn(View view) {
        // The checks short-circuit left to right, so only the first failing field shows its error.
        // Email is validated only when it has text, so an empty email passes.
        if (InputValidator.validateNotEmpty(etName, nameLayout, getString(R.string.msg_enter_valid_name)) &&
                InputValidator.validateNotEmpty(etVin, vinLayout, getString(R.string.msg_enter_valid_vin)) &&
                (!InputValidator.hasText(etEmail) ||
                        InputValidator.validateField(etEmail, emailLayout,
                                getString(R.string.enter_valid_email), "VALIDATE_EMAIL"))) {

            saveCar();
        }
    }

    private void saveCar() {
        try {
            CarDetailsData data = new CarDetailsData();
            data.setName(etName.getText().toString().trim());
            data.setVin(etVin.getText().toString().trim());
            // Blank optional fields are not passed to their setters. Text that is present is
            // trimmed the same way as name and VIN.
            if(InputValidator.hasText(etEmail)) {
                data.setEmail(etEmail.getText().toString().trim());
            }
            if(InputValidator.hasText(etMake)) {
                data.setMake(etMake.getText().toString().trim());
            }
            if(InputValidator.hasText(etModel)) {
                data.setModel(etModel.getText().toString().trim());
            }
            if(InputValidator.hasText(etYear)) {
                data.setYear(etYear.getText().toString().trim());
            }
            if(InputValidator.hasText(etPhone)) {
                data.setPhone(etPhone.getText().toString().trim());
            }
            if(ListUtils.isNotEmpty(photo)) {
                data.setPhoto(photo);
            }

            // Editing replaces the original entry and then opens the car list. When adding, a
            // false return from saveCar with the flag false opens the duplicate dialog and stops
            // here without navigating.
            if(isEditing) {
                MyCarStorage.replaceCar(context, carDetails, data);
            } else {
                if(!MyCarStorage.saveCar(context, data, false)) {
                    showDuplicateDialog(data);
                    return;
                }
            }

            openMyCar();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void showDuplicateDialog(CarDetailsData object) {
        Dialog dialog = new Dialog(context, R.style.CustomDialogThemeLightBg);
        // Touching outside the dialog dismisses it like No, and nothing is saved.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.generic_dialog);

        Button btnYes = dialog.findViewById(R.id.dialog_btn_yes);
        btnYes.setText(context.getString(R.string.btn_yes));
        Button btnNo = dialog.findViewById(R.id.dialog_btn_no);
        btnNo.setText(context.getString(R.string.btn_no));

        TextView tvTitle = dialog.findViewById(R.id.dialog_title);
        tvTitle.setText(context.getString(R.string.add_new_vehicle));

        TextView tvText = dialog.findViewById(R.id.dialog_text);
        tvText.setText(context.getString(R.string.vehicle_already_exists));

        dialog.findViewById(R.id.dialog_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Yes retries the save with the flag set to true and opens the car list only if
                // that call returns true. The dialog closes either way.
                if(MyCarStorage.saveCar(context, object, true)) {
                    openMyCar();
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void openMyCar() {
        AppHelper.openMyCar(context);
    }

    private void clearLayoutError(TextInputLayout layout) {
        // Disabling the error also removes the space the layout reserved for the message.
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    private void writeJsonFile(String json, String fileName) {
        // Writes the text into a Json folder under the app's external storage directory, creating
        // the folder and file if needed. An IOException is only logged, so callers cannot tell
        // that the write failed.
        File root = new File(StorageUtils.getOrCreateExternalDir(context, "Json")+"/");
        //make folder
        if (!root.exists())
            root.mkdirs();
        //make file in root
        File storageFile = new File(root, fileName);
        try
        {
            //create new file if it does not exists
            storageFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(storageFile);
            OutputStreamWriter fw = new OutputStreamWriter(fos);
            fw.append(json);
            fw.close();
            fos.flush();
            fos.close();
            Log.e("WriteSuccess", "File write Success");
        }
        catch (IOException e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    @Override
    public void onApiResponse(int resultCode, Response response,
                              AppHelper.RequestType requestType, ApiError apiError) {
        // Each branch dismisses the progress dialog before checking the result, so a failed reply
        // also clears the spinner.
        switch (requestType) {
            case FETCH_VIN_INFO:
                AppHelper.dismissProgress();
                // resultCode 1 with body status 1 counts as a found VIN. Model is filled only when
                // a make came back, and the make is matched to the loaded list so the model picker
                // works. Fields missing from the reply keep their current text.
                if (resultCode == 1) {
                    try {
                        VinData object = (VinData) response.body();
                        if(object.getStatus() == 1) {
                            if(ListUtils.isNotEmpty(object.getMake())) {
                                etMake.setText(object.getMake());
                                selectMakeByTitle(object.getMake());

                                if(ListUtils.isNotEmpty(object.getModel())) {
                                    etModel.setText(object.getModel());
                                }
                            }

                            if(ListUtils.isNotEmpty(object.getYear())) {
                                etYear.setText(object.getYear());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case GET_MAKE_MODEL:
                AppHelper.dismissProgress();
                if(resultCode == 1) {
                    try {
                        // A non-empty inbox list triggers the whole body to be turned back into
                        // JSON through Gson and saved as VehMakesModels.json.
                        InboxResponse object = (InboxResponse) response.body();
                        if(ListUtils.isNotEmpty(object.getInboxList())) {
                            Log.d("centerItemList", "object.getInboxList(): " + object.getInboxList());
                            JSONObject jObj = new JSONObject(new Gson().toJson(response.body()));
                            writeJsonFile(jObj.toString(), "VehMakesModels.json");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void selectMakeByTitle(String make) {
        if(makes == null) {
            makes = JsonAssetLoader.loadMakesModels(context);
        }

        // The first case-insensitive title match wins. With no match, selectedMake keeps its
        // earlier value.
        for(int i = 0; i < makes.size(); i++) {
            if(makes.get(i).getTitle().equalsIgnoreCase(make)) {
                selectedMake = makes.get(i);
                break;
            }
        }
    }

    private void fetchVinInfo(String vin) {
        // Cleared before the network check, so even an offline attempt lets the next picker tap
        // open normally.
        vinChanged = false;
        AppHelper.hideKeyboard(context);

        if(NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // The URL is passed through BaseActivity.resolveUrl with the VIN appended. The reply
            // reaches onApiResponse tagged FETCH_VIN_INFO.
            new ApiRequest().execute(
                    AppController.getInstance().getApiService().fetchVinInfo(
                            BaseActivity.resolveUrl("https://api.vehicle-service.example/app/v1/GetVINInfo.aspx?a=SERVERID&v=" + vin, context)
                    ),
                    null,
                    AppHelper.RequestType.FETCH_VIN_INFO,
                    this);

            Log.d("ok", "URL https://api.vehicle-service.example/app/v1/GetVINInfo.aspx?a=SERVERID&v=" + vin);
            // This progress dialog is closed in onApiResponse when the FETCH_VIN_INFO reply
            // arrives.
            AppHelper.showProgress(context, getString(R.string.getting_vehicle_info), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
