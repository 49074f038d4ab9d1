/*
 * Part of the meeting engine's stand-in (the native libraries behind the conference instances
 * can't be had): the meeting itself, as plain state that a try or test puts users in. While anyone
 * is in it, the conference has a context and a user list; a user's handle is its node id, and the
 * first user in is myself. Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.conference.jni.confinst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import org.robolectric.util.ReflectionHelpers;

import com.belrozo.videobox.confapp.ShadowCmmConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.ConfStateManager;
import us.zoom.proguard.ConfStatusEvent;
import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;

@Implements(ZmBaseConfInst.class)
public class ShadowZmBaseConfInst {
    /** Handles of the meeting's context and user list. */
    public static final long CONF_CONTEXT = 1, USER_LIST = 2;
    /** Handles of the meeting's status, my audio session and my video session. */
    public static final long CONF_STATUS = 3, AUDIO = 4, VIDEO = 5;
    /** Handle of the meeting's share. */
    public static final long SHARE = 6;
    /** Node ids as the engine numbers them. */
    private static final long FIRST_NODE_ID = 16778240L;
    /** The users in the meeting, node id to screen name, in the order they joined. */
    public static final LinkedHashMap<Long, String> USERS = new LinkedHashMap<>();
    private static long nextNodeId = FIRST_NODE_ID;

    /** A user joins the meeting; the engine tells the Java side (user event 0); returns its node id. */
    public static long join(String screenName) {
        USERS.put(nextNodeId, screenName);
        ConfStateManager.getInstance().onSessionChanged(1, 0, nextNodeId, 0, 0);
        return nextNodeId++;
    }

    /** The users who left the meeting, node id to screen name: the engine keeps them for the screens. */
    public static final LinkedHashMap<Long, String> LEFT_USERS = new LinkedHashMap<>();

    /** A user leaves the meeting; the engine tells the Java side (user event 1). */
    public static void leave(long nodeId) {
        String name = USERS.remove(nodeId);
        if (name != null) {
            LEFT_USERS.put(nodeId, name);
            ConfStateManager.getInstance().onSessionChanged(1, 1, nodeId, 0, 0);
        }
    }

    /** The engine's conference command and status for entering or leaving the waiting room (silent mode). */
    public static final int CMD_SILENT_MODE = 46;

    /** The host puts me in the waiting room. */
    public static void putInWaitingRoom() {
        setInWaitingRoom(true);
    }

    /** The host admits me from the waiting room. */
    public static void admit() {
        setInWaitingRoom(false);
    }

    /**
     * The engine keeps or ends my waiting, tells the meeting screen by its conference command 46
     * (value 1 while I wait) and the SDK by its conference status 46.
     */
    private static void setInWaitingRoom(boolean waiting) {
        ShadowCmmConfContext.inWaitingRoom = waiting;
        confStatus(CMD_SILENT_MODE, waiting ? 1 : 0);
        ReflectionHelpers.callInstanceMethod(SDKConfUIEventHandler.getInstance(), "onConfStatusChanged2",
                ReflectionHelpers.ClassParameter.from(int.class, CMD_SILENT_MODE),
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
    }

    /** The node id of the meeting's host (0: nobody); a try or test makes a user host with makeHost. */
    public static long host;

    public static void makeHost(long nodeId) {
        host = nodeId;
    }

    /** The engine's conference command that the meeting's share is ready (CMD_SHARE_READY). */
    public static final int CMD_SHARE_READY = 74;

    /** The engine tells the meeting screen that its share is ready (conference command 74). */
    public static void shareReady() {
        confStatus(CMD_SHARE_READY, 0);
    }

    /** The engine tells the meeting screen a conference command (CONF_CMD_STATUS_CHANGED) with its value. */
    public static void confStatus(int cmd, long value) {
        ConfStateManager.getInstance().onResultReceived(new ZmConfNativeMsg<>(
                new ZmConfNativeMsgTypeInfo(1, ZmConfNativeMsgType.CONF_CMD_STATUS_CHANGED),
                new ConfStatusEvent(1, cmd, value)));
    }

    public static boolean inMeeting() {
        return !USERS.isEmpty();
    }

    public static List<Long> userIds() {
        return new ArrayList<>(USERS.keySet());
    }

    public static long myself() {
        return inMeeting() ? userIds().get(0) : 0;
    }

    @Resetter
    public static void reset() {
        USERS.clear();
        LEFT_USERS.clear();
        RAISED_HANDS.clear();
        host = 0;
        nextNodeId = FIRST_NODE_ID;
    }

    @Implementation
    protected long getConfContextImpl(int confinstType) {
        return inMeeting() ? CONF_CONTEXT : 0;
    }

    @Implementation
    protected long getShareObjImpl(int confinstType) {
        return inMeeting() ? SHARE : 0;
    }

    @Implementation
    protected long getUserListImpl(int confinstType) {
        return inMeeting() ? USER_LIST : 0;
    }

    @Implementation
    protected long getMyselfImpl(int confinstType) {
        return myself();
    }

    @Implementation
    protected long getUserByIdImpl(int confinstType, long userId) {
        return USERS.containsKey(userId) ? userId : 0;
    }

    @Implementation
    protected int getUserCountImpl(int confinstType, boolean enable) {
        return USERS.size();
    }

    @Implementation
    protected int getConfinstTypeImpl(int confinstType) {
        return confinstType;
    }

    /** The users whose hand is raised, by node id. */
    public static final Set<Long> RAISED_HANDS = new HashSet<>();

    /** A user's command: 41 raises the user's hand, 42 lowers it. */
    @Implementation
    protected boolean handleUserCmdImpl(int confinstType, int cmd, long userId) {
        if (!USERS.containsKey(userId) || (cmd != 41 && cmd != 42)) {
            return false;
        }
        if (cmd == 41) {
            RAISED_HANDS.add(userId);
        } else {
            RAISED_HANDS.remove(userId);
        }
        return true;
    }

    @Implementation
    protected long getConfStatusObjImpl(int confinstType) {
        return inMeeting() ? CONF_STATUS : 0;
    }

    @Implementation
    protected long getAudioObjImpl(int confinstType) {
        return inMeeting() ? AUDIO : 0;
    }

    @Implementation
    protected long getVideoObjImpl(int confinstType) {
        return inMeeting() ? VIDEO : 0;
    }
}
