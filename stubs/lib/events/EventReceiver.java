// Stand-in for Crashlytics' AnalyticsEventReceiver (firebase-crashlytics, which no registry
// serves), under the name the app's analytics listener uses: receives analytics events by name.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
