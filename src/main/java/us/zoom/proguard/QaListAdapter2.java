/*
 * Binds the rows of a question-and-answer recycler list, where each row's item type picks its
 * layout: 1 question, 2 live-answer status, 3 a single answer, 4 action area, 5 divider. convert
 * fills each row from the item's ZoomQAQuestion, using a QA component obtained once at
 * construction for names, sender checks and guest labels. The adapter also keeps a set of expanded
 * item ids: toggleExpanded flips membership, and convert reads it to rotate the dropdown arrow and
 * switch the feedback label. updateUpVoteQuestion redraws one question row, and getItemId can
 * derive ids from item hash codes.
 */
package us.zoom.proguard;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class QaListAdapter2 extends MultiItemRecyclerAdapter<BaseQaQuestionItem, ItemViewHolder> {
    
    /**
     * Registers the layout for each of the five item types; useHashIds only affects getItemId.
     */
    public QaListAdapter2(List<BaseQaQuestionItem> data, boolean useHashIds) {
        super(data);
        this.useHashIds = useHashIds;
        addItemType(1, R.layout.zm_qa_list_item_question);
        addItemType(2, R.layout.zm_qa_list_item_live_answer);
        addItemType(3, R.layout.zm_qa_list_item_answer);
        addItemType(4, R.layout.zm_qa_list_item_action);
        addItemType(5, R.layout.zm_qa_list_item_divider);
    }

    /**
     * Used as a set, with each expanded id mapped to itself. getExpandedItemIds returns this same
     * map, so changes made by callers affect what convert draws.
     */
    @NonNull
    private HashMap<String, String> expandedItemIds = new HashMap<>();

    /**
     * Fetched once at construction; when it is null, convert leaves every row unbound.
     */
    @Nullable
    private final ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
    private final boolean useHashIds;

    public @NonNull HashMap<String, String> getExpandedItemIds() {
        return expandedItemIds;
    }

    @Override
    protected void convert(ItemViewHolder holder, BaseQaQuestionItem item) {
        // When the component, the item or its question is missing, the row is skipped without
        // touching its views, so a recycled view keeps whatever it showed before.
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
        // Type 5 has no case, so divider rows keep their layout as inflated.
        switch (item.getItemType()) {
            // question item
            case 1: {
                holder.setText(R.id.txtQuestion, question.getText());
                // The name is chosen in this order: the local user gets the 'you' label, anonymous
                // questions get the anonymous label, guests get their name followed by the guest
                // label, and everyone else gets their plain name. So the local user's own
                // anonymous question still shows as 'you'.
                String qname = null;
                if (qaComponent.isJIDMyself(question.getSenderJID())) {
                    qname = mContext.getString(R.string.zm_qa_you);
                } else if (question.isAnonymous()) {
                    qname = mContext.getString(R.string.zm_qa_msg_anonymous_attendee_asked_41047);
                } else if (qaComponent.isDisplayAsGuest(question.getSenderJID())) {
                    qname = String.format(
                        "%s %s",
                        qaComponent.getUserNameByJID(question.getSenderJID()),
                        mContext.getString(R.string.zm_lbl_role_guest_128136));
                } else {
                    qname = qaComponent.getUserNameByJID(question.getSenderJID());
                }        
                holder.setText(R.id.txtQuestionName, StringUtils.safeString(qname));
                holder.setText(R.id.txtQuestionTime, TimeFormatUtils.formatTime(mContext, question.getTimeStamp()));
                // The upvote UI is set up only when attendees may upvote. The count text is hidden
                // at zero. The accessibility text uses the plain upvote label at zero, and
                // otherwise a label carrying the count that differs by whether the local user has
                // upvoted.
                boolean initStatus = QuestionListUtils.canAttendeeUpvote();
                if (initStatus) {
                    int upvoteCount = question.getUpvoteNum();
                    holder.setVisible(R.id.txtUpVoteCount, upvoteCount != 0);
                    holder.setText(R.id.txtUpVoteCount, String.valueOf(question.getUpvoteNum()));
                    holder.setGone(R.id.llUpvote, true);
                    boolean isUpvoted = question.isMySelfUpvoted();
                    holder.setImageResource(R.id.imgUpVote, isUpvoted
                        ? R.drawable.zm_ic_qa_upvoted
                        : R.drawable.zm_ic_qa_upvote);
                    holder.addOnClickListener(R.id.llUpvote);
                    holder.getView(R.id.llUpvote).setContentDescription(
                        upvoteCount == 0 
                            ? mContext.getString(R.string.zm_accessibility_upvpote_45121)
                            : mContext.getString(
                                isUpvoted
                                    ? R.string.zm_accessibility_my_upvpote_45121
                                    : R.string.zm_accessibility_others_upvpote_45121, 
                                upvoteCount)
                        );
                } else {
                    // setGone gets false here and true in the branch above, so the upvote area
                    // follows canAttendeeUpvote.
                    holder.setGone(R.id.llUpvote, false);
                }
                // The divider line's flag follows whether the question has any answers.
                holder.setGone(R.id.dividerLine, question.getAnswerCount() > 0);
                boolean isModerator = QuestionListUtils.canAttendeeAnswerQuestions();
                // Both text views are disabled whenever upvoting is allowed or the user may answer
                // questions, and enabled otherwise. Both states are set explicitly because the
                // views are recycled.
                boolean shouldDisableTextSelections = initStatus
                    || isModerator;

                if (shouldDisableTextSelections) {
                    holder.getView(R.id.txtQuestion).setEnabled(false);
                    holder.getView(R.id.txtQuestionName).setEnabled(false);                   
                } else {
                    holder.getView(R.id.txtQuestion).setEnabled(true);
                    holder.getView(R.id.txtQuestionName).setEnabled(true);                    
                }
                holder.setGone(R.id.txtStatusHint, false);
                holder.setTextColor(R.id.txtQuestionName, mContext.getResources().getColor(R.color.zm_v2_txt_primary));
                holder.setTextColor(R.id.txtQuestion, mContext.getResources().getColor(R.color.zm_v2_txt_primary));

                // avatar
                AvatarView avatarView = (AvatarView)holder.getView(R.id.avatarView);
                // Avatar choice: no jid, no matching meeting user, or a view-only user gets the
                // default image; an H.323 user gets the H.323 image; a call-in-only user gets the
                // phone image. Anyone else gets a name-based avatar, with the small picture path
                // added unless the current conference status exists and disallows avatars. The
                // answer row repeats the same rules.
                AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);                
                String jid = question.getSenderJID();
                if (StringUtils.isEmptyOrNull(jid)) {
                    avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                } else {
                    CmmUser user = ConfInstMgr.getInstance().getDefaultConfInst().getUserByQAAttendeeJID(jid);
                    if (user == null) {
                        avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                    } else {
                        IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();                       
                        if (user.isViewOnlyUser()) {
                            avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                        } else if (user.isH323User()) {
                            avatarView.show(params.setResource(R.drawable.zm_h323_avatar, null));
                        } else if (user.isPureCallInUser()) {
                            avatarView.show(params.setResource(R.drawable.avatar_phone_green, null));
                        } else {
                            if (status != null && !status.isAvatarAllowed()) {
                                avatarView.show(params.setName(qaComponent.getUserNameByJID(jid), jid));
                            } else {
                                avatarView.show(params.setName(qaComponent.getUserNameByJID(jid), jid)
                                        .setPath(user.getSmallPicPath()));
                            }
                        }                         
                    }
                }
                break;
            }
            // question's waiting answer item
            case 2:
                // The 'answered' text shows only when the question has live answers and nobody is
                // still answering live. Otherwise the waiting text lists the names of those
                // answering live.
                if (question.hasLiveAnswers() && question.getLiveAnsweringCount() == 0) {
                    holder.setText(R.id.txtLivingAnswerDesc,
                            mContext.getString(R.string.zm_qa_msg_question_ansered_41047));
                } else {
                    holder.setText(R.id.txtLivingAnswerDesc,
                            mContext.getString(R.string.zm_qa_msg_waiting_live_answer_41047,
                                QuestionListUtils.getLiveAnsweringNames(mContext, question)));
                }
                break;
            // question's answer item
            case 3: {
                // The cast requires every type 3 item to be a QaQuestionEntry. Its position
                // selects which of the question's answers this row shows, and a position at or
                // past the answer count leaves the row unbound.
                int index = ((QaQuestionEntry) item).getPosition();
                if (index < question.getAnswerCount()) {
                    ZoomQAAnswer answer = question.getAnswerAt(index);
                    if (answer != null) {
                        String qaSender = answer.getSenderJID();
                        String name;
                        // Unlike the question row, the 'you' check compares against getMyJID and
                        // needs a non-empty sender, and there is no anonymous case.
                        if (!StringUtils.isEmptyOrNull(qaSender)
                                && StringUtils.isSameString(qaComponent.getMyJID(), qaSender)) {
                            name = mContext.getString(R.string.zm_qa_you);
                        } else if (qaComponent.isDisplayAsGuest(qaSender)) {
                            name = String.format(
                                    "%s %s",
                                    qaComponent.getUserNameByJID(qaSender),
                                    mContext.getString(R.string.zm_lbl_role_guest_128136));
                        } else {
                            name = qaComponent.getUserNameByJID(qaSender);
                        }
                        String time = TimeFormatUtils.formatTime(mContext, answer.getTimeStamp());
                        String content = answer.getText();
                        boolean isPrivate = answer.isPrivate();
                        // The whole answer row is described for accessibility as name, time and
                        // text joined by commas. A private answer's text is prefixed with the
                        // private-answer label, so it reads as name, time, label, text.
                        String ansStr = isPrivate ?
                                mContext.getString(R.string.zm_qa_msg_private_answer_41047) + "," + content
                                : content;
                        String desc = (String.format("%s,%s,%s",
                                StringUtils.safeString(name), time, ansStr));
                        holder.getView(R.id.llAnswer).setContentDescription(desc);
                        holder.setText(R.id.txtAnswerName, StringUtils.safeString(name));
                        holder.setText(R.id.txtAnswerTime, time);
                        holder.setText(R.id.txtAnswer, content);
                        ZMTextView txtAnswer = (ZMTextView)holder.getView(R.id.txtAnswer);
                        txtAnswer.setMovementMethod(ZMTextView.LinkMovementHelper.getInstance());
                        TextLinkFilter.stripLinks((TextView) holder.getView(R.id.txtAnswer));
                        holder.setGone(R.id.txtPrivateAnswer, isPrivate);
                        
                        // avatar
                        AvatarView avatarView = (AvatarView)holder.getView(R.id.avatarView);
                        AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);                
                        if (StringUtils.isEmptyOrNull(qaSender)) {
                            avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                        } else {
                            CmmUser user = ConfInstMgr.getInstance().getDefaultConfInst().getUserByQAAttendeeJID(qaSender);
                            if (user == null) {
                                avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                            } else {
                                IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();                        
                                if (user.isViewOnlyUser()) {
                                    avatarView.show(params.setResource(R.drawable.zm_no_avatar, null));
                                } else if (user.isH323User()) {
                                    avatarView.show(params.setResource(R.drawable.zm_h323_avatar, null));
                                } else if (user.isPureCallInUser()) {
                                    avatarView.show(params.setResource(R.drawable.avatar_phone_green, null));
                                } else {
                                    if (status != null && !status.isAvatarAllowed()) {
                                        avatarView.show(params.setName(qaComponent.getUserNameByJID(qaSender), qaSender));
                                    } else {
                                        avatarView.show(params.setName(qaComponent.getUserNameByJID(qaSender), qaSender)
                                                .setPath(user.getSmallPicPath()));
                                    }
                                }                         
                            }
                        }

                        // Answer text views are always enabled, unlike the question row, whose
                        // enabled state depends on permissions.
                        holder.getView(R.id.txtPrivateAnswer).setEnabled(true);
                        holder.getView(R.id.txtAnswerName).setEnabled(true);
                        holder.getView(R.id.txtAnswer).setEnabled(true);
                    }
                }
                break;
            }
            // question's actions item
            case 4: {
                // Assumes type 4 items are QAQuestionItem (QuestionListUtils builds them). The
                // action area shows while answers are hidden or attendees may answer.
                QAQuestionItem qaQuestionItem = (QAQuestionItem)item;
                // isMyQuestion comes from the item's isAnonymous. The action area is shown only if
                // that or the answer permission holds; the feedback toggle depends on the first
                // and the answer button on the second.
                boolean isMyQuestion = qaQuestionItem.isAnonymous();
                boolean isModerator = QuestionListUtils.canAttendeeAnswerQuestions();
                if (isMyQuestion || isModerator) {
                    holder.setGone(R.id.llActionArea, true);
                    ImageView imgArrow = (ImageView) holder.getView(R.id.imgDropdown);
                    // The arrow turns 180 degrees when this row's question id is in the expanded
                    // set, which toggleExpanded fills with the question's item id.
                    boolean isExpanded = expandedItemIds.containsKey(item.getQuestionID());
                    float arrowRotation = isExpanded ? 180.0f : 0.0f;
                    imgArrow.setRotation(arrowRotation);

                    if (isMyQuestion) {
                        holder.setVisible(R.id.plMoreFeedback, true);
                        // When collapsed, the label shows the count from getRank; when expanded,
                        // it shows the collapse text instead.
                        int feedbackCount = qaQuestionItem.getRank();
                        String moreText = isExpanded ? mContext.getString(R.string.zm_qa_msg_collapse_feedback_41047)
                                : mContext.getString(R.string.zm_qa_msg_count_feedbacks_41047, feedbackCount);
                        holder.setText(R.id.txtMoreFeedback, moreText);
                        holder.addOnClickListener(R.id.plMoreFeedback);
                    } else {
                        holder.setVisible(R.id.plMoreFeedback, false);
                    }

                    if (isModerator) {
                        holder.setVisible(R.id.btnAnswer, true);
                        holder.addOnClickListener(R.id.btnAnswer);
                    } else {
                        holder.setVisible(R.id.btnAnswer, false);
                    }
                } else {
                    holder.setGone(R.id.llActionArea, false);
                }
                break;
            }
        }
    }

    /**
     * Finds the first type 1 row whose question id matches, redraws only that row and returns
     * true. It returns false for empty data or no match. The index passed to notifyItemChanged is
     * the item's index in the data list.
     */
    public boolean updateUpVoteQuestion(@NonNull String itemID) {
        List<BaseQaQuestionItem> itemCollection = getData();
        if (CollectionUtils.isEmpty(itemCollection)) {
            return false;
        }
        
        int i = 0;
        for (BaseQaQuestionItem item: itemCollection) {
            if (item != null
                    && item.getItemType() == 1
                    && itemID.equals(item.getQuestionID())) {
                notifyItemChanged(i);
                ZMLog.i("ZMBaseRecyclerViewAdapter", "updateUpVoteQuestion %s success!", itemID);
                return true;
            }
            i ++;
        }
        return false;
    }

    public void setData(List<BaseQaQuestionItem> items) {
        setNewData(items);
    }
    
    @Override
    public long getItemId(int position) {
        // With hash ids on, the id is the item's hashCode widened to long, and the item is looked
        // up after subtracting header rows from the adapter position. A null item, or hash ids
        // off, falls back to the base id.
        if (useHashIds) {
            BaseQaQuestionItem item = getItem(position - getHeaderCount());
            if (item != null) {
                return item.hashCode();
            }
        }
        return super.getItemId(position);
    }

    public void toggleExpanded(int position) {
        // Only type 4 rows with a non-empty question item id are toggled; each call adds the id if
        // it is absent or removes it if present. Nothing is redrawn here, so the arrow and label
        // change on the next bind of that row.
        if (position >= getItemCount()) {
            return;
        }
        
        BaseQaQuestionItem qaItem = getItem(position);
        if (qaItem != null && qaItem.getItemType() == 4) {
            ZoomQABasicItem qaQuestion = qaItem.getQuestion();
            if (qaQuestion != null) {
                String itemID = qaQuestion.getItemID();
                if (!StringUtils.isEmptyOrNull(itemID)) {
                    if (expandedItemIds.containsKey(itemID)) {
                        expandedItemIds.remove(itemID);
                    } else {
                        expandedItemIds.put(itemID, itemID);
                    }
                }
            }
        }
    }
}
