/*
 * Part of the meeting engine's stand-in: the default conference instance is connected while the
 * stand-in's meeting has users, and leaving the conference takes myself out of it (a meeting
 * left by everyone is over) and tells the SDK's conference events that the meeting disconnects.
 */
package com.belrozo.videobox.conference.jni.confinst;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import com.belrozo.videobox.confapp.ShadowCmmConfContext;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.ConfStateManager;

import us.zoom.feature.qa.ShadowQAMgr;

@Implements(ZmDefaultConfInst.class)
public class ShadowZmDefaultConfInst extends ShadowZmBaseConfInst {
    /** The engine's conference status while it leaves the meeting. */
    public static final int CONF_STATUS_DISCONNECTING = 16;

    @Implementation
    protected boolean isConfConnectedImpl(int confinstType) {
        return inMeeting();
    }

    /** I leave: the engine takes me out and tells the SDK that the meeting disconnects (conf status 16). */
    @Implementation
    protected void leaveConferenceImpl(int confinstType) {
        leave(myself());
        ReflectionHelpers.callInstanceMethod(SDKConfUIEventHandler.getInstance(), "onConfStatusChanged",
                ReflectionHelpers.ClassParameter.from(int.class, CONF_STATUS_DISCONNECTING));
    }

    /** The meeting's Q&A component (ShadowZoomQAComponent) while the meeting is on. */
    @Implementation
    protected long getQAComponentImpl(int confinstType) {
        return inMeeting() ? 1 : 0;
    }

    @Implementation
    protected boolean isAllowAttendeeSubmitQuestionImpl(int confinstType) {
        return ShadowQAMgr.allowSubmit;
    }

    /** The meeting has cloud whiteboards (ShadowCmmConfContext.cloudWhiteboard). */
    @Implementation
    protected boolean isCloudWhiteboardEnabledImpl(int confinstType) {
        return ShadowCmmConfContext.cloudWhiteboard;
    }

    /** The meeting's cloud whiteboards can be shared in it. */
    @Implementation
    protected boolean canShareWhiteboardImpl(int confinstType) {
        return ShadowCmmConfContext.cloudWhiteboard;
    }

    /** The emoji reaction each user sent last, by node id. */
    public static final Map<Long, String> REACTIONS = new HashMap<>();

    /** The engine's user command for a user's new emoji reaction. */
    public static final int CMD_EMOJI_REACTION = 45;

    /** I send a reaction: the engine keeps it and tells the Java side by my user command 45. */
    @Implementation
    protected void sendEmojiReactionImpl(int confinstType, String text) {
        REACTIONS.put(myself(), text);
        ConfStateManager.getInstance().onStatusChanged(confinstType, CMD_EMOJI_REACTION, myself(), 0, true);
    }
}
