package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.IMeetingListListener;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The SDK's application object: wraps the host app's context (set up by initializeForSDK or
 * initialize) and keeps the state of the conference part, which runs in the host's own process.
 */
public class VideoBoxApplication extends ZmBaseApplication {
    @Nullable
    private static VideoBoxApplication sInstance;
    @Nullable
    private static Context sSDKContext;

    private final ArrayList<IMeetingListListener> mConfProcessListeners = new ArrayList<>();
    private final boolean mSDKMode;
    private boolean mConfProcessRunning;
    private boolean mConfServiceAlive;
    private boolean mConfUIPreloaded;
    private boolean mPTMainboardInited;

    /**
     * Any construction replaces the shared instance. initialize creates one only while none
     * exists.
     */
    protected VideoBoxApplication(@NonNull Context base, boolean sdkMode) {
        super(base);
        mSDKMode = sdkMode;
        sInstance = this;
    }

    @Nullable
    public static VideoBoxApplication getInstance() {
        return sInstance;
    }

    /**
     * For callers that run only after initialization; before it, this throws
     * IllegalStateException.
     */
    @NonNull
    public static VideoBoxApplication getNonNullInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("VideoBoxApplication is not initialized");
        }
        return sInstance;
    }

    /** The application context: the instance once set up, before that the SDK's context. */
    @Nullable
    public static Context getGlobalContext() {
        // Before initialization this is only what setZoomSDKApplicationContext stored, which may
        // also be null.
        return sInstance != null ? sInstance : sSDKContext;
    }

    public static void setZoomSDKApplicationContext(@Nullable Context context) {
        sSDKContext = context;
    }

    @Nullable
    public static Context getZoomSDKApplicatonContext() {
        return sSDKContext;
    }

    /**
     * Only the first call creates the instance. Later calls change nothing, even with another
     * sdkMode. The application context is wrapped when there is one, so an activity passed in is
     * not held.
     */
    public static void initialize(@NonNull Context context, boolean sdkMode, int processType) {
        if (sInstance == null) {
            new VideoBoxApplication(context.getApplicationContext() != null ? context.getApplicationContext() : context, sdkMode);
        }
    }

    /**
     * The host's context is stored first, then the instance is created in SDK mode and the PT side
     * is marked ready. An instance that already exists keeps its mode.
     */
    public static void initializeForSDK(@NonNull Context context, boolean enableLog, int logSize, int appLocal,
        boolean enableGenerateDump) {
        setZoomSDKApplicationContext(context);
        initialize(context, true, 0);
        getNonNullInstance().initPTMainboard();
    }

    /**
     * Stops the conference service and clears the PT flag but keeps the instance, so a later
     * initializeForSDK reuses it.
     */
    public static void unInitializeForSDK() {
        VideoBoxApplication app = sInstance;
        if (app != null) {
            app.stopConfService();
            app.mPTMainboardInited = false;
        }
    }

    public void initPTMainboard() {
        mPTMainboardInited = true;
    }

    public boolean isSDKMode() {
        return mSDKMode;
    }

    /** No separate PT process is bound in the SDK: the PT side runs in this process. */
    @Nullable
    public IPTService getPTService() {
        return null;
    }

    /** No separate conference process is bound in the SDK: the conference runs in this process. */
    @Nullable
    public IConfService getConfService() {
        return null;
    }

    public boolean isConfProcessRunning() {
        return mConfProcessRunning;
    }

    public boolean isConfServiceAlive() {
        return mConfServiceAlive;
    }

    public void setConfServiceAlive(boolean alive) {
        mConfServiceAlive = alive;
    }

    public void setConfUIPreloaded(boolean preloaded) {
        mConfUIPreloaded = preloaded;
    }

    public boolean isConfUIPreloaded() {
        return mConfUIPreloaded;
    }

    /** True while the front screen is one of the pre-meeting (PT) screens, not a meeting screen. */
    public boolean isPTInFront() {
        ZMActivity front = ZMActivity.getFrontActivity();
        // No front activity, or one that is not active, also gives false.
        return front != null && front.isActive() && !(front instanceof ConfActivity);
    }

    public void stopConfService() {
        stopService(new Intent(this, ConfService.class));
    }

    public void addConfProcessListener(@Nullable IMeetingListListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (listener != null && !mConfProcessListeners.contains(listener)) {
            mConfProcessListeners.add(listener);
        }
    }

    public void removeConfProcessListener(@Nullable IMeetingListListener listener) {
        mConfProcessListeners.remove(listener);
    }

    public void notifyConfProcessStarted() {
        // The state is set before the listeners run, so they read the new value. Iterating over a
        // copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException.
        mConfProcessRunning = true;
        for (IMeetingListListener listener : new ArrayList<>(mConfProcessListeners)) {
            listener.onConfProcessStarted();
        }
    }

    public void notifyConfProcessStopped() {
        mConfProcessRunning = false;
        // A stopped conference also clears the preloaded-UI flag, before the listeners run.
        mConfUIPreloaded = false;
        for (IMeetingListListener listener : new ArrayList<>(mConfProcessListeners)) {
            listener.onConfProcessStopped();
        }
    }
}
