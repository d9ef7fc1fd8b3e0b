// Stand-in for the instance-ID service of Firebase (com.google.firebase:firebase-iid), which no
// registry here serves. The app's service extends it and adds nothing.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Lacks Firebase's onTokenRefresh callback.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
