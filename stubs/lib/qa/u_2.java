// Stand-in for Firebase Performance's DeviceCacheManager under its R8 name qa.u_2 (firebase-perf is
// not served): a is its SharedPreferences ("FirebasePerfSharedPrefs"), opened once when a context
// comes (tasks.DeferredSetupTask kind 2).
package qa;

import android.content.SharedPreferences;

public final class u_2 {
    public volatile SharedPreferences a;
}
