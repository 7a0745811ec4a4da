// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
// (firebase-crashlytics, which no registry serves): the type of the logger the app's analytics
// bridge holds. The app calls none of its methods.
package com.google.firebase.crashlytics.internal.analytics;

public interface AnalyticsEventLogger {
}
