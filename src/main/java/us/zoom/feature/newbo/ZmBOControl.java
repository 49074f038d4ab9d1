/*
 * Java façade over native breakout-room control. Every public method forwards to a private native
 * counterpart and returns its result unchanged, and a few of them add debug logging. The one
 * exception is getBOList, which decodes the native byte array as an IBOListProto and converts it
 * to a BoRoomList. One shared instance serves all callers, and init and uninit call the native
 * setup and teardown hooks.
 */
package us.zoom.feature.newbo;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AppUtils;
import us.zoom.proguard.BoRoomList;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.StringConcatUtil;

public class ZmBOControl {

    private static final String TAG = "ZmBOControl";

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ZmBOControl sInstance = null;

    private ZmBOControl() {
    }

    public static ZmBOControl getInstance() {
        if (sInstance == null) {
            sInstance = new ZmBOControl();
        }
        return sInstance;
    }

    /**
     * Pairs with uninit; both only invoke native hooks, so any state they set lives on the native
     * side.
     */
    public void init() {
        nativeInitImpl();
    }

    public void uninit() {
        unnativeInitImpl();
    }

    private native void nativeInitImpl();
    private native void unnativeInitImpl();

    /**
     * 用户是否可以广播消息。
     */
    public boolean canBroadcastMessage() {
        return canBroadcastMessageImpl();
    }

    private native boolean canBroadcastMessageImpl();

    /**
     * 用户是否可以控制BO。
     */
    public boolean canControlBO() {
        return canControlBOImpl();
    }

    private native boolean canControlBOImpl();

    /**
     * 是否可以在BO会议室启动时编辑。
     */
    public boolean canEditWhileStart() {
        return canEditWhileStartImpl();
    }

    private native boolean canEditWhileStartImpl();

    /**
     * 清除所有BO数据。
     *
     */
    public boolean clearAll() {
        return clearAllImpl();
    }

    private native boolean clearAllImpl();

    public long getAssignedRoomId() {
        return getAssignedRoomIdImpl();
    }

    private native long getAssignedRoomIdImpl();

    public long getAttendeeCountInNewBo() {
        return getAttendeeCountInNewBoImpl();
    }

    /**
     * Returns null in two cases: the native layer returns no bytes, or the bytes fail to parse as
     * IBOListProto. In the second case the error is reported and the method falls through to the
     * final return null, so callers must handle null.
     */
    public BoRoomList getBOList() {
        ZMLog.d(TAG, "getBOList: ");
        // Logs the current call stack under the label getBOList on every call, before any native
        // work.
        AppUtils.logCallStack("getBOList");
        byte[] p = getBOListImpl();
        if (p == null) {
            return null;
        }
        try {
            ConfAppProtos.IBOListProto proto = ConfAppProtos.IBOListProto.parseFrom(p);
            return BoRoomList.fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            ErrorReporter.reportError("e");
        }
        return null;
    }

    private native byte[] getBOListImpl();

    private native long getAttendeeCountInNewBoImpl();

    /**
     * 获取 BO 停止时的剩余时间。
     *
     */
    public long getBORemainStopTime() {
        return getBORemainStopTimeImpl();
    }

    private native long getBORemainStopTimeImpl();

    /**
     * 获取 BO 定时器剩余时间。
     *
     */
    public long getBORemainTimerTime() {
        return getBORemainTimerTimeImpl();
    }

    private native long getBORemainTimerTimeImpl();

    /**
     * @return 是否成功创建新的BOs。
     */
    public boolean createBO2(List<String> roomNames, boolean isPreAssignEnable) {
        ZMLog.d(TAG, "createBO()");
        boolean b = createBOImpl(roomNames, isPreAssignEnable);
        if (b) {
            ZMLog.d(TAG, "createBO: success");
        }
        return b;
    }

    private native boolean createBOImpl(List<String> roomNames, boolean isPreAssignEnable);

    /**
     * 离开BO房间。
     */
    public boolean leaveBO2() {
        ZMLog.d(TAG, "leaveBO() ");
        return leaveBOImpl();
    }

    private native boolean leaveBOImpl();

    /**
     * 移动用户到主会议。
     */
    public boolean moveUserToMainSession(List<Long> participants, boolean isConfirm, boolean broadcast) {
        return moveUserToMainSessionImpl(participants, isConfirm, broadcast);
    }

    private native boolean moveUserToMainSessionImpl(List<Long> participants, boolean isConfirm,
                                                     boolean broadcast);

    /**
     * 广播消息
     */
    public boolean broadcastMessage(boolean broadcastToGroup, String message) {
        return broadcastMessageImpl(broadcastToGroup, message);
    }

    private native boolean broadcastMessageImpl(boolean broadcastToGroup, String message);

    /**
     * Logs the target room id before delegating, for example "joinBO() called with: roomId =
     * [42]".
     */
    public boolean joinBO2(long roomId) {
        ZMLog.d(TAG, StringConcatUtil.concat("joinBO() called with: roomId = [", roomId, "]"));
        return joinBOImpl(roomId);
    }

    private native boolean joinBOImpl(long roomId);

    public boolean renameBO(long roomId, String newName, boolean broadcast) {
        return renameBOImpl(roomId, newName, broadcast);
    }

    private native boolean renameBOImpl(long roomId, String newName, boolean broadcast);

    /**
     * 设置BO讨论用户的限制。
     */
    public boolean setRoomUserLimits(long roomId, long userCount) {
        return setRoomUserLimitsImpl(roomId, userCount);
    }

    private native boolean setRoomUserLimitsImpl(long roomId, long userCount);

    /**
     * Takes a list of room ids, so several rooms can be removed in one native call.
     */
    public boolean removeBO(List<Long> roomIds) {
        return removeBOImpl(roomIds);
    }

    private native boolean removeBOImpl(List<Long> roomIds);

    public boolean start() {
        ZMLog.d(TAG, "start: ");
        return startImpl();
    }

    private native boolean startImpl();

    /**
     * 停止BO会话。
     */
    public boolean stop() {
        return stopImpl();
    }

    private native boolean stopImpl();

    public boolean broadcastMessageToBO(long roomId, String message) {
        return broadcastMessageToBOImpl(roomId, message);
    }

    private native boolean broadcastMessageToBOImpl(long roomId, String message);

}
