/*
 * Builds the flat row lists for the Q&A screens and answers small status questions about questions
 * and answers. The list builders read questions from the Q&A component for one mode, refresh each
 * question's upvote sort key, sort and cap them, drop hidden states, and then expand each question
 * into a question row, an optional live-answer card, answer rows, a footer or action row, and a
 * divider. The attendee and host builders share the answer-collapsing rule set by
 * MAX_VISIBLE_ANSWERS. The helper predicates read the Q&A component or the default conference
 * instance each time they are called, so nothing is cached between calls.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQABasicItem;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.fragment.meeting.qa.ZMQuestionsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class QuestionListUtils {
    /**
     * Number of eligible text answers shown per question before the rest are collapsed; with 4
     * eligible answers and showAll false, only the first 2 get rows.
     */
    public static final int MAX_VISIBLE_ANSWERS = 2;
    /**
     * Passed to the sorter as the cap on how many questions one list build keeps.
     */
    public static final int LIST_SIZE_LIMIT = 100;
    
    /**
     * Maps a mode ordinal to the matching component count; any ordinal not listed falls back to
     * the total question count, and the result is 0 when there is no Q&A component.
     */
    public static int getQuestionCountForMode(int mode) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return 0;
        }
        if (mode == ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal()) {
            return qaComponent.getQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            return qaComponent.getMyQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()) {
            return qaComponent.getOpenQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal()) {
            return qaComponent.getAnsweredQuestionCount();
        } else if (mode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
            return qaComponent.getDismissedQuestionCount();
        }
        return qaComponent.getQuestionCount();
    }

    /**
     * Divides the smallest screen width in dp by the span count, then subtracts that share divided
     * by the span count squared. For example, 360 dp and 3 spans give 120, and 120 - 120/9 = 120 -
     * 13 = 107.
     */
    public static int getGridSpacing(Context context, int spanCount) {
        int largestDp = (int)(ZmUiUtils.getSmallestScreenDp(context) / spanCount);
        return largestDp - largestDp / (spanCount * spanCount);
    }

    public static String getLiveAnsweringNames(final Context context, ZoomQAQuestion question) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (question.amILiveAnswering()) {
            sb.append(context.getString(R.string.zm_lbl_content_you));
        }
        int count = question.getLiveAnsweringCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                String jid = question.getLiveAnsweringJIDAt(i);
                // My own JID is skipped here because it is already covered by the "you" label.
                if (!qaComponent.isJIDMyself(jid)) {
                    String name = qaComponent.getUserNameByJID(jid);
                    if (!StringUtils.isEmptyOrNull(name)) {
                        // The comma goes only before a second or later entry, whether the list
                        // starts with "you" or with a name.
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(name);
                    }
                }
            }
        }
        return sb.toString();
    }

    public static List<BaseQaQuestionItem> getAttendeeQuestionItems(int eMode, HashMap<String, String> showAllNodeItems) {
        return getAttendeeQuestionItems(eMode, showAllNodeItems, 0);
    }

    /**
     * Only the two attendee modes produce rows; any other mode returns an empty list, and the
     * result is null only when there is no Q&A component. Only the keys of showAllNodeItems are
     * read, as the item IDs whose answers are fully expanded. showMoreAtTopItem is passed straight
     * to the sorter.
     */
    public static List<BaseQaQuestionItem> getAttendeeQuestionItems(int eMode, HashMap<String, String> showAllNodeItems, int showMoreAtTopItem) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        List<BaseQaQuestionItem> mQaQuestionListItem = new ArrayList<BaseQaQuestionItem>();
        List<ZoomQAQuestion> mQuestionsList = new ArrayList<ZoomQAQuestion>();
        // Read once per build and applied to every question before sorting, so the sort order
        // reflects the current upvote permission.
        boolean allowUpvote = canAttendeeUpvote();
        if (eMode == ZMQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal()) {
            int count = qaComponent.getQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion zoomQuestion = qaComponent.getQuestionAt(i);
                // A null question is logged and skipped, so the list can be shorter than count.
                if(zoomQuestion!=null) {
                    zoomQuestion.refreshUpvoteForSort(allowUpvote);
                    mQuestionsList.add(zoomQuestion);
                }else{
                    ZMLog.e(QuestionListUtils.class.getName(),"getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, eMode);
                }
            }
            // The sorted, capped list replaces the raw one, and the rows below follow its order.
            mQuestionsList = QaQuestionSorter.sortAndLimit(mQuestionsList, LIST_SIZE_LIMIT, 1, showMoreAtTopItem);
            for (int i = 0; i < mQuestionsList.size(); i++) {
                ZoomQAQuestion question = mQuestionsList.get(i);
                int state = question.getState();
                // Another user's question that is marked deleted or dismissed is hidden, while my
                // own stays listed even when marked that way; questions in states 3 and 4 are
                // dropped for everyone.
                boolean isHiddenToMe = !qaComponent.isJIDMyself(question.getSenderJID()) && (question.isMarkedAsDeleted() || question.isMarkedAsDismissed());
                if(state!=3&&state!=4&&!isHiddenToMe){
                    String itemId = question.getItemID();
                    boolean showAll = itemId != null && showAllNodeItems.containsKey(itemId);
                    // The divider flag compares the index in the sorted list with count - 1, where
                    // count is the component's count taken before nulls were skipped and before
                    // the list was capped.
                    addQuestionItems(mQaQuestionListItem,question,showAll, i != count -1);
                }
            }
        } else if (eMode == ZMQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            int count = qaComponent.getMyQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion zoomQuestion = qaComponent.getMyQuestionAt(i);
                if(zoomQuestion!=null) {
                    zoomQuestion.refreshUpvoteForSort(allowUpvote);
                    mQuestionsList.add(zoomQuestion);
                }else{
                    ZMLog.e(QuestionListUtils.class.getName(),"getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, eMode);
                }
            }
            mQuestionsList = QaQuestionSorter.sortAndLimit(mQuestionsList, LIST_SIZE_LIMIT, 1, showMoreAtTopItem);
            for (int i = 0; i < mQuestionsList.size(); i++) {
                ZoomQAQuestion question = mQuestionsList.get(i);
                int state = question.getState();
                // In this mode only the state filter applies; there is no deleted or dismissed
                // check.
                if(state!=3&&state!=4){
                    String itemId = question.getItemID();
                    boolean showAll = itemId != null && showAllNodeItems.containsKey(itemId);
                    addQuestionItems(mQaQuestionListItem,question,showAll, i != count -1);
                }
            }
        }
        return mQaQuestionListItem;
    }
    
    /**
     * Rows are appended in a fixed order: question, optional live-answer card, answer entries, an
     * optional footer item, and an optional divider.
     */
    private static void addQuestionItems(List<BaseQaQuestionItem> mQaQuestionListItem,
                                         ZoomQAQuestion question, boolean showAll, boolean addDivider) {
        int answerCount;
        mQaQuestionListItem.add(new QuestionItem(question.getItemID(), question));
        question.isMarkedAsDismissed();
        if (needsLiveAnswerCard(question)) {
            mQaQuestionListItem.add(new LiveAnswerItem(question.getItemID(), question));
        }
        boolean hasMore = false;
        int visibleAnswers = 0;
        if ((answerCount = question.getAnswerCount()) > 0) {
            for (int j = 0; j < answerCount; j++) {
                ZoomQAAnswer zoomAnswer = question.getAnswerAt(j);
                // Null, live and deleted answers are neither counted nor shown; j is passed on so
                // each entry points at the answer's position in the question's full list.
                if (zoomAnswer != null && !zoomAnswer.isLiveAnswer() && !zoomAnswer.isMarkedAsDeleted()) {
                    // Counting continues past the cap even when rows are skipped, so
                    // visibleAnswers ends as the number of eligible answers. For example, 5
                    // eligible answers with showAll false give rows for the first 2, hasMore true
                    // and visibleAnswers 5.
                    if(++visibleAnswers>MAX_VISIBLE_ANSWERS){
                        hasMore = true;
                        if (!showAll)
                            continue;
                    }
                    mQaQuestionListItem.add(new QaQuestionEntry(question.getItemID(), question, j));
                }
            }
            // The footer is added when answers are collapsed or when attendees are allowed to
            // answer.
            if ((hasMore || canAttendeeAnswerQuestions())) {
                mQaQuestionListItem.add(new QAQuestionItem(question.getItemID(), question, hasMore, visibleAnswers));
            }
        }else if(canAttendeeAnswerQuestions()){
            ++visibleAnswers;
            mQaQuestionListItem.add(new QAQuestionItem(question.getItemID(), question, hasMore, visibleAnswers));
        }
        if (addDivider)
            mQaQuestionListItem.add(new DividerItem(question.getItemID(), question));
    }

    private static void addHostQuestionItems(List<BaseQaQuestionItem> mQaQuestionListItem,
                                             ZoomQAQuestion question, boolean showAll,
                                             boolean addDivider,boolean asViewQuestion) {
        int answerCount;
        mQaQuestionListItem.add(new QuestionItem(question.getItemID(), question));
        if (needsLiveAnswerCard(question)) {
            mQaQuestionListItem.add(new LiveAnswerItem(question.getItemID(), question));
        }
        boolean hasMore = false;
        int visibleAnswers = 0;
        if ((answerCount = question.getAnswerCount()) > 0) {
            for (int j = 0; j < answerCount; j++) {
                ZoomQAAnswer zoomAnswer = question.getAnswerAt(j);
                if (zoomAnswer != null && !zoomAnswer.isLiveAnswer() && !zoomAnswer.isMarkedAsDeleted()) {
                    if(++visibleAnswers>MAX_VISIBLE_ANSWERS){
                        hasMore = true;
                        if (!showAll)
                            continue;
                    }
                    mQaQuestionListItem.add(new QaQuestionEntry(question.getItemID(), question, j));
                }
            }
        }
        // Unlike the attendee footer, this row depends on hasMore alone and not on attendee
        // permissions.
        if (hasMore)
            mQaQuestionListItem.add(new QaFeedbacksItem(question.getItemID(), question, visibleAnswers));
        if(isMyLiveAnswerOnly(question)&&!asViewQuestion){
            mQaQuestionListItem.add(new QaQuestionViewItem(question.getItemID(), question));
        }else if(!asViewQuestion)
            mQaQuestionListItem.add(new QaQuestionItem(question.getItemID(), question));
        if (addDivider)
            mQaQuestionListItem.add(new DividerItem(question.getItemID(), question));
    }

    /**
     * True only when attendees may both view all questions and answer them. The default conference
     * instance is dereferenced directly, so it must be available.
     */
    public static boolean canAttendeeAnswerQuestions() {

        IDefaultConfInst confInstType = ConfInstMgr.getInstance().getDefaultConfInst();
        return confInstType.isAllowAttendeeViewAllQuestion() && confInstType.isAllowAttendeeAnswerQuestion();
    }

    /**
     * Checks three conditions in order and stops at the first true one. A question counts as
     * resolved if it has text answers and is marked answered, if it has live answers or live
     * answering in progress, or if GRMgr reports being in GR.
     */
    public static boolean isQuestionResolved(ZoomQAQuestion item) {
        boolean result;
        result = item.hasTextAnswers() && item.isMarkedAsAnswered();

        result = result || item.hasLiveAnswers() || item.getLiveAnsweringCount() > 0;

        result = result || GRMgr.getInstance().isInGR();
        return result;
    }

    /**
     * Returns false for a null or empty ID or a missing component; otherwise the answer must exist
     * and its state must equal 1.
     */
    public static boolean isAnswerPublished(String itemID) {
        if (StringUtils.isEmptyOrNull(itemID))
            return false;

        ZoomQAComponent zoomQAComponent = ZoomQAComponentProvider.getQAComponent2();
        if (zoomQAComponent == null)
            return false;

        ZoomQABasicItem answer = zoomQAComponent.getAnswerByID(itemID);
        return answer != null && answer.getState() == 1;
    }

    /**
     * Returns null when there is no component, when nobody is typing, or when no usable name is
     * found. Otherwise it picks the one-person, two-person or "name and N others" string.
     */
    public static String getTypingText(Context context, ZoomQAQuestion question) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        int typingAnswerCount = question.getTypingAnswerCount();
        if (typingAnswerCount == 0) {
            return null;
        }
        if (typingAnswerCount == 1) {
            String name = qaComponent.getUserNameByJID(question.getTypingAnswerJidAt(0));
            if (!StringUtils.isEmptyOrNull(name)) {
                return context.getString(R.string.zm_qa_typing_one_person_196163, name);
            }
        } else if (typingAnswerCount == 2) {
            String name1 = qaComponent.getUserNameByJID(question.getTypingAnswerJidAt(0));
            String name2 = qaComponent.getUserNameByJID(question.getTypingAnswerJidAt(1));
            // With two typers, both names are used if both are non-empty; if only one is, it falls
            // back to the one-person string with that name.
            if (!StringUtils.isEmptyOrNull(name1) && !StringUtils.isEmptyOrNull(name2)) {
                return context.getString(R.string.zm_qa_typing_two_persons_196163, name1, name2);
            }
            if (!StringUtils.isEmptyOrNull(name1)) {
                return context.getString(R.string.zm_qa_typing_one_person_196163, name1);
            } else if (!StringUtils.isEmptyOrNull(name2)) {
                return context.getString(R.string.zm_qa_typing_one_person_196163, name2);
            }
        } else if (typingAnswerCount > 2) {
            // With more than two typers, the first non-empty name is used together with
            // typingAnswerCount - 1. For example, 4 typers whose first name is empty and second is
            // non-empty give the second name and 3.
            for (int i = 0; i < typingAnswerCount; i++) {
                String name = qaComponent.getUserNameByJID(question.getTypingAnswerJidAt(i));
                if (!StringUtils.isEmptyOrNull(name)) {
                    return context.getString(R.string.zm_qa_typing_two_persons_above_196163, name, typingAnswerCount - 1);
                }
            }
        }
        return null;
    }

    public static List<BaseQaQuestionItem> getHostQuestionItems(int eMode, HashMap<String, String> showAllNodeItems) {
        return getHostQuestionItems(eMode, showAllNodeItems, 0);
    }

    /**
     * Only the open, answered and dismissed modes produce rows; any other mode returns an empty
     * list. In every branch, questions in states 3 and 4 and questions marked deleted are dropped.
     * offset is passed straight to the sorter.
     */
    public static List<BaseQaQuestionItem> getHostQuestionItems(int eMode, HashMap<String, String> showAllNodeItems, int offset) {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return null;
        }
        List<BaseQaQuestionItem> mQaQuestionListItem = new ArrayList<BaseQaQuestionItem>();
        List<ZoomQAQuestion> mQuestionsList = new ArrayList<ZoomQAQuestion>();
        // The host lists also use the attendee upvote permission for the sort key.
        boolean allowUpvote = canAttendeeUpvote();
        if (eMode == ZMQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()) {
            int count = qaComponent.getOpenQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion zoomQuestion = qaComponent.getOpenQuestionAt(i);
                if(zoomQuestion!=null) {
                    zoomQuestion.refreshUpvoteForSort(allowUpvote);
                    mQuestionsList.add(zoomQuestion);
                }else{
                    ZMLog.e(QuestionListUtils.class.getName(),"getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, eMode);
                }
            }
            mQuestionsList = QaQuestionSorter.sortAndLimit(mQuestionsList, LIST_SIZE_LIMIT, 1, offset);
            for (int i = 0; i < mQuestionsList.size(); i++) {
                ZoomQAQuestion question = mQuestionsList.get(i);
                int state = question.getState();
                if(state!=3&&state!=4&&!question.isMarkedAsDeleted()){
                    String itemId = question.getItemID();
                    boolean showAll = itemId != null && showAllNodeItems.containsKey(itemId);
                    addHostQuestionItems(mQaQuestionListItem,question,showAll, i != count -1, false);

                }
            }
        } else if (eMode == ZMQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal()) {
            int count = qaComponent.getAnsweredQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion zoomQuestion = qaComponent.getAnsweredQuestionAt(i);
                if(zoomQuestion!=null) {
                    zoomQuestion.refreshUpvoteForSort(allowUpvote);
                    mQuestionsList.add(zoomQuestion);
                }else{
                    ZMLog.e(QuestionListUtils.class.getName(),"getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, eMode);
                }
            }
            mQuestionsList = QaQuestionSorter.sortAndLimit(mQuestionsList, LIST_SIZE_LIMIT, 1, offset);
            for (int i = 0; i < mQuestionsList.size(); i++) {
                ZoomQAQuestion question = mQuestionsList.get(i);
                int state = question.getState();
                if(state!=3&&state!=4&&!question.isMarkedAsDeleted()){
                    String itemId = question.getItemID();
                    boolean showAll = itemId != null && showAllNodeItems.containsKey(itemId);
                    addHostQuestionItems(mQaQuestionListItem,question,showAll, i != count -1, false);
                }
            }
        }else if (eMode == ZMQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
            int count = qaComponent.getDismissedQuestionCount();
            for (int i = 0; i < count; i++) {
                ZoomQAQuestion zoomQuestion = qaComponent.getDismissedQuestionAt(i);
                if(zoomQuestion!=null) {
                    zoomQuestion.refreshUpvoteForSort(allowUpvote);
                    mQuestionsList.add(zoomQuestion);
                }else{
                    ZMLog.e(QuestionListUtils.class.getName(),"getZoomQuestionsForAttendee, cannot get question %d, mMode=%d",
                            i, eMode);
                }
            }
            mQuestionsList = QaQuestionSorter.sortAndLimit(mQuestionsList, LIST_SIZE_LIMIT, 1, offset);
            for (int i = 0; i < mQuestionsList.size(); i++) {
                ZoomQAQuestion question = mQuestionsList.get(i);
                int state = question.getState();
                if(state!=3&&state!=4&&!question.isMarkedAsDeleted()){
                    String itemId = question.getItemID();
                    boolean showAll = itemId != null && showAllNodeItems.containsKey(itemId);
                    // The dismissed list passes asViewQuestion true, so its questions get no
                    // action row.
                    addHostQuestionItems(mQaQuestionListItem,question,showAll, i != count -1, true);
                }
            }
        }
        return mQaQuestionListItem;
    }

    public static boolean canAttendeeUpvote() {

        // True only when attendees may both view all questions and upvote, with the same direct
        // dereference as canAttendeeAnswerQuestions.
        IDefaultConfInst confInstType = ConfInstMgr.getInstance().getDefaultConfInst();
        return confInstType.isAllowAttendeeViewAllQuestion() && confInstType.isAllowAttendeeUpvoteQuestion();
    }

    public static boolean needsLiveAnswerCard(ZoomQAQuestion question) {

        return question.hasLiveAnswers() || !question.amILiveAnswering()&&question.getLiveAnsweringCount() > 0 || question.amILiveAnswering() && question.getLiveAnsweringCount() > 1;
    }

    /**
     * Same lookup pattern as isAnswerPublished, but it checks the question with that ID for state
     * 1.
     */
    public static boolean isQuestionPublished(String itemID) {
        if (StringUtils.isEmptyOrNull(itemID))
            return false;

        ZoomQAComponent zoomQAComponent = ZoomQAComponentProvider.getQAComponent2();
        if (zoomQAComponent == null)
            return false;

        ZoomQABasicItem question = zoomQAComponent.getQuestionByID(itemID);
        return question != null && question.getState() == 1;
    }

    public static boolean isMyLiveAnswerOnly(ZoomQAQuestion question) {
        return !question.hasLiveAnswers() && question.amILiveAnswering();
    }

    /** The question row's divider is hidden while nothing (answers, live answers) hangs below it. */
    public static boolean shouldHideDivider(ZoomQAQuestion question) {
        return question.getAnswerCount() == 0 && !question.hasLiveAnswers();
    }

    /** A question answered or being answered live can no longer be dismissed. */
    public static boolean shouldHideNegativeAction(ZoomQAQuestion question) {
        return question.hasLiveAnswers() || question.getLiveAnsweringCount() > 0;
    }
}
