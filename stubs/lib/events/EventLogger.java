// Stand-in for Crashlytics' AnalyticsEventLogger (firebase-crashlytics, which no registry serves),
// under the name the app's analytics bridge uses: the type of the logger it holds; the app calls
// none of its methods.
package events;

public interface EventLogger {
}
