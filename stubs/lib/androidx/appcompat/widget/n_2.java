// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (firebase-crashlytics, which no
// registry serves), under the R8 name the app's analytics bridge uses: the logger kept while
// Firebase Analytics is not available.
package androidx.appcompat.widget;

import events.EventLogger;

public class n_2 implements EventLogger {
}
