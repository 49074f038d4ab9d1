package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.newbo.ZmBOControl;
import us.zoom.feature.newbo.ZmNewBOMgr;

/**
 * Lookups over the new breakout rooms: the room list the engine keeps and its configuration.
 */
public class BOUtils {
    private static final String TAG = "ZmBOUtils";

    @Nullable
    private static BreakoutRoomConfigs getConfigs() {
        // Null while the engine has no room list.
        BoRoomList list = ZmNewBOMgr.getInstance().getBOListData();
        return list == null ? null : list.getConfigs();
    }

    /** Null when there is no room with this id. */
    @Nullable
    public static String getRoomName(long roomId) {
        BoRoomList list = ZmNewBOMgr.getInstance().getBOListData();
        return list == null ? null : list.getRoomName(roomId);
    }

    @Nullable
    public static BoRoom getRoomById(long roomId) {
        BoRoomList list = ZmNewBOMgr.getInstance().getBOListData();
        if (list != null) {
            // Linear scan; the first room with a matching id is returned.
            for (BoRoom room : list.getRooms()) {
                if (room.getId() == roomId) {
                    return room;
                }
            }
        }
        return null;
    }

    /** The name of the room I am in. */
    @Nullable
    public static String getMyBOMeetingName() {
        return getRoomName(ZmNewBOMgr.getInstance().getCurrentRoomId());
    }

    /** Seconds the rooms count down after the host closes them. */
    public static long getSecondsForConfigsCountdown() {
        BreakoutRoomConfigs configs = getConfigs();
        // 0 when there is no configuration.
        return configs == null ? 0 : configs.getSecondsForCountdown();
    }

    public static boolean isCountdownEnabled() {
        BreakoutRoomConfigs configs = getConfigs();
        return configs != null && configs.getCountdownAfterClosing();
    }

    /** Seconds left before the rooms close. */
    public static long getRemainStopTime() {
        return ZmBOControl.getInstance().getBORemainStopTime();
    }

    /** The time the rooms were set to run, in seconds. */
    public static long getLastBODuration() {
        BreakoutRoomConfigs configs = getConfigs();
        // Minutes times 60; for example, a 15-minute timer gives 900.
        return configs == null ? 0 : configs.getMinutesForTimer() * 60;
    }

    public static boolean isBackToMainSessionEnabled() {
        BreakoutRoomConfigs configs = getConfigs();
        return configs != null && configs.getAllowReturnMainSessionAnyTime();
    }

    /** Attendees may pick their room themselves. */
    public static boolean isCanOpenSelectRoomPanelInNewBO() {
        BreakoutRoomConfigs configs = getConfigs();
        return configs != null && configs.getAllowAttendeeChooseRoom();
    }

    /** A join button is needed when I was assigned a room or may pick one. */
    public static boolean needShowNewBOJoinBtn() {
        // An assigned room id of 0 counts as no room assigned.
        return ZmBOControl.getInstance().getAssignedRoomId() != 0 || isCanOpenSelectRoomPanelInNewBO();
    }

    /** The rooms of a serialized IBOListProto; empty when there is none. */
    public static List<ConfAppProtos.IBORoomProto> parseRoomList(@Nullable byte[] data) {
        // Null or empty bytes give an empty list without parsing.
        if (data == null || data.length == 0) {
            return new ArrayList<>();
        }
        try {
            // Copied into an ArrayList because protobuf's repeated-field list is read-only, and
            // callers get a list they can change.
            return new ArrayList<>(ConfAppProtos.IBOListProto.parseFrom(data).getRoomsList());
        } catch (Exception e) {
            ZMLog.e(TAG, e, "parseRoomList failed");
            return new ArrayList<>();
        }
    }
}
