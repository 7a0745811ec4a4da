/*
 * Wraps Controller.doBackgroundInitialization as a Callable returning a Task. It can then be
 * handed to a runner such as TaskRunnable, which calls it later.
 */
package core;

import com.google.android.gms.tasks.Task;

import settings.SettingsProvider;

import java.util.concurrent.Callable;

/**
 * Runs the controller's background initialisation with the given settings.
 */
public final class ControllerTask implements Callable<Task<Void>> {
    public final Controller controller;
    public final SettingsProvider settings;

    public ControllerTask(Controller controller, SettingsProvider settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        // Starts the initialisation only when call runs, not when this object is built.
        return controller.doBackgroundInitialization(settings);
    }
}
