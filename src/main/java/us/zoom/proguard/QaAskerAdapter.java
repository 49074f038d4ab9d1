/*
 * RecyclerView adapter for the question-and-answer list. Each row's code picks a layout: 1
 * question, 2 live-answer status, 3 answer, 4 action area, 5 divider. convert sends each row to a
 * bind method by that code. The rows of one question share the IQAQuestion that getModel()
 * returns. Expanded state lives in expandedQuestionIds: toggleExpanded writes it and
 * bindActionArea reads it. updateQaUserInfo and updateUpVoteQuestion find affected rows in
 * getData() and call notifyItemChanged so they are bound again.
 */
package us.zoom.proguard;

import android.view.View;
import android.widget.ImageView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos.QAUserInfo;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.AvatarView.AvatarParams;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.QAAnswer;
import us.zoom.feature.qa.QAManager;
import us.zoom.feature.qa.ZMQAHelperNew;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class QaAskerAdapter extends MultiItemRecyclerAdapter<BaseQaItem, ItemViewHolder> {

    private static final String LOG_TAG = "ZmQAAskerAdapter";

    /**
     * Used as a set, with each question id stored as both key and value. getExpandedQuestionIds
     * returns this same map, so callers can read or change it directly.
     */
    private HashMap<String, String> expandedQuestionIds = new HashMap<>();
    private final boolean useHashItemIds;
    
    public QaAskerAdapter(List<BaseQaItem> itemList, boolean useHashItemIds) {
        super(itemList);
        
        this.useHashItemIds = useHashItemIds;
        
        // Code 5 has a layout but no case in convert, so divider rows are inflated and never
        // bound.
        addItemType(1, R.layout.zm_qa_list_item);
        addItemType(2, R.layout.zm_qa_list_item_live_answer);
        addItemType(3, R.layout.zm_qa_list_item_answer);
        addItemType(4, R.layout.zm_qa_list_item_comment);
        addItemType(5, R.layout.zm_qa_list_item_divider);
    }

    /**
     * Choices are made in order. Anonymous or empty JID gives the default avatar, and so does a
     * user that cannot be found. A view-only, H.323 or pure call-in user gets a fixed drawable.
     * Anyone else is shown by name, with the picture path added unless a conference status exists
     * and reports avatars as not allowed. Example: a status with isAvatarAllowed() false gives a
     * name-only avatar.
     */
    private void setAvatar(AvatarView avatarView, boolean isAnonymous, String sendJID, QAManager qaManager, QAUserInfo userInfo) {
        AvatarParams avatarParams = new AvatarParams(0, true);
        if (isAnonymous || StringUtils.isEmptyOrNull(sendJID)) {
            avatarParams.setResource(R.drawable.zm_no_avatar, null);
        } else {
            CmmUser userInfoByData = qaManager.getUserFromInfo(userInfo);
            if (userInfoByData == null) {
                avatarParams.setResource(R.drawable.zm_no_avatar, null);
            } else {
                IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();
                if (userInfoByData.isViewOnlyUser()) {
                    avatarParams.setResource(R.drawable.zm_no_avatar, null);
                } else if (userInfoByData.isH323User()) {
                    avatarParams.setResource(R.drawable.zm_h323_avatar, null);
                } else if (userInfoByData.isPureCallInUser()) {
                    avatarParams.setResource(R.drawable.avatar_phone_green, null);
                } else if (status != null && !status.isAvatarAllowed()) {
                    avatarParams.setName(userInfoByData.getScreenName(), sendJID);
                } else {
                    avatarParams.setName(userInfoByData.getScreenName(), sendJID)
                        .setPath(userInfoByData.getSmallPicPath());
                }
            }
        }
        avatarView.show(avatarParams);
    }

    private void bindQuestion(QAManager qaManager, ItemViewHolder holder, IQAQuestion questionItem) {
        // The asker's info comes from getAnswerList().toProto(). updateQaUserInfo uses the same
        // expression, so row matching there agrees with what is bound here.
        QAUserInfo user = questionItem.getAnswerList().toProto();
        holder.setText(R.id.txtQuestion, questionItem.getText());

        boolean isAnonymous = questionItem.isAnonymous();
        String displayName = "";
        // canAskQuestion(user) is checked first, so the "you" label wins even for an anonymous
        // question. Otherwise a named asker gets their display name, with the guest role label
        // appended after a space when highlighted. An anonymous asker gets the
        // anonymous-participant string.
        if (qaManager.canAskQuestion(user)) {
            displayName = mContext.getString(R.string.zm_qa_you);
        } else if (!isAnonymous) {
            if (qaManager.isGuestHighlighted(user)) {
                displayName = String.format("%s %s", qaManager.getUserDisplayName(user),
                        mContext.getString(R.string.zm_lbl_role_guest_128136));
            } else{
                displayName = qaManager.getUserDisplayName(user);
            }
        } else {
            displayName = mContext.getString(R.string.zm_qa_meeting_msg_anonymous_participant_asked_357017);
        }
        holder.setText(R.id.txtQuestionName, StringUtils.safeString(displayName));

        String timeString = TimeFormatUtils.formatTime(mContext, questionItem.getTimeStamp());
        holder.setText(R.id.txtQuestionTime, timeString);

        boolean isUpvoteEnable = ZMQAHelperNew.isUpvoteEnabled();
        if (isUpvoteEnable) {
            int upVoteCount = questionItem.getUpvoteNum();
            // A count of 0 hides the number and leaves only the icon.
            holder.setVisible(R.id.txtUpVoteCount, upVoteCount != 0);
            holder.setText(R.id.txtUpVoteCount, String.valueOf(questionItem.getUpvoteNum()));
            View upVoteView = holder.getView(R.id.llUpvote);
            // The upvoted look comes from qaManager.isDismissed for this question id. It picks
            // both the icon and which accessibility string is used.
            boolean isUpvote = qaManager.isDismissed(questionItem.getQuestionID());
            holder.setGone(R.id.llUpvote, true);
            holder.setImageResource(R.id.imgUpVote,
                    isUpvote ? R.drawable.zm_ic_qa_upvoted : R.drawable.zm_ic_qa_upvote);

            // Registering the child click lets the adapter's child-click callback receive taps on
            // the upvote area.
            holder.addOnClickListener(R.id.llUpvote);

            String hint = mContext.getString(R.string.zm_accessibility_upvpote_45121);
            // The plain hint is kept at zero votes. With votes, the count fills the "mine" or
            // "others" format depending on the upvoted state.
            if (upVoteCount != 0) {
                hint = mContext.getString(isUpvote ? R.string.zm_accessibility_my_upvpote_45121 : R.string.zm_accessibility_others_upvpote_45121, upVoteCount);
            }
            upVoteView.setContentDescription(hint);
        } else {
            holder.setGone(R.id.llUpvote, false);
        }

        // The divider flag depends only on whether the question has at least one answer.
        holder.setGone(R.id.dividerLine, questionItem.getAnswerCount() > 0);

        // Both branches set the enabled state explicitly because holders are recycled between
        // rows, and a stale state would otherwise carry over.
        if (isUpvoteEnable || ZMQAHelperNew.isCommentEnabled()) {
            holder.getView(R.id.txtQuestion).setEnabled(false);
            holder.getView(R.id.txtQuestionName).setEnabled(false);
        } else {
            holder.getView(R.id.txtQuestion).setEnabled(true);
            holder.getView(R.id.txtQuestionName).setEnabled(true);
        }
        // Text colours are set again on every bind for the same recycling reason.
        holder.setTextColor(R.id.txtQuestionName, mContext.getResources().getColor(R.color.zm_v2_txt_primary));
        holder.setTextColor(R.id.txtQuestion, mContext.getResources().getColor(R.color.zm_v2_txt_primary));

        if (questionItem.isMarkedAsDismissed()) {
            holder.setGone(R.id.txtStatusHint, true);
        } else {
            holder.setGone(R.id.txtStatusHint, false);
        }

        AvatarView avatarView = (AvatarView) holder.getView(R.id.avatarView);
        setAvatar(avatarView, isAnonymous, questionItem.getSenderJID(), qaManager, user);

        String typingCaption = ZMQAHelperNew.getTypingText(mContext, questionItem);
        if (StringUtils.isEmptyOrNull(typingCaption)) {
            holder.setVisible(R.id.llTyping, false);
        } else {
            holder.setText(R.id.txtTyping, typingCaption);
            // Only the content description is trimmed, by cutting the last three characters.
            // Example: "Alice is typing..." is read aloud as "Alice is typing", while the visible
            // text keeps the dots.
            if (typingCaption.contains("...")) {
                typingCaption = typingCaption.subSequence(0, typingCaption.length() - 3).toString();
                holder.getView(R.id.txtTyping).setContentDescription(typingCaption);
            }

            holder.setVisible(R.id.llTyping, true);
        }
    }

    private void bindAnswer(QAManager qaManager, ItemViewHolder holder, IQAQuestion questionItem, SortableItem item) {
        // For answer rows the item's priority is the index of the answer within the question. An
        // index at or beyond getAnswerCount, or a null answer, leaves the holder unchanged.
        int i = item.getPriority();
        if (i >= questionItem.getAnswerCount()) {
            return;
        }
        QuestionAnswerItem answerItem = questionItem.getAnswerAt(i);
        if (answerItem == null) {
            return;
        }
        
        QAUserInfo answerUserInfo = answerItem.getUserInfo();
        String sendUserJID = answerItem.getSenderJID();
        
        AvatarView avatarView = (AvatarView) holder.getView(R.id.avatarView);
        setAvatar(avatarView, false, sendUserJID, qaManager, answerUserInfo);
        
        String displayName = "";
        // The "you" label is used only when the sender JID is non-empty and canAskQuestion is
        // true. Otherwise the display name is used, with the guest label appended when
        // highlighted.
        if (StringUtils.isEmptyOrNull(sendUserJID) || !qaManager.canAskQuestion(answerUserInfo)) {
            if (qaManager.isGuestHighlighted(answerUserInfo)) {
                displayName = String.format("%s %s", qaManager.getUserDisplayName(answerUserInfo), mContext.getString(R.string.zm_lbl_role_guest_128136));
            } else {
                displayName = qaManager.getUserDisplayName(answerUserInfo);
            }
        } else {
            displayName = mContext.getString(R.string.zm_qa_you);
        }
        String timeString = TimeFormatUtils.formatTime(mContext, answerItem.getTimeStamp());
        String text = answerItem.getText();
        boolean isPrivate = answerItem.isPrivate();
        String contentText = text;
        // The private-answer prefix goes only into the accessibility text. txtAnswer shows the
        // plain text, and privacy is shown through txtPrivateAnswer instead.
        if (isPrivate) {
            contentText = mContext.getString(R.string.zm_qa_msg_private_answer_41047) + "," + text;
        }
        // Joined with commas so a screen reader reads the whole answer as one item, for example
        // "Bob,10:05,<private label>,Yes".
        String contentDes = String.format("%s,%s,%s", StringUtils.safeString(displayName), timeString, contentText);
        holder.getView(R.id.llAnswer).setContentDescription(contentDes);
        holder.setText(R.id.txtAnswerName, StringUtils.safeString(displayName));
        holder.setText(R.id.txtAnswerTime, timeString);
        holder.setText(R.id.txtAnswer, text);
        
        ZMTextView txtAnswer = (ZMTextView) holder.getView(R.id.txtAnswer);
        // The movement method is set before TextLinkFilter.stripLinks runs on the view whose text
        // was just set.
        txtAnswer.setMovementMethod(ZMTextView.LinkMovementHelper.getInstance());
        TextLinkFilter.stripLinks(txtAnswer);

        holder.setGone(R.id.txtPrivateAnswer, isPrivate);
        holder.getView(R.id.txtPrivateAnswer).setEnabled(true);
        holder.getView(R.id.txtAnswerName).setEnabled(true);
        holder.getView(R.id.txtAnswer).setEnabled(true);
    }

    private void bindActionArea(ItemViewHolder holder, IQAQuestion questionItem, ConfigItem item) {
        // The area is shown when this config item is enabled or comments are enabled. Otherwise it
        // is hidden and nothing else in it is bound.
        if (item.isEnabled() || ZMQAHelperNew.isCommentEnabled()) {
            holder.setGone(R.id.llActionArea, true);
        } else {
            holder.setGone(R.id.llActionArea, false);
            return;
        }

        ImageView collapseImg = (ImageView) holder.getView(R.id.imgDropdown);
        String questionID = item.getQuestionId();
        boolean isExpanded = false;
        if (questionID != null && expandedQuestionIds.containsKey(questionID)) {
            isExpanded = true;
        }
        float arrowRotation = 0.0f;
        // The arrow is turned 180 degrees while the question's id is in expandedQuestionIds. The
        // feedback label shows the collapse text when expanded, or the feedback count when
        // collapsed.
        if (isExpanded) {
            arrowRotation = 180.0f;
        }
        collapseImg.setRotation(arrowRotation);
        if (item.isEnabled()) {
            holder.setVisible(R.id.plMoreFeedback, true);
            if (isExpanded) {
                holder.setText(R.id.txtMoreFeedback, mContext.getString(R.string.zm_qa_msg_collapse_feedback_41047));
            } else {
                holder.setText(R.id.txtMoreFeedback, mContext.getString(R.string.zm_qa_msg_count_feedbacks_41047, item.getFeedbackCount()));
            }
            holder.addOnClickListener(R.id.plMoreFeedback);
        } else {
            holder.setVisible(R.id.plMoreFeedback, false);
        }

        // The comment button appears only when comments are enabled and the question is not marked
        // as dismissed.
        if (ZMQAHelperNew.isCommentEnabled() && !questionItem.isMarkedAsDismissed()) {
            holder.setVisible(R.id.btnComment, true);
            holder.addOnClickListener(R.id.btnComment);
        } else {
            holder.setVisible(R.id.btnComment, false);
        }
    }

    /**
     * A match on a non-empty conference user id counts first. Failing that, the user's unique
     * index is compared. Null info never matches.
     */
    private boolean isSameUser(String userConfJID, int userIdx, QAUserInfo quesUser) {
        if (quesUser == null) {
            return false;
        }

        if (!StringUtils.isEmptyOrNull(quesUser.getConfUserId())
                && quesUser.getConfUserId().equals(userConfJID)) {
            return true;
        }

        if (quesUser.getUserUniqueIndex() == userIdx) {
            return true;
        }

        return false;
    }

    public HashMap<String, String> getExpandedQuestionIds() {
        return expandedQuestionIds;
    }

    /**
     * Refreshes the items whose question or answer was sent by the given user.
     * @param userNodeID the node id of the updated user
     */
    public void updateQaUserInfo(int option, long userNodeID) {
        // Rows are checked one by one. Question rows (code 1) are compared by the asker's info,
        // and answer rows (code 3) by the info of the answer at their priority index. Each
        // matching position gets its own notifyItemChanged, and rows with any other code are
        // skipped.
        List<BaseQaItem> itemArrayList = getData();
        if (CollectionUtils.isEmpty(itemArrayList)) {
            return;
        }
        CmmUser userInfo = CmmUserLookup.getUserById2(userNodeID);
        if (userInfo == null) {
            return;
        }
        String userConfJID = userInfo.getConfUserID();
        int userNodeIndex = 0;
        // If getUniqueJoinIndex throws, the error is reported and the index stays 0 for the
        // comparisons below.
        try {
            userNodeIndex = userInfo.getUniqueJoinIndex();
        } catch (Exception e) {
            ErrorReporter.reportError("updateQaUserInfo uniqueJoinIndex crash");
        }

        for (int i = 0; i < itemArrayList.size(); i++) {
            BaseQaItem itemData = itemArrayList.get(i);
            if (itemData == null) {
                continue;
            }
            IQAQuestion questionItem = itemData.getModel();
            if (questionItem == null) {
                continue;
            }

            // Judgment identity
            if (itemData.getCode() == 1) {
                // question item
                QAUserInfo quesUser = questionItem.getAnswerList().toProto();
                if (isSameUser(userConfJID, userNodeIndex, quesUser)) {
                    notifyItemChanged(i);
                }
                continue;
            }

            if (itemData.getCode() == 3 && itemData instanceof SortableItem) {
                // answer data
                QAAnswer questionAnswerItem =
                        questionItem.getAnswerAt(((SortableItem) itemData).getPriority());
                if (questionAnswerItem == null) {
                    continue;
                }

                QAUserInfo answerUser = questionAnswerItem.getUserInfo();
                if (isSameUser(userConfJID, userNodeIndex, answerUser)) {
                    notifyItemChanged(i);
                }
                continue;
            }
        }
    }

    @Override
    protected void convert(ItemViewHolder holder, BaseQaItem itemData) {
        if (itemData == null) {
            return;
        }
        IQAQuestion questionItem = itemData.getModel();
        if (questionItem == null) {
            return;
        }

        QAManager qaManager = QAManager.getInstance();
        // The casts assume that code 3 rows are SortableItem and code 4 rows are ConfigItem.
        switch (itemData.getCode()) {
        case 1:
            bindQuestion(qaManager, holder, questionItem);
            break;
        case 2: {
            String desc;
            // The "answered" text appears only when live answers exist and the dismissed count is
            // zero. In every other case the waiting text is shown, filled with the live-answer
            // text.
            if (questionItem.hasLiveAnswers() && questionItem.getDismissedCount() == 0) {
                desc = mContext.getString(R.string.zm_qa_msg_question_ansered_41047);
                holder.setText(R.id.txtLivingAnswerDesc, desc);
            } else {
                desc = mContext.getString(R.string.zm_qa_msg_waiting_live_answer_41047, ZMQAHelperNew.getLiveAnswerText(mContext, questionItem));
                holder.setText(R.id.txtLivingAnswerDesc, desc);
            }
            break;
        }
        case 3:
            bindAnswer(qaManager, holder, questionItem, (SortableItem) itemData);
            break;
        case 4:
            bindActionArea(holder, questionItem, (ConfigItem) itemData);
            break;
        default:
            break;
        }
    }
    
    /**
     * The id is matched against getTitle() of question rows only. The first match is refreshed and
     * ends the search with true. position counts every data entry from 0, nulls included, so it
     * stays aligned with the data list.
     */
    public boolean updateUpVoteQuestion(String questionId) {
        List<BaseQaItem> itemArrayList = getData();
        if (CollectionUtils.isEmpty(itemArrayList)) {
            return false;
        }
        
        int position = 0;
        for (BaseQaItem itemData : itemArrayList) {
            if (itemData != null && itemData.getCode() == 1 && questionId.equals(itemData.getTitle())) {
                notifyItemChanged(position);
                ZMLog.i(LOG_TAG, "updateUpVoteQuestion %s success!", questionId);
                return true;
            }
            ++position;
        }
        return false;
    }

    /**
     * Replaces the current items with the given list.
     */
    public void replaceItems(List<BaseQaItem> itemList) {
        setNewData(itemList);
    }

    @Override
    public long getItemId(int position) {
        // position counts header rows, so the header count is subtracted to reach the data item.
        // Its int hashCode is then widened to a long id. Without hash ids, or when no item is
        // found, the parent's id is used.
        if (useHashItemIds) {
            BaseQaItem item = getItem(position - getHeaderCount());
            if (item != null) {
                return item.hashCode();
            }
        }

        return super.getItemId(position);
    }

    /**
     * Only action-area rows (code 4) with a non-empty question id change the expanded set. The
     * caller has to notify the adapter for the arrow and label to be bound again.
     */
    public void toggleExpanded(int position) {
        if (position >= getItemCount()) {
            return;
        }

        BaseQaItem item = getItem(position);
        if (item == null || item.getCode() != 4) {
            return;
        }

        IQAQuestion questionItem = item.getModel();
        if (questionItem == null) {
            return;
        }

        String questionId = questionItem.getQuestionID();
        if (StringUtils.isEmptyOrNull(questionId)) {
            return;
        }

        // Calling this twice for the same question returns the set to its first state.
        if (expandedQuestionIds.containsKey(questionId)) {
            expandedQuestionIds.remove(questionId);
        } else {
            expandedQuestionIds.put(questionId, questionId);
        }
    }
}
