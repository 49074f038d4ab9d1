/*
 * Binds a RecyclerView list of Q&A rows built from BaseQaQuestionItem entries. Each entry is drawn
 * through one of seven numeric item types registered in the constructor. For each row, convert
 * reads the wrapped ZoomQAQuestion and fills the layout for that type: question, live answering,
 * answer, divider, panelist action, feedback expand/collapse or waiting for live answer. What it
 * shows depends on the current questionsMode. The set of expanded feedback groups is shared state:
 * toggleFeedbackExpanded writes it and convert reads it. A QA UI listener rebinds the whole list
 * when someone starts or stops composing. That listener must be attached with registerListener and
 * detached with unregisterListener in a matching pair.
 */
package us.zoom.proguard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.confapp.qa.ZoomQAUI;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.fragment.meeting.qa.ZMQuestionsMode;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class QaListAdapter extends MultiItemRecyclerAdapter<BaseQaQuestionItem, ItemViewHolder> {
    /**
     * Used as a set of expanded feedback item IDs. toggleFeedbackExpanded stores each ID as both
     * key and value, and only the key is ever checked.
     */
    private HashMap<String, String> expandedItemIds = new HashMap<>();
    /**
     * Holds a ZMQuestionsMode ordinal, not the enum itself. Every mode check below compares
     * against ordinal().
     */
    private int questionsMode = ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal();

    @Nullable
    private final ZoomQAComponent qaComponent;

    @Nullable
    private ZoomQAUI.SimpleZoomQAUIListener qaListener;
    private final boolean stableIds;

    /**
     * stableIds selects how getItemId answers. questionsMode must be a ZMQuestionsMode ordinal.
     * The numbers passed to addItemType are the values item.getItemType() must return for
     * convert's switch to pick the matching layout.
     */
    public QaListAdapter(final List<BaseQaQuestionItem> data, int questionsMode, boolean stableIds) {
        super(data);
        this.questionsMode = questionsMode;
        qaComponent = ZoomQAComponentProvider.getQAComponent2();
        this.stableIds = stableIds;
        addItemType(1, R.layout.zm_qa_list_item_question);
        addItemType(2, R.layout.zm_qa_list_item_live_answer);
        addItemType(3, R.layout.zm_qa_list_item_answer);
        addItemType(6, R.layout.zm_qa_list_item_panelist_action);
        addItemType(7, R.layout.zm_qa_list_item_expand_collapse);
        addItemType(8, R.layout.zm_qa_list_item_waiting_live_answer);
        addItemType(5, R.layout.zm_qa_list_item_divider);

        // Any composing start or end triggers a full rebind. Rows then call
        // QuestionListUtils.getTypingText again and show or hide their typing line.
        qaListener = new ZoomQAUI.SimpleZoomQAUIListener() {

            @Override
            public void onUserComposing(final String attendeeJID) {
                notifyDataSetChanged();
            }

            @Override
            public void onUserEndComposing(final String attendeeJID) {
                notifyDataSetChanged();
            }

        };
    }

    /**
     * The listener only receives events between this call and unregisterListener. Without the
     * unregister, the global ZoomQAUI instance keeps a reference to this adapter.
     */
    public void registerListener() {
        if (qaListener != null) {
            ZoomQAUI.getInstance().addListener(qaListener);
        }
    }

    /**
     * Returns the adapter's own map, not a copy, so a caller that changes it changes which
     * feedback groups are drawn expanded.
     */
    public HashMap<String, String> getExpandedItems() {
        return expandedItemIds;
    }

    public void unregisterListener() {
        if (qaListener != null) {
            ZoomQAUI.getInstance().removeListener(qaListener);
        }
    }

    @Override
    protected void convert(ItemViewHolder holder, BaseQaQuestionItem item) {
        // With no QA component, or no item or question, nothing in the holder is set for this row.
        if (qaComponent == null) {
            return;
        }
        if (item == null) {
            return;
        }

        ZoomQAQuestion question = item.getQuestion();
        if (question == null) {
            return;
        }

        int index;
        switch (item.getItemType()) {
            case 1: { // question
                // question content
                holder.setText(R.id.txtQuestion, question.getText());

                // question submitter name
                String displayName;
                if (question.isAnonymous()) {
                    displayName = mContext.getString(R.string.zm_qa_msg_anonymous_attendee_asked_41047);
                } else {
                    if (qaComponent.isDisplayAsGuest(question.getSenderJID())) {
                        displayName = String.format("%s %s", qaComponent.getUserNameByJID(question.getSenderJID()), mContext.getString(R.string.zm_lbl_role_guest_128136));
                    } else {
                        displayName = qaComponent.getUserNameByJID(question.getSenderJID());
                    }
                }
                displayName = StringUtils.safeString(displayName);
                holder.setText(R.id.txtQuestionName, displayName);
                String timeStr = TimeFormatUtils.formatTime(mContext, question.getTimeStamp());
                holder.setText(R.id.txtQuestionTime, timeStr);

                // upvote number
                holder.setVisible(R.id.txtStatusHint, false);
                // When attendees may upvote, the count, icon, click target and accessibility text
                // are all set. Otherwise the whole upvote area is hidden.
                if (QuestionListUtils.canAttendeeUpvote()) {
                    int upVoteCount = question.getUpvoteNum();
                    // The count view's visibility flag is whether the count is non-zero. For
                    // example, 0 votes passes false and 3 votes passes true.
                    holder.setGone(R.id.txtUpVoteCount, upVoteCount != 0);
                    holder.setText(R.id.txtUpVoteCount, String.valueOf(upVoteCount));

                    int upVoteViewId = R.id.llUpvote;
                    View upVoteView = holder.getView(upVoteViewId);
                    boolean isSelfUpvoted = question.isMySelfUpvoted();
                    holder.setVisible(R.id.llUpvote, true);
                    // In dismissed mode the upvote control is disabled and gets no click listener.
                    // In other modes the icon reflects whether the current user has already
                    // upvoted.
                    if (questionsMode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
                        upVoteView.setEnabled(false);
                        holder.setImageResource(R.id.imgUpVote, R.drawable.zm_ic_qa_upvote_disable);
                    } else {
                        upVoteView.setEnabled(true);
                        holder.setImageResource(R.id.imgUpVote, isSelfUpvoted ? R.drawable.zm_ic_qa_upvoted : R.drawable.zm_ic_qa_upvote);
                        holder.addOnClickListener(upVoteViewId);
                    }
                    int des;
                    // With no votes, a plain description is used. Otherwise the count is filled
                    // into either the "my upvote" or the "others' upvote" string.
                    if (upVoteCount == 0) {
                        des = R.string.zm_accessibility_upvpote_45121;
                        upVoteView.setContentDescription(mContext.getString(des));
                    } else {
                        if (isSelfUpvoted) {
                            des = R.string.zm_accessibility_my_upvpote_45121;
                        } else {
                            des = R.string.zm_accessibility_others_upvpote_45121;
                        }
                        upVoteView.setContentDescription(mContext.getString(des, upVoteCount));
                    }
                } else {
                    holder.setVisible(R.id.llUpvote, false);
                }

                //divider line
                holder.setVisible(R.id.dividerLine, !QuestionListUtils.shouldHideDivider(question));

                // In dismissed mode this replaces the visibility set on the line above: the
                // divider shows only when the question has at least one answer.
                if (questionsMode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
                    holder.setVisible(R.id.dividerLine, (question.getAnswerCount() > 0));
                }

                // question submitter avatar
                AvatarView avatarView = (AvatarView) holder.getView(R.id.avatarView);
                int resId = 0;
                AvatarView.AvatarParams params = new AvatarView.AvatarParams(resId, true);
                String senderJID = question.getSenderJID();
                // Avatar choice, checked in order: empty JID or unknown user gives the no-avatar
                // image. A view-only user gives the no-avatar image, an H.323 user its own icon,
                // and a pure call-in user the phone icon. Otherwise name and JID are used, plus
                // the small picture path when avatars are allowed or the conference status is
                // unavailable.
                if (!StringUtils.isEmptyOrNull(senderJID)) {
                    CmmUser user = ConfInstMgr.getInstance().getDefaultConfInst().getUserByQAAttendeeJID(senderJID);
                    if (user != null) {
                        IConfStatus confStatusObj = ConfInstMgr.getInstance().getCurrentConfStatus();
                        if (user.isViewOnlyUser()) {
                            resId = R.drawable.zm_no_avatar;
                            params.setResource(resId, null);
                        } else if (user.isH323User()) {
                            resId = R.drawable.zm_h323_avatar;
                            params.setResource(resId, null);
                        } else if (user.isPureCallInUser()) {
                            resId = R.drawable.avatar_phone_green;
                            params.setResource(resId, null);
                        } else if (confStatusObj == null || confStatusObj.isAvatarAllowed()) {
                            params.setNameAndJid(qaComponent.getUserNameByJID(senderJID), senderJID).setPath(user.getSmallPicPath());
                        } else {
                            params.setNameAndJid(qaComponent.getUserNameByJID(senderJID), senderJID);
                        }
                    } else {
                        resId = R.drawable.zm_no_avatar;
                        params.setResource(resId, null);
                    }
                } else {
                    resId = R.drawable.zm_no_avatar;
                    params.setResource(resId, null);
                }
                avatarView.setAvatar(params);

                // composing text
                String composing = QuestionListUtils.getTypingText(mContext, question);
                if (StringUtils.isEmptyOrNull(composing)) {
                    holder.setGone(R.id.llTyping, false);
                } else {
                    holder.setText(R.id.txtTyping, composing);
                    // The spoken description drops the final three characters. For example, "Ann
                    // is typing..." (16 characters) is read as "Ann is typing" (13 characters).
                    if (composing.contains("...")) {
                        holder.getView(R.id.txtTyping).setContentDescription(composing.subSequence(0, composing.length() - 3));
                    }
                    holder.setGone(R.id.llTyping, true);
                }
                break;
            }
            case 2: { // live answering
                // The live-answer line shows only while nobody is typing. It reads "answered" when
                // live answers exist and none are in progress. Otherwise it shows the waiting text
                // with the names of those answering live.
                if (StringUtils.isEmptyOrNull(QuestionListUtils.getTypingText(mContext, question))) {
                    holder.setGone(R.id.llLivingAnswer, true);
                    boolean ansered = question.hasLiveAnswers() && question.getLiveAnsweringCount() == 0;
                    if (ansered) {
                        holder.setText(R.id.txtLivingAnswerDesc, mContext.getString(R.string.zm_qa_msg_question_ansered_41047));
                    } else {
                        holder.setText(R.id.txtLivingAnswerDesc, mContext.getString(R.string.zm_qa_msg_waiting_live_answer_41047, QuestionListUtils.getLiveAnsweringNames(mContext, question)));
                    }
                } else {
                    holder.setGone(R.id.llLivingAnswer, false);
                }
                break;
            }
            case 3: { // answer
                // For answer rows the item must be a QaQuestionEntry, whose position indexes into
                // the question's answers. An index at or past getAnswerCount(), or a null answer,
                // leaves the row's views unset.
                index = ((QaQuestionEntry) item).getPosition();
                if (index < question.getAnswerCount()) {
                    ZoomQAAnswer answer = question.getAnswerAt(index);
                    if (answer == null) {
                        return;
                    }

                    String answererJid = answer.getSenderJID();

                    String name;
                    // An answer sent by the current user is labelled with the "you" string instead
                    // of a name. Guest senders get their name followed by the guest role label.
                    if (!StringUtils.isEmptyOrNull(answererJid) &&
                        StringUtils.isSameString(qaComponent.getMyJID(), answererJid)) {
                        name = mContext.getString(R.string.zm_qa_you);
                    } else {
                        if (qaComponent.isDisplayAsGuest(answererJid)) {
                            name = String.format("%s %s", qaComponent.getUserNameByJID(answererJid), mContext.getString(R.string.zm_lbl_role_guest_128136));
                        } else {
                            name = qaComponent.getUserNameByJID(answererJid);
                        }
                    }

                    String timeStr = TimeFormatUtils.formatTime(mContext, answer.getTimeStamp());
                    String content = answer.getText();
                    boolean isPrivateAnswer = answer.isPrivate();
                    String desContent = content;
                    // The accessibility text has the form "name,time,content". A private answer
                    // gets the private-answer label and a comma in front of the content.
                    if (isPrivateAnswer) {
                        desContent = mContext.getString(R.string.zm_qa_msg_private_answer_41047) + "," + content;
                    }
                    String des = String.format("%s,%s,%s", StringUtils.safeString(name), timeStr, desContent);
                    holder.getView(R.id.llAnswer).setContentDescription(des);
                    holder.setText(R.id.txtAnswerName, StringUtils.safeString(name));
                    holder.setText(R.id.txtAnswerTime, timeStr);
                    holder.setText(R.id.txtAnswer, content);
                    ((ZMTextView) holder.getView(R.id.txtAnswer)).setMovementMethod(ZMTextView.LinkMovementHelper.getInstance());
                    TextLinkFilter.stripLinks((TextView) holder.getView(R.id.txtAnswer));
                    holder.setVisible(R.id.txtPrivateAnswer, isPrivateAnswer);

                    AvatarView avatarView1 = (AvatarView) holder.getView(R.id.avatarView);
                    int res = 0;
                    AvatarView.AvatarParams avatarParams1 = new AvatarView.AvatarParams(res, true);
                    String senderJID = answererJid;
                    // Same avatar order as for questions, applied to the answer's sender.
                    if (!StringUtils.isEmptyOrNull(senderJID)) {
                        CmmUser user = ConfInstMgr.getInstance().getDefaultConfInst().getUserByQAAttendeeJID(senderJID);
                        if (user != null) {
                            IConfStatus confStatusObj = ConfInstMgr.getInstance().getCurrentConfStatus();
                            if (user.isViewOnlyUser()) {
                                res = R.drawable.zm_no_avatar;
                                avatarParams1.setResource(res, null);
                            } else if (user.isH323User()) {
                                res = R.drawable.zm_h323_avatar;
                                avatarParams1.setResource(res, null);
                            } else if (user.isPureCallInUser()) {
                                res = R.drawable.avatar_phone_green;
                                avatarParams1.setResource(res, null);
                            } else if (confStatusObj == null || confStatusObj.isAvatarAllowed()) {
                                avatarParams1.setNameAndJid(qaComponent.getUserNameByJID(senderJID), senderJID).setPath(user.getSmallPicPath());
                            } else {
                                avatarParams1.setNameAndJid(qaComponent.getUserNameByJID(senderJID), senderJID);
                            }
                        } else {
                            res = R.drawable.zm_no_avatar;
                            avatarParams1.setResource(res, null);
                        }
                    } else {
                        res = R.drawable.zm_no_avatar;
                        avatarParams1.setResource(res, null);
                    }
                    avatarView1.setAvatar(avatarParams1);
                }
                break;
            }
            case 5: // divider
                break;

            case 7: // expand / collapse feedbacks
                // The row counts as expanded when item.getId() is in expandedItemIds.
                // toggleFeedbackExpanded stores the question's getItemID(), so the two IDs must
                // match for a toggle to show here. Expanded rows turn the arrow 180 degrees and
                // show the collapse text; collapsed rows show the feedback count.
                QaFeedbacksItem feedbacksItem = (QaFeedbacksItem) item;
                int feedbackViewId = R.id.imgDropdown;
                ImageView feedbackView = (ImageView) holder.getView(feedbackViewId);
                boolean expanded = false;

                String itemId = item.getId();
                if (itemId != null && expandedItemIds.containsKey(itemId)) {
                    expanded = true;
                }
                if (expanded) {
                    feedbackView.setRotation(180);
                    holder.setText(R.id.txtMoreFeedback, mContext.getString(R.string.zm_qa_msg_collapse_feedback_41047));
                } else {
                    feedbackView.setRotation(0);
                    holder.setText(R.id.txtMoreFeedback, mContext.getString(R.string.zm_qa_msg_count_feedbacks_41047, feedbacksItem.getFeedbackCount()));
                }
                holder.addOnClickListener(R.id.plMoreFeedback);
                break;

            case 8: // waiting for live answer
                holder.setText(R.id.txtWaitingLiveAnswer, mContext.getString(R.string.zm_qa_msg_waiting_live_answer_41047, mContext.getString(R.string.zm_qa_you)));
                holder.addOnClickListener(R.id.txtPositive);
                break;

            case 6: // panelist action
                // In dismissed mode both action buttons are hidden and no click listeners are
                // added. Otherwise the negative action can be hidden per question, and both
                // buttons still register clicks.
                if (questionsMode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
                    holder.setVisible(R.id.txtNegative, false);
                    holder.setVisible(R.id.txtPositive, false);
                } else {
                    if (QuestionListUtils.shouldHideNegativeAction(question)) {
                        holder.setVisible(R.id.txtNegative, false);
                    } else {
                        holder.setVisible(R.id.txtNegative, true);
                    }
                    holder.addOnClickListener(R.id.txtPositive);
                    holder.addOnClickListener(R.id.txtNegative);
                }
                break;
        }
    }

    /**
     * Walks the data list, where index counts every element including nulls and non-question rows.
     * The first type-1 item whose ID equals questionId is rebound, and the method returns true.
     * questionId must be non-null, and an empty list or no match returns false.
     */
    public boolean refreshUpvotedQuestion(String questionId) {
        List<BaseQaQuestionItem> questionItems = getData();
        if (CollectionUtils.isEmpty(questionItems)) {
            return false;
        }
        int index = 0;
        for (BaseQaQuestionItem item : questionItems) {
            if (item != null && item.getItemType() == 1) {
                if (questionId.equals(item.getId())) {
                    notifyItemChanged(index);
                    ZMLog.i("ZMBaseRecyclerViewAdapter", "updateUpVoteQuestion %s success!", questionId);
                    return true;
                }
            }
            ++index;
        }
        return false;
    }

    public void setQuestions(final List<BaseQaQuestionItem> data) {
        setNewData(data);
    }

    /**
     * With stable IDs, the position is shifted by the header count to find the item, and its
     * hashCode is used as the ID. Header rows, or a missing item, fall back to the parent's ID.
     */
    @Override
    public long getItemId(int position) {
        if (stableIds) {
            BaseQaQuestionItem item = getItem(position - getHeaderCount());
            if (item != null) {
                return item.hashCode();
            }
        }
        return super.getItemId(position);
    }

    /**
     * Flips membership of the question's item ID for a type-7 row. Any other type, an out-of-range
     * position, or a null or empty ID leaves the set unchanged. The adapter is not notified here,
     * so the arrow and text change only on the next bind.
     */
    public void toggleFeedbackExpanded(int position) {
        String itemId;
        if (position < getItemCount()) {
            BaseQaQuestionItem item = getItem(position);
            if (item == null || item.getItemType() != 7) {
                return;
            }
            ZoomQABasicItem basicItem = item.getQuestion();
            if (basicItem == null) {
                return;
            }

            itemId = basicItem.getItemID();
            if (!StringUtils.isEmptyOrNull(itemId)) {
                if (expandedItemIds.containsKey(itemId)) {
                    expandedItemIds.remove(itemId);
                } else {
                    expandedItemIds.put(itemId, itemId);
                }
            }
        }
    }
}
