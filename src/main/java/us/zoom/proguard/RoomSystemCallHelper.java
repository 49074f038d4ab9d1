/*
 * Connects the SDK's room-system invitation API to the meeting bridge and the PTUI callbacks. Each
 * outgoing request (call out, pair, cancel, list devices, read H.323 gateway data) first passes
 * feature and webinar gates, then delegates to the bridge singleton or the conf app. It returns
 * false or null whenever a gate fails or the bridge is absent. The constructor registers the
 * instance for room-call and pairing-code events. Those callbacks translate native integer codes
 * into SDK enums and fan them out to the listeners held in the shared listener list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.RoomDevice;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.BOController;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.RoomSystemDevice;

public class RoomSystemCallHelper implements InviteRoomSystemHelper, PTUI.IRoomCallListener, PTUI.IParingCodeListener {

    /**
     * The tag comes from the simple name of RoomLogTags, not of this class.
     */
    private static final String logTag = RoomLogTags.class.getSimpleName();

    private ListenerList listenerList = new ListenerList();

    /**
     * Registration happens during construction, so events can arrive before any listener is added;
     * such events reach nobody.
     */
    public RoomSystemCallHelper() {
        PTUI.getInstance().addParingCodeListener(this);
        PTUI.getInstance().addRoomCallListener(this);
    }

    /**
     * Returns false when canShowFeatureDefault fails, when isWebinarWithOption is true, when
     * BOController reports a BO meeting, when the bridge is missing or when room is null.
     * Otherwise it returns the bridge's result for the room's address, device type and encrypt
     * setting.
     */
    public boolean callOutRoomSystem(RoomSystemDevice room) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        if (!MeetingUserInfoHelper.isWebinarWithOption()) {
            if (BOController.getInstance().isInBOMeeting()) {
                ZMLog.e(logTag, "Invite is not supported in bo meeting");
                return false;
            }

            ZoomMeetingSDKBridgeHelper zoomMeetingSDKBridgeHelper = ZoomMeetingSDKBridgeHelper.getInstance();
            if (zoomMeetingSDKBridgeHelper == null || room == null)
                return false;
            return zoomMeetingSDKBridgeHelper.callOutRoomSystem(room.getAddress(), room.getDeviceType(), room.getEncrypt());
        }
        return false;
    }

    /**
     * Unlike the other requests, this skips the canShowFeatureDefault gate and checks only the
     * webinar flag and whether the bridge exists.
     */
    public boolean sendMeetingPairingCode(long meetingNumber, String pairingCode) {
        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            return false;
        }
        ZoomMeetingSDKBridgeHelper zoomMeetingSDKBridgeHelper = ZoomMeetingSDKBridgeHelper.getInstance();
        if (zoomMeetingSDKBridgeHelper == null)
            return false;
        return zoomMeetingSDKBridgeHelper.sendMeetingParingCode(meetingNumber, pairingCode);
    }

    public boolean cancelCallOutRoomSystem() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        if (!MeetingUserInfoHelper.isWebinarWithOption()) {
            ZoomMeetingSDKBridgeHelper zoomMeetingSDKBridgeHelper = ZoomMeetingSDKBridgeHelper.getInstance();
            if (zoomMeetingSDKBridgeHelper == null)
                return false;
            return zoomMeetingSDKBridgeHelper.cancelRoomDevice();
        }
        return false;
    }

    /**
     * Returns null when a gate fails, when the bridge is missing or when the bridge reports
     * failure. It returns an empty list when the bridge succeeds but no device is usable.
     */
    public List<RoomSystemDevice> getRoomDevices() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        if (!MeetingUserInfoHelper.isWebinarWithOption()) {
            ZoomMeetingSDKBridgeHelper zoomMeetingSDKBridgeHelper = ZoomMeetingSDKBridgeHelper.getInstance();
            if (zoomMeetingSDKBridgeHelper == null)
                return null;
            List<RoomSystemDevice> plist = new ArrayList<>();
            ArrayList<RoomDevice> roomDevices = new ArrayList<>();
            // The bridge fills roomDevices in place and reports success through its return value.
            boolean ret = zoomMeetingSDKBridgeHelper.getRoomDevices(roomDevices);
            if (!ret)
                return null;
            for (RoomDevice roomDevice : roomDevices) {
                // skip devices that have neither an IP nor an E.164 number
                if (roomDevice == null || (StringUtils.isEmptyOrNull(roomDevice.getIp()) &&
                        (StringUtils.isEmptyOrNull(roomDevice.getE164num())))) {
                    continue;
                }

                // Each kept device is converted to the SDK type, and the bridge's order is kept.
                plist.add(new RoomSystemDevice(roomDevice.getName(), roomDevice.getIp(), roomDevice.getE164num(), roomDevice.getDeviceType(), roomDevice.getEncrypt()));
            }
            return plist;
        }
        return null;
    }

    public String[] getH323Address() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        if (!MeetingUserInfoHelper.isWebinarWithOption()) {
            String address = ZmPTApp.getInstance().getConfApp().getH323Gateway();
            if (!StringUtils.isEmptyOrNull(address)) {
                // The gateway string is split on semicolons: "a;b" gives two entries, and so does
                // "a;b;", because String.split drops trailing empty strings. A null or empty
                // string gives null rather than an empty array.
                return address.split(";");
            }
        }
        return null;
    }

    public String getH323Password() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        if (!MeetingUserInfoHelper.isWebinarWithOption()) {
            return ZmPTApp.getInstance().getConfApp().getH323Password();
        }
        return null;
    }

    @Override
    public void addEventListener(InviteRoomSystemListener listener) {
        listenerList.add(listener);
    }

    @Override
    public void removeEventListener(InviteRoomSystemListener listener) {
        listenerList.remove(listener);
    }

    /**
     * Maps native call-out codes to the SDK enum: 0 is success, 1 ring, 2 timeout, 101 busy and
     * 104 decline. Every other code becomes Failed, so the initial Unknown value is never
     * returned.
     */
    private InviteRoomSystemHelper.CallOutRoomSystemStatus toCallOutStatus(int status) {
        InviteRoomSystemHelper.CallOutRoomSystemStatus call_out_room_system_status = InviteRoomSystemHelper.CallOutRoomSystemStatus.CallOutRoomSystem_Unknown;
        switch (status) {
            case 0:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Success;
                break;
            case 1:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Ring;
                break;
            case 2:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Timeout;
                break;
            case 101:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Busy;
                break;
            case 104:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Decline;
                break;
            default:
                call_out_room_system_status = CallOutRoomSystemStatus.CallOutRoomSystem_Failed;
                break;
        }
        return call_out_room_system_status;
    }

    /**
     * Code 0 maps to success, and 3001, 3021 and 3022 map to their specific results. Any other
     * code becomes Other_Error, so Unknown is never returned.
     */
    private InviteRoomSystemHelper.PairingRoomSystemResult toPairingResult(int result) {
        PairingRoomSystemResult pairResult = PairingRoomSystemResult.PairingRoomSystem_Unknown;
        switch (result) {
            case 0:
                pairResult = PairingRoomSystemResult.PairingRoomSystem_Success;
                break;
            case 3001:
                pairResult = PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist;
                break;
            case 3021:
                pairResult = PairingRoomSystemResult.PairingRoomSystem_Paringcode_Not_Exist;
                break;
            case 3022:
                pairResult = PairingRoomSystemResult.PairingRoomSystem_No_Privilege;
                break;
            default:
                pairResult = PairingRoomSystemResult.PairingRoomSystem_Other_Error;
                break;
        }
        return pairResult;
    }

    /**
     * Only event 8 is forwarded to listeners; any other room-call event is ignored.
     */
    private void dispatchCallOutStatus(int event, long status, boolean isFromPbx) {
        switch (event) {
            case 8:
                IListener listeners[] = listenerList.getAll();
                if (listeners != null) {
                    // The cast holds because addEventListener only accepts
                    // InviteRoomSystemListener and the list is private. Casting status to int
                    // keeps only its low 32 bits before mapping.
                    for (IListener listener : listeners) {
                        ((InviteRoomSystemListener) listener).onCallOutRoomSystemStatusChanged(toCallOutStatus((int) status));
                    }
                }
                break;
        }
    }

    @Override
    public void onRoomCallEvent(int event, long status, boolean isFromPbx) {
        dispatchCallOutStatus(event, status, isFromPbx);
    }

    /**
     * The result is narrowed to int and mapped, while the raw event value is passed through
     * unchanged as the listener's second argument.
     */
    @Override
    public void onParingCodeEvent(long event, long result, boolean isFromPbx) {
        IListener listeners[] = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((InviteRoomSystemListener) listener).onParingRoomSystemResult(toPairingResult((int) result), event);
            }
        }

    }

 }
