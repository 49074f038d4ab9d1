/*
 * Binds Q&A list rows of several kinds (question, answer, live answer, waiting, panelist actions,
 * feedback toggle, divider) from a list of items that each carry a numeric code and a question
 * model. The constructor maps each code to a layout, and convert switches on the same code to pick
 * a bind helper. Expanded feedback sections are kept in feedbackExpandedMap, which toggleFeedback
 * writes and bindFeedback reads. refreshUserInfo and updateUpVoteQuestion locate affected rows and
 * notify them individually. The composing listener redraws the whole list while it is attached, so
 * callers must pair registerListener with unregisterListener.
 */
package us.zoom.proguard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.QAAnswer;
import us.zoom.feature.qa.QAManager;
import us.zoom.feature.qa.QAQuestionsMode;
import us.zoom.feature.qa.QAUIApi;
import us.zoom.feature.qa.ZMQAHelperNew;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class QaAnswererAdapter
    extends MultiItemRecyclerAdapter<BaseQaItem, ItemViewHolder> {

  /**
   * Log tag used by updateUpVoteQuestion.
   */
  private final static String TAG = "ZmQAAnswererAdapter";

  /**
   * When true, getItemId returns the item's hash code instead of the default id.
   */
  private final boolean hasStableIds;
  /**
   * Compared against QAQuestionsMode ordinals; in the dismissed-questions mode, upvoting is
   * disabled and panelist actions are hidden.
   */
  private final int questionsMode;

  /**
   * Used as a set: key and value are the same id, and the presence of a key means that feedback
   * section is expanded.
   */
  private HashMap<String, String> feedbackExpandedMap = new HashMap<>();

  private final QAManager qaUserHelper;
  /**
   * Created once in the constructor and added to or removed from QAUIApi by
   * registerListener/unregisterListener.
   */
  private final QAUIApi.QAUIListenerAdapter listener;


  public QaAnswererAdapter(List<BaseQaItem> dataList, int mode, boolean hasStableIds) {
    super(dataList);

    qaUserHelper = QAManager.getInstance();
    this.questionsMode = mode;
    this.hasStableIds = hasStableIds;

    // These codes must match the cases in convert; code 5 (divider) has no case there, so its
    // layout is shown exactly as inflated.
    addItemType(1, R.layout.zm_qa_list_item);
    addItemType(2, R.layout.zm_qa_list_item_live_answer);
    addItemType(3, R.layout.zm_qa_list_item_answer);
    addItemType(6, R.layout.zm_qa_list_item_panelist_action);
    addItemType(7, R.layout.zm_qa_list_item_expand_collapse);
    addItemType(8, R.layout.zm_qa_list_item_waiting_live_answer);
    addItemType(5, R.layout.zm_qa_list_item_divider);
    // Any user starting or stopping composing redraws every row, because typing text can appear on
    // any question or live-answer row.
    listener = new QAUIApi.QAUIListenerAdapter(){
      @Override
      public void onUserStartComposing2(ConfAppProtos.QAUserInfo userInfo, String text) {
        notifyDataSetChanged();
      }
      @Override
      public void onUserStopComposing2(ConfAppProtos.QAUserInfo userInfo, String text) {
          notifyDataSetChanged();
      }
    };
  }

  /**
   * The placeholder is chosen, in this order, for anonymous senders, an empty JID, an unknown
   * user, or a view-only user; otherwise H.323 and phone users get fixed icons and everyone else
   * gets their name, plus a picture when avatars are allowed.
   */
  private void bindAvatar(AvatarView avatarView, boolean showAnonymous, @Nullable String senderJID,
      final QAManager qaUserHelper, ConfAppProtos.QAUserInfo userInfo) {
    AvatarView.AvatarParams useParams = new AvatarView.AvatarParams(0, true);
    if (showAnonymous || StringUtils.isEmptyOrNull(senderJID)) {
      useParams.setResource(R.drawable.zm_no_avatar, (String) null);
    } else {
      CmmUser user = qaUserHelper.getUserFromInfo(userInfo);
      if (user == null) {
        useParams.setResource(R.drawable.zm_no_avatar, (String) null);
      } else {
        IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();
        if (!user.isViewOnlyUser()) {
          if (user.isH323User()) {
            useParams.setResource(R.drawable.zm_h323_avatar, (String) null);
          } else if (user.isPureCallInUser()) {
            useParams.setResource(R.drawable.avatar_phone_green, (String) null);
          } else if (status == null || status.isAvatarAllowed()) {
            useParams.setName(user.getScreenName(), senderJID)
                .setPath(user.getSmallPicPath());
          } else {
            // Avatars are not allowed here, so only the name is set and no picture path is given.
            useParams.setName(user.getScreenName(), senderJID);
          }
        } else {
          useParams.setResource(R.drawable.zm_no_avatar, (String) null);
        }
      }
    }
    avatarView.show(useParams);
  }

  private void bindQuestion(QAManager qaUserHelper, ItemViewHolder viewHolder, IQAQuestion itemData) {
    ConfAppProtos.QAUserInfo userInfo = itemData.getAnswerList().toProto();
    viewHolder.setText(R.id.txtQuestion, itemData.getText()); // question text
    // question info
    boolean isAnonymous = itemData.isAnonymous();
    // Example: a non-anonymous guest shown as "Ana" becomes "Ana " followed by the guest label; an
    // anonymous question ignores the user info entirely.
    String showName = isAnonymous ?
        mContext.getString(R.string.zm_qa_meeting_msg_anonymous_participant_asked_357017) :
            qaUserHelper.isGuestHighlighted(userInfo) ?
                String.format("%s %s", qaUserHelper.getUserDisplayName(userInfo), mContext.getString(R.string.zm_lbl_role_guest_128136)) :
                        qaUserHelper.getUserDisplayName(userInfo);
    // safeString keeps a null display name from reaching the TextView.
    viewHolder.setText(R.id.txtQuestionName, StringUtils.safeString(showName));
    // question time
    String timeStamp = TimeFormatUtils.formatTime(mContext, itemData.getTimeStamp());
    viewHolder.setText(R.id.txtQuestionTime, timeStamp);
    viewHolder.setVisible(R.id.txtStatusHint, false);

    // upvote counts
    if(ZMQAHelperNew.isUpvoteEnabled()){
      int upvoteNums = itemData.getUpvoteNum();
      // The typing row below uses setGone with true for shown, so the count is shown only when it
      // is nonzero.
      viewHolder.setGone(R.id.txtUpVoteCount, upvoteNums != 0);
      viewHolder.setText(R.id.txtUpVoteCount, String.valueOf(upvoteNums));

      View upvoteButton = viewHolder.getView(R.id.llUpvote);
      boolean isUpvoted = QAManager.getInstance().isDismissed(itemData.getQuestionID());
      viewHolder.setVisible(R.id.llUpvote, true);
      // In dismissed mode, the button is disabled and greyed out, and no click listener is added,
      // so upvote taps are not reported.
      if (questionsMode == QAQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
        upvoteButton.setEnabled(false);
        viewHolder.setImageResource(R.id.imgUpVote, R.drawable.zm_ic_qa_upvote_disable);
      } else {
        upvoteButton.setEnabled(true);
        viewHolder.setImageResource(R.id.imgUpVote,
            isUpvoted ? R.drawable.zm_ic_qa_upvoted : R.drawable.zm_ic_qa_upvote);
        viewHolder.addOnClickListener(R.id.llUpvote);
      }

      // With zero votes a generic label is read; otherwise the count is formatted in, e.g. 3 votes
      // gives the "my upvote" or "others' upvote" wording depending on isUpvoted.
      String contentDescription = upvoteNums == 0 ? mContext.getString(R.string.zm_accessibility_upvpote_45121) :
              mContext.getString(isUpvoted ? R.string.zm_accessibility_my_upvpote_45121 : R.string.zm_accessibility_others_upvpote_45121, upvoteNums);

      upvoteButton.setContentDescription(contentDescription);
    }else {
      viewHolder.setVisible(R.id.llUpvote, false);
    }
    viewHolder.setVisible(R.id.dividerLine, !ZMQAHelperNew.shouldHideDivider(itemData));

    // Dismissed mode overrides the divider rule above: the divider shows only when the question
    // has at least one answer.
    if (questionsMode == QAQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
      viewHolder.setVisible(R.id.dividerLine, itemData.getAnswerCount() > 0);
    }

    // question avatar
    bindAvatar((AvatarView) viewHolder.getView(R.id.avatarView), isAnonymous,
        itemData.getSenderJID(), qaUserHelper, userInfo);

    // is typing
    String typingName = ZMQAHelperNew.getTypingText(mContext, itemData);
    if (StringUtils.isEmptyOrNull(typingName)) {
      viewHolder.setGone(R.id.llTyping, false);
    } else {
      viewHolder.setText(R.id.txtTyping, typingName);
      // Drops the last three characters for screen readers, e.g. "Ana is typing..." is read as
      // "Ana is typing".
      if (typingName.contains("...")) {
        viewHolder.getView(R.id.txtTyping).setContentDescription(
            typingName.subSequence(0, typingName.length() - 3));
      }
      viewHolder.setGone(R.id.llTyping, true);
    }
  }

  /**
   * The row's priority is used as an index into the question's answers; the method returns without
   * binding if the index is out of range or the answer is null.
   */
  private void bindAnswer(QAManager qaUserHelper, ItemViewHolder viewHolder,
      IQAQuestion itemData, SortableItem qaAnswerListItem) {
    int priority = qaAnswerListItem.getPriority();
    if (priority >= itemData.getAnswerCount()) {
      return;
    }
    QuestionAnswerItem answer = itemData.getAnswerAt(priority);
    if (answer == null) {
      return;
    }
    ConfAppProtos.QAUserInfo userInfo = answer.getUserInfo();
    // answerer info
    String sendJid = answer.getSenderJID();
    // Shows the "you" string when the sender JID is non-empty and canAskQuestion is true for this
    // user; otherwise it uses the same guest-label rule as questions.
    String answerSenderName = (!StringUtils.isEmptyOrNull(sendJid) && qaUserHelper.canAskQuestion(userInfo)) ?
            mContext.getString(R.string.zm_qa_you) :
            qaUserHelper.isGuestHighlighted(userInfo) ? String.format("%s %s", qaUserHelper.getUserDisplayName(userInfo), mContext.getString(R.string.zm_lbl_role_guest_128136)) :
                    qaUserHelper.getUserDisplayName(userInfo);
    // Answers are never shown as anonymous, so only a missing JID or user yields the placeholder.
    bindAvatar((AvatarView) viewHolder.getView(R.id.avatarView), false,
        sendJid, qaUserHelper, userInfo);
    // answer time
    String time = TimeFormatUtils.formatTime(mContext, answer.getTimeStamp());
    String realAnswer = answer.getText();
    boolean showWithLabel = answer.isPrivate();
    // The private label is prefixed only to the accessibility text; the visible text stays
    // realAnswer, and the separate txtPrivateAnswer view shows the label.
    String answerText = showWithLabel ? mContext.getString(R.string.zm_qa_msg_private_answer_41047)+ "," + realAnswer : realAnswer;
    // Example: "Ana,10:05,hello" is read for the whole answer block.
    String contentDescription = String.format("%s,%s,%s", StringUtils.safeString(answerSenderName), time, answerText);
    viewHolder.getView(R.id.llAnswer).setContentDescription(contentDescription);
    viewHolder.setText(R.id.txtAnswerName, StringUtils.safeString(answerSenderName));
    viewHolder.setText(R.id.txtAnswerTime, time);
    viewHolder.setText(R.id.txtAnswer, realAnswer);
    ZMTextView answerTextView = (ZMTextView)viewHolder.getView(R.id.txtAnswer);
    answerTextView.setMovementMethod(ZMTextView.LinkMovementHelper.getInstance());
    // The movement method is set before links are stripped from the same view.
    TextLinkFilter.stripLinks((TextView)viewHolder.getView(R.id.txtAnswer));
    viewHolder.setVisible(R.id.txtPrivateAnswer, showWithLabel);
  }

  private void bindFeedback(ItemViewHolder viewHolder, TypedItem itemData) {
    ImageView img = (ImageView) viewHolder.getView(R.id.imgDropdown);
    String data = itemData.getTitle();
    // A null title always counts as collapsed, and so does any title that is not a key in the map.
    boolean isExpanded = data != null && feedbackExpandedMap.containsKey(data);
    if (isExpanded) {
      // A 180-degree rotation flips the dropdown arrow to show the section is open.
      img.setRotation(180);
      viewHolder.setText(R.id.txtMoreFeedback,
          mContext.getString(R.string.zm_qa_msg_collapse_feedback_41047));
    } else {
      img.setRotation(0);
      // The collapsed label formats the item's type value in as the feedback count.
      String more = mContext.getString(R.string.zm_qa_msg_count_feedbacks_41047, itemData.getType());
      viewHolder.setText(R.id.txtMoreFeedback, more);
    }
    viewHolder.addOnClickListener(R.id.plMoreFeedback);
  }

  /**
   * While someone is typing, the live-answer row is hidden; otherwise it shows either the answered
   * text or the waiting text with the live-answer names.
   */
  private void bindLivingAnswer(ItemViewHolder viewHolder, IQAQuestion itemData) {
    String typingName = ZMQAHelperNew.getTypingText(mContext, itemData);
    if (!StringUtils.isEmptyOrNull(typingName)) {
      viewHolder.setGone(R.id.llLivingAnswer, false);
    } else {
      viewHolder.setGone(R.id.llLivingAnswer, true);
      // "Answered" is shown only when live answers exist and the dismissed count is zero.
      if (itemData.hasLiveAnswers() && itemData.getDismissedCount() == 0) {
        viewHolder.setText(R.id.txtLivingAnswerDesc, mContext.getString(R.string.zm_qa_msg_question_ansered_41047));
      } else {
        viewHolder.setText(R.id.txtLivingAnswerDesc,
                mContext.getString(R.string.zm_qa_msg_waiting_live_answer_41047,
                        ZMQAHelperNew.getLiveAnswerText(mContext, itemData)
                )
        );
      }
    }

  }

  /**
   * Matches first on a non-empty conference user id; if that fails, it falls back to comparing
   * unique indexes, so a differing id with an equal index still matches.
   */
  private boolean isSameUser(String jid, int userUniqueIndex, ConfAppProtos.QAUserInfo userInfoToCheck) {
    if (userInfoToCheck == null) {
      return false;
    }
    if (!StringUtils.isEmptyOrNull(userInfoToCheck.getConfUserId()) && userInfoToCheck.getConfUserId().equals(jid)) {
      return true;
    }
    return userInfoToCheck.getUserUniqueIndex() == userUniqueIndex;
  }

  public void registerListener() {//监听事件 data 刷新列表
    if(this.listener != null) {
      QAUIApi.getInstance().addListener(this.listener);
    }
  }

  /**
   * Returns the live map, so changes made by the caller alter which sections bindFeedback treats
   * as expanded.
   */
  public HashMap<String, String> getFeedbackMap() {
    return feedbackExpandedMap;
  }

  public void unregisterListener(){
    if(this.listener != null) {
      QAUIApi.getInstance().removeListener(this.listener);
    }
  }

  /**
   * Rebinds only those question rows (code 1) and answer rows (code 3) whose author matches the
   * given user; the status argument is not read.
   */
  public void refreshUserInfo(int userStatus, long userId) {
    List<BaseQaItem> dataList = getData();
    if (CollectionUtils.isEmpty(dataList)) {
      return;
    }
    CmmUser user = CmmUserLookup.getUserById2(userId);
    if (user == null) {
      return;
    }
    String jid = user.getConfUserID();
    // If reading the join index throws, the error is reported and the index stays 0 for the
    // matching below.
    int uniqueJoinIndex = 0;
    try {
      uniqueJoinIndex = user.getUniqueJoinIndex();
    } catch (Exception e) {
      ErrorReporter.reportError("updateQaUserInfo uniqueJoinIndex crash");
    }
    for (int i = 0; i < dataList.size(); ++i) {
      BaseQaItem data = dataList.get(i);
      if (data == null) {
        continue;
      }
      IQAQuestion itemData = data.getModel();
      if (itemData == null) {
        continue;
      }
      if (data.getCode() == 1) {
        if (isSameUser(jid, uniqueJoinIndex, itemData.getAnswerList().toProto())) {
          notifyItemChanged(i);
        }
      } else if (data.getCode() == 3 && data instanceof SortableItem) {
        QAAnswer answer = itemData.getAnswerAt(((SortableItem) data).getPriority());
        if (answer != null && isSameUser(jid, uniqueJoinIndex, answer.getUserInfo())) {
          notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * Does nothing when the helper, item or model is null; otherwise it dispatches on the code
   * registered in the constructor.
   */
  @Override
  protected void convert(@androidx.annotation.NonNull ItemViewHolder viewHolder, BaseQaItem item) {
    if (qaUserHelper == null) {
      return;
    }
    if (item == null) {
      return;
    }
    IQAQuestion itemData = item.getModel();
    if (itemData == null) {
      return;
    }
    switch (item.getCode()) {
      case 1: // question
        bindQuestion(qaUserHelper, viewHolder,  itemData);
        break;

      case 3: // answer
        // Assumes every code-3 item is a SortableItem; otherwise this cast throws.
        bindAnswer(qaUserHelper, viewHolder, itemData, (SortableItem) item);
        break;

      case 7: // feedback expand / collapse
        bindFeedback(viewHolder, (TypedItem) item);
        break;

      case 2: // live answer
        bindLivingAnswer(viewHolder, itemData);
        break;
      // Hides the waiting text and reports taps on the positive button only.
      case 8: // waiting live answer
        viewHolder.setVisible(R.id.txtWaitingLiveAnswer, false);
        viewHolder.addOnClickListener(R.id.txtPositive);
        break;
      case 6: // panelist actions
        // The break inside this branch leaves the switch, so no action click listeners are added
        // in dismissed mode.
        if (questionsMode == QAQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
          viewHolder.setVisible(R.id.txtNegative, false);
          viewHolder.setVisible(R.id.txtPositive, false);
          break;
        }
        if (ZMQAHelperNew.shouldHideNegativeAction(itemData)){
          viewHolder.setVisible(R.id.txtNegative, false);
        }else{
          viewHolder.setVisible(R.id.txtNegative, true);
        }
        viewHolder.addOnClickListener(R.id.txtPositive);
        viewHolder.addOnClickListener(R.id.txtNegative);
        break;

      default:
        break;
    }
  }


  /**
   * Notifies only the first question row whose title equals questionId and returns true; i is
   * incremented for every item, null ones included, so it stays equal to the list index.
   */
  public boolean updateUpVoteQuestion(String questionId) {
    List<BaseQaItem> dataList = getData();
    if (!CollectionUtils.isEmpty(dataList)) {
      int i = 0;

      for (BaseQaItem data : dataList) {
        if (data != null && data.getCode() == 1) {
          if (questionId.equals(data.getTitle())) {
            this.notifyItemChanged(i);
            ZMLog.i(TAG, "updateUpVoteQuestion %s success!", new Object[]{questionId});
            return true;
          }
        }
        i++;
      }
    }
    return false;
  }


  public void setData(List<BaseQaItem> data) {
    setNewData(data);
  }

  /**
   * Header rows are subtracted to reach the data index; with stable ids off, or when no item is
   * found there, the default id is used.
   */
  @Override
  public long getItemId(int position) {
    if (hasStableIds) {
      int indexInList = position - getHeaderCount();
      BaseQaItem data = getItem(indexInList);
      if (data != null) {
        return data.hashCode();
      }
    }
    return super.getItemId(position);
  }

  /**
   * Flips the expanded state of a feedback-toggle row (code 7), keyed by its question id; rows
   * with other codes and empty ids are ignored.
   */
  public void toggleFeedback(int adapterPosition) {
    if (adapterPosition < getItemCount()) {
      BaseQaItem data = getItem(adapterPosition);
      if (data != null && data.getCode() == 7) {
        IQAQuestion model = data.getModel();
        if (model != null) {
          String id = model.getQuestionID();
          if (!StringUtils.isEmptyOrNull(id)) {
            if (feedbackExpandedMap.containsKey(id)) {
              feedbackExpandedMap.remove(id);
            } else {
              feedbackExpandedMap.put(id, id);
            }
          }
        }
      }
    }
  }
}
