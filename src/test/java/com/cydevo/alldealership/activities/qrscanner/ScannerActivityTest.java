/*
 * Checks the scanner screen by feeding it camera results that contain real QR codes drawn with
 * ZXing. When the SOURCE extra names the add-car screen, a readable code comes back as
 * SCANNER_RESULT and the screen finishes without storing anything. When it is opened with SOURCE
 * set to Menumore, the scan stays on screen with an open button and is kept. ScannerListActivity
 * then lists it, opens it as a view intent and removes it after a confirm dialog. A blank picture
 * keeps the screen open and shows a no-code message.
 */
package com.cydevo.alldealership.activities.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ScannerParkingStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    private final Context context = server.context();

    @Before
    public void allowTheCamera() {
        // Granted before every test because scan() expects the camera intent to be the first
        // activity started during setup.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The picture a camera returns of a QR code holding the text (null: a blank picture). */
    private static Bitmap picture(String text) throws WriterException {
        // The bitmap and the encoded matrix are both 240 by 240, so each matrix cell maps to one
        // pixel with no scaling. The white fill is all that a null text leaves.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    // A set matrix bit becomes a black pixel and a clear bit a white one, giving
                    // dark modules on a light ground.
                    bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        return bitmap;
    }

    /**
     * Builds the screen and asserts it asked for an image capture straight away. The picture is
     * then returned under the data extra as the result for that same intent.
     */
    private static ScannerActivity scan(Intent intent, String text) throws WriterException {
        ScannerActivity screen = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(text)));
        return screen;
    }

    @Test
    public void aBarcodePictureGivesItsTextBackToTheScreenThatAsked() throws WriterException {
        Intent intent = new Intent(context, ScannerActivity.class).putExtra("SOURCE", "SOURCE_ADD_MY_CAR_ACTIVITY");
        ScannerActivity blank = scan(intent, null);
        // A picture with no code leaves the screen open and shows the no-code text.
        assertFalse(blank.isFinishing());
        assertEquals(context.getString(R.string.mycar_no_code_found),
                ((TextView) blank.findViewById(R.id.tv_scan_result)).getText().toString());

        // The encoded VIN comes back unchanged. Favorites stay null, so a scan made for another
        // screen is not kept.
        ScannerActivity screen = scan(intent, "1HGCV1F34JA000101");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1HGCV1F34JA000101", shadowOf(screen).getResultIntent().getStringExtra("SCANNER_RESULT"));
        assertEquals(null, ScannerParkingStore.getFavorites(context));
    }

    @Test
    public void onItsOwnTheScanIsKeptListedOpenedAndRemoved() throws WriterException {
        // With SOURCE set to Menumore the screen takes the stand-alone path, where the result
        // stays on screen.
        Intent intent = new Intent(context, ScannerActivity.class).putExtra("SOURCE", "Menumore").putExtra("title", "Scan");
        ScannerActivity screen = scan(intent, "tel:5551234");
        assertFalse(screen.isFinishing());
        assertEquals("tel:5551234", ((TextView) screen.findViewById(R.id.tv_scan_result)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_open).getVisibility());

        // The list screen is a separate activity that finds the scan only through the store, which
        // proves the scan was kept.
        ScannerListActivity list = Robolectric.buildActivity(ScannerListActivity.class,
                new Intent(context, ScannerListActivity.class).putExtra("title", "My Scans")).setup().get();
        ListView rows = list.findViewById(R.id.list_view);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The kept text is parsed as a Uri, so a tel: scan opens as a view intent on that number.
        assertEquals(Uri.parse("tel:5551234"), open.getData());

        // The long-click listener is called directly with position 0 and a null view, and
        // confirming the dialog deletes that scan.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the delete has run before the list's state
        // is read. With its only scan gone, the list shows its empty state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiStateView.VIEW_STATE_EMPTY,
                ((MultiStateView) list.findViewById(R.id.multistateview)).getViewState());
    }
}
