/*
 * Checks which screen a push notification opens. The tap helper hands a message to a newly set-up
 * MyFirebaseMessagingService, takes the notification posted under id 234 from the shadow
 * NotificationManager, and returns the Intent saved in its content PendingIntent. The target entry
 * of the data map picks the screen and its URL. A message with no data picks the screen by how
 * ActivityManager reports this process's importance, which running() sets.
 */
package com.cydevo.alldealership.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule public final StandInServer server = new StandInServer();

    /** Delivers the message and returns the screen its notification's tap opens. */
    private Intent tap(Map<String, String> data, RemoteMessage.Notification notification) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data, notification));
        NotificationManager manager = (NotificationManager) server.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is expected under the same id 234, so each call reads the notification
        // that its own message just posted.
        Notification shown = shadowOf(manager).getNotification(234);
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageWithATargetOpensItsScreen() {
        Map<String, String> data = new HashMap<>();
        data.put("target", "specials");
        data.put("APP_ID", "101");
        data.put("DFL_ID", "5");
        data.put("title", "Spring sale");
        data.put("text", "Oil change for $19");
        // No notification part is passed, so the asserts below expect the title and text to come
        // from the data entries, with the text also used as the big text.
        Intent specials = tap(data, null);
        assertEquals(WebViewActivity.class.getName(), specials.getComponent().getClassName());
        // Target specials gives type=app_specials, with APP_ID as a and DFL_ID as DFLID.
        assertEquals("https://api.dealerhub.example/app/v1/GetLink.aspx?type=app_specials&a=101&DFLID=5", specials.getStringExtra("URL"));
        assertEquals("SOURCE_FCM_ACTIVITY", specials.getStringExtra("SOURCE"));
        Notification shown = shadowOf((NotificationManager) server.context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(234);
        assertEquals("Spring sale", shadowOf(shown).getContentTitle().toString());
        assertEquals("Oil change for $19", shadowOf(shown).getContentText().toString());
        assertEquals("Oil change for $19", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        data.put("target", "points");
        // Without a stored car list, target points opens SignInActivity. Once a list is seeded
        // under MY_CAR_LIST_ followed by the APP_ID value, the same message gives a ShowPoints
        // link instead, and only its prefix is checked.
        assertEquals(SignInActivity.class.getName(), tap(data, null).getComponent().getClassName());
        server.seed("MY_CAR_LIST_101", "[{\"VIN\":\"1HGCM82633A004352\"}]", PreferenceStore.PrefType.STRING);
        assertTrue(tap(data, null).getStringExtra("URL").startsWith("https://api.dealerhub.example/app/v1/ShowPoints.aspx?a=101&DFLID=&u="));

        data.put("target", "service");
        // Target service opens DashboardActivity; the other data entries set earlier stay in the
        // map.
        assertEquals(DashboardActivity.class.getName(), tap(data, null).getComponent().getClassName());
    }

    /** This app's process as ActivityManager reports it; a process started only for a message has no task. */
    private void running(int importance) {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo("com.cydevo.preston", Process.myPid(), null);
        app.importance = importance;
        shadowOf((ActivityManager) server.context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
    }

    @Test
    public void aMessageWithoutDataOpensTheSplashOrTheDashboardInFront() {
        RemoteMessage.Notification hello = new RemoteMessage.Notification("Hello", "From your dealer");
        // With the process at service importance the tap opens SplashActivity; at foreground
        // importance the same message opens DashboardActivity.
        running(ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE);
        assertEquals(SplashActivity.class.getName(), tap(new HashMap<>(), hello).getComponent().getClassName());

        running(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        assertEquals(DashboardActivity.class.getName(), tap(new HashMap<>(), hello).getComponent().getClassName());
    }
}
