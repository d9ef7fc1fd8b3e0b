/*
 * Static helpers shared by the app's screens: one progress dialog held in a static field,
 * snackbars and toasts, device and package lookups, intents for dialling, email and opening
 * MyCarActivity, a Play Services check, and a view-state switcher for MultiStateView driven by
 * integer codes 0 to 4. Getter and setter pairs read and write the same PreferenceStore keys. The
 * dealership and tutorial keys end in the app-specific ID, so those methods reload
 * AppConfig.config before building the key. The replaced AppConfig.config is static and shared
 * with everything else that reads it.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import config.AppConfig;
import prefs.PreferenceStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class AppHelper {

    /**
     * Only one dialog is tracked at a time: showProgress replaces it and dismissProgress closes
     * whichever one it currently points to.
     */
    private static ProgressDialog progressDialog;

    /**
     * Plain constants with no fields or methods. Their ordinals follow declaration order, so
     * inserting a value in the middle shifts the ordinal of every value after it.
     */
    public enum RequestType {
        SAVE_FCM_TOKEN,
        CHECK_FOR_UPDATES,
        DOWNLOAD_UPDATES,
        FETCH_GAS_STATION,
        FETCH_SOCIAL_MEDIA,
        FETCH_SERVICE_HISTORY,
        FETCH_BANNER_TEXT,
        MY_CAR_SIGN_IN,
        MY_CAR_FORGOT_PASSWORD,
        MY_CAR_CHANGE_PASSWORD,
        FETCH_VIN_INFO,
        ADD_SERVICE_ITEM,
        GET_LOYALTY_POINTS,
        MY_CAR_REGISTER,
        GET_TRIP_HISTORY,
        GET_ALERTS,
        MANAGE_ALERTS,
        ADD_TRIP_TAG,
        SHARE_TRIP,
        SET_FENCE,
        CANCEL_FENCE,
        GET_VEHICLE_STATUS,
        DELETE_DOC,
        SHARE_DOC,
        POINTS_RESEND,
        MY_OTP,
        MY_SET_PASSWORD,
        POST_MAKE_PAYMENT,
        GET_PAYMENT_USER,
        MY_CAR_MAKE_MODEL,
        MY_CAR_SEARCH_RESULT,
        POST_CONTACT_FORM,
        INV_LOG,
        EV_LIST,
        GET_FILES,
        GET_INBOX,
        GET_SLIDER,
        GET_PREFERRED_MENU,
        FETCH_RECALL,
        POST_ACCIDENT_REPORT,
        GET_MAKE_MODEL
    }

    public static void showProgress(Context context, String message, boolean isCancelable) {
        // Closes any dialog still showing first. Otherwise the reassignment below would drop the
        // only reference to it and leave it on screen with nothing able to close it.
        dismissProgress();
        progressDialog = new ProgressDialog(context, R.style.AppTheme_Dialog);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancelable);
        // This runs only when isCancelable is true and the user cancels. The static field keeps
        // pointing at the cancelled dialog, and dismissProgress then skips it because isShowing is
        // false.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        progressDialog.show();
    }

    /**
     * The view only anchors the snackbar, and the context is used only to resolve the background
     * color. The snackbar shows for LENGTH_LONG.
     */
    public static void showSnackbar(Context context, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View mView = snackbar.getView();
        mView.setBackgroundColor(context.getResources().getColor(R.color.color233235));
        snackbar.show();
    }

    /**
     * Only an exception switches to ANDROID_ID, for example a SecurityException when the
     * phone-state permission is missing. If getDeviceId returns null without throwing, null is
     * returned.
     */
    public static String getDeviceId(Context context) {
        String deviceId;
        try {
            deviceId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Returns false until setFcmTokenServerStatus has stored a value under the same key.
     */
    public static boolean isFcmTokenSent(Context context) {
        return (boolean) PreferenceStore.get(context, "FCM_TOKEN_SERVER_STATUS",
                false, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Returns "" until setFcmToken has stored a token under the "fcm_token" key.
     */
    public static String getFcmToken(Context context) {
        return (String) PreferenceStore.get(context, "fcm_token",
                "", PreferenceStore.PrefType.STRING);
    }

    /**
     * Returns null when the package manager cannot resolve the app's own package, so callers must
     * check the result before reading fields from it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pkgInfo;
    }

    /**
     * Reloads the dealership data into the shared AppConfig.config on every call, so the key
     * follows the current app-specific ID; for ID 12 it is PREFERRED_DEALERSHIP_STATUS_12.
     */
    public static boolean isPreferredDealershipSet(Context context) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        return (boolean) PreferenceStore.get(context, "PREFERRED_DEALERSHIP_STATUS_" + AppConfig.config.getAppSpecificId(),
                false, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Returns "" until setSelectedDflid has stored a value under the same key.
     */
    public static String getSelectedDflid(Context context) {
        return (String) PreferenceStore.get(context, "SELECTED_DFLID",
                "", PreferenceStore.PrefType.STRING);
    }

    /**
     * Only the default passed to PreferenceStore.get changes with the branch; every branch reads
     * the same key. For example, with no preferred dealership, three preferred dealers and nothing
     * stored, the default is -1. With one dealer the default is 0.
     */
    public static int getSelectedMenuPreferredDealerPosition(Context context) {
        // This call also reloads AppConfig.config as a side effect.
        if (isPreferredDealershipSet(context)) {
            return (int) PreferenceStore.get(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION",
                    0, PreferenceStore.PrefType.INTEGER);
        } else {
            // AppConfig.preferredDealers is not loaded here and must be filled before this call.
            if (AppConfig.preferredDealers.size() > 1) {
                return (int) PreferenceStore.get(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION",
                        -1, PreferenceStore.PrefType.INTEGER);
            } else {
                return (int) PreferenceStore.get(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION",
                        0, PreferenceStore.PrefType.INTEGER);
            }
        }
    }

    /**
     * Defaults to true, so with nothing stored the tutorial is still to be shown. The key is
     * per app-specific ID.
     */
    public static boolean shouldShowTutorial(Context context) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        return (boolean) PreferenceStore.get(context, "TUTORIAL_STATUS_" + AppConfig.config.getAppSpecificId(),
                true, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Returns "-" when the package lookup fails, so the result is never the lookup exception.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "-";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MyCarActivity in the task.
     * If the context is not an AppCompatActivity, the cast throws after startActivity has already
     * run, so nothing is finished and the exception is only logged.
     */
    public static void openMyCar(Context context) {
        try {
            Intent i = new Intent(context, MyCarActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
     * toast appears only when startActivity throws, for example when no app handles the intent.
     */
    public static void dialPhone(Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "No telephone number was provided, press visit our website for more contact options.", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI offers only apps that handle mailto, shown through a
     * chooser. The body is set to an empty string, and a failure is only logged.
     */
    public static void sendEmail(Context context, String address, String subject) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            context.startActivity(Intent.createChooser(intent, "Send email..."));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no focused view, getCurrentFocus returns null. The resulting exception is caught, so
     * the keyboard stays as it is. A non-Activity context fails the same way.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog has been shown yet or the current one is already closed.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Only a result of 0 returns true. Any other result returns false after trying to show what
     * getErrorDialog returns; if that throws, for example for a context that is not an
     * AppCompatActivity, a toast appears instead.
     */
    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            try {
                // getErrorDialog returns null for an error the user cannot resolve. Calling show
                // on that null throws and leads to the toast below.
                googleAPI.getErrorDialog((AppCompatActivity) context, 0, 9000).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Google Play Services Not Available.", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Writes the key that isFcmTokenSent reads.
     */
    public static void setFcmTokenServerStatus(Context context, boolean status) {
        PreferenceStore.put(context, "FCM_TOKEN_SERVER_STATUS",
                status, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Writes the key that getFcmToken reads.
     */
    public static void setFcmToken(Context context, String token) {
        PreferenceStore.put(context, "fcm_token",
                token, PreferenceStore.PrefType.STRING);
    }

    /**
     * Stores the message as a string under the LAST_UPDATE key, replacing any earlier value.
     */
    public static void setLastUpdate(Context context, String message) {
        PreferenceStore.put(context, "LAST_UPDATE",
                message, PreferenceStore.PrefType.STRING);
    }

    /**
     * Reloads the config so the key suffix matches the one isPreferredDealershipSet builds.
     */
    public static void setPreferredDealershipStatus(Context context, boolean status) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "PREFERRED_DEALERSHIP_STATUS_" + AppConfig.config.getAppSpecificId(),
                status, PreferenceStore.PrefType.BOOLEAN);
        // Uses the same log tag as setTutorialStatus, so both writes can be followed together.
        Log.d("check_tutorial", "setting Preffered Dealer status: PREFERRED_DEALERSHIP_STATUS_" + AppConfig.config.getAppSpecificId());
    }
    /**
     * Codes 1, 2 and 4 use the same texts as the matching updateStateView defaults. Code 3 and any
     * other value show nothing.
     */
    public static void showErrorToast(Context context, int type) {
        switch (type) {
            case 1:
                try {
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Toast.makeText(context, "Whoops! We didn't find anything here!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Toast.makeText(context, "Whoops! Something went wrong here!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Writes the key that getSelectedDflid reads.
     */
    public static void setSelectedDflid(Context context, String dflID) {
        PreferenceStore.put(context, "SELECTED_DFLID",
                dflID, PreferenceStore.PrefType.STRING);
    }

    /**
     * Writes the stored position, which overrides every default chosen in
     * getSelectedMenuPreferredDealerPosition.
     */
    public static void setSelectedMenuPreferredDealerPosition(Context context, int position) {
        PreferenceStore.put(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION",
                position, PreferenceStore.PrefType.INTEGER);
    }

    /**
     * Writes the per-dealership key read by shouldShowTutorial, where true means the tutorial is
     * still to be shown.
     */
    public static void setTutorialStatus(Context context, boolean show) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "TUTORIAL_STATUS_" + AppConfig.config.getAppSpecificId(),
                show, PreferenceStore.PrefType.BOOLEAN);
        Log.d("check_tutorial", "setting tutorial status: TUTORIAL_STATUS_" + AppConfig.config.getAppSpecificId());
    }
    /**
     * Uses the same code mapping as updateStateView: 0 content, 1 error with connection text, 2
     * empty, 3 loading, 4 error with generic text. Any other code leaves the view unchanged.
     */
    public static void updateStateViewWithImage(MultiStateView stateView,
                                                int stateType, TextView tvStateMessage,
                                                ImageView ivImageEmpty, String message) {
        switch (stateType) {
            case 0:
                try {
                    // Each case has its own try, so a failure such as a null stateView is logged
                    // and the view keeps its previous state. The caller gets no signal.
                    stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    // Only null selects the default text. An empty message is shown as blank text.
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Please check your internet connection!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! We didn't find anything here!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! Something went wrong here!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Example: updateStateView(v, 2, tv, null) switches to the empty state with "Whoops! We didn't
     * find anything here!". Passing "No cars" instead shows "No cars". Codes outside 0 to 4 do
     * nothing.
     */
    public static void updateStateView(MultiStateView stateView,
                                       int stateType, TextView tvStateMessage, String message) {
        switch (stateType) {
            case 0:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Please check your internet connection!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! We didn't find anything here!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! Something went wrong here!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Also labels the button: the default is "Retry" for codes 1 and 4 and "Refresh" for code 2.
     * Codes 0 and 3 leave the button text as it was. For example, code 4 with a null buttonText
     * shows "Retry".
     */
    public static void updateStateViewWithButton(MultiStateView stateView,
                                                 int stateType, TextView tvStateMessage,
                                                 String message, Button button, String buttonText) {
        switch (stateType) {
            case 0:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // If setViewState throws, the message and button updates later in the same try
                    // are skipped.
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Please check your internet connection!");

                    if (buttonText != null)
                        button.setText(buttonText);
                    else
                        button.setText("Retry");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! We didn't find anything here!");

                    if (buttonText != null)
                        button.setText(buttonText);
                    else
                        button.setText("Refresh");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (message != null)
                        tvStateMessage.setText(message);
                    else
                        tvStateMessage.setText("Whoops! Something went wrong here!");

                    if (buttonText != null)
                        button.setText(buttonText);
                    else
                        button.setText("Retry");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
