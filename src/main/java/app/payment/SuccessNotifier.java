/*
 * Hands the worker's result to the task's onSuccess on the handler thread.
 */
package app.payment;

import java.util.concurrent.Callable;

public class SuccessNotifier implements Callable<Object> {

     public final BackgroundTask.TaskWorker worker;
     public final Object result;

     public SuccessNotifier(BackgroundTask.TaskWorker worker, Object result) {
          this.worker = worker;
          this.result = result;
     }

     public Object call() {
          BackgroundTask task = worker.task;
          // The result is passed untyped, null included, and subclasses cast it.
          task.onSuccess(result);
          return null;
     }

}
