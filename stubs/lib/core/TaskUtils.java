// Stand-in for Crashlytics' Utils (firebase-crashlytics, which no registry serves), under the name
// the app's init task uses: only the executor that waits for task continuations.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
