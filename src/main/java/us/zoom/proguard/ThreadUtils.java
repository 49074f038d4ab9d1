/*
 * Threading helpers: running a task on a Handler's thread and waiting for its result, blocking
 * waits that finish despite interrupts, and a check that an object is used from one thread. Every
 * blocking wait goes through runUninterruptibly or an equivalent retry loop, which re-asserts the
 * interrupt flag once the wait ends. callOnHandler builds on awaitLatch, and runOnHandler builds
 * on callOnHandler.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
   /**
    * The checker binds to the thread that constructs it. After release, the next checkThread call
    * rebinds it to whichever thread calls it.
    */
   public static class ThreadChecker {
      private Thread ownerThread;

      public ThreadChecker() {
         this.ownerThread = Thread.currentThread();
      }

      public void checkThread() {
         if (this.ownerThread == null) {
            this.ownerThread = Thread.currentThread();
         }

         if (Thread.currentThread() != this.ownerThread) {
            throw new IllegalStateException("Wrong thread");
         }
      }

      public void release() {
         this.ownerThread = null;
      }
   }

   /**
    * Running inline when already on the handler's thread avoids posting to the same thread and
    * then blocking it forever on the latch. Checked exceptions from the callable are wrapped in
    * RuntimeException on both paths.
    */
   public static <V> V callOnHandler(Handler handler, final Callable<V> callable) {
      if (handler.getLooper().getThread() == Thread.currentThread()) {
         try {
            return callable.call();
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      } else {
         class ResultHolder {
            public V value;
         }

         // Local holder objects carry the result and the error out of the posted runnable. The
         // latch countdown makes them visible to the waiting thread.
         final ResultHolder result = new ResultHolder();
         class ErrorHolder {
            Exception error;
         }

         final ErrorHolder holder = new ErrorHolder();
         final CountDownLatch latch = new CountDownLatch(1);
         handler.post(new Runnable() {
            public void run() {
               try {
                  result.value = callable.call();
               } catch (Exception e) {
                  holder.error = e;
               }

               latch.countDown();
            }
         });
         awaitLatch(latch);
         if (holder.error != null) {
            RuntimeException e = new RuntimeException(holder.error);
            // The failing task's frames come first and the caller's frames follow, so the trace
            // shows both the handler thread and the thread that made the call.
            e.setStackTrace(concatStackTraces(holder.error.getStackTrace(), e.getStackTrace()));
            throw e;
         } else {
            return result.value;
         }
      }
   }

   public static void assertMainThread() {
      if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
         throw new IllegalStateException("Not on main thread!");
      }
   }

   public static void runOnHandler(Handler handler, final Runnable runnable) {
      callOnHandler(handler, new Callable<Void>() {
         public Void call() {
            runnable.run();
            return null;
         }
      });
   }

   public static void waitOn(final Object lock) {
      runUninterruptibly(new ThreadUtils.BlockingAction() {
         public void run() throws InterruptedException {
            lock.wait();
         }
      });
   }

   public static void joinThread(final Thread thread) {
      runUninterruptibly(new ThreadUtils.BlockingAction() {
         public void run() throws InterruptedException {
            thread.join();
         }
      });
   }

   public static void awaitLatch(final CountDownLatch latch) {
      runUninterruptibly(new ThreadUtils.BlockingAction() {
         public void run() throws InterruptedException {
            latch.await();
         }
      });
   }

   /**
    * An interrupt does not abort the action; the action is retried until it completes, and then
    * the interrupt flag is set again so callers still see it.
    */
   public static void runUninterruptibly(ThreadUtils.BlockingAction blockingAction) {
      boolean interrupted = false;

      while(true) {
         try {
            blockingAction.run();
            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            return;
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }
   }

   public static boolean joinThreadWithTimeout(Thread thread, long timeoutMs) {
      boolean interrupted = false;
      long startTime = SystemClock.elapsedRealtime();

      // The timeout is recomputed from elapsed time after each interruption. For example, a 1000
      // ms timeout interrupted at 300 ms retries with join(700). A timeout of zero or less skips
      // the join and only reports whether the thread has already finished.
      for(long remainingTimeout = timeoutMs; remainingTimeout > 0L; remainingTimeout = timeoutMs - (SystemClock.elapsedRealtime() - startTime)) {
         try {
            thread.join(remainingTimeout);
            break;
         } catch (InterruptedException e) {
            interrupted = true;
         }
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }

      return !thread.isAlive();
   }

   public static boolean awaitLatchWithTimeout(CountDownLatch latch, long timeoutMs) {
      boolean interrupted = false;
      boolean success = false;
      long startTime = SystemClock.elapsedRealtime();
      long remainingTimeout = timeoutMs;

      // Waits at least once, then retries with the time left after each interruption
      while(true) {
         try {
            // An interruption that leaves no time keeps success false, so an interrupted wait that
            // times out reports failure.
            success = latch.await(remainingTimeout, TimeUnit.MILLISECONDS);
         } catch (InterruptedException e) {
            interrupted = true;
            remainingTimeout = timeoutMs - (SystemClock.elapsedRealtime() - startTime);
            if (remainingTimeout > 0L) {
               continue;
            }
         }
         break;
      }

      if (interrupted) {
         Thread.currentThread().interrupt();
      }

      return success;
   }

   /**
    * The result holds stack1 followed by stack2, with a length equal to the sum of both.
    */
   public static StackTraceElement[] concatStackTraces(StackTraceElement[] stack1, StackTraceElement[] stack2) {
      StackTraceElement[] result = new StackTraceElement[stack1.length + stack2.length];
      System.arraycopy(stack1, 0, result, 0, stack1.length);
      System.arraycopy(stack2, 0, result, stack1.length, stack2.length);
      return result;
   }

   public interface BlockingAction {
      void run() throws InterruptedException;
   }
}
