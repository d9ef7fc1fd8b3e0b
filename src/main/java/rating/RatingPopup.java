package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.preston.R;

/**
 * Asks the user to rate the app: "Rate now" opens the app's page in the store (on the web when
 * no store app is there), "Later" closes the dialog.
 */
public class RatingPopup {

    public static void show(final Context context) {
        // The context must be an Activity's; a dialog cannot be shown from an application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
        builder.setTitle(context.getString(R.string.rate_app_title, context.getString(R.string.app_name)));
        builder.setMessage(context.getString(R.string.rate_app_message));
        builder.setPositiveButton(context.getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String packageName = context.getPackageName();
                try {
                    // The market scheme is handled only by a store app. Without one,
                    // ActivityNotFoundException is thrown and the web page is tried.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // The web page also needs an app that can open it. This second start is not
                    // guarded.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        // A null listener means the button only closes the dialog.
        builder.setNegativeButton(context.getString(R.string.later), null);
        builder.create().show();
    }
}
