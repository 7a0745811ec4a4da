/*
 * Callable that, when built with enabled set, submits a ControllerTask for the given controller
 * and settings to the controller's executor through a TaskRunnable. call() always returns null and
 * does not wait for the submitted work.
 */
package analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import core.Controller;
import core.ControllerTask;
import core.TaskRunnable;
import core.TaskUtils;

import settings.SettingsProvider;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConditionalTask implements Callable {
    public final boolean row0;
    public final Controller row1;
    public final SettingsProvider row2;

    @Override
    public final Object call() {
        // When row0 is false, nothing is submitted and call() just returns null.
        if (this.row0) {
            Controller controller = this.row1;
            SettingsProvider settings = this.row2;
            Executor executor = controller.executor;
            ControllerTask task = new ControllerTask(controller, settings);
            ExecutorService timeoutExecutor = TaskUtils.executor;
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The runnable gets the task and a fresh TaskCompletionSource. call() returns before
            // the work runs.
            executor.execute(new TaskRunnable(task, source));
        }
        return null;
    }

    /**
     * enabled is stored in row0 and decides whether call() submits anything.
     */
    public ConditionalTask(final boolean enabled, final Controller row1, final SettingsProvider row2) {
        row0 = enabled;
        this.row1 = row1;
        this.row2 = row2;
    }
}
