/*
 * Declares waiting room control: hosts move users in and out by long id, admit everyone at once,
 * list waiting ids and query or toggle the on-entry setting. Events come through
 * InMeetingWaitingRoomListener, added with addListener and dropped with removeListener. Custom
 * waiting room data is requested with requestCustomWaitingRoomData. It arrives in
 * onCustomWaitingRoomDataUpdated together with a handler whose Retry and Ignore methods decide
 * what happens to that download.
 */
package us.zoom.sdk;

import us.zoom.internal.jni.bean.WaitingRoomCustomizeDataImpl;
import us.zoom.core.interfaces.IListener;
import java.util.List;

public interface InMeetingWaitingRoomController {
    void addListener(InMeetingWaitingRoomListener listener);
    void removeListener(InMeetingWaitingRoomListener listener);
    MobileRTCSDKError admitToMeeting(long userId);
    MobileRTCSDKError putInWaitingRoom(long userId);
    MobileRTCSDKError admitAllToMeeting();
    List<Long> getWaitingRoomUserLst();
    InMeetingUserInfo getWaitingRoomUserInfoByID(long userId);
    boolean isSupportWaitingRoom();
    boolean isWaitingRoomOnEntryFlagOn();
    MobileRTCSDKError enableWaitingRoomOnEntry(boolean enabled);
    MobileRTCSDKError requestCustomWaitingRoomData();
    boolean isSupportWaitingRoomUponEntryFeature();
    boolean isAudioEnabledInWaitingRoom();
    boolean isVideoEnabledInWaitingRoom();

    interface IWaitingRoomDataDownloadHandler {
        boolean Retry();

        void Ignore();
    }

    interface InMeetingWaitingRoomListener extends IListener {
        void onWatingRoomUserJoin(long userId);

        void onWatingRoomUserLeft(long userId);

        void onWaitingRoomPresetAudioStatusChanged(boolean audioCanTurnOn);

        void onWaitingRoomPresetVideoStatusChanged(boolean videoCanTurnOn);

        void onCustomWaitingRoomDataUpdated(WaitingRoomCustomizeDataImpl data, IWaitingRoomDataDownloadHandler handler);
    }
}
