/*
 * Builds the display item lists for polls held by the PollingManager singleton. It produces
 * per-question result lists for the launcher and the viewer, per-question answer-entry lists,
 * question summaries in stored or shuffled order, and the poll picker list. The question type
 * integer chooses the path: some types walk sub-questions, the others walk answers.
 * PollingItemFactory creates the per-row items, and this class surrounds them with image, option,
 * my-answer or correct-answer rows and a trailing empty item. getMyAnswer and getAnswerText join
 * checked or typed answers into one string, which marks a question as skipped and is shown back to
 * the viewer. Every method is static, and the only shared field is the log tag.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PollingHelper {

    private static final String LOG_TAG = "ZmPollingHelper";

    /**
     * Maps a row index to the display text of that row's correct answer. Positions with no usable
     * answer keep "" so that indices still line up with rows. Returns null when no position
     * received text, or when the type is not 0, 1, 2, 3, 6 or 8.
     */
    @Nullable
    private static SparseArray<String> getCorrectAnswerMap(SurveyQuestion question,
            int questionType) {
        boolean hasAnswer = false;
        SparseArray<String> answersMap = new SparseArray<>();
        // Types 2, 3 and 6 key the map by sub-question index and prefix each value with a row
        // label.
        if (questionType == 2
                || questionType == 3
                || questionType == 6) {
            int count = question.getSubQuestionCount();
            for (int i = 0; i < count; i++) {
                // Seeds the position with "" before looking for an answer, so sub-questions
                // without a right answer still occupy their index.
                answersMap.put(i, "");
                SurveyQuestion subQuestion = question.getSubQuestionAt(i);
                if (subQuestion != null) {
                    String rowText;
                    // Type 2 labels the row with the sub-question's serial number, while types 3
                    // and 6 use the sub-question text.
                    if (questionType == 2) {
                        rowText = subQuestion.getSerialNumber();
                    } else {
                        rowText = subQuestion.getQuestionText();
                    }
                    int subCount = subQuestion.getRightAnswerCount();
                    // When a sub-question has several right answers, each later non-empty one
                    // overwrites the earlier one, so the last one wins.
                    for (int j = 0; j < subCount; j++) {
                        PollingAnswer answerAt = subQuestion.getRightAnswerAt(j);
                        if (answerAt != null) {
                            // Type 6 stores the typed right answer directly. For example, row
                            // label "Capital" with text "Paris" gives {0: "Capital:Paris"}.
                            if (questionType == 6) {
                                String textAnswer = answerAt.getTextAnswer();
                                if (StringUtils.isEmptyOrNull(textAnswer)) {
                                    continue;
                                }
                                String columnText =
                                        new StringBuffer().append(rowText).append(":")
                                                .append(textAnswer)
                                                .toString();
                                answersMap.put(i, columnText);
                                hasAnswer = true;
                                continue;
                            }

                            // The other types hold only an answer ID here, which is resolved
                            // through getAnswerById to get the displayed answer text.
                            String rightAnswerID = answerAt.getAnswerId();
                            if (StringUtils.isEmptyOrNull(rightAnswerID)) {
                                continue;
                            }
                            PollingAnswer rightAnswerAt = subQuestion.getAnswerById(rightAnswerID);
                            if (rightAnswerAt == null) {
                                continue;
                            }
                            String rightAnswerText = rightAnswerAt.getAnswerText();
                            if (StringUtils.isEmptyOrNull(rightAnswerText)) {
                                continue;
                            }
                            ZMLog.d(LOG_TAG,
                                    "getCorrectAnswers: rightAnswerAtID : %s, rightAnswerText:%s",
                                    answerAt.getAnswerId(), rightAnswerText);
                            if (!StringUtils.isEmptyOrNull(rightAnswerText)) {
                                String columnText =
                                        new StringBuffer().append(rowText).append(":")
                                                .append(rightAnswerText)
                                                .toString();
                                answersMap.put(i, columnText);
                                hasAnswer = true;
                            }

                        }
                    }
                }
            }
        } else if (questionType == 0
                || questionType == 1
                || questionType == 8) {
            // Types 0, 1 and 8 have no sub-questions, so there is one position per right answer,
            // keyed by the right-answer index and holding that answer's text with no prefix.
            int count = question.getRightAnswerCount();
            for (int i = 0; i < count; i++) {
                answersMap.put(i, "");
                PollingAnswer answerAt = question.getRightAnswerAt(i);
                if (answerAt != null) {
                    String rightAnswer = answerAt.getAnswerId();
                    if (StringUtils.isEmptyOrNull(rightAnswer)) {
                        continue;
                    }
                    PollingAnswer rightAnswerAt = question.getAnswerById(rightAnswer);
                    if (rightAnswerAt != null) {
                        String rightAnswerText = rightAnswerAt.getAnswerText();
                        if (!StringUtils.isEmptyOrNull(rightAnswerText)) {
                            answersMap.put(i, rightAnswerText);
                            ZMLog.d(LOG_TAG,
                                    "getCorrectAnswers: answerId : %s, answerText:%s",
                                    answerAt.getAnswerId(), rightAnswerText);
                            hasAnswer = true;
                        }
                    }
                }
            }
        }

        // Null signals "nothing to show" to getCorrectAnswerResult. A map holding only "" entries
        // therefore never reaches the UI.
        return hasAnswer ? answersMap : null;
    }

    /**
     * Returns the localized name for a question type, covering types 0 to 7.
     */
    @NonNull
    public static String getQuestionTypeName(@NonNull Context context, int questionType) {
        // This initial value is the fallback, so type 8 or any unknown value gets the same name as
        // type 0.
        int strID = R.string.zm_msg_polling_single_choice_233656;
        switch (questionType) {
            case 0:
                strID = R.string.zm_msg_polling_single_choice_233656;
                break;
            case 1:
                strID = R.string.zm_msg_polling_multiple_choice_233656;
                break;
            case 2:
                strID = R.string.zm_msg_polling_matching_233656;
                break;
            case 3:
                strID = R.string.zm_msg_polling_rank_order_233656;
                break;
            case 4:
                strID = R.string.zm_msg_polling_short_answer_233656;
                break;
            case 5:
                strID = R.string.zm_msg_polling_long_answer_233656;
                break;
            case 6:
                strID = R.string.zm_msg_polling_fill_blank_233656;
                break;
            case 7:
                strID = R.string.zm_msg_polling_rating_scale_233656;
                break;
        }
        return context.getString(strID);
    }

    /**
     * Returns the text that counts as the user's answer for one answer option. Types 4, 5 and 6
     * use the typed text whether or not the option is checked. Other types use the option text
     * only when it is checked and give null otherwise, which getAnswerText then skips.
     */
    @Nullable
    private static String getAnswerValue(PollingAnswer answer, int questionType) {
        String answerText;

        if (questionType == 4
                || questionType == 5
                || questionType == 6) {
            answerText = answer.getTextAnswer();
        } else {
            answerText = answer.isChecked() ? answer.getAnswerText() : null;
        }

        return answerText;
    }

    /**
     * Scans answers in order and returns the first one that is either checked (its option text) or
     * carries non-empty typed text. A checked option wins over typed text on the same answer.
     * Returns null when nothing matches.
     */
    @Nullable
    public static String getSelectedAnswerText(@NonNull SurveyQuestion question) {
        int count = question.getAnswerCount();
        for (int i = 0; i < count; i++) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer == null) {
                continue;
            }

            if (answer.isChecked()) {
                return answer.getAnswerText();
            }

            String textAnswer = answer.getTextAnswer();
            if (!StringUtils.isEmptyOrNull(textAnswer)) {
                return textAnswer;
            }
        }

        return null;
    }


    /**
     * Builds the poll picker from the PollingManager's sessions in index order.
     */
    @NonNull
    public static List<PollingListItem> getPollingList() {
        List<PollingListItem> pollList = new ArrayList<>();
        // Null sessions are skipped, so the list can be shorter than the reported count.
        int count = PollingManager.getInstance().getPollingCount();
        for (int i = 0; i < count; i++) {
            PollSession pollSession = PollingManager.getInstance().getPollingAtIdx(i);
            if (pollSession == null) {
                continue;
            }
            PollingListItem pollEntity =
                    new PollingListItem(pollSession.getPollingId(), pollSession.getPollingName());

            // Only polls of type 3 can be selected
            if (pollSession.getPollingType() != 3) {
                pollEntity.setEnabled(false);
            } else {
                pollEntity.setEnabled(true);
            }
            pollList.add(pollEntity);
        }
        return pollList;
    }

    /**
     * Uses the launcher layout with showAnswer false, so no correct-answer rows are added.
     */
    public static List<BaseItem> getPollingResults(Context context, PollSession pollSession) {
        return getPollingResultForLauncher(context, pollSession, false);
    }

    /**
     * Viewer layout for one question: not launcher, with showAnswer true, so it ends with the
     * user's own answer or a not-answered line instead of correct answers.
     */
    private static List<BaseItem> getQuestionResults(@NonNull Context context, @NonNull PollSession pollSession,
                                                     int sequence) {
        return buildQuestionResultList(context, pollSession, sequence, false, true);
    }

    /**
     * Item order is: summary, optional image, answered-count item (launcher only), result rows,
     * option legend (types 2 and 3), answer row when showAnswer is true, then a trailing
     * EmptyResultItem. Returns null when the question or any needed sub-question is missing.
     */
    private static List<BaseItem> buildQuestionResultList(@NonNull Context context, @NonNull PollSession pollSession, int sequence, boolean isLauncher, boolean showAnswer) {
        SurveyQuestion surveyQuestion = pollSession.getQuestionAt(sequence);
        if (surveyQuestion == null) {
            return null;
        }

        List<BaseItem> entityList = new ArrayList<>();

        int count = surveyQuestion.getAnswerCount();
        ZMLog.d(LOG_TAG, "getResultListByQuestionId: count %d, questionType % d", count, surveyQuestion.getQuestionType());

        int questionType = surveyQuestion.getQuestionType();
        String imagePath = surveyQuestion.getImagePath();
        String questionId = surveyQuestion.getQuestionId();
        // Question numbers are shown only for polling type 1.
        boolean showQuestionNumber = pollSession.getPollingType() == 1;

        boolean isSkipped = false;
        // An empty or null joined answer marks the question as skipped, which selects both the
        // summary state and the not-answered line.
        String myAnswer = getMyAnswer(surveyQuestion);
        if (StringUtils.isEmptyOrNull(myAnswer)) {
            isSkipped = true;
        }
        PollingQuestionItem questionEntity = PollingItemFactory.getInstance().createQuestionSummary(surveyQuestion, sequence, isSkipped, showQuestionNumber);
        if (questionEntity != null) {
            entityList.add(questionEntity);
        }

        if (!StringUtils.isEmptyOrNull(imagePath)) {
            TypedMessage entity = new TypedMessage(imagePath, null, questionId);
            entityList.add(entity);
        }

        // The answered-count item is added only for the launcher and only for types other than 4,
        // 5 and 6.
        if (isLauncher && !isFillOrTextType(questionType)) {
            PollAnsweredItem pollAnsweredEntity = new PollAnsweredItem(surveyQuestion);
            entityList.add(pollAnsweredEntity);
        }

        // Only types 2 and 3 count as sub-question types here. Type 6 goes through the
        // answer-based path in this method.
        boolean hasSqQuestion = questionType == 2 || questionType == 3;
        BaseItem entity = null;
        // A question with no answer options that is not type 2 or 3 gets a single result item at
        // index 0 plus the answer rows, then returns early.
        if (count == 0 && !hasSqQuestion) {
            //Fill-in-the-blank gets empty answer
            ZMLog.d(LOG_TAG, "getResultListByQuestionId: Fill in the Blank question getAnsweredCount " + surveyQuestion.getAnsweredCount());
            entity = PollingItemFactory.getInstance().createResultItem(context, questionType, surveyQuestion, questionId, 0, false);
            if (entity != null) {
                entityList.add(entity);
            }

            if (showAnswer) {
                if (isLauncher) {
                    // Correct answers appear only if the polling state is 3.
                    // getCorrectAnswerResult returns null otherwise.
                    CorrectAnswersItem correctAnswerResult = getCorrectAnswerResult(surveyQuestion, questionId, questionType, pollSession.getPollingState() == 3, true);
                    if (correctAnswerResult != null) {
                        entityList.add(correctAnswerResult);
                    }
                } else {
                    if (isSkipped) {
                        entity = new TypedInfoRequest(context.getString(R.string.zm_msg_polling_not_answer_233656), null, questionId);
                    } else {
                        entity = new TypedInfoRequest(context.getString(R.string.zm_msg_polling_my_answer_233656, myAnswer), null, questionId);
                    }
                    entityList.add(entity);
                }
            }
            EmptyResultItem entryBottomEntity = new EmptyResultItem(null, null, null);
            entityList.add(entryBottomEntity);

            return entityList;
        }

        // With no answer options, the loop count becomes the sub-question count instead.
        if (count == 0) {
            count = surveyQuestion.getSubQuestionCount();
        }
        ZMLog.d(LOG_TAG, "getResultListByQuestionId: question getAnsweredCount " + surveyQuestion.getAnsweredCount());

        List<BaseItem> remainderList = new ArrayList();
        for (int i = 0; i < count; i++) {
            entity = null;
            if (hasSqQuestion) {
                SurveyQuestion subQuestion = surveyQuestion.getSubQuestionAt(i);
                if (subQuestion == null) {
                    ZMLog.d(LOG_TAG, "getEntityListByQuestionId: getSubQuestionAt(%d) is null", i);
                    // One missing sub-question discards the whole list. The poll-level builders
                    // then return null for the entire poll.
                    return null;
                }

                ZMLog.d(LOG_TAG, LogMessageBuilder.logAndBuild(LOG_TAG, "getEntityListByQuestionId: sub-question text " + subQuestion.getQuestionText()
                        , new Object[]{}, "getEntityListByQuestionId: sub-question id "
                ) + subQuestion.getQuestionId());
                // Sub-question rows are keyed by the parent question ID, with the sub-question's
                // index and a true flag.
                entity = PollingItemFactory.getInstance().createResultItem(context, questionType, subQuestion, questionId, i, true);
                if (entity == null) {
                    continue;
                }
            } else {
                entity = PollingItemFactory.getInstance().createResultItem(context, questionType, surveyQuestion, questionId, i, false);
                if (entity == null) {
                    continue;
                }
                ZMLog.d(LOG_TAG, "getResultListByQuestionId: question text %s answered %d", surveyQuestion.getQuestionText(), surveyQuestion.getAnsweredCount());
                // This inner loop only logs per-answer selection counts and adds nothing to the
                // list.
                for (int j = 0; j < surveyQuestion.getAnswerCount(); j++) {
                    PollingAnswer answerEntity = surveyQuestion.getAnswerAt(j);
                    if (answerEntity != null) {
                        ZMLog.d(LOG_TAG, "getEntityListByQuestionId: answer text %s selected %d", answerEntity.getAnswerText(), answerEntity.getSelectedCount());
                    } else {
                        ZMLog.d(LOG_TAG, "getEntityListByQuestionId: answer at %d is null", j);
                    }
                }
            }

            // Type 7 rows are held back instead of appended in place. For example, rows 0, 1, 2
            // end up in the list as 2, 1, 0.
            if (questionType != 7) {
                entityList.add(entity);
            } else {
                // Rating scale items are collected here and added in reverse order below
                remainderList.add(entity);
            }
        }
        // Appends the held-back rows in reverse. The list is empty for every type except 7, so
        // this loop adds nothing for them.
        for (int i = remainderList.size() - 1; i >= 0; i--) {
            entityList.add(remainderList.get(i));
        }
        remainderList.clear();


        if (hasSqQuestion) {
            // The option legend for types 2 and 3 is taken from the answer texts of the first
            // sub-question.
            List<String> optionList = getOptionList(surveyQuestion);
            if (optionList != null && !optionList.isEmpty()) {
                CandidateOptionsItem optionEntity = new CandidateOptionsItem(null, null, questionId, optionList);
                entityList.add(optionEntity);
            }
        }

        ZMLog.d(LOG_TAG, "getResultListByQuestionId: getMyAnswer " + myAnswer);
        // Same answer-row logic as the early-return branch above: correct answers for the
        // launcher, the user's own answer or not-answered text otherwise.
        if (showAnswer) {
            if (isLauncher) {
                CorrectAnswersItem correctAnswerResult = getCorrectAnswerResult(surveyQuestion, questionId, questionType, pollSession.getPollingState() == 3, true);
                if (correctAnswerResult != null) {
                    entityList.add(correctAnswerResult);
                }
            } else {
                if (isSkipped) {
                    entity = new TypedInfoRequest(context.getString(R.string.zm_msg_polling_not_answer_233656), null, questionId);
                } else {
                    entity = new TypedInfoRequest(context.getString(R.string.zm_msg_polling_my_answer_233656, myAnswer), null, questionId);
                }
                entityList.add(entity);
            }
        }

        // Every successful list ends with this empty item, so concatenated poll results get one
        // separator after each question.
        EmptyResultItem entryBottomEntity = new EmptyResultItem(null, null, null);
        entityList.add(entryBottomEntity);

        return entityList;
    }

    /**
     * Concatenates the launcher result list of every question in order. All or nothing: no
     * questions, or any question yielding a null or empty list, makes the whole result null.
     */
    public static List<BaseItem> getPollingResultForLauncher(@NonNull Context context, @NonNull PollSession pollSession, boolean showAnswer) {
        int questionCount = pollSession.getQuestionCount();
        if (questionCount < 1) {
            return null;
        }

        List<BaseItem> entityList = new ArrayList<>();

        for (int i = 0; i < questionCount; i++) {
            List<BaseItem> questionEntityList = buildQuestionResultList(context, pollSession, i, true, showAnswer);
            if (questionEntityList == null || questionEntityList.isEmpty()) {
                return null;
            }
            entityList.addAll(questionEntityList);
        }

        ZMLog.d(LOG_TAG, "getPollingResultForLauncher:size " + entityList.size());
        return entityList;
    }

    private static boolean isFillOrTextType(int questionType) {
        return questionType == 6
                || questionType == 4
                || questionType == 5;
    }

    /**
     * Builds the user's answer as one string. Types 2, 3 and 6 join non-empty sub-question answers
     * with ", ", for example "A", "" and "C" give "A, C". Other types delegate to getAnswerText.
     */
    private static String getMyAnswer(@NonNull SurveyQuestion surveyQuestion) {
        int questionType = surveyQuestion.getQuestionType();
        String answerText;
        StringBuffer answerTextBuffer = new StringBuffer();
        if (questionType == 2
                || questionType == 3
                || questionType == 6) {
            ZMLog.d(LOG_TAG, LogMessageBuilder.logAndBuild(LOG_TAG, "getMyAnswer: count < 1 question " + surveyQuestion.getQuestionText(),
                    new Object[]{}, "getMyAnswer: count < 1 question ").append(surveyQuestion.getSubQuestionCount()).toString());
            int count = surveyQuestion.getSubQuestionCount();
            int selectedCount = 0;
            for (int i = 0; i < count; i++) {
                SurveyQuestion subQuestionAt = surveyQuestion.getSubQuestionAt(i);
                if (subQuestionAt == null) {
                    // A missing sub-question returns "" at once, which callers treat as an
                    // unanswered question.
                    return "";
                }

                String subAnswerText = getAnswerText(subQuestionAt);
                if (!StringUtils.isEmptyOrNull(subAnswerText)) {
                    if (selectedCount > 0) {
                        answerTextBuffer.append(", ");
                    }
                    answerTextBuffer.append(subAnswerText);
                    selectedCount++;
                }
            }
            answerText = answerTextBuffer.toString();
        } else {
            answerText = getAnswerText(surveyQuestion);
        }

        return answerText;
    }

    /**
     * Same all-or-nothing concatenation as the launcher variant, but each question is built with
     * the viewer layout.
     */
    public static List<BaseItem> getPollingResultForViewer(@NonNull Context context, @NonNull PollSession pollSession) {
        int questionCount = pollSession.getQuestionCount();
        if (questionCount < 1) {
            return null;
        }

        List<BaseItem> entityList = new ArrayList<>();

        for (int i = 0; i < questionCount; i++) {
            List<BaseItem> questionEntityList = getQuestionResults(context, pollSession, i);
            if (questionEntityList == null || questionEntityList.isEmpty()) {
                return null;
            }
            entityList.addAll(questionEntityList);
        }

        ZMLog.d(LOG_TAG, "getPollingResultForViewer:size " + entityList.size());
        return entityList;
    }

    /**
     * Returns question summaries in a random permutation of question indices, or null when there
     * are no questions or any question yields no item.
     */
    private static List<PollingQuestionItem> getRandomizedQuestions(@NonNull PollSession pollSession) {
        int questionCount = pollSession.getQuestionCount();
        if (questionCount < 1) {
            return null;
        }

        SecureRandom random = new SecureRandom();
        Vector<Integer> questionIndexVector = new Vector<>();

        // Rejection sampling: random indices are drawn and duplicates discarded until all
        // questionCount distinct indices are collected. For example, with 3 questions the draws 2,
        // 2, 0, 1 give the order [2, 0, 1]. The expected number of draws grows faster than the
        // question count, and each contains check scans the vector.
        while (questionIndexVector.size() < questionCount) {
            int index = random.nextInt(questionCount);
            if (questionIndexVector.contains(index)) {
                continue;
            }

            questionIndexVector.add(index);
        }

        List<PollingQuestionItem> entityList = new ArrayList<>();
        for (int i = 0; i < questionIndexVector.size(); i++) {
            List<PollingQuestionItem> questionEntityList = getQuestionItems(pollSession, questionIndexVector.get(i));
            if (questionEntityList == null || questionEntityList.isEmpty()) {
                return null;
            }
            entityList.addAll(questionEntityList);
        }

        return entityList;
    }

    /**
     * Same as the randomized variant but keeps stored question order, returning null on no
     * questions or any failed question.
     */
    private static List<PollingQuestionItem> getOrderedPollingQuestions(@NonNull PollSession pollSession) {
        int questionCount = pollSession.getQuestionCount();
        if (questionCount < 1) {
            return null;
        }

        List<PollingQuestionItem> entityList = new ArrayList<>();

        for (int i = 0; i < questionCount; i++) {
            List<PollingQuestionItem> questionEntityList = getQuestionItems(pollSession, i);
            if (questionEntityList == null || questionEntityList.isEmpty()) {
                return null;
            }
            entityList.addAll(questionEntityList);
        }
        return entityList;
    }

    /**
     * Returns at most one summary item for the question at questionIndex. The list is empty when
     * the factory returns null, which makes both callers give up on the whole poll.
     */
    private static List<PollingQuestionItem> getQuestionItems(@NonNull PollSession pollSession, int questionIndex) {
        List<PollingQuestionItem> entityList = new ArrayList<>();
        SurveyQuestion surveyQuestion = pollSession.getQuestionAt(questionIndex);
        if (surveyQuestion == null) {
            return null;
        }
        boolean showQuestionNumber = pollSession.getPollingType() == 1;

        String myAnswer = getMyAnswer(surveyQuestion);
        // The third argument here is true when getMyAnswer returns non-empty text.
        PollingQuestionItem questionEntity = PollingItemFactory.getInstance().createQuestionSummary(surveyQuestion, questionIndex, !StringUtils.isEmptyOrNull(myAnswer), showQuestionNumber);
        if (questionEntity != null) {
            entityList.add(questionEntity);
        }

        return entityList;
    }

    /**
     * Answer-entry rows for one question. Returns null while PollingManager is not initialized.
     */
    public static List<BaseItem> getPollingAnswersForViewer(@NonNull PollSession pollSession, int questionIndex, boolean isLauncher) {
        PollingManager pollingManager = PollingManager.getInstance();
        if (!pollingManager.isInitialized()) {
            ZMLog.d(LOG_TAG, "getPollingAnswersForViewer: error");
            return null;
        }
        return buildAnswerResults(pollSession, questionIndex, isLauncher);
    }

    /**
     * Builds the answer-entry list for one question: optional image, then one factory row per
     * answer or sub-question, then correct answers when allowed. Returns null if the question or
     * any sub-question is missing.
     */
    private static List<BaseItem> buildAnswerResults(@NonNull PollSession pollSession, int sequence, boolean isLauncher) {
        SurveyQuestion surveyQuestion = pollSession.getQuestionAt(sequence);
        if (surveyQuestion == null) {
            return null;
        }
        List<BaseItem> entityList = new ArrayList<>();

        int questionType = surveyQuestion.getQuestionType();
        String imagePath = surveyQuestion.getImagePath();
        String questionId = surveyQuestion.getQuestionId();
        int count = surveyQuestion.getAnswerCount();
        // Unlike buildQuestionResultList, type 6 is treated as a sub-question type here, so its
        // rows come from sub-questions.
        boolean hasSqQuestion = questionType == 2 || questionType == 3
                || questionType == 6;

        if (!StringUtils.isEmptyOrNull(imagePath)) {
            TypedMessage entity = new TypedMessage(imagePath, null, questionId);
            entityList.add(entity);
        }

        BaseItem entity;
        // With no answer options and no sub-question type, a single entry item at index 0 stands
        // for the whole question.
        if (count == 0 && !hasSqQuestion) {
            entity = PollingItemFactory.getInstance().createQuestionItem(questionType, surveyQuestion, questionId, null, 0, sequence);
            if (entity != null) {
                entityList.add(entity);
            }

            CorrectAnswersItem correctAnswerResult = getCorrectAnswerResult(surveyQuestion, questionId, questionType, pollSession.getPollingState() == 3, isLauncher);
            if (correctAnswerResult != null) {
                entityList.add(correctAnswerResult);
            }

            return entityList;
        } else if (count == 0) {
            count = surveyQuestion.getSubQuestionCount();
        }

        // Type 8 always gets one entry item for the whole question, however many answer options it
        // has.
        if (questionType == 8) {
            entity = PollingItemFactory.getInstance().createQuestionItem(questionType, surveyQuestion, questionId, null, 0, sequence);
            if (entity != null) {
                entityList.add(entity);
            }

            CorrectAnswersItem correctAnswerResult = getCorrectAnswerResult(surveyQuestion, questionId, questionType, pollSession.getPollingState() == 3, isLauncher);
            if (correctAnswerResult != null) {
                entityList.add(correctAnswerResult);
            }
            return entityList;
        }

        for (int i = 0; i < count; i++) {
            entity = null;
            if (hasSqQuestion) {
                SurveyQuestion subQuestion = surveyQuestion.getSubQuestionAt(i);
                if (subQuestion == null) {
                    ZMLog.d(LOG_TAG, "getEntityListByQuestionId: getSubQuestionAt(%d) is null", i);
                    return null;
                }

                ZMLog.d(LOG_TAG, "getEntityListByQuestionId: sub-question text " + subQuestion.getQuestionText());
                // Sub-question rows carry the sub-question's own ID plus the parent ID. Plain rows
                // pass null for the parent.
                entity = PollingItemFactory.getInstance().createQuestionItem(questionType, subQuestion, subQuestion.getQuestionId(), questionId, i, sequence);
            } else {
                entity = PollingItemFactory.getInstance().createQuestionItem(questionType, surveyQuestion, questionId, null, i, sequence);
            }

            // A null factory item only drops that row, whereas a missing sub-question aborts the
            // list.
            if (entity == null) {
                continue;
            }

            entityList.add(entity);
        }

        // Correct answers are added only when the caller is the launcher and the polling state is
        // 3, as checked in getCorrectAnswerResult.
        CorrectAnswersItem correctAnswerResult = getCorrectAnswerResult(surveyQuestion, questionId, questionType, pollSession.getPollingState() == 3, isLauncher);
        if (correctAnswerResult != null) {
            entityList.add(correctAnswerResult);
        }

        return entityList;
    }

    /**
     * Returns question summaries in shuffled or stored order, or null while PollingManager is not
     * initialized.
     */
    public static List<PollingQuestionItem> getPollingQuestionsForViewer(@NonNull PollSession pollSession, boolean isRandomized) {
        PollingManager pollingManager = PollingManager.getInstance();
        if (!pollingManager.isInitialized()) {
            ZMLog.d(LOG_TAG, "getPollingQuestionsForViewer: error");
            return null;
        }

        if (isRandomized) {
            return getRandomizedQuestions(pollSession);
        } else {
            return getOrderedPollingQuestions(pollSession);
        }
    }

    /**
     * Text is built as title, then label, then the question-type name taken from getPriority in
     * the secondary text color. When isSelected is true, the required mark follows in the
     * destructive color.
     */
    public static QuestionSpannable buildQuestionSpannable(PollingQuestionItem questionItem, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(questionItem.getTitle());
        sb.append(questionItem.getLabel());

        QuestionSpannable questionSpannable = new QuestionSpannable(sb);
        String aQuestionType = getQuestionTypeName(context, questionItem.getPriority());
        questionSpannable.append(aQuestionType);
        questionSpannable.applySpans(aQuestionType, new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.zm_v2_txt_secondary))});

        if (questionItem.isSelected()) {
            String required = context.getResources().getString(R.string.zm_msg_polling_required_question_mark_233656);
            questionSpannable.append(required);
            questionSpannable.applySpans(required, new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.zm_v2_txt_desctructive))});
        }
        return questionSpannable;
    }

    /**
     * Returns null unless the session has ended and the caller is the launcher, and also for types
     * 4, 5 and 7, which this method treats as having no correct answer. Returns null as well when
     * getCorrectAnswerMap finds nothing.
     */
    @Nullable
    private static CorrectAnswersItem getCorrectAnswerResult(SurveyQuestion surveyQuestion, String questionId, int questionType, boolean sessionEnded, boolean isLauncher) {
        boolean hasNoCorrectAnswer = questionType == 4
                || questionType == 5
                || questionType == 7;
        if (!sessionEnded || !isLauncher || hasNoCorrectAnswer) {
            return null;
        }

        SparseArray<String> answerMap = getCorrectAnswerMap(surveyQuestion, questionType);
        if (answerMap == null || answerMap.size() == 0) {
            return null;
        }
        return new CorrectAnswersItem(null, null, questionId, answerMap, questionType);
    }

    /**
     * Types 0, 4 and 5 take only the first non-empty answer value in getAnswerText.
     */
    private static boolean isSingleAnswerType(int questionType) {
        return questionType == 0
                || questionType == 4
                || questionType == 5;
    }

    /**
     * With answer options present, joins each option's value from getAnswerValue with ", ". For
     * example, type 1 with "Red" and "Blue" checked gives "Red, Blue". Types 0, 4 and 5 return the
     * first non-empty value at once. With no options, the question's own typed answer is used.
     */
    @Nullable
    private static String getAnswerText(@NonNull SurveyQuestion surveyQuestion) {
        int count = surveyQuestion.getAnswerCount();
        StringBuffer answerTextBuffer = new StringBuffer();
        String answerText;
        if (count != 0) {
            int questionType = surveyQuestion.getQuestionType();
            int selectedCount = 0;
            for (int i = 0; i < count; i++) {
                PollingAnswer answer = surveyQuestion.getAnswerAt(i);
                if (answer == null) {
                    continue;
                }
                answerText = getAnswerValue(answer, questionType);
                if (!StringUtils.isEmptyOrNull(answerText)) {
                    if (selectedCount > 0) {
                        answerTextBuffer.append(", ");
                    }
                    if (isSingleAnswerType(questionType)) {
                        return answerText;
                    }
                    answerTextBuffer.append(answerText);
                    selectedCount++;
                }
            }
            answerText = answerTextBuffer.toString();
        } else {
            answerText = surveyQuestion.getTextAnswer();

        }

        return answerText;
    }

    /**
     * Collects the answer texts of the first sub-question as the option legend. Returns null when
     * there are no sub-questions or the first one is missing.
     */
    @Nullable
    private static List<String> getOptionList(SurveyQuestion surveyQuestion) {
        List<String> optionList = new ArrayList<>();
        int subCount = surveyQuestion.getSubQuestionCount();
        if (subCount < 1) {
            return null;
        }

        SurveyQuestion subQuestionAt = surveyQuestion.getSubQuestionAt(0);
        if (subQuestionAt == null) {
            return null;
        }

        int answerCount = subQuestionAt.getAnswerCount();
        ZMLog.d(LOG_TAG, "getOptionList: answerCount " + answerCount);
        for (int i = 0; i < answerCount; i++) {
            PollingAnswer pollingAnswer = subQuestionAt.getAnswerAt(i);
            if (pollingAnswer != null) {
                optionList.add(pollingAnswer.getAnswerText());
            }
        }
        return optionList;
    }

}
