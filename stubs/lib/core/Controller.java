// Stand-in for Crashlytics' CrashlyticsCore (firebase-crashlytics, which no registry serves), under
// the name the app's init task uses: the executor the task runs on and the background
// initialisation it starts.
package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import settings.SettingsProvider;

public class Controller {
    public Executor executor;

    /** Nothing is set up in this stand-in, so the returned task has already succeeded. */
    public Task<Void> doBackgroundInitialization(SettingsProvider settings) {
        return Tasks.forResult(null);
    }
}
