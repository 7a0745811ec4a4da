/*
 * Calls the task's onFinish on the handler thread; the worker posts it from its finally block,
 * after success or error.
 */
package app.payment;

import java.util.concurrent.Callable;

public class FinishNotifier implements Callable<Object>  {

     public final BackgroundTask.TaskWorker worker;

     public FinishNotifier(BackgroundTask.TaskWorker worker) {
          this.worker = worker;
     }

     public Object call() {
          BackgroundTask task = worker.task;
          task.onFinish();
          return null;
     }

}
