/*
 * Lazily created process-wide singleton. The synchronized getInstance builds one instance on first
 * call and returns it afterwards. It also declares a listener interface whose events carry an
 * event code and two int values. The install-permission check is its one query that consults the
 * system; the other queries return fixed values: count 0, last update time -1, status 0, default
 * value 1.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Build;

import java.util.function.Supplier;

import us.zoom.core.interfaces.IListener;

public class MeetingEventManager {
    private static MeetingEventManager instance;

    public static final int STATUS_READY = 0x01;

    public interface MeetingEventListener extends IListener {
        void onEvent(int event, int data1, int data2);
    }

    /**
     * Synchronized on the class so concurrent first calls create only one instance; only the first
     * caller's context reaches the constructor.
     */
    public static synchronized MeetingEventManager getInstance(Context context) {
        if (instance == null) {
            instance = new MeetingEventManager(context);
        }
        return instance;
    }

    private MeetingEventManager(Context context) {
    }

    public void onAttach(Context context) {
    }

    public boolean isAvailable(Context context, String filePath) {
        return false;
    }

    public synchronized void addListener(MeetingEventListener listener) {
    }

    public synchronized void removeListener(MeetingEventListener listener) {
    }

    public int getCount() {
        return 0;
    }

    public long getLastUpdateTime() {
        return -1;
    }

    public static void notifyChanged(
            Supplier<String> onCreate,
            Supplier<String> onRemoved,
            Supplier<String> onUpdated
    )  {
    }

    /** Whether this app may install a package it downloaded (asked of the system from Android 8). */
    public boolean checkInstallPermission(Context context, String apk) {
        // Below API 26 the short-circuit returns true without querying the package manager. The
        // apk argument is not used in the decision.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    public int getStatus() {
        return 0;
    }

    public int getDefaultValue() {
        return 1;
    }

}
