/*
 * Gives the main process two ways to reach the conference process: fire-and-forget broadcasts
 * through ZmConfBroadCastReceiver, each wrapping a payload in a ZmIpcData with an integer code,
 * and direct calls on the IConfService binder taken from VideoBoxApplication. Binder methods come
 * in two styles. Strict ones throw ZMIllegalStateException when the application or service is
 * missing and turn a matching IllegalStateException into TimeoutException. Lenient ones log and
 * return false. The only shared state is the singleton, and every call looks the service up again,
 * so nothing is cached between calls.
 */
package us.zoom.proguard;

import android.os.RemoteException;

import com.belrozo.videobox.IConfService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.ZMIllegalStateException;

import java.util.concurrent.TimeoutException;

import us.zoom.core.data.common.ZmLongParam;
import us.zoom.core.helper.ZMLog;

public class ConfIpcHelper {
    private static final String TAG = "ConfIPCHelper";
    /**
     * Matched by exact text. An IllegalStateException carrying this message from the service
     * becomes a TimeoutException, while any other message, including null, is rethrown unchanged,
     * so editing this string silently disables the translation.
     */
    public static final String IPC_TIME_OUT_MESSAGE = "IPC_TIME_OUT_EXCEPTION in ipc call";

    private static  ConfIpcHelper instance;
    public static final int IPC_TIMEOUT_VALUE = 300;

    private ConfIpcHelper(){

    }

    /**
     * Lazy singleton: the first call creates the instance and later calls return that same object,
     * and synchronized stops two threads from each creating one.
     */
    public static synchronized ConfIpcHelper getInstance() {

        if (instance == null) {


            instance = new ConfIpcHelper();
        }

        return instance;
    }

    /**
     * 普通会议post ipc事件
     */
    public void postConfEvent(int sessionId, long seatNumber, boolean ownerByCallIn) {
        // Each broadcast pairs an integer code with a payload type in one ZmIpcData: 5 with
        // CallRoomEvent here, 6 with ZmLongParam and 8 with PtLoginResultParam below, so a code
        // and its payload type must change together.
        CallRoomEvent event = new CallRoomEvent(sessionId, seatNumber, ownerByCallIn);
        // Unlike the binder methods, broadcasts skip the null-application check and rely on
        // getNonNullInstance.
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
                new ZmIpcData(5, event));
    }

    /**
     * 普通会议post ipc事件
     */
    public void postLongParam(long node) {
        ZmLongParam param = new ZmLongParam(node);
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
                new ZmIpcData(6, param));
    }

    /**
     * 通过 ipc 向会议进程发送消息
     */
    public void sendMessage(byte[] data) throws RemoteException, ZMIllegalStateException {
        // A missing application throws without logging, and a missing service logs then throws. A
        // RemoteException is logged and rethrown so the caller still sees it, and there is no
        // timeout translation here, so an IllegalStateException passes through as is.
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "sendMessage ptService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            ptService.sendMessage(data);
        } catch (RemoteException e) {
            ZMLog.e(TAG, e, "sendMessage failed", new Object[0]);
            throw e;
        }
    }

    public boolean disableConfAudio() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "disableConfAudio failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            // If the service throws IllegalStateException("IPC_TIME_OUT_EXCEPTION in ipc call"),
            // the caller gets TimeoutException("IPC Time out"), while
            // IllegalStateException("busy") propagates untouched. The original exception is not
            // attached as the cause, and RemoteException is neither caught nor logged.
            return ptService.disableConfAudio();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if (IPC_TIME_OUT_MESSAGE.equals(message)) {
                //超时，提示error
                throw new TimeoutException("IPC Time out");
            } else {
                throw e;
            }

        }
    }

    /**
     * Same strict pattern as disableConfAudio; the five arguments are forwarded to the service
     * unchanged and in the same order.
     */
    public boolean alertWhenAvailable(String msg, String action, String massageId, boolean request, String message)
            throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "onAlertWhenAvailable failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            return ptService.alertWhenAvailable(msg, action, massageId, request, message);
        } catch (IllegalStateException e) {
            String messageString = e.getMessage();
            if (IPC_TIME_OUT_MESSAGE.equals(messageString)) {
                throw new TimeoutException("IPC Time out");
            } else {
                throw e;
            }

        }
    }

    /**
     * 把会议应用缓存的 urlAction 及登录信息广播给其他进程
     */
    public void pushUrlAction() {
        // Sends the cached url action together with the sign-in state, so other processes learn
        // both from one broadcast.
        String lastUrlAction = ZmPTApp.getInstance().getConfApp().getUrlAction();
        PTUserProfile currentUser;
        // Stays empty unless the user is web-signed-on and a current profile exists, so a
        // signed-out push carries an empty name rather than a stale one.
        String screenName = "";
        if (WebSignInChecker.isWebSignedOn2()) {
            currentUser = UserProfileHelper.getCurrentUserProfile();
            if (currentUser != null) {
                screenName = currentUser.getScreenName();
            }
        }
        // The sign-in flag is read a second time here rather than reused, so the flag sent is the
        // result of this later check.
        PtLoginResultParam loginResultParam = new PtLoginResultParam(WebSignInChecker.isWebSignedOn2(), lastUrlAction, screenName);
        ZmConfBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(),
                new ZmIpcData(8, loginResultParam));
    }

    /**
     * Strict variant: unlike isInFront and isSharing, a missing service or a timeout reaches the
     * caller as an exception instead of false.
     */
    public boolean isCurrentMeetingHost()
            throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "isCurrentMeetingHost failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            return ptService.isCurrentMeetingHost();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if (IPC_TIME_OUT_MESSAGE.equals(message)) {
                throw new TimeoutException("IPC Time out");
            } else {
                throw e;
            }

        }
    }

    /**
     * Returns false for a missing application, a missing service or a RemoteException, so a false
     * result cannot be told apart from a failed call. Only RemoteException is caught, so an
     * IllegalStateException from the service still propagates.
     */
    public boolean isInFront() {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            return false;
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService != null) {
            try {
                return ptService.isInFront();
            } catch (RemoteException e) {
                ZMLog.e(TAG, e, "isInFront failed", new Object[0]);
            }
        } else {
            ZMLog.e(TAG, "isInFront confService is null", new Object[0]);
        }
        return false;
    }

    /**
     * Same lenient pattern as isInFront: any missing piece or RemoteException yields false after
     * logging.
     */
    public boolean isSharing() {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            return false;
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService != null) {
            try {
                return ptService.isSharing();
            } catch (RemoteException e) {
                ZMLog.e(TAG, e, "isSharing failed", new Object[0]);
            }
        } else {
            ZMLog.e(TAG, "isSharing confService is null", new Object[0]);
        }
        return false;
    }

    /**
     * Lenient like isInFront, so callers that treat false as "unsupported" also get false when the
     * service is unreachable.
     */
    public boolean isSupportHandoffMeetingToZR() {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            return false;
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService != null) {
            try {
                return ptService.isSupportHandoffMeetingToZR();
            } catch (RemoteException e) {
                ZMLog.e(TAG, e, "isSupportHandoffMeetingToZR failed", new Object[0]);
            }
        } else {
            ZMLog.e(TAG, "isSupportHandoffMeetingToZR confService is null", new Object[0]);
        }
        return false;
    }

    /**
     * Strict pattern, but the null-service exception message names the method instead of
     * IConfService, so code matching on that text must account for both forms.
     */
    public boolean loginToJoinMeeting() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "loginToJoinMeeting failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("loginToJoinMeeting is null");
        } else {
            try {
                return ptService.loginToJoinMeeting();
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                if (IPC_TIME_OUT_MESSAGE.equals(message)) {
                    throw new TimeoutException("IPC Time out");
                } else
                    throw e;

            }
        }
    }

    /**
     * Returns nothing on success. A RemoteException from onBookmarkListPush propagates without
     * being logged, and only the timeout message is translated.
     */
    public void pushBookmarkList() throws RemoteException,  ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "onBookmarkListPush failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            ptService.onBookmarkListPush();
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            if (IPC_TIME_OUT_MESSAGE.equals(message)) {
                throw new TimeoutException("IPC Time out");
            } else {
                throw e;
            }
        }
    }

    /**
     * The boolean comes straight from the service, and a timeout surfaces as TimeoutException
     * rather than false, so callers must handle both outcomes.
     */
    public boolean tryRetrieveMicrophone() throws RemoteException, ZMIllegalStateException, TimeoutException {
        VideoBoxApplication zmApp = VideoBoxApplication.getInstance();
        if (zmApp == null) {
            throw new ZMIllegalStateException("VideoBoxApplication is null");
        }
        IConfService ptService = zmApp.getConfService();
        if (ptService == null) {
            ZMLog.e(TAG, "tryRetrieveConfMicrophone failed for IConfService is null", new Object[0]);
            throw new ZMIllegalStateException("IConfService is null");
        }
        try {
            return ptService.tryRetrieveMicrophone();
        }catch (IllegalStateException e) {
            String message = e.getMessage();
            if (IPC_TIME_OUT_MESSAGE.equals(message)) {
                throw new TimeoutException("IPC Time out");
            } else{
                throw e;
            }
        }
    }
}
