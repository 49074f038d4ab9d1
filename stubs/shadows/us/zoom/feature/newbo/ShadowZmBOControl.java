/*
 * Part of the meeting engine's stand-in: the meeting's breakout rooms, as plain state that a try
 * or test puts in (addRoom), and the room I am in. openRooms is the host opening them: the engine
 * prepares the breakout feature, and tells the BO sink that the rooms are open and listed. Joining
 * or leaving a room moves me, and the engine tells the new-BO event sink that the move began and,
 * a moment later (on the main looper), that it is done.
 */
package us.zoom.feature.newbo;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.belrozo.videobox.confapp.ShadowZmFeatureManager;
import us.zoom.proguard.BoServiceHelper;

@Implements(ZmBOControl.class)
public class ShadowZmBOControl {
    /** The breakout feature, as the engine numbers features. */
    public static final int FEATURE_NEW_BO = 2;
    /** BO status "started", and the local states "in the main meeting" and "in a room". */
    public static final int STARTED = 2, IN_MAIN = 1, IN_ROOM = 3;
    /** Why I move: I asked to. */
    private static final int REASON_MYSELF = 1;

    /** Room id to room name. */
    public static final Map<Long, String> ROOMS = new LinkedHashMap<>();
    /** The room I am in; 0 in the main meeting. */
    public static long myRoom;

    @Resetter
    public static void reset() {
        ROOMS.clear();
        myRoom = 0;
    }

    public static long addRoom(String name) {
        long id = ROOMS.size() + 1;
        ROOMS.put(id, name);
        return id;
    }

    /** The host opens the rooms and lets attendees choose theirs. */
    public static void openRooms() {
        BoServiceHelper.prepareFeatureMaterial(FEATURE_NEW_BO);
        BoServiceHelper.notifyFeatureCreated(true, FEATURE_NEW_BO);
        ShadowZmFeatureManager.localState = IN_MAIN;
        sink("onBOStatusChanged", ClassParameter.from(int.class, 0), ClassParameter.from(int.class, STARTED));
        sink("onBOListReady");
    }

    private static void sink(String method, ClassParameter<?>... args) {
        ReflectionHelpers.callInstanceMethod(ZmBOControlSink.getsInstance(), method, args);
    }

    private static void events(String method, ClassParameter<?>... args) {
        ReflectionHelpers.callInstanceMethod(ZmNewBOEventSink.getsInstance(), method, args);
    }

    private static void moved(long roomId, int oldState, int newState, String result) {
        ShadowZmFeatureManager.localState = newState;
        events("onLocalStateChanged", ClassParameter.from(boolean.class, true),
                ClassParameter.from(int.class, oldState), ClassParameter.from(int.class, newState));
        events(result, ClassParameter.from(long.class, roomId), ClassParameter.from(int.class, 0));
    }

    @Implementation
    protected byte[] getBOListImpl() {
        ConfAppProtos.IBOListProto.Builder list = ConfAppProtos.IBOListProto.newBuilder()
                .setRoomCount(ROOMS.size()).setHasRoom(!ROOMS.isEmpty())
                .setConfigs(ConfAppProtos.IBOConfigs.newBuilder().setBAllowAttendeeChooseRoom(true)
                        .setBAllowReturnMainSessionAtAnyTime(true));
        for (Map.Entry<Long, String> room : ROOMS.entrySet()) {
            list.addRooms(ConfAppProtos.IBORoomProto.newBuilder().setID(room.getKey().intValue())
                    .setName(room.getValue()).setIndex(room.getKey()));
        }
        return list.build().toByteArray();
    }

    @Implementation
    protected boolean joinBOImpl(long roomId) {
        if (!ROOMS.containsKey(roomId) || roomId == myRoom) {
            return false;
        }
        events("onBeginJoinSub", ClassParameter.from(long.class, roomId),
                ClassParameter.from(int.class, REASON_MYSELF), ClassParameter.from(long.class, 0L));
        new Handler(Looper.getMainLooper()).post(() -> {
            myRoom = roomId;
            moved(roomId, IN_MAIN, IN_ROOM, "onJoinSub");
        });
        return true;
    }

    @Implementation
    protected boolean leaveBOImpl() {
        long roomId = myRoom;
        if (roomId == 0) {
            return false;
        }
        events("onBeginLeaveSub", ClassParameter.from(long.class, roomId),
                ClassParameter.from(int.class, REASON_MYSELF), ClassParameter.from(long.class, 0L));
        new Handler(Looper.getMainLooper()).post(() -> {
            myRoom = 0;
            moved(roomId, IN_ROOM, IN_MAIN, "onLeaveSub");
        });
        return true;
    }
}
