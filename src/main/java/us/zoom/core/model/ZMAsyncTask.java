/*
 * Runs one background job per task on a shared cached thread pool and reports back through a
 * Handler on the main looper. execute calls onPreExecute on the caller's thread and then submits
 * doInBackground. It then posts either onPostExecute or onCancelled. The volatile cancelled flag
 * decides which one; cancel sets it, and so does a RuntimeException thrown by doInBackground.
 */
package us.zoom.core.model;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs doInBackground on a worker thread; onPreExecute, then onPostExecute or onCancelled, on the
 * main thread.
 */
public abstract class ZMAsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean cancelled;
    private Future<?> future;

    protected void onPreExecute() {
    }

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    @SafeVarargs
    public final ZMAsyncTask<Params, Progress, Result> execute(Params... params) {
        onPreExecute();
        future = EXECUTOR.submit(() -> {
            Result result = null;
            try {
                result = cancelled ? null : doInBackground(params);
            } catch (RuntimeException e) {
                cancelled = true;
            }
            final Result finalResult = result;
            MAIN.post(() -> {
                if (cancelled) {
                    onCancelled();
                } else {
                    onPostExecute(finalResult);
                }
            });
        });
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        // Before execute there is no future, and this returns true. If the future is cancelled
        // before its job starts, no callback is posted at all.
        return future == null || future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
