// Stand-in for FirebaseCrashlytics (com.google.firebase.crashlytics): the real one needs a Firebase
// project and an initialised FirebaseApp. Plain stand-in: the user id and keys go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.i("Crashlytics", "user id: " + id);
    }

    public void setCustomKey(String key, String value) {
        Log.i("Crashlytics", key + ": " + value);
    }
}
