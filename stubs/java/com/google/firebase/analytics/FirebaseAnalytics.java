/*
 * Stand-in for Firebase (not served by any registry here); see README.md. Only what the app
 * calls: analytics events are logged, documents are kept in memory at their path.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only logged; Firebase would send the event.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
