/*
 * Maps a conference-instance type and a session type to a singleton sink, and runs initialize and
 * unInitialize on those sinks and on the sessions held by ConfInstMgr. The four
 * ConfInstStateListener callbacks follow one shape: look up the target, and on null log through
 * ZMLog, report through ErrorReporter with the current thread name, and return without throwing.
 * Sessions come from ConfInstMgr, while sinks come from getConfSink, which expects to run on the
 * main thread. The only state this class holds is its lazily created singleton.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.ZmConfBoMasterCallback;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;
import com.belrozo.videobox.conference.jni.ZmConfGRCallback;
import com.belrozo.videobox.conference.jni.ZmConfNewBoMasterCallback;
import com.belrozo.videobox.conference.jni.ltt.CmmConfLTTEventSinkUI;
import com.belrozo.videobox.conference.jni.ltt.ZmNewBOLTTEventSinkUI;
import com.belrozo.videobox.conference.jni.share.ZmBoMasterShareSink;
import com.belrozo.videobox.conference.jni.share.ZmConfNewBoSharkSink;
import com.belrozo.videobox.conference.jni.share.ZmDefaultShareSink;
import com.belrozo.videobox.conference.jni.share.ZmGRShareSink;

import us.zoom.core.helper.ZMLog;

public class ConfInstStateManager implements ConfInstStateListener {
    private static final String TAG = "ZmConfInstStateMgr";
    /**
     * Created on the first getInstance call and never reset by this class; the private constructor
     * makes getInstance the only way to obtain it.
     */
    private static ConfInstStateManager instance;

    private ConfInstStateManager() {
    }

    /**
     * The static synchronized modifier and the inner block both lock ConfInstStateManager.class,
     * so concurrent first calls still build exactly one instance.
     */
    public static synchronized ConfInstStateManager getInstance() {
        ConfInstStateManager confInstStateManager;
        synchronized (ConfInstStateManager.class) {
            if (instance == null) {
                instance = new ConfInstStateManager();
            }
            confInstStateManager = instance;
        }
        return confInstStateManager;
    }

    /**
     * Session type 0 selects the callback sinks and session type 4 the share sinks, each for
     * instance types 1, 2, 4 and 5, and any other instance type throws IllegalArgumentException.
     * Session type 7 selects an LTT sink for instance types 1 and 5 only. For example, (2, 4)
     * gives ZmBoMasterShareSink, (2, 7) gives null, and (3, 0) throws.
     */
    public BaseUserList getConfSink(int confInstType, int confInstSessionType) {
        // Off the main thread the call is only reported; the lookup still runs and returns
        // normally.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("ZmConfInstSinkFactory getConfCallback");
        }
        if (confInstSessionType != 0) {
            if (confInstSessionType != 4) {
                if (confInstSessionType == 7) {
                    if (confInstType == 1) {
                        return CmmConfLTTEventSinkUI.getInstance();
                    }
                    if (confInstType == 5) {
                        return ZmNewBOLTTEventSinkUI.getInstance();
                    }
                }
            } else if (confInstType == 1) {
                return ZmDefaultShareSink.getInstance();
            } else {
                if (confInstType == 2) {
                    return ZmBoMasterShareSink.getInstance();
                }
                if (confInstType == 4) {
                    return ZmGRShareSink.getInstance();
                }
                if (confInstType != 5) {
                    ZMLog.e(TAG, StringUtils.concat("can not getConfSink confinstType=", confInstType));
                    throw new IllegalArgumentException(StringUtils.concat("getShareSink getConfSink=", confInstType));
                }
                return ZmConfNewBoSharkSink.getInstance();
            }
        } else if (confInstType == 1) {
            return ZmConfDefaultCallback.getInstance();
        } else {
            if (confInstType == 2) {
                return ZmConfBoMasterCallback.getInstance();
            }
            if (confInstType == 4) {
                return ZmConfGRCallback.getInstance();
            }
            if (confInstType != 5) {
                ZMLog.e(TAG, StringUtils.concat("can not getConfSink confinstType=", confInstType));
                throw new IllegalArgumentException(StringUtils.concat("getConfSink confinstType=", confInstType));
            }
            return ZmConfNewBoMasterCallback.getInstance();
        }
        // Reached for session type 7 with an instance type other than 1 or 5, and for any session
        // type other than 0, 4 or 7.
        return null;
    }

    @Override // us.zoom.proguard.ConfInstStateListener
    public void initConfInstSession(int confInstType, int confInstSessionType) {
        // The session is looked up fresh on each call and not cached here; this method only
        // initializes it and logs the result.
        BaseUserList confInstSession = ConfInstMgr.getInstance().getConfInst(confInstType).getConfInstSession(confInstSessionType);
        if (confInstSession == null) {
            ZMLog.e(TAG, "initConfInstSession fail confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
            ErrorReporter.reportIllegalThreadState(Thread.currentThread().getName() + "confInstSession is null");
            return;
        }
        confInstSession.initialize();
        ZMLog.d(TAG, "initConfInstSession success confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
    }

    @Override // us.zoom.proguard.ConfInstStateListener
    public void initConfInstSink(int confInstType, int confInstSessionType) {
        ZMLog.d(TAG, "initConfInstSink confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
        // Unlike the session path, an unsupported instance type under session type 0 or 4 throws
        // from getConfSink instead of reaching the null branch below.
        BaseUserList confSink = getConfSink(confInstType, confInstSessionType);
        if (confSink == null) {
            ZMLog.e(TAG, "initConfInstSink fail confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
            ErrorReporter.reportIllegalThreadState(Thread.currentThread().getName() + "confInstContext is null");
            return;
        }
        confSink.initialize();
    }

    @Override // us.zoom.proguard.ConfInstStateListener
    public void unInitConfInstSession(int confInstType, int confInstSessionType) {
        // Uses the same lookup as initConfInstSession, with the same log-and-report handling when
        // no session exists.
        BaseUserList confInstSession = ConfInstMgr.getInstance().getConfInst(confInstType).getConfInstSession(confInstSessionType);
        if (confInstSession == null) {
            ZMLog.e(TAG, "unInitConfInstSession fail confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
            ErrorReporter.reportIllegalThreadState(Thread.currentThread().getName() + "confInstSession is null");
            return;
        }
        confInstSession.unInitialize();
        ZMLog.d(TAG, "unInitConfInstSession success confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
    }

    @Override // us.zoom.proguard.ConfInstStateListener
    public void unInitConfInstSink(int confInstType, int confInstSessionType) {
        ZMLog.d(TAG, "unInitConfInstSink confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
        // Uses the same sink lookup as initConfInstSink, so the main-thread report and the throw
        // for unsupported types apply here too.
        BaseUserList confSink = getConfSink(confInstType, confInstSessionType);
        if (confSink == null) {
            ZMLog.e(TAG, "unInitConfInstSink fail confinstType =%d confInstSessionType=%d", Integer.valueOf(confInstType), Integer.valueOf(confInstSessionType));
            ErrorReporter.reportIllegalThreadState(Thread.currentThread().getName() + "confInstContext is null");
            return;
        }
        confSink.unInitialize();
    }
}
