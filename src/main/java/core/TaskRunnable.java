package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Calls the task on the thread that runs this, then completes source with the outcome of the task
 * it returns. An exception from the call fails source.
 */
public final class TaskRunnable<T> implements Runnable {
    public final Callable<Task<T>> task;
    public final TaskCompletionSource<T> source;

    public TaskRunnable(Callable<Task<T>> task, TaskCompletionSource<T> source) {
        this.task = task;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            task.call().addOnCompleteListener(Runnable::run, done -> {
                if (done.isSuccessful()) {
                    source.trySetResult(done.getResult());
                } else if (done.getException() != null) {
                    source.trySetException(done.getException());
                } else {
                    source.trySetException(new CancellationException("Task was cancelled"));
                }
            });
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
