// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, which no
// registry serves): only the instance and the user id the app tags its reports with.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** No reports leave the app in this stand-in; the id is only kept. */
    public void setUserId(String identifier) {
        this.userId = identifier;
    }
}
