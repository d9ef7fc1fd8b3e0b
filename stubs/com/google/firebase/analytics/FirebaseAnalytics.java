// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
// here serves. It sends nothing anywhere: it keeps each event it is given, in order, so that
// tests can read what the app logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    /**
     * Static, so logged events persist across tests; Firebase keeps no such list.
     */
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    // The events logged so far: each one's name and parameters.
    public List<Pair<String, Bundle>> getEvents() {
        return events;
    }
}
