/*
 * Stores a small message object on a PBX session as JSON and reads it back. sendMessageWithData
 * stamps a PbxMessage with CmmTime.getMMNow(), serializes it with Gson and writes it through
 * setMessageData, then tells PbxSessionManager the session changed. readSessionMessage and
 * parseMessage turn such a string back into a PbxMessage. Failures are silent: an empty id or
 * unknown session does nothing or yields null, and bad JSON yields null.
 */
package us.zoom.proguard;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;

import java.util.List;

public class PbxMessageSender {
    private static PbxMessageSender instance;

    /**
     * Lazily creates one shared instance; synchronized so that concurrent first calls cannot build
     * two.
     */
    public static synchronized PbxMessageSender getInstance() {
        if (instance == null) {
            instance = new PbxMessageSender();
        }
        return instance;
    }

    public void sendMessage(String sessionId) {
        // Sends a message with null text and null recipients, so only the timestamp carries a
        // value.
        sendMessageWithData(sessionId, null, null);
    }

    public void sendMessageWithData(String sessionId, String text, List<String> recipients) {
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }

        // The message is built, and its timestamp taken, before the session lookup, so it is
        // discarded if no session matches.
        PbxMessage message = new PbxMessage(text, CmmTime.getMMNow(), recipients);

        PbxSessionManager sessionManager = PbxSessionManager.getInstance();
        IPBXMessageSession session = sessionManager.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        String json = new com.google.gson.Gson().toJson(message);
        // The JSON is stored before onSessionUpdated is raised, so the update is signalled only
        // once the new data is in place.
        session.setMessageData(json);
        
        PbxSessionManager.getInstance().onSessionUpdated(sessionId);
    }

    public PbxMessage parseMessage(String messageJson) {
        if (messageJson == null) {
            return null;
        }

        try {
            return new com.google.gson.Gson().fromJson(messageJson, PbxMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    public PbxMessage readSessionMessage(String sessionId) {
        if (StringUtils.isEmpty(sessionId)) {
            return null;
        }

        PbxSessionManager sessionManager = PbxSessionManager.getInstance();
        IPBXMessageSession session = sessionManager.getSessionById(sessionId);
        if (session == null) {
            return null;
        }

        String messageJson = session.getMessageData();
        try {
            return new com.google.gson.Gson().fromJson(messageJson, PbxMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PBX 消息结构体
     */
    public static class PbxMessage {
        /**
         * Gson maps these field names to JSON keys, so renaming a field changes what is written
         * and stops previously stored JSON from filling it.
         */
        private String text;
        private long timestamp;
        private List<String> recipients;

        public PbxMessage(String text, long timestamp, List<String> recipients) {
            this.text = text;
            this.timestamp = timestamp;
            this.recipients = recipients;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setRecipients(List<String> recipients) {
            this.recipients = recipients;
        }

        public List<String> getRecipients() {
            return recipients;
        }

        public String getText() {
            return text;
        }
    }
}
