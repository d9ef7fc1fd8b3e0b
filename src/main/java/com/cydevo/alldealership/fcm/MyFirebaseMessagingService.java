/*
 * Turns an incoming FCM message into a system notification whose tap opens a screen chosen from
 * the message's data payload. onMessageReceived picks the destination from the "target" key,
 * builds an Intent for it, passes it through prepareIntent, tags it with the target and a source
 * marker, and hands it to showNotification along with the payload's "title" and "text" values.
 * showNotification wraps the Intent in a PendingIntent and posts the notification under the fixed
 * id 234, so a newer message replaces the one still shown. The "points" branch also reloads
 * AppConfig.config from the app's asset data as a side effect.
 */
package com.cydevo.alldealership.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.preston.R;

import config.AppConfig;

import prefs.PreferenceStore;
import app.util.JsonAssetLoader;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Log.d("MyFirebaseMsgService", "FCM MSG: " + remoteMessage);
        Log.d("MyFirebaseMsgService", "FCM From: " + remoteMessage.getFrom());
        Log.d("MyFirebaseMsgService", "FCM Message data payload: " + remoteMessage.getData());

        Intent intent = null;
        if (remoteMessage.getData() != null) {
            // The values "specials" and "points" each get their own screen; any other non-null
            // value falls through to the dashboard.
            String target = remoteMessage.getData().get("target");
            if (target != null) {
                if (target.equals("specials")) {
                    // Payload values are joined in as raw text: APP_ID "12" and DFL_ID "5" give
                    // ...&a=12&DFLID=5, and a missing key appends the word null.
                    String url = "https://api.dealerhub.example/app/v1/GetLink.aspx?type=app_specials&a=" + remoteMessage.getData().get("APP_ID") + "&DFLID=" + remoteMessage.getData().get("DFL_ID");
                    intent = new Intent(this, WebViewActivity.class);
                    // The page address travels to WebViewActivity under the extra key "URL".
                    intent.putExtra("URL", url);
                } else if (target.equals("points")) {
                    // This also replaces AppConfig.config as a side effect. The key joins
                    // the prefix and the id, so id 7 reads "MY_CAR_LIST_7".
                    String myCarList = (String) PreferenceStore.get(this, "MY_CAR_LIST_" + (AppConfig.config = JsonAssetLoader.loadAppSpecificData(this)).getAppSpecificId(), null, PreferenceStore.PrefType.STRING);
                    // A stored car list for the current app id selects the points page; without
                    // one, the sign-in screen opens instead.
                    if (myCarList != null) {
                        String url = "https://api.dealerhub.example/app/v1/ShowPoints.aspx?a=SERVERID";
                        intent = new Intent(this, WebViewActivity.class);
                        // The address, still holding the literal SERVERID, goes through
                        // BaseActivity.resolveUrl with this service as context before it is
                        // stored.
                        intent.putExtra("URL", BaseActivity.resolveUrl(url, this));
                    } else {
                        intent = new Intent(this, SignInActivity.class);
                    }
                } else {
                    // Unrecognised targets, such as an empty string, land on the dashboard.
                    intent = new Intent(this, DashboardActivity.class);
                }
            }
            else {
                // With no target, the dashboard opens when this app is in the foreground.
                // Otherwise the app starts from the splash screen.
                intent = isAppInForeground() ? new Intent(this, DashboardActivity.class) : new Intent(this, SplashActivity.class);
            }

            // Title and body come from the notification part of the message and are null when it
            // has none; prepareIntent's body is empty, so this call leaves the Intent as it was.
            prepareIntent(intent,
                    remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null,
                    remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null);

            // In the no-target branch this stores null under "target".
            intent.putExtra("target", remoteMessage.getData().get("target"));
            intent.putExtra("SOURCE", "SOURCE_FCM_ACTIVITY");
            // With CLEAR_TOP and SINGLE_TOP, an instance of the destination already in the task is
            // reused and the screens above it are closed, instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The shown title and text come from the data keys "title" and "text", not from the
        // notification part that was passed to prepareIntent.
        showNotification(remoteMessage.getData().get("title"),
                remoteMessage.getData().get("text"), intent);
    }

    /**
     * True when this app's process is in the foreground, showing one of its screens.
     */
    private boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills processInfo with the current state of this app's own process.
        ActivityManager.getMyMemoryState(processInfo);

        // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible or running a service
        // reports false.
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    public void showNotification(
            String title,
            String message,
            Intent intent) {

        // For intents aimed at the same screen, request code 234 with FLAG_UPDATE_CURRENT reuses
        // one PendingIntent and replaces its extras with the newest message's; FLAG_IMMUTABLE
        // states the mutability that Android 12 and later require.
        PendingIntent pIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        // Lets the full message show when the notification is expanded, beyond the one-line
        // content text.
        bigText.bigText(message);

        // Since Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("messages", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Uses the "messages" channel created above. The later setPriority call wins, so the
        // priority used on older Android versions ends as PRIORITY_MAX, and setWhen(0) sets the
        // timestamp to zero.
        Notification notification = new NotificationCompat.Builder(this, "messages")
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.status_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setTicker(title)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(bigText)
                .build();

        // Sets the auto-cancel flag directly on the built notification as well, so a tap dismisses
        // it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 234 makes this notification replace any earlier one this service posted.
        notificationManager.notify(234, notification);
    }

    /**
     * Has an empty body, so the call in onMessageReceived changes nothing; title and body may both
     * arrive as null.
     */
    public void prepareIntent(Intent intent, String title, String body) {

    }
}
