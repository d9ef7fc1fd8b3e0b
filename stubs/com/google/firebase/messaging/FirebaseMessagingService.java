// Stand-in for the push-message service of Firebase Cloud Messaging
// (com.google.firebase:firebase-messaging), which no registry here serves. The app's service
// extends it and receives each message through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
