/*
 * Builds the row lists of the attendee Q&A screens from QAManager and the default conference
 * instance. buildQuestionItems reads each question, refreshes its upvote value, then sorts, caps
 * and filters the list. addQuestionItems then turns every question into a run of typed rows: the
 * question, a live-answer card, answers, an action row and a divider. The other static helpers
 * make per-question display choices and build the typing and live-answering lines; none of them
 * keeps state between calls.
 */
package us.zoom.feature.qa;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.BaseQaItem;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfigItem;
import us.zoom.proguard.DefaultRequest;
import us.zoom.proguard.LabelItemWithType;
import us.zoom.proguard.IQAQuestion;
import us.zoom.proguard.QaListItem;
import us.zoom.proguard.SortableItem;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

/**
 * Q&A list helpers over QAManager: what attendees may do, the rows of an attendee question list
 * and the typing and live-answering lines.
 */
public class ZMQAHelperNew {
    private static final int MAX_VISIBLE_ANSWERS = 2;
    private static final int LIST_SIZE_LIMIT = 100;

    /** Attendees may upvote when they may see all questions and upvoting is allowed. */
    public static boolean isUpvoteEnabled() {
        IDefaultConfInst conf = ConfInstMgr.getInstance().getDefaultConfInst();
        return conf.isAllowAttendeeViewAllQuestion() && conf.isAllowAttendeeUpvoteQuestion();
    }

    /** Attendees may comment when they may see all questions and answering is allowed. */
    public static boolean isCommentEnabled() {
        IDefaultConfInst conf = ConfInstMgr.getInstance().getDefaultConfInst();
        return conf.isAllowAttendeeViewAllQuestion() && conf.isAllowAttendeeAnswerQuestion();
    }

    /** Width in dp of each of count tabs sharing the screen width; 0 without a context. */
    public static float getTabWidth(@Nullable Context context, int count) {
        if (context == null || count <= 0) {
            return 0;
        }
        // Subtracts 32 dp before splitting the width: a 392 dp screen with 3 tabs gives (392 - 32)
        // / 3 = 120.
        return (ZmUiUtils.getScreenWidthDp(context) - 32) / count;
    }

    /**
     * Maps a QAQuestionsMode ordinal to a QAManager count: my questions to getQuestionTotal, open
     * to getAnsweredCount, answered to getQuestionCount and dismissed to getAnswerCount. Every
     * other mode, the attendee all-questions mode included, goes to getUnreadCount.
     */
    public static int getQuestionCount(int mode) {
        QAManager qa = QAManager.getInstance();
        if (mode == QAQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            return qa.getQuestionTotal();
        } else if (mode == QAQuestionsMode.MODE_OPEN_QUESTIONS.ordinal()) {
            return qa.getAnsweredCount();
        } else if (mode == QAQuestionsMode.MODE_ANSWERED_QUESTIONS.ordinal()) {
            return qa.getQuestionCount();
        } else if (mode == QAQuestionsMode.MODE_DISMISSED_QUESTIONS.ordinal()) {
            return qa.getAnswerCount();
        }
        return qa.getUnreadCount();
    }

    public static List<BaseQaItem> loadQuestionItems(int mode, HashMap<String, String> expandedIds, int sortMethod) {
        return buildQuestionItems(mode, expandedIds, sortMethod);
    }

    /**
     * Rows of the attendee lists (all or own questions), at most LIST_SIZE_LIMIT questions, sorted
     * by upvotes (1), by time (0) or left in engine order (-1). Other modes give an empty list.
     * Deleted or dismissed questions of others are left out of the all-questions list.
     */
    public static List<BaseQaItem> buildQuestionItems(int mode, HashMap<String, String> expandedIds, int sortMethod) {
        List<BaseQaItem> items = new ArrayList<>();
        boolean all = mode == QAQuestionsMode.MODE_ATTENDEE_ALL_QUESTIONS.ordinal();
        if (!all && mode != QAQuestionsMode.MODE_ATTENDEE_MY_QUESTIONS.ordinal()) {
            return items;
        }
        QAManager qa = QAManager.getInstance();
        boolean allowUpvote = isUpvoteEnabled();
        List<QAQuestion> questions = new ArrayList<>();
        // This count bounds the reads below, so for the all-questions list it comes from
        // getUnreadCount through the default branch of getQuestionCount.
        int count = getQuestionCount(mode);
        for (int i = 0; i < count; i++) {
            IQAQuestion question = all ? qa.getItemAt(i) : qa.getQuestionByPosition(i);
            // Only QAQuestion instances are kept. Each one's upvote value is refreshed first with
            // the current upvote setting, so the comparators sort on it.
            if (question instanceof QAQuestion) {
                question.refreshUpvoteForSort(allowUpvote);
                questions.add((QAQuestion) question);
            }
        }
        // Any sortMethod other than 1 or 0 keeps the order in which the engine returned the
        // questions.
        if (sortMethod == 1) {
            Collections.sort(questions, (a, b) -> a.compareUpvoteThenTime(b));
        } else if (sortMethod == 0) {
            Collections.sort(questions, (a, b) -> a.compareTimeThenUpvote(b));
        }
        // The cap comes after sorting, so the first 100 in the chosen order remain; subList is a
        // view of the sorted list.
        if (questions.size() > LIST_SIZE_LIMIT) {
            questions = questions.subList(0, LIST_SIZE_LIMIT);
        }
        for (int i = 0; i < questions.size(); i++) {
            QAQuestion question = questions.get(i);
            if (all && !qa.canAskQuestion(question.getAnswerList().toProto())
                    && (question.isMarkedAsDeleted() || question.isMarkedAsDismissed())) {
                continue;
            }
            String id = question.getQuestionID();
            // A question is expanded when its non-null id is a key of expandedIds. The divider
            // goes after every question except the last one of the capped list, judged by index
            // before the filter above.
            addQuestionItems(items, question, id != null && expandedIds.containsKey(id), i != questions.size() - 1);
        }
        return items;
    }

    /**
     * One question's rows: the question, the live-answer card when needed, its first
     * MAX_VISIBLE_ANSWERS answers (all when expanded), the action row and a divider.
     */
    private static void addQuestionItems(List<BaseQaItem> items, QAQuestion question, boolean showAll, boolean addDivider) {
        String id = question.getQuestionID();
        items.add(new QaListItem(id, question));
        if (needsLiveAnswerCard(question)) {
            items.add(new DefaultRequest(id, question));
        }
        boolean hasMore = false;
        int visibleAnswers = 0;
        int answerCount = question.getAnswerCount();
        // visibleAnswers counts every non-null answer, even past the limit, so it ends as the
        // total shown or hidden. Five answers collapsed give rows for the first two, hasMore true
        // and visibleAnswers 5; expanded, they give all five rows.
        for (int j = 0; j < answerCount; j++) {
            if (question.getAnswerAt(j) == null) {
                continue;
            }
            if (++visibleAnswers > MAX_VISIBLE_ANSWERS) {
                hasMore = true;
                if (!showAll) {
                    continue;
                }
            }
            items.add(new SortableItem(id, question, j));
        }
        // With no answers and commenting allowed, the action row gets a count of 1 instead of 0.
        if (answerCount == 0 && isCommentEnabled()) {
            visibleAnswers++;
        }
        // The action row appears when answers are hidden or when attendees may comment; otherwise
        // the question has no action row.
        if (hasMore || isCommentEnabled()) {
            items.add(new ConfigItem(id, question, hasMore, visibleAnswers));
        }
        if (addDivider) {
            items.add(new LabelItemWithType(id, question));
        }
    }

    /** A card shows live answers given, or live answering by someone other than this user. */
    private static boolean needsLiveAnswerCard(IQAQuestion question) {
        boolean mine = QAManager.getInstance().hasQuestion(question.getQuestionID());
        int living = question.getDismissedCount();
        // When hasQuestion is true for this question's id, one getDismissedCount entry is not
        // enough and the count must exceed 1. So an own question with a count of 1 gets a card
        // only when hasLiveAnswers is true.
        return question.hasLiveAnswers() || (mine ? living > 1 : living > 0);
    }

    /** The question row's divider is hidden while nothing (answers, live answering) hangs below it. */
    public static boolean shouldHideDivider(IQAQuestion question) {
        return question.getAnswerCount() == 0 && !question.hasLiveAnswers();
    }

    /** A question answered or being answered live can no longer be dismissed. */
    public static boolean shouldHideNegativeAction(IQAQuestion question) {
        return question.hasLiveAnswers() || question.getDismissedCount() > 0;
    }

    /**
     * Who is typing an answer: one or two names, or the first known name and how many more; null
     * when nobody is or no name is known.
     */
    @Nullable
    public static String getTypingText(Context context, IQAQuestion question) {
        QAManager qa = QAManager.getInstance();
        int count = question.getTypingAnswerCount();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String name = qa.getUserDisplayName(question.getUserInfoAt(i));
            if (!StringUtils.isEmptyOrNull(name)) {
                names.add(name);
            }
        }
        if (names.isEmpty()) {
            return null;
        }
        // The branch tests getTypingAnswerCount, not the number of known names. With a count of 3
        // and one known name, the text names that person and 2 more. With a count of 2 and only
        // one known name, the one-person text is used.
        if (count > 2) {
            return context.getString(R.string.zm_qa_typing_two_persons_above_196163, names.get(0), count - 1);
        }
        if (names.size() == 2) {
            return context.getString(R.string.zm_qa_typing_two_persons_196163, names.get(0), names.get(1));
        }
        return context.getString(R.string.zm_qa_typing_one_person_196163, names.get(0));
    }

    /** Who is answering live: this user first, then the other names, joined by commas. */
    public static String getLiveAnswerText(Context context, IQAQuestion question) {
        QAManager qa = QAManager.getInstance();
        StringBuilder sb = new StringBuilder();
        if (qa.hasQuestion(question.getQuestionID())) {
            sb.append(context.getString(R.string.zm_lbl_content_you));
        }
        // Entries for which canAskQuestion is true are left out. The rest that have a known name
        // are appended after a bare comma, so the result is empty when neither this user nor any
        // named entry applies.
        int count = question.getDismissedCount();
        for (int i = 0; i < count; i++) {
            ConfAppProtos.QAUserInfo info = question.getSenderInfo(i);
            if (qa.canAskQuestion(info)) {
                continue;
            }
            String name = qa.getUserDisplayName(info);
            if (!StringUtils.isEmptyOrNull(name)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }
}
