/*
 * Part of the meeting engine's stand-in: the meeting chat, as plain state. A message I send, or
 * one another user sends (receive, put in by a try or test), is kept in order and the engine's
 * chat event (SDKConfUIEventHandler.notifyChatMessageReceived) tells the Java side. A message's
 * handle is its place in the list plus one (read by ShadowConfChatMessage).
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.bean.ZoomMeetingBridgeChatStatus;

@Implements(ZoomMeetingSDKChatHelper.class)
public class ShadowZoomMeetingSDKChatHelper {
    /** A chat message as the engine keeps it; receiver 0 is everyone. */
    public static class Message {
        public final String id, content;
        public final long senderId, receiverId, time;
        public final int type;

        Message(String id, long senderId, long receiverId, String content, int type) {
            this.id = id;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.content = content;
            this.type = type;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    public static final List<Message> MESSAGES = new ArrayList<>();

    @Resetter
    public static void reset() {
        MESSAGES.clear();
    }

    public static Message messageAt(long handle) {
        return handle > 0 && handle <= MESSAGES.size() ? MESSAGES.get((int) handle - 1) : null;
    }

    /** A message reaches the meeting chat and the engine tells the Java side. */
    public static Message receive(long senderId, long receiverId, String content, int type) {
        Message m = new Message("msg" + (MESSAGES.size() + 1), senderId, receiverId, content, type);
        MESSAGES.add(m);
        ReflectionHelpers.callInstanceMethod(SDKConfUIEventHandler.getInstance(), "notifyChatMessageReceived",
                ClassParameter.from(String.class, m.id), ClassParameter.from(long.class, senderId),
                ClassParameter.from(String.class, ""), ClassParameter.from(long.class, receiverId),
                ClassParameter.from(String.class, ""), ClassParameter.from(String.class, content),
                ClassParameter.from(long.class, m.time));
        return m;
    }

    @Implementation
    protected int getChatStatusImpl(ZoomMeetingBridgeChatStatus chatStatus) {
        return ShadowZmBaseConfInst.inMeeting() ? 0 : 1;
    }

    @Implementation
    protected int sendChatMsgToImpl(long toContact, ZoomMeetingBridgeChatStatus chatStatus, String content, int rightID) {
        receive(ShadowZmBaseConfInst.myself(), toContact, content, rightID);
        return 0;
    }

    @Implementation
    protected List<String> getAllChatMessageIDImpl() {
        List<String> ids = new ArrayList<>();
        for (Message m : MESSAGES) {
            ids.add(m.id);
        }
        return ids;
    }

    @Implementation
    protected int getChatMsgViaIDImpl(String messageID, long[] handle, boolean privateChat) {
        for (int i = 0; i < MESSAGES.size(); i++) {
            if (MESSAGES.get(i).id.equals(messageID)) {
                handle[0] = i + 1;
                return 0;
            }
        }
        return 1;
    }
}
