/*
 * Checks and requests runtime permissions for camera, location and storage, and starts a
 * location-settings check through Google Play services. Each request method first asks the system
 * whether a rationale is due. If so, it shows a themed dialog whose YES button issues the request;
 * otherwise it requests at once. Either way the result arrives later in the activity's permission
 * callback under the caller's requestCode, so callers pass an AppCompatActivity as the context and
 * handle that callback.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationServices;
import com.cydevo.preston.R;

public class PermissionUtils {

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either fine or coarse counts as granted, so a coarse-only grant returns true even though
     * requestLocationPermission asks for fine.
     */
    public static boolean hasLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasStoragePermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The context is cast to AppCompatActivity up front, so any other Context type throws
     * ClassCastException before anything is shown.
     */
    public static void requestCameraPermission(final Context context, final int requestCode) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        // This is true only after the user has denied once without choosing not to be asked again.
        // On a first request it is false, so the system prompt appears directly.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
        if (showRationale) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            // Because the dialog is cancelable, Back or a tap outside closes it like NO, with no
            // request made.
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle("Access your Camera");
            alertDialogBuilder.setMessage("Allow us to access your camera to use this feature.");
            // YES issues the actual request. NO only dismisses, so no permission callback fires
            // and the caller gets no result for that attempt.
            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String[] permission = new String[]{Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions((AppCompatActivity) context, permission, requestCode);
                    dialog.dismiss();
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else {
            // With no rationale due, the system prompt is requested straight away. If the user
            // chose not to be asked again, the callback reports denial without showing a dialog.
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestLocationPermission(final Context context, final int requestCode) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        // A rationale is shown if either location permission was denied before, yet both branches
        // request only ACCESS_FINE_LOCATION.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (showRationale) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle("Access your Location");
            alertDialogBuilder.setMessage("Allow us to access your location while you see the application.");
            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    ActivityCompat.requestPermissions((AppCompatActivity) context, permission, requestCode);
                    dialog.dismiss();
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestStoragePermission(final Context context, final int requestCode) {
        final AppCompatActivity activity = (AppCompatActivity) context;
        // Same flow as the camera request, keyed on WRITE_EXTERNAL_STORAGE alone.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (showRationale) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle("Access Storage");
            alertDialogBuilder.setMessage("Allow us to access your storage while you see the application.");
            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions((AppCompatActivity) context, permission, requestCode);
                    dialog.dismiss();
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Wraps the single LocationRequest in a settings request and asks SettingsApi whether the
     * device settings satisfy it. Nothing is returned here: the caller learns the outcome,
     * including whether a resolution is needed, only inside resultCallback.
     */
    public static void checkLocationSettings(ResultCallback<LocationSettingsResult> resultCallback,
                                             GoogleApiClient googleApiClient,
                                             LocationRequest locationRequest) {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        final PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(resultCallback);
    }
}
