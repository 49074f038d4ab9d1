/*
 * Conference UI controller that handles status changes, room-system call status, SIP call events
 * and room-system invite results, but only after the base controller declines a command. A failed
 * invite result starts a callout to the same room device, records that device as pendingRoomDevice
 * along with its type, and raises the call-room-fail dialog. A later room-system call status of 8
 * with a reason of at least 100 raises that dialog again for the pending device. Status changes
 * with command 119, and SIP events, are pushed into their LiveData.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.InviteRoomDeviceInfo;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.ptapp.RoomDevice;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import us.zoom.core.helper.ZMLog;

public class ThirdCallConfModel extends BaseConfUiController {

    /**
     * Null until the first failed invite. After that it is replaced on each failed invite and
     * never cleared, so later qualifying call-status events keep reporting the latest device.
     */
    private RoomDevice pendingRoomDevice;
    /**
     * Device type captured together with pendingRoomDevice and passed as the type in later failure
     * notices.
     */
    private int roomSystemType;

    public ThirdCallConfModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
        pendingRoomDevice = null;
    }

    /**
     * Logs the device details, then posts a CallRoomFailInfo to the SHOW_CALL_ROOM_FAIL dialog
     * LiveData. If that LiveData is absent, the log is the only effect.
     */
    private void notifyCallRoomFail(RoomDevice roomInfo, int type) {
        ZMLog.i(getLogTag(), "handleCallRoomFail, "
                + "name=" + roomInfo.getName()
                + "; ip=" + roomInfo.getIp()
                + "; e164num=" + roomInfo.getE164num()
                + "; type=" + roomInfo.getDeviceType()
                + "; encrypted_type" + roomInfo.getEncrypt());
        CallRoomFailInfo data = new CallRoomFailInfo(roomInfo, type);
        ZmMutableLiveData liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_CALL_ROOM_FAIL);
        if (liveData != null) {
            liveData.setValue(data);
        }
    }

    private void handleRoomSystemCallStatus(@NonNull RoomSystemCallStatus data) {
        // Only status 8 is considered. For example, status 8 with reason 120 notifies, while
        // reason 99 or any other status does nothing; there is also no notice before a pending
        // device exists.
        if (data.getStatus() != 8) {
            return;
        }
        long totalReasons = data.getReason();
        if (totalReasons >= 100) {
            if (pendingRoomDevice != null) {
                notifyCallRoomFail(pendingRoomDevice, roomSystemType);
            }
        }
    }

    private void onInviteRoomSystemResult(boolean result, String name, String ip,
            String e164Number, int type, int encryptedType) {
        // The result flag is only logged; the device is recorded and reported regardless.
        ZMLog.i(getLogTag(), StringConcatHelper.concat("sinkOnPTInviteRoomSystemResult, result=", result));
        pendingRoomDevice = new RoomDevice(name, ip, e164Number, type, encryptedType);
        roomSystemType = type;
        notifyCallRoomFail(pendingRoomDevice, type);
    }

    private boolean handleConfStatusChanged(ConfStatusEvent param) {
        ZMLog.i(getLogTag(),
                "onConfStatusChanged2, result=%s",
                param.toString());

        // For command 119 the LiveData is looked up by that same id. The method returns true even
        // if no LiveData exists, marking the command as consumed.
        if (param.getCmd() == 119) {
            ZmMutableLiveData data = getLiveDataById(119);
            if (data != null) {
                data.setValue(param.getValue());
            }
            return true;
        }
        return false;
    }

    @Override
    protected String getLogTag() {
        return "ZmThirdCallConfModel";
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, @NonNull T t) {
        // The base controller sees each command first; any command it handles never reaches the
        // branches below.
        if (super.handleUICommand(cmd, t)) {
            return true;
        }
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());
        if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            // A status-changed command whose payload is of another type falls through to return
            // false.
            if (t instanceof ConfStatusEvent) {
                return handleConfStatusChanged((ConfStatusEvent) t);
            }
        } else if (type == ZmConfUICmdType.ROOM_SYSTEM_CALL_STATUS) {
            if (t instanceof RoomSystemCallStatus) {
                handleRoomSystemCallStatus((RoomSystemCallStatus) t);
            }
            // A room-system status command is reported as handled even when the payload type does
            // not match.
            return true;
        } else if (type == ZmConfUICmdType.SIP_CALL_EVENT) {
            ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.SIP_CALL_EVENT);
            if (liveData != null) {
                // The SIP event payload is ignored; the value posted is whether the app currently
                // has an active phone call.
                boolean newValue = PTAppDelegation.getInstance().hasActivePhoneCall();
                liveData.setValue(newValue);
            }
            return true;
        } else if (type == ZmConfUICmdType.PT_INVITE_ROOM_SYSTEM_RESULT) {
            if (t instanceof ZmInviteRoomSystemResult) {
                ZmInviteRoomSystemResult data = (ZmInviteRoomSystemResult) t;
                // Successful invite results are consumed with no action. A failed one starts the
                // callout first, then records and reports the device.
                if (!data.isResult()) {
                    ConfInstMgr.getInstance().getDefaultConfInst().inviteRoomSystemByCallout(
                            new InviteRoomDeviceInfo(data.getName(), data.getIp(),
                                    data.getE164Number(), data.getType(),
                                    data.getEncryptedType()));
                    onInviteRoomSystemResult(false, data.getName(), data.getIp(),
                            data.getE164Number(), data.getType(),
                            data.getEncryptedType());
                }
            }
            return true;
        }
        return false;
    }
}
