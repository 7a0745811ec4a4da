package app.payment;

import java.util.concurrent.Callable;

/**
 * Runs first on the task's thread, before call(), so onStart precedes everything else.
 */
public class StartNotifier implements Callable<Object> {

     public final BackgroundTask.TaskWorker worker;

     public StartNotifier(BackgroundTask.TaskWorker worker) {
          this.worker = worker;
     }

     public Object call() {
          BackgroundTask task = worker.task;
          task.onStart();
          return null;
     }

}
