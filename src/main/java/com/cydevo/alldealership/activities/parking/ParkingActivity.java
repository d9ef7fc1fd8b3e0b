/*
 * Coordinates three asynchronous paths into ScannerParkingStore and the screen. A picture comes
 * from the camera app through onActivityResult and waits in the photo field. Save checks location
 * permission, then findLocation gets a fix either at once or through a single update, and
 * saveParking writes coordinates, geocoded address, note and photo together. showParking reads the
 * store back after creation, save and clear, and permission answers arrive in
 * onRequestPermissionsResult, which resumes the step that asked for them.
 */
package com.cydevo.alldealership.activities.parking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.cydevo.preston.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

import adapters.CarPagerAdapter;
import app.util.AppHelper;
import app.util.ListUtils;
import app.util.PermissionUtils;
import app.util.ScannerParkingStore;
import locale.LocaleWrapper;

/**
 * Where the car is parked: Save keeps the current location, its address, the note and the
 * picture in ScannerParkingStore; the screen shows them again, opens the place on the map and
 * clears it.
 */
public class ParkingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_parking_image)
    AppCompatImageView ivParkingImage;

    @BindView(R.id.et_parking_note)
    TextInputEditText etParkingNote;

    @BindView(R.id.tv_parking_place)
    TextView tvParkingPlace;

    @BindView(R.id.btn_parking_map)
    Button btnParkingMap;

    @BindView(R.id.btn_parking_clear)
    Button btnParkingClear;

    /**
     * Set in onCreate before showParking runs; every store call uses it.
     */
    private Context context;
    /**
     * Base64 JPEG of the picture on screen, stored with the place on Save.
     */
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parking_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        tvToolbarTitle.setText(getString(R.string.mycar_parking));
        // Runs after binding, since it writes to the bound views.
        showParking();
    }

    private void showParking() {
        String lat = ScannerParkingStore.getParkingLat(context);
        String lng = ScannerParkingStore.getParkingLng(context);
        // A place counts as saved only when both coordinates are present; address, note and
        // picture are optional.
        boolean saved = lat != null && lng != null;
        String address = ScannerParkingStore.getParkingAddress(context);
        // Reloading resets the field to the stored picture, so a picture taken but not yet saved
        // is replaced by each reload.
        photo = ScannerParkingStore.getParkingImage(context);
        CarPagerAdapter.showCarPhoto(context, ivParkingImage, photo);
        etParkingNote.setText(ScannerParkingStore.getParkingText(context));
        // Without an address the coordinates are shown instead. For example, lat "52.5" and lng
        // "13.4" give "52.5, 13.4" inside the mycar_parked_at text.
        tvParkingPlace.setText(saved ? getString(R.string.mycar_parked_at,
                ListUtils.isNotEmpty(address) ? address : lat + ", " + lng) : getString(R.string.mycar_no_parking));
        // Map and clear need a saved place, so both buttons are disabled without one.
        btnParkingMap.setEnabled(saved);
        btnParkingClear.setEnabled(saved);
    }

    @OnClick(R.id.btn_parking_photo)
    public void onClickPhoto(View view) {
        if (!PermissionUtils.hasCameraPermission(context)) {
            // Request code 4 ties the answer back to the camera branch in
            // onRequestPermissionsResult.
            PermissionUtils.requestCameraPermission(context, 4);
        } else {
            // With no output file given, the camera app returns a small bitmap in the "data"
            // extra, which onActivityResult reads under code 1001.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1001);
        }
    }

    @OnClick(R.id.btn_parking_save)
    public void onClickSave(View view) {
        if (!PermissionUtils.hasLocationPermission(context)) {
            // Request code 5 resumes findLocation once the permission is granted.
            PermissionUtils.requestLocationPermission(context, 5);
        } else {
            findLocation();
        }
    }

    @OnClick(R.id.btn_parking_map)
    public void onClickMap(View view) {
        // The place is read from the store, not from the screen, so it is the last saved place.
        openCustomDirections(context, getString(R.string.mycar_parking), ScannerParkingStore.getParkingAddress(context),
                ScannerParkingStore.getParkingLat(context), ScannerParkingStore.getParkingLng(context));
    }

    @OnClick(R.id.btn_parking_clear)
    public void onClickClear(View view) {
        // Every stored value is set to null, and showParking then redraws from the store.
        ScannerParkingStore.setParkingLat(context, null);
        ScannerParkingStore.setParkingLng(context, null);
        ScannerParkingStore.setParkingAddress(context, null);
        ScannerParkingStore.setParkingText(context, null);
        ScannerParkingStore.setParkingImage(context, null);
        showParking();
        Toast.makeText(context, getString(R.string.mycar_parking_cleared), Toast.LENGTH_SHORT).show();
    }

    /**
     * The last location a provider knows; without one, a single fix is asked for.
     */
    @SuppressLint("MissingPermission")
    private void findLocation() {
        // Only reached after the permission check in onClickSave or a grant in
        // onRequestPermissionsResult, which is why the lint warning is suppressed.
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Providers are tried in the order GPS, network, passive, and the first one holding any
        // cached fix is saved, however old that fix is.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                saveParking(location);
                return;
            }
        }
        // Only GPS or network can deliver a fresh fix here; with neither enabled, nothing is
        // requested.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            Toast.makeText(context, getString(R.string.mycar_location_unknown), Toast.LENGTH_LONG).show();
            return;
        }
        // The progress indicator is dismissed in the callback before the fix is saved.
        AppHelper.showProgress(context, getString(R.string.mycar_finding_location), true);
        // The main looper delivers the fix on the UI thread, so saveParking can update views
        // directly.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                AppHelper.dismissProgress();
                saveParking(location);
            }

            // The listener interface requires these callbacks, but none of them needs any action
            // here.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void saveParking(Location location) {
        // Coordinates are stored as decimal strings; for example, 52.5 becomes "52.5".
        ScannerParkingStore.setParkingLat(context, String.valueOf(location.getLatitude()));
        ScannerParkingStore.setParkingLng(context, String.valueOf(location.getLongitude()));
        // Geocoding runs here on the calling thread and yields null when no address is found.
        ScannerParkingStore.setParkingAddress(context, findAddress(location));
        // The note is trimmed, and the photo field is stored whether it came from a new capture or
        // from the stored picture.
        ScannerParkingStore.setParkingText(context, etParkingNote.getText().toString().trim());
        ScannerParkingStore.setParkingImage(context, photo);
        showParking();
        Toast.makeText(context, getString(R.string.mycar_parking_saved), Toast.LENGTH_SHORT).show();
    }

    /**
     * First address line the Geocoder gives for the place; null when it has none.
     */
    private String findAddress(Location location) {
        try {
            // Asks for at most one address.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (ListUtils.isNotEmpty(addresses)) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // A failing lookup, such as one that needs an unreachable network, is logged and
            // treated as no address.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode != 1001) {
            return;
        }
        // A cancelled capture, a missing result and missing extras all yield null and a retry
        // message.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // At quality 100 the thumbnail is written at full JPEG quality. The Base64 text is kept
        // only in the field until Save.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        photo = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        ivParkingImage.setImageBitmap(bitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and an empty array, as from an interrupted request,
        // counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 4) {
            if (granted) {
                // The photo handler ignores its view argument, so null is passed; the handler
                // checks the permission again and then starts the camera.
                onClickPhoto(null);
            } else {
                Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 5) {
            if (granted) {
                findLocation();
            } else {
                Toast.makeText(context, getString(R.string.mycar_location_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping before onCreate makes every string on this screen resolve through
        // LocaleWrapper's context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
