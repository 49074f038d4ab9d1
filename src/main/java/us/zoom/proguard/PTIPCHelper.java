/*
 * Forwards queries and commands to the IPTService held by VideoBoxApplication, through a singleton
 * created lazily. Each method looks up the application and the service on every call, so nothing
 * is cached between calls. Most methods share one shape. A missing application throws
 * ZMIllegalStateException, and a missing service returns a fallback value chosen per method
 * without calling anything. An IllegalStateException carrying exactly the IPC time-out text
 * becomes a TimeoutException, and RemoteException passes straight to the caller. isSignedIn,
 * isSignedInChecked and isInFront depart from that shape in how they treat a missing service or a
 * failure.
 */
package us.zoom.proguard;

import android.os.RemoteException;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.ZMIllegalStateException;

import java.util.concurrent.TimeoutException;

import us.zoom.core.helper.ZMLog;

public class PTIPCHelper {
    private static final String TAG = "PTIPCHelper";
    private static PTIPCHelper instance;

    private PTIPCHelper() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the instance itself
     * holds no state.
     */
    public static synchronized PTIPCHelper getInstance() {
        if (instance == null) {
            instance = new PTIPCHelper();
        }
        return instance;
    }

    /**
     * Returns -1 when no service is present; otherwise the six arguments go to the service
     * unchanged and its int result is returned.
     */
    public int callWithArgs(String[] args, String[] values, String cmd, long ptr, String url, int opts)
            throws RemoteException, ZMIllegalStateException, TimeoutException {
        // Because the lookup is repeated on every call, a service that becomes available later is
        // used by the next call.
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return -1;
        }

        try {
            // A RemoteException from this call is not caught and reaches the caller as declared.
            return ptService.callWithArgs(args, values, cmd, ptr, url, opts);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            // Only an exact match of this text is translated. A null message compares false and,
            // like any other text, falls through to rethrow the original exception. The same check
            // appears in each forwarding method.
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            // Rethrowing the caught object keeps its type and stack trace.
            throw e;
        }
    }

    /**
     * A missing service yields an empty string rather than null, and the log line is written only
     * when the service call is attempted.
     */
    public String getUrlByType(int type) throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return "";
        }
        try {
            ZMLog.i(TAG, "getURLByType, call PTService");
            return ptService.getURLByType(type);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Also falls back to an empty string; opt1 and opt2 go to the service unchanged.
     */
    public String syncConfChatOption(String opt1, int opt2) throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return "";
        }
        try {
            ZMLog.i(TAG, "syncConfChatOption, call PTService");
            return ptService.syncConfChatOption(opt1, opt2);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Answers false when no service is present, the same value as a negative answer from the
     * service.
     */
    public boolean canControlZRMeeting() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "canControlZRMeeting, call PTService");
            return ptService.canControlZRMeeting();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Unlike the string getters that return an empty string, this method and getLocalPicturePath
     * return null when the service is absent, so callers must check the result for null.
     */
    public byte[] getFavoriteListWithFilter(String opt) throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return null;
        }
        try {
            ZMLog.i(TAG, "FavoriteMgr_getFavoriteListWithFilter, call PTService");
            return ptService.getFavoriteListWithFilter(opt);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * The width string is forwarded as given; with no service the result is null.
     */
    public String getLocalPicturePath(String width) throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return null;
        }
        try {
            ZMLog.i(TAG, "FavoriteMgr_getLocalPicturePath, call PTService");
            return ptService.getLocalPicturePath(width);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Falls back to false, like most boolean queries here.
     */
    public boolean canShowConnectToDevice() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "canShowConnectToDevice, call PTService");
            return ptService.canShowConnectToDevice();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Alone among the boolean queries, this one falls back to true when no service is present.
     */
    public boolean disablePhoneAudio() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return true;
        }
        try {
            ZMLog.i(TAG, "disablePhoneAudio, call PTService");
            return ptService.disablePhoneAudio();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * With no service, the fixed value 102 is returned in place of an answer from the service.
     */
    public int getPTLoginType() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return 102;
        }
        try {
            ZMLog.i(TAG, "getPTLoginType, call PTService");
            return ptService.getPTLoginType();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Falls back to an empty string, matching getUrlByType and syncConfChatOption.
     */
    public String getZRName() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return "";
        }
        try {
            ZMLog.i(TAG, "getZRName, call PTService");
            return ptService.getZRName();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * With no service this reports false, the same as the service reporting no active call.
     */
    public boolean hasActivePhoneCall() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "hasActivePhoneCall, call PTService");
            return ptService.hasActivePhoneCall();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * A missing service answers false here, so disabling phone audio counts as not allowed until a
     * service is present.
     */
    public boolean isAllowDisablePhoneAudio() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "isAllowDisablePhoneAudio, call PTService");
            return ptService.isAllowDisablePhoneAudio();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Unlike the other queries, a missing service is an error here: it is logged and thrown as
     * ZMIllegalStateException, so callers never receive a default sign-in answer.
     */
    public boolean isSignedIn() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
        if (videoBoxApplication == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        com.belrozo.videobox.IPTService iConfService = videoBoxApplication.getPTService();
        if (iConfService == null) {
            ZMLog.e(TAG, "isSignedIn failed for IConfService is null");
            throw new ZMIllegalStateException("IConfService is null");
        }

        try {
            // Returns the service's isSignedIn result.
            return iConfService.isSignedIn();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Falls back to false when the service is absent.
     */
    public boolean isBlurSnapshotEnabled() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "isBlurSnapshotEnabled, call PTService");
            return ptService.isBlurSnapshotEnabled();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Declares no checked exceptions. A missing application, a missing service and any
     * RemoteException all give false, and the last two are logged. An IllegalStateException is not
     * caught, so the time-out text is not turned into a TimeoutException and the exception reaches
     * the caller unchanged.
     */
    public boolean isInFront() {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            return false;
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            ZMLog.e(TAG, "isInFront ptService is null");
            return false;
        }
        try {
            return ptService.isInFront();
        } catch (RemoteException e) {
            ZMLog.e(TAG, e, "isInFront failed");
            return false;
        }
    }

    /**
     * Falls back to false when the service is absent.
     */
    public boolean isPairedWithOldFlow() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }
        try {
            ZMLog.i(TAG, "isPairedWithOldFlow, call PTService");
            return ptService.isPairedWithOldFlow();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * As in isPairedWithOldFlow, a missing service gives false rather than an exception.
     */
    public boolean isPairedZR() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }

        try {
            ZMLog.i(TAG, "isPairedZR, call PTService");
            return ptService.isPairedZR();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    /**
     * Runs the same checks as isSignedIn but declares no checked exceptions. Every Throwable,
     * including ZMIllegalStateException and RemoteException, is caught and rethrown unchanged
     * through sneakyThrow. The IPC time-out IllegalStateException is not converted to a
     * TimeoutException here.
     */
    public boolean isSignedInChecked() {
        try {
            VideoBoxApplication videoBoxApplication = VideoBoxApplication.getInstance();
            if (videoBoxApplication == null) {
                throw new ZMIllegalStateException("VideoBoxApplication is null");
            }
            com.belrozo.videobox.IPTService iConfService = videoBoxApplication.getPTService();
            if (iConfService == null) {
                ZMLog.e(TAG, "isSignedIn failed for IConfService is null");
                throw new ZMIllegalStateException("IConfService is null");
            }

            try {
                return iConfService.isSignedIn();
            } catch (RemoteException e) {
                // Rethrowing only hands the RemoteException to the outer catch, which rethrows
                // every Throwable.
                throw e;
            }
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler this path ends; sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method and the two queries after it follow the common shape, with false as the
     * fallback.
     */
    public boolean isSupportHandoffMeetingToZR() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }

        try {
            ZMLog.i(TAG, "isSupportHandoffMeetingToZR, call PTService");
            return ptService.isSupportHandoffMeetingToZR();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    public boolean isTaiWanZH() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }

        try {
            ZMLog.i(TAG, "isTaiWanZH, call PTService");
            return ptService.isTaiWanZH();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    public boolean isZoomPhoneSupported() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }

        com.belrozo.videobox.IPTService ptService = instance.getPTService();
        if (ptService == null) {
            return false;
        }

        try {
            ZMLog.i(TAG, "isZoomPhoneSupported, call PTService");
            return ptService.isZoomPhoneSupported();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if ("IPC_TIME_OUT_EXCEPTION in ipc call".equals(message)) {
                throw new TimeoutException("IPC Time out");
            }
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original object propagates. At the
        // call site T is inferred as an unchecked type, which is why the caller needs no throws
        // clause.
        throw (T) thrown;
    }

}
