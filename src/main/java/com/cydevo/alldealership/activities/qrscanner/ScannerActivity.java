/*
 * Runs one scan cycle: the camera takes a picture, ZXing reads a code from the returned bitmap,
 * and the text either goes back to the calling screen or is shown and saved. onCreate picks the
 * mode from the SOURCE extra and starts the first scan. onClickScan asks for camera permission
 * when needed, and onRequestPermissionsResult resumes the launch once access is granted.
 * onActivityResult receives the picture and branches on cancel, no code, return mode and menu
 * mode. result carries the last decoded text from onActivityResult to the Open button.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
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

import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.preston.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import app.util.PermissionUtils;
import app.util.ScannerParkingStore;
import locale.LocaleWrapper;

/**
 * Takes a picture with the camera and reads the barcode or QR code in it. A screen that asks for
 * a code (a "SOURCE" other than the menu's "Menumore") gets the text back as "SCANNER_RESULT"
 * with RESULT_OK. Opened from the menu, the screen shows the text, keeps it in the saved scans
 * and can open it.
 */
public class ScannerActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_scan_image)
    AppCompatImageView ivScanImage;

    @BindView(R.id.tv_scan_result)
    TextView tvScanResult;

    @BindView(R.id.btn_open)
    Button btnOpen;

    private Context context;
    /**
     * True when a caller expects the text back; a found code then finishes the screen instead of
     * being shown.
     */
    private boolean forResult;
    /**
     * Last text shown on screen, or null after a picture with no code; onClickOpen hands it to
     * ScannerListActivity.openScan, which does nothing for null.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        String source = getIntent().getStringExtra("SOURCE");
        // No SOURCE, or SOURCE "Menumore", gives menu mode; any other SOURCE value gives return
        // mode.
        forResult = source != null && !source.equals("Menumore");
        String title = getIntent().getStringExtra("title");
        tvToolbarTitle.setText(title != null ? title : getString(R.string.mycar_scanner));
        // Open stays hidden until a code has been decoded in menu mode.
        btnOpen.setVisibility(View.GONE);
        // Only the first creation opens the camera by itself; a screen rebuilt after a
        // configuration change waits for the scan button instead of launching a second camera.
        if (savedInstanceState == null) {
            onClickScan(null);
        }
    }

    @OnClick(R.id.btn_scan)
    public void onClickScan(View view) {
        if (!PermissionUtils.hasCameraPermission(context)) {
            // Request code 4 must match the check in onRequestPermissionsResult, which launches
            // the camera once access is granted.
            PermissionUtils.requestCameraPermission(context, 4);
        } else {
            launchCamera();
        }
    }

    @OnClick(R.id.btn_open)
    public void onClickOpen(View view) {
        ScannerListActivity.openScan(context, result);
    }

    /**
     * Request code 1001 is the one onActivityResult filters on.
     */
    private void launchCamera() {
        // With no output URI the camera returns its picture in the "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to the camera request are handled; an empty grantResults, as when the
        // prompt is dismissed, counts as a refusal.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left to the superclass call above.
        if (requestCode != 1001) {
            return;
        }
        // A cancelled camera, a missing intent or a missing "data" extra all give a null bitmap.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            // Cancelled: the screen that asked gets RESULT_CANCELED.
            if (forResult) {
                finish();
            }
            // In menu mode a cancel keeps the previous picture and text on screen.
            return;
        }
        ivScanImage.setImageBitmap(bitmap);
        String text = decodeBarcode(bitmap);
        // With no code found, the screen stays open in both modes so the picture can be retaken
        // with the scan button; result is cleared so Open cannot reopen an earlier scan.
        if (text == null) {
            result = null;
            btnOpen.setVisibility(View.GONE);
            tvScanResult.setText(getString(R.string.mycar_no_code_found));
            return;
        }
        // Return mode hands the text back without showing or saving it.
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("SCANNER_RESULT", text);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Menu mode keeps the text for Open and adds it to the saved scans that
        // ScannerListActivity lists.
        result = text;
        tvScanResult.setText(text);
        btnOpen.setVisibility(View.VISIBLE);
        ScannerParkingStore.addFavorite(context, new ScannerData(text));
        Toast.makeText(context, getString(R.string.mycar_scan_saved), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the first barcode or QR code ZXing finds in the picture; null when there is none.
     */
    static String decodeBarcode(Bitmap bitmap) {
        // Example: a 160 by 120 picture fills 19,200 packed ARGB ints, read with a stride equal to
        // the width so the rows lie back to back.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white using local thresholds, and
        // TRY_HARDER has ZXing spend more effort searching the image.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts like back; in return mode that leaves the caller with
        // RESULT_CANCELED, since no result was set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Strings this screen loads come from the context LocaleWrapper returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
