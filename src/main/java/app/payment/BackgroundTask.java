/*
 * Runs a subclass's call() as background work and delivers onStart, then onSuccess or onError,
 * then onFinish on the thread that built the task. The constructor wraps a TaskWorker in the
 * public FutureTask. Whichever thread runs that future executes the worker. The worker posts each
 * callback as a notifier object through mainHandler and blocks until that callback has run.
 */
package app.payment;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class BackgroundTask<ResultT, ProgressT>
     implements Callable<ResultT> {

     public BackgroundTask.TaskWorker<ResultT, ProgressT> createWorker() {
          return new BackgroundTask.TaskWorker(this);
     }

     public abstract void onStart();

     public abstract void onSuccess(ResultT result);

     public abstract void onError(Exception exception);

     public abstract void onFinish();

     public BackgroundTask() {
          worker = createWorker();
          future = new FutureTask(worker);
          // The no-argument Handler binds to the constructing thread's Looper, and throws if that
          // thread has none.
          mainHandler = new Handler();
          threadFactory = Executors.defaultThreadFactory();
     }

     public BackgroundTask.TaskWorker<ResultT, ProgressT> worker;
     public FutureTask<Void> future;
     public Handler mainHandler;
     public ThreadFactory threadFactory;

     public static class TaskWorker<ResultT, ProgressT>
          implements Callable {

          public Object call()
               throws Exception {
               try {
                    // Exceptions thrown by onStart or onSuccess also land in the catch below and
                    // reach onError.
                    runOnMainThreadAndWait(new StartNotifier(this));
                    ResultT result = task.call();
                    runOnMainThreadAndWait(new SuccessNotifier(this, result));
               } catch(Exception exception) {
                    try {
                         runOnMainThreadAndWait(new ErrorNotifier(this, exception));
                    } catch (Exception ignored) {
                         // a failure while reporting the error must not hide the original one
                    }
                    // Rethrown so the FutureTask records the failure, after the finally block has
                    // run onFinish.
                    throw exception;
               } finally {
                    runOnMainThreadAndWait(new FinishNotifier(this));
               }

               return null;
          }

          public void runOnMainThreadAndWait(Callable action) {
               try {
                    final CountDownLatch latch = new CountDownLatch(1);
                    // A one-slot array lets the Runnable hand an exception back, since captured
                    // locals must be effectively final.
                    final Exception[] exceptions = new Exception[1];
                    task.mainHandler.post(new Runnable() {
                         public void run() {
                              try {
                                   action.call();
                              } catch (Exception exception) {
                                   exceptions[0] = exception;
                              } finally {
                                   // Counting down in finally wakes the waiting thread even if the
                                   // action throws; if this runs on the handler's own thread,
                                   // await would block forever.
                                   latch.countDown();
                              }
                         }
                    });
                    latch.await();
                    if (exceptions[0] != null) {
                         throw exceptions[0];
                    }
               } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
               }
          }

          // Rethrows any throwable without declaring it
          @SuppressWarnings("unchecked")
          private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               // Erasure makes this cast unchecked, so the original throwable leaves as is; the
               // return type only lets callers write throw.
               throw (T) thrown;
          }

          public BackgroundTask<ResultT, ProgressT> task;

          public TaskWorker(BackgroundTask task) {
               this.task = task;
          }
     }
}
