// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
// (firebase-crashlytics, which no registry serves): receives analytics events by name.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
