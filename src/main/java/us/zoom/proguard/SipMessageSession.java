/*
 * Holds the state of one message session shown in a list: its ID, own contact, other contacts,
 * counts, draft, last message and a display name built from the contacts. A session is filled
 * either from a session proto through fromProto and updateFrom, or from the data API through
 * fromSessionId and load, which reads the message at index 0. refreshSessionName builds the
 * display name lazily, resolves each contact through several buddy lookups and pushes the result
 * to PbxSessionManager. Equality depends on the session ID alone.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.PbxSessionManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class SipMessageSession {

    /**
     * The user's own contact; it is added to the name only in group sessions.
     */
    private PhoneProtos.PBXMessageContact me;
    private String sessionId;
    private List<PhoneProtos.PBXMessageContact> contacts;
    private int unreadCount;
    private String draftText;
    private String lastViewedMessageId;
    private PhoneProtos.PBXExtension forward;
    private MessageParser lastMessage;
    private int markUnreadCount;
    private long updateTime;
    private List<String> markUnreadMessageIds;
    private String remark;
    private PhoneProtos.PBXSessionEngaged engaged;
    /**
     * Send status copied from the last message; starts at 0.
     */
    private int sendStatus = 0;
    private int messageCount;
    /**
     * Set by callers and cleared each time refreshSessionName runs.
     */
    private boolean nameStale;
    private String sessionName;
    /**
     * Becomes true only when load finds a message, or through setLoaded.
     */
    private boolean loaded;
    private boolean pinned;

    public static SipMessageSession fromProto(PhoneProtos.PBXMessageSession messageSession) {
        SipMessageSession sipMessageSession = new SipMessageSession();
        sipMessageSession.updateFrom(messageSession);
        return sipMessageSession;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setForward(PhoneProtos.PBXExtension forward) {
        this.forward = forward;
    }

    public void setMe(PhoneProtos.PBXMessageContact me) {
        this.me = me;
    }

    public void setEngaged(PhoneProtos.PBXSessionEngaged engaged) {
        this.engaged = engaged;
    }

    /**
     * The session ID is set even when dataAPI is null. An empty session clears lastMessage and
     * returns with loaded unchanged, so loaded becomes true only once a message at index 0 is
     * found.
     */
    public void load(String sesId, IPBXMessageDataAPI dataAPI) {
        setSessionId(sesId);
        if (dataAPI == null) {
            return;
        }
        messageCount = dataAPI.getMessageCount(sesId);
        if (messageCount == 0) {
            lastMessage = null;
            return;
        }
        PhoneProtos.PBXMessage msg;
        msg = dataAPI.getMessageAt(sesId, 0);
        if (msg == null) {
            lastMessage = null;
            return;
        }
        lastMessage = MessageParser.parse(msg);
        sendStatus = msg.getSendStatus();

        // The message at index 0 supplies the contacts: its sender becomes me and its recipients
        // become the contacts that refreshSessionName uses below.
        setMe(msg.getFromContact());
        setContacts(msg.getToContactsList());
        updateTime = msg.getCreateTime();
        loaded = true;
        refreshSessionName();
    }

    public void setMarkUnreadMessageIds(List<String> markUnreadMessageIds) {
        this.markUnreadMessageIds = markUnreadMessageIds;
    }

    public void setLastMessage(MessageParser lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setNameStale(boolean nameStale) {
        this.nameStale = nameStale;
    }

    public String getSessionName() {
        // The name is built on first use. If the contacts are empty, refreshSessionName returns
        // early, the name stays empty and the next call tries again.
        if (StringUtils.isEmptyOrNull(sessionName)) {
            refreshSessionName();
        }
        return sessionName;
    }

    public void setContacts(List<PhoneProtos.PBXMessageContact> contacts) {
        this.contacts = contacts;
    }

    /**
     * lastMessage is cleared when the proto has no latest message, but sendStatus keeps its old
     * value. engaged and forward are replaced only when present, so when they are absent the
     * earlier values remain. The name is not rebuilt here.
     */
    public void updateFrom(PhoneProtos.PBXMessageSession messageSession) {
        sessionId = messageSession.getID();
        me = messageSession.getMe();
        contacts = messageSession.getOthersList();
        unreadCount = messageSession.getTotalUnReadCount();
        draftText = messageSession.getDraftText();
        updateTime = messageSession.getUpdatedTime();
        lastViewedMessageId = messageSession.getLastViewedMessageId();
        messageCount = messageSession.getCountOfMessage();
        pinned = messageSession.getIsPinned();
        if (messageSession.hasLastestMessage()) {
            PhoneProtos.PBXMessage pbxMessage = messageSession.getLastestMessage();
            lastMessage = MessageParser.parse(messageSession.getLastestMessage());
            sendStatus = pbxMessage.getSendStatus();
        } else {
            lastMessage = null;
        }
        markUnreadCount = messageSession.getMarkAsUnreadMessageCount();
        markUnreadMessageIds = messageSession.getMarkAsUnreadMessagesList();
        if(messageSession.hasEngaged()) {
            engaged = messageSession.getEngaged();
        }
        if(messageSession.hasForward()) {
            forward = messageSession.getForward();
        }
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /** Pinned sessions are listed first. */
    public boolean isPinned() {
        return pinned;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setMarkUnreadCount(int markUnreadCount) {
        this.markUnreadCount = markUnreadCount;
    }

    public PhoneProtos.PBXSessionEngaged getEngaged() {
        return this.engaged;
    }

    public void setSessionId(String sid) {
        this.sessionId = sid;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public PhoneProtos.PBXExtension getForward() {
        return this.forward;
    }

    public void setLastViewedMessageId(String messageId) {
        this.lastViewedMessageId = messageId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MessageParser getLastMessage() {
        return lastMessage;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getLastViewedMessageId() {
        return lastViewedMessageId;
    }

    public int getMarkUnreadCount() {
        return markUnreadCount;
    }

    public List<String> getMarkUnreadMessageIds() {
        return this.markUnreadMessageIds;
    }

    public PhoneProtos.PBXMessageContact getMe() {
        return me;
    }

    public List<PhoneProtos.PBXMessageContact> getContacts() {
        return contacts;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * The last message time wins when it is positive; a last message time of 0 falls back to
     * updateTime.
     */
    public long getLastActivityTime() {
        long time = this.updateTime;
        if (lastMessage != null
                && lastMessage.getTime() > 0) {
            time = lastMessage.getTime();
        }
        return time;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public boolean isNameStale() {
        return nameStale;
    }

    /**
     * The session counts as a group when there is more than one other contact; me is not counted.
     */
    public boolean isGroup() {
        return contacts != null && contacts.size() > 1;
    }

    public boolean isLoaded() {
        return loaded;
    }


    public void refreshSessionName() {
        // nameStale is cleared even when the method returns early on an empty contact list.
        setNameStale(false);
        PhoneProtos.PBXMessageContact contact;
        List<PhoneProtos.PBXMessageContact> contactList = this.getContacts();
        if (CollectionUtils.isEmpty(contactList)) {
            return;
        }
        // A copy is used so that appending me does not change the stored contacts. Because me is
        // added only for groups, a one-to-one name shows just the other person.
        List<PhoneProtos.PBXMessageContact> contactsForCheck = new ArrayList<>(contactList);
        if (contactsForCheck.size() > 1 && me != null) {
            contactsForCheck.add(me);
        }
        StringBuilder stringBuilder = new StringBuilder();
        int size = contactsForCheck.size();
        boolean hasOther = false;
        // Names are joined by index. With A and B plus me (size 3) the result is "A, B & "
        // followed by my name. With A, B and C plus me (size 4) it is "A, B & " followed by the
        // other-members string.
        for (int i = 0; i < size; i++) {
            contact = contactsForCheck.get(i);
            if (contact == null) {
                continue;
            }

            // Contacts with neither a display name nor a phone number are skipped, but the
            // separator is still chosen by list index, not by how many names have been appended.
            if (TextUtils.isEmpty(contact.getDisplayName()) && TextUtils.isEmpty(contact.getPhoneNumber())) {
                continue;
            }
            if (i > 0 && !hasOther) {
                stringBuilder.append(i == size - 1 || i == 2 ? " & " : ", ");
            }
            if (size > 3 && i == 2) {
                //插入其余X名人员
                Context context = VideoBoxApplication.getNonNullInstance();
                String username = context.getString(R.string.zm_sip_sms_session_name_other_136896);
                stringBuilder.append(username);
                hasOther = true;
            } else {
                String username = null;
                ZmBuddyMetaInfo buddy = null;
                // Lookup order: synced buddy by JID, then AAD contact by phone number (which also
                // updates the session manager's contact info), then cached info by JID, or by
                // number when there is no JID.
                if (!StringUtils.isEmptyOrNull(contact.getJid())) {
                    buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(contact.getJid());
                }
                if (buddy == null) {
                    buddy = BuddyDataManager.getInstance().findAADContactByAdditionalNumber(contact.getPhoneNumber());
                    if (buddy != null) {
                        PbxSessionManager.getInstance().updateContactInfo(contact.getPhoneNumber(), buddy.getScreenName(), buddy.getIsZoomUser() ? buddy.getJid() : null);
                    }
                }
                if (buddy == null) {
                    if (!StringUtils.isEmptyOrNull(contact.getJid())) {
                        buddy = BuddyDataManager.getInstance().getCachedBuddyMetaInfo(contact.getJid());
                    } else {
                        buddy = BuddyDataManager.getInstance().getBuddyMetaInfoByNumber(contact.getPhoneNumber());
                    }
                    // If every lookup fails for a contact of type 4, a profile request for its JID
                    // is sent and the name falls back below.
                    if (buddy == null && contact.getType() == 4) {
                        BuddyDataManager.getInstance().requestAADProfileByJid(contact.getJid());
                    }
                }
                if (buddy != null) {
                    username = buddy.getScreenName();
                }
                // Fallback order: buddy screen name, then contact display name, then the formatted
                // phone number.
                if (TextUtils.isEmpty(username)) {
                    username = contact.getDisplayName();
                }
                if (TextUtils.isEmpty(username)) {
                    username = CurrentUserInfo.formatPhoneNumber(contact.getPhoneNumber());
                }
                // After the other-members string is added, later contacts are still looked up,
                // with the side effects above, but their names are not appended.
                if (!hasOther) {
                    stringBuilder.append(username);
                }
            }
        }
        this.sessionName = stringBuilder.toString();
        PbxSessionManager.getInstance().updateSessionName(sessionId, this.sessionName);
    }

    /**
     * Returns null when the data API is unavailable or the session does not exist. Otherwise load
     * fills the session, which can stay unloaded if it has no messages.
     */
    public static SipMessageSession fromSessionId(String session) {
        IPBXMessageDataAPI iPbxMessageDataAPI = PbxSessionManager.getInstance().getMessageDataAPI();
        if (iPbxMessageDataAPI == null) return null;
        if (!PbxSessionManager.getInstance().isSessionExist(session)) {
            return null;
        }

        SipMessageSession chatSession = new SipMessageSession();
        chatSession.load(session, iPbxMessageDataAPI);
        return chatSession;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof SipMessageSession) {
            SipMessageSession other = (SipMessageSession) o;
            // TextUtils.equals treats two null session IDs as equal.
            return TextUtils.equals(sessionId, other.sessionId);
        }
        return false;
    }

}
