/*
 * Part of the meeting engine's stand-in: the team chat messenger. It keeps plain state: the chat
 * sessions (a group's or a contact's) and their messages, which a test puts in or the chat screen
 * sends. A message sent or received is added to its session and told to the Java side, as the
 * engine does, through ZoomMessengerUI's message event (ZoomMessengerUIListenerMgr).
 * Handles are places, from 1: a session's (also its group's or contact's) among the sessions, a
 * message's among all messages. Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ZoomMessenger.class)
public class ShadowZoomMessenger {
    /** The signed-in user's id, the sender of the messages sent. */
    public static final String MY_JID = "me";

    /** A chat session: a group's (its name) or one contact's (the contact's name). */
    public static final class Session {
        final String id;
        final String name;
        final boolean group;
        final List<Message> messages = new ArrayList<>();

        Session(String id, String name, boolean group) {
            this.id = id;
            this.name = name;
            this.group = group;
        }
    }

    public static final class Message {
        final String id;
        final String senderId;
        public final String body;

        Message(String id, String senderId, String body) {
            this.id = id;
            this.senderId = senderId;
            this.body = body;
        }
    }

    static final List<Session> SESSIONS = new ArrayList<>();
    static final List<Message> MESSAGES = new ArrayList<>();

    @Resetter
    public static void reset() {
        SESSIONS.clear();
        MESSAGES.clear();
    }

    public static void addSession(String id, String name, boolean group) {
        SESSIONS.add(new Session(id, name, group));
    }

    /** The messages of a session, oldest first. */
    public static List<Message> messages(String sessionId) {
        Session session = session(sessionId);
        return session == null ? List.of() : session.messages;
    }

    /** Another user's message arrives in a session. */
    public static void receive(String sessionId, String senderId, String body) {
        add(session(sessionId), senderId, body);
    }

    static Session session(String id) {
        for (Session session : SESSIONS) {
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }

    static Session sessionOf(long handle) {
        return handle < 1 || handle > SESSIONS.size() ? null : SESSIONS.get((int) handle - 1);
    }

    static Message messageOf(long handle) {
        return handle < 1 || handle > MESSAGES.size() ? null : MESSAGES.get((int) handle - 1);
    }

    private static String add(Session session, String senderId, String body) {
        Message message = new Message("msg-" + (MESSAGES.size() + 1), senderId, body);
        MESSAGES.add(message);
        session.messages.add(message);
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(
                ZoomMessengerUIListenerMgr.getInstance(), "onIndicateMessageReceivedImpl",
                ClassParameter.from(String.class, session.id), ClassParameter.from(String.class, senderId),
                ClassParameter.from(String.class, message.id)));
        return message.id;
    }

    @Implementation
    protected int getChatSessionCountImpl(long nativeHandle) {
        return SESSIONS.size();
    }

    @Implementation
    protected long getChatSessionAtImpl(long nativeHandle, int index) {
        return index < 0 || index >= SESSIONS.size() ? 0 : index + 1;
    }

    @Implementation
    protected long getSessionByIdImpl(long nativeHandle, String sessionId) {
        return SESSIONS.indexOf(session(sessionId)) + 1;
    }

    /** A contact is the other side of a one-to-one chat (the buddy's handle is its session's). */
    @Implementation
    protected long getBuddyWithJIDImpl(long nativeHandle, String jid) {
        Session session = session(jid);
        return session == null || session.group ? 0 : SESSIONS.indexOf(session) + 1;
    }

    @Implementation
    protected long findSessionByIdImpl(long nativeHandle, String sessionId) {
        return SESSIONS.indexOf(session(sessionId)) + 1;
    }

    /** Sends the text of a message to its session; no session, no message (null). */
    @Implementation
    protected String sendMessageImpl(long nativeHandle, SendMessageParamBean param, boolean enable) {
        Session session = session(ReflectionHelpers.getField(param, "sessionID"));
        String body = ReflectionHelpers.getField(param, "body");
        return session == null || body == null ? null : add(session, MY_JID, body);
    }
}
