/*
 * Wraps one Q&A answer behind the SDK's IAnswerItem interface and returns defaults when no answer
 * is held. The question and answer IDs are copied at construction, so they stay available through
 * the package-level getters after clearAnswer drops the answer. Sender lookups also need the Q&A
 * component.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.IAnswerItem;

public class QaAnswerItem implements IAnswerItem {

    private String cachedQuestionId;

    private String cachedAnswerId;

    private ZoomQAAnswer answer;

    /**
     * Leaves every field null, so all getters return their defaults.
     */
    public QaAnswerItem() {}

    public QaAnswerItem(ZoomQAAnswer zoomQAAnswer) {
        answer = zoomQAAnswer;
        if (zoomQAAnswer != null) {
            cachedQuestionId = zoomQAAnswer.getQuestionID();
            cachedAnswerId = zoomQAAnswer.getItemID();
        }
    }

    String getCachedAnswerId() {
        return cachedAnswerId;
    }

    String getCachedQuestionId() {
        return cachedQuestionId;
    }

    /**
     * Drops only the answer; the cached IDs remain.
     */
    void clearAnswer() {
        this.answer = null;
    }

    @Override
    public String getAnswerID() {
        // Returns an empty string when no answer is held, unlike getQuestionID, which returns
        // null.
        ZoomQABasicItem basicItem = answer;
        return basicItem == null ? "" : basicItem.getItemID();
    }

    @Override
    public String getQuestionID() {
        ZoomQAAnswer item = this.answer;
        return item == null ? null : item.getQuestionID();
    }

    /**
     * Resolves the sender's name by JID through the participant helper; null when there is no
     * answer, no Q&A component or an empty JID.
     */
    @Override
    public String getSenderName() {
        ZoomQAAnswer answer = this.answer;
        if (answer == null) {
            return null;
        }
        if (ZoomQAComponentProvider.getQAComponent2() == null) {
            return null;
        }
        String senderJID = answer.getSenderJID();
        if (TextUtils.isEmpty(senderJID)) {
            return null;
        }
        return ZoomMeetingSDKParticipantHelper.getInstance().getUserNameByJID(senderJID);
    }

    @Override
    public int getState() {
        ZoomQABasicItem basicItem = this.answer;
        return basicItem == null ? 0 : basicItem.getState();
    }

    @Override
    public String getText() {
        ZoomQABasicItem basicItem = this.answer;
        return basicItem == null ? null : basicItem.getText();
    }

    @Override
    public long getTimeStamp() {
        ZoomQABasicItem basicItem = this.answer;
        return basicItem == null ? 0 : basicItem.getTimeStamp();
    }

    @Override
    public boolean isLiveAnswer() {
        ZoomQAAnswer answer = this.answer;
        return answer != null && answer.isLiveAnswer();
    }

    @Override
    public boolean isPrivate() {
        ZoomQAAnswer item = this.answer;
        return item != null && item.isPrivate();
    }

    /**
     * Asks the Q&A component whether the sender JID is the local user; false when the answer, the
     * component or the JID is missing.
     */
    @Override
    public boolean isSenderMyself() {
        ZoomQAAnswer answer = this.answer;
        if (answer == null) {
            return false;
        }
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return false;
        }
        String senderJid = answer.getSenderJID();
        if (TextUtils.isEmpty(senderJid)) {
            return false;
        }
        return qaComponent.isJIDMyself(senderJid);
    }
}
