// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore
// (firebase-crashlytics, which no registry serves): only the executor the app's init task runs
// on and the background initialisation it starts.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Executor;

public class CrashlyticsCore {
    public Executor executor;

    /**
     * Nothing is set up in this stand-in, so the returned task has already succeeded.
     */
    public Task<Void> doBackgroundInitialization(SettingsProvider settings) {
        return Tasks.forResult(null);
    }
}
