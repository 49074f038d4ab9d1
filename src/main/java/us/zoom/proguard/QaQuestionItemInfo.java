/*
 * Adapts a ZoomQAQuestion to the SDK's IQAItemInfo interface, reading each property from the
 * wrapped question on every call. Every accessor first checks the question field and returns null,
 * zero or false when it is absent, which is the state after the no-argument constructor or after
 * clearQuestion. Sender and live-answer queries also need the QA component from
 * ZoomQAComponentProvider.getQAComponent2 and turn JIDs into display names through
 * ZoomMeetingSDKParticipantHelper. getAnswerList prefers the in-meeting QA controller's answers
 * and falls back to wrapping the question's own.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.IAnswerItem;
import us.zoom.sdk.IQAItemInfo;
import us.zoom.sdk.ZoomSDK;

public class QaQuestionItemInfo implements IQAItemInfo {

    private ZoomQAQuestion question;

    public QaQuestionItemInfo() {

    }

    public QaQuestionItemInfo(@NonNull ZoomQAQuestion question) {
        this.question = question;
    }

    public boolean isMarkedAsRead() {
        if (question == null) {
            return false;
        }
        return question.isMarkedAsReaded();
    }

    @Override
    public boolean amILiveAnswering() {
        if (question == null) {
            return false;
        }
        return question.amILiveAnswering();
    }

    /**
     * After this call the wrapper stays usable but reports only defaults, and nothing here
     * restores the question.
     */
    public void clearQuestion() {
        this.question = null;
    }

    @Override
    @Nullable
    public List<IAnswerItem> getAnswerList() {
        if (question == null) {
            return null;
        }

        // A zero answer count returns null rather than an empty list, so callers must handle null
        // both for a missing question and for no answers.
        int n = question.getAnswerCount();
        if (n == 0) {
            return null;
        }
        InMeetingQAControllerImpl qaMgr = (InMeetingQAControllerImpl) ZoomSDK.getInstance().getInMeetingService().getInMeetingQAController();
        // The controller is queried by the question's item id, and its list is returned whenever
        // it is non-null, even if its size differs from n.
        List<IAnswerItem> result = qaMgr.getAnswersForQuestion(question.getItemID());
        if (result == null) {
            // Build the answer items straight from the question when the controller has none
            result = new ArrayList<>(n);
            // With n = 3, for example, the loop wraps getAnswerAt(0), (1) and (2) in QaAnswerItem
            // objects, keeping the question's order.
            for (int i = 0; i < n; i++) {
                ZoomQAAnswer answer = question.getAnswerAt(i);
                result.add(new QaAnswerItem(answer));
            }
        }
        result.size();
        return result;
    }

    @Override
    public String getLiveAnswerName() {
        if (question == null) {
            return null;
        }
        ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
        if (component == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        if (question.amILiveAnswering()) {
            ZoomMeetingSDKParticipantHelper meetingHelpr = ZoomMeetingSDKParticipantHelper.getInstance();
            buffer.append(meetingHelpr.getUserNameByJID(component.getMyJID()));
        }
        if (question.getLiveAnsweringCount() > 0) {
            int n = question.getLiveAnsweringCount();
            for (int i = 0; i < n; i++) {
                String jid = question.getLiveAnsweringJIDAt(i);
                // The local user's own JID is skipped here, because their name is added only
                // through the amILiveAnswering check above.
                if (!component.isJIDMyself(jid)) {
                    ZoomMeetingSDKParticipantHelper meetingHelpr = ZoomMeetingSDKParticipantHelper.getInstance();
                    String name = meetingHelpr.getUserNameByJID(jid);
                    if (!StringUtils.isEmpty(name)) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(name);
                    }
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public String getQuestionID() {
        if (question == null) {
            return null;
        }

        return question.getItemID();
    }

    @Override
    @Nullable
    public String getSenderName() {
        if (question == null) {
            return null;
        }
        ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
        if (component == null) {
            return null;
        }
        String senderJid = question.getSenderJID();
        // Returns null, not an empty string, when the question has no sender JID, just as when the
        // component is unavailable.
        if (TextUtils.isEmpty(senderJid)) {
            return null;
        }
        return ZoomMeetingSDKParticipantHelper.getInstance().getUserNameByJID(senderJid);
    }

    @Override
    public int getState() {
        if (question == null) {
            return 0;
        }

        return question.getState();
    }

    @Override
    public String getText() {
        if (question == null) {
            return null;
        }

        return question.getText();
    }

    @Override
    public long getTimeStamp() {
        if (question == null) {
            return 0;
        }

        return question.getTimeStamp();
    }

    @Override
    public int getUpvoteNum() {
        if (question == null) {
            return 0;
        }
        return question.getUpvoteNum();
    }

    @Override
    public boolean hasLiveAnswers() {
        if (question == null) {
            return false;
        }
        return question.hasLiveAnswers();
    }

    @Override
    public boolean hasTextAnswers() {
        if (question == null) {
            return false;
        }
        return question.hasTextAnswers();
    }

    @Override
    public boolean isAnonymous() {
        if (question == null) {
            return false;
        }
        return question.isAnonymous();
    }

    @Override
    public boolean isLiveAnswering() {
        if (question == null) {
            return false;
        }
        // The component is required even though only the question is read below, so this reports
        // false whenever the QA component is unavailable.
        ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
        if (component == null) {
            return false;
        }

        // True when any JID is listed as live answering or the local user is answering, matching
        // the names getLiveAnswerName collects.
        return question.getLiveAnsweringCount() > 0 || question.amILiveAnswering();
    }

    @Override
    public boolean isMarkedAsAnswered() {
        if (question == null) {
            return false;
        }
        return question.isMarkedAsAnswered();
    }

    @Override
    public boolean isMarkedAsDismissed() {
        if (question == null) {
            return false;
        }
        return question.isMarkedAsDismissed();
    }

    @Override
    public boolean isMySelfUpvoted() {
        if (question == null) {
            return false;
        }
        return question.isMySelfUpvoted();
    }

    @Override
    public boolean isSenderMyself() {
        if (question == null) {
            return false;
        }
        ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
        if (component == null) {
            return false;
        }
        String senderJid = question.getSenderJID();
        if (TextUtils.isEmpty(senderJid)) {
            return false;
        }
        // Decided by the component's isJIDMyself, the same check getLiveAnswerName uses to skip
        // the local JID.
        return component.isJIDMyself(senderJid);
    }
}
