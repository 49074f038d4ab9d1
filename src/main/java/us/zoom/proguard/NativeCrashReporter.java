/*
 * Passes an error message, possibly null, to the default uncaught-exception handler as a
 * NativeCrashException on the current thread.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.stabilility.NativeCrashException;

public class NativeCrashReporter {

    public static void report(@Nullable String mError) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                Thread.currentThread(), new NativeCrashException(mError));
    }
}
