/*
 * Delivers the exception a worker caught to the task's onError, run on the handler thread by
 * runOnMainThreadAndWait.
 */
package app.payment;

import java.util.concurrent.Callable;

public class ErrorNotifier implements Callable<Object> {

     public ErrorNotifier(BackgroundTask.TaskWorker worker, Exception exception) {
          this.worker = worker;
          this.exception = exception;
     }

     public Object call() {
          BackgroundTask task = worker.task;
          // Both branches pass the same exception object to onError(Exception).
          if (exception instanceof InterruptedException) {
               task.onError((InterruptedException) exception);
          } else {
               task.onError(exception);
          }
          return null;
     }

     public final BackgroundTask.TaskWorker worker;
     public final Exception exception;
}
