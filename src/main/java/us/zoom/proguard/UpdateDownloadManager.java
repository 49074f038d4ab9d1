/*
 * Puts a shared MeetingEventManager behind a lazily created singleton. getInstance builds it once
 * from the application context, and the constructor gives MeetingEventManager three suppliers that
 * read the package name and checksums from ZmPTApp. The state, progress and error getters look the
 * manager up for the stored context and return its values. openDownloadedFile launches a viewer
 * for a finished file, and removeListener uses a map from update listeners to manager listeners.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.io.File;
import java.util.HashMap;

import us.zoom.core.interfaces.IListener;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

/**
 * Process-wide singleton that forwards download state and queries to the MeetingEventManager
 * instance for the application context.
 */
public class UpdateDownloadManager {
    /**
     * Assigned only inside the synchronized getInstance, so at most one instance is created per
     * process.
     */
    private static UpdateDownloadManager instance;

    private final Context context;
    /**
     * removeListener looks here for the manager listener to unregister; this map is accessed under
     * this object's lock.
     */
    private final HashMap<UpdateListener, MeetingEventManager.MeetingEventListener> listeners = new HashMap<>();

    public interface UpdateListener extends IListener {
        void onStatusChanged(int state, int progress, int errorCode);
    }

    /**
     * The state codes run from 1 to 5 in the order pending, downloading, paused, completed and
     * failed, though they are declared here out of numeric order.
     */
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PENDING = 1;

    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_FAILED = 5;

    /**
     * Result codes are a separate set (1 ok, 2 canceled, 3 error); their values overlap the state
     * codes, so the two sets must not be mixed.
     */
    public static final int RESULT_ERROR = 3;

    public static final int RESULT_CANCELED = 2;

    public static final int RESULT_OK = 1;

    private UpdateDownloadManager(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity.
        this.context = context.getApplicationContext();

        // Creates the shared manager for the application context
        MeetingEventManager.getInstance(this.context);

        // Passes the package name and checksum suppliers as method references, so each value is
        // read from ZmPTApp when called, not here.
        MeetingEventManager.notifyChanged(
                UpdateDownloadManager::fetchPackageName,
                UpdateDownloadManager::fetchPackageCheckSum,
                UpdateDownloadManager::fetchPackageCheckSumSha256
        );
    }

    /**
     * Read from ZmPTApp on each call; UpdateLauncher treats an empty or null result as nothing to
     * download.
     */
    public static String getPackageDownloadUrl2() {
        return ZmPTApp.getInstance().getCommonApp().getPackageDownloadUrl();
    }

    private static String fetchPackageName() {
        return ZmPTApp.getInstance().getCommonApp().getPackageName();
    }

    private static String fetchPackageCheckSum() {
        return ZmPTApp.getInstance().getCommonApp().getPackageCheckSum();
    }

    private static String fetchPackageCheckSumSha256() {
        return ZmPTApp.getInstance().getCommonApp().getPackageCheckSumSha256();
    }

    /**
     * Opens a downloaded file with ACTION_VIEW; NEW_TASK is set because the start uses the
     * application context, not an Activity.
     */
    public static void openDownloadedFile(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On versions before N, the incoming URI is used unchanged.
        Uri data = uri;
        // From Android N on, the read grant flag is added and a FileProvider content URI is built
        // for the file path.
        if (ZmOsUtils.isAtLeastN()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content URI is resolved and attached to the intent
            data = FileProvider.getUriForFile(VideoBoxApplication.getInstance(),
                    VideoBoxApplication.getInstance().getResources().getString(R.string.zm_app_provider),
                    new File(FileUtils2.getPathFromUri(VideoBoxApplication.getInstance(), uri)));
        }
        // On N and later, data is the content URI built from FileUtils2.getPathFromUri and the
        // zm_app_provider authority; getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        intent.setData(data);
        ActivityStarter.startActivityForegroundCompat(VideoBoxApplication.getInstance(), intent);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context argument.
     */
    public static synchronized UpdateDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateDownloadManager(context);
        }
        return instance;
    }

    /**
     * Returns MeetingEventManager's last update time, not a byte count.
     */
    public long getDownloadedSize() {
        return MeetingEventManager.getInstance(context).getLastUpdateTime();
    }

    /**
     * A null context is ignored; otherwise the shared manager is attached to the given context.
     */
    public void refreshContext(Context context) {
        if(context == null) {
            return;
        }
        // The passed context, not the stored application context, is used both to look up the
        // manager and to attach it.
        MeetingEventManager.getInstance(context).onAttach(context);
    }

    public synchronized void addListener(UpdateListener listener) {
        // Does nothing.
    }

    @SuppressLint({"NewApi"})
    public boolean checkInstallPermission(Context context, String apk) {
        if (context == null) {
            return false;
        }
        // A null context returns false without asking the manager; otherwise the manager decides
        // whether apk may be installed.
        return MeetingEventManager.getInstance(context).checkInstallPermission(context, apk);
    }

    public int getState() {
        // Each getter looks the manager up again with the stored application context instead of
        // keeping a reference to it.
        return MeetingEventManager.getInstance(context).getStatus();
    }

    /**
     * Only listeners present in the map are unregistered; unknown ones are a no-op.
     */
    public synchronized void removeListener(UpdateListener updateListener) {
        if(listeners.containsKey(updateListener)) {
            // The value removed from the map is the object that is then unregistered from the
            // manager.
            MeetingEventManager.MeetingEventListener listener = listeners.remove(updateListener);
            MeetingEventManager.getInstance(context).removeListener(listener);
        }
    }

    public int getProgress() {
        // Progress is the manager's getCount value as it is, with no scaling to a percentage.
        return MeetingEventManager.getInstance(context).getCount();
    }

    public int getErrorCode() {
        return MeetingEventManager.getInstance(context).getDefaultValue();
    }
}
