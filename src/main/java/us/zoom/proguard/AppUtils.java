/*
 * Static helpers for the running Android app. They cover package-name lookups, moving tasks and
 * activities, logging the call stack, running work on a helper thread with a time limit, detecting
 * the main thread, checking picture-in-picture permission, and checking the app's signer and
 * package name against fixed values. The only shared state is the package-name set, which the
 * static block fills once. The signature check relies on getSignatures, which reads signers
 * differently on Android P and above.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

public class AppUtils {
    private static final String TAG = "ZmAppUtils";
    /**
     * hasValidSignature compares this whole string with Signature.toCharsString(), so it must
     * match that text form exactly.
     */
    private static final String RELEASE_SIGNATURE = "308201e53082014ea00302010202044faa0a6b300d06092a864886f70d01010505003036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e3020170d3132303530393036313035315a180f32303632303432373036313035315a3036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e30819f300d06092a864886f70d010101050003818d00308189028181009b463f2d26827dcd115aecc70e5124b9d68cd78e401489c9eae4cd19bc4ca0576ad28168a81f71e8d8b5a7cdc956d937510df3cfa956c28d55668894c33ce08052946ae4af1455becfd2243897f1731fd17a547260c5a52daaebf8ab8a9aad1ad18f99ff696dcf7d713f6540f102c274fbfbc895045f25af67d0fe8dedc536510203010001300d06092a864886f70d0101050500038181000db7990467b840f362bad88c35874abe4d10d3a872356e57581f06fcbac79ebf6d82bb380d14461eded133d9630d77a6b7bcc9953f1ab02437c6317646218b6a37f3c75e833096fa24a473a9b53b1cca4269f0c753ec33239c9a293ea87c27121f424cb9ec1d7765c7fc0c51b7ee2ec4ab9d15a896eeb150ac06fe67086f1c70";
    /**
     * Public and mutable. The static block below fills it, and isKnownPackage reads it with an
     * exact, case-sensitive match.
     */
    public static final Set<String> VALID_PACKAGE_NAMES = new HashSet<>();

    static {
        VALID_PACKAGE_NAMES.add("us.zoom.videomeetings");
        VALID_PACKAGE_NAMES.add("us.zoom.videomeetings4intune");
        VALID_PACKAGE_NAMES.add("us.zoom.videomeetings4mdm2");
    }

    public static String getAppPackageName() {
        Context context = ZmBaseApplication.getAppContext();
        // Returns the empty string, not null, when no application context is set yet;
        // getPackageName(Context) returns null for a null context instead.
        return context == null ? "" : context.getPackageName();
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * Any failure from moveTaskToFront is passed to ErrorReporter.rethrowAsRuntime.
     */
    public static void bringTaskToFront(Context context, int taskId, int flags) {
        // context must be non-null, because the service lookup happens before the try block.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            activityManager.moveTaskToFront(taskId, flags);
        } catch (Exception e) {
            ErrorReporter.rethrowAsRuntime(e);
        }
    }

    @SuppressLint({"LogToZMLog"})
    public static void logCallStack(String tag) {
        // A new Throwable captures the stack at this point without being thrown, and the current
        // thread name is logged with it.
        ZMLog.i(TAG, "[%s] call stack is: \r\n %s \r\n thread:%s", tag, Log.getStackTraceString(new Throwable()), Thread.currentThread().getName());
    }

    public static boolean moveActivityToBack(Activity activity, boolean nonRoot) {
        return activity.moveTaskToBack(nonRoot);
    }

    /**
     * Runs the runnable on a new thread and waits at most timeoutMillis ms. The thread is always interrupted
     * afterwards, but the runnable may keep running if it ignores interrupts. Returns true only
     * when the measured time is below timeoutMillis. For example, with timeoutMillis=500 a finish after 499 ms returns
     * true and a wait of 500 ms returns false.
     */
    public static boolean runWithTimeout(Runnable runnable, long timeoutMillis, String name) {
        ZMLog.d(TAG, StringJoinUtil.concat("call ", name, ", started"));
        Thread thread = new Thread(runnable, StringUtils.join(name, " calling thread"));
        // elapsedRealtime counts from boot and does not change with wall-clock adjustments, so the
        // measured duration stays consistent.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        thread.start();
        boolean finishedInTime = true;
        try {
            thread.join(timeoutMillis);
        } catch (InterruptedException unused) {
            ZMLog.d(TAG, name + " called, InterruptedException happens");
        } catch (Exception unused) {
            ZMLog.d(TAG, name + " called, Exception happens");
        } finally {
            // Runs on every path, including after a timeout, so a runnable that checks its
            // interrupt flag gets the chance to stop.
            thread.interrupt();
            long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
            // The outcome depends only on measured time, so a join that returns right at the limit
            // counts as a timeout.
            if (elapsed >= timeoutMillis) {
                finishedInTime = false;
            }
            ZMLog.d(TAG, "call " + name + ", ended, time=" + elapsed + ", finishInTime=" + finishedInTime);
            return finishedInTime;
        }
    }

    public static boolean isMainThread() {
        // Compares thread ids, so the caller does not need a Looper of its own.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    public static Signature[] getSignatures(Context context) {
        try {
            // Android P and above get a different flags value from older versions, and the next
            // line reads the matching field.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), ZmOsUtils.isAtLeastP() ? 134217792 : 64);
            // On P and above the signers come from signingInfo, or null when it is absent. Below P
            // the older signatures array is returned.
            return ZmOsUtils.isAtLeastP() ? packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : null : packageInfo.signatures;
        } catch (Exception e) {
            // Any lookup failure is logged and becomes null, and hasValidSignature treats null as
            // invalid.
            ZMLog.e(TAG, e, "");
            return null;
        }
    }

    public static boolean isPictureInPictureAllowed(Context context) {
        // checkOpNoThrow returns a mode instead of throwing. Only 0, AppOpsManager.MODE_ALLOWED,
        // counts as allowed, so default, ignored or errored modes give false.
        return ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:picture_in_picture", context.getApplicationInfo().uid, context.getPackageName()) == 0;
    }

    public static boolean hasValidSignature(Context context) {
        Signature[] signatures = getSignatures(context);
        if (signatures == null) {
            return false;
        }
        // One matching signer is enough. Each signer's text is logged before it is compared.
        for (Signature signature : signatures) {
            ZMLog.d(TAG, "isValidSignature, %s", signature.toCharsString());
            if (signature.toCharsString().equals(RELEASE_SIGNATURE)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKnownPackage(Context context) {
        // context must be non-null. The running package name must equal one of the fixed entries
        // exactly.
        return VALID_PACKAGE_NAMES.contains(context.getPackageName());
    }
}
