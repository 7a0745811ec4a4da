// Stand-in for com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger
// (firebase-crashlytics, which no registry serves): the logger used while analytics is not
// available.
package com.google.firebase.crashlytics.internal.analytics;

public class UnavailableAnalyticsEventLogger implements AnalyticsEventLogger {
}
