/*
 * Turns survey questions into display items. createQuestionItem builds an item for one question
 * and answer slot, createResultItem an item showing a recorded answer, and createQuestionSummary a
 * titled header. Each branches on an integer question type, and several paths return null for
 * unhandled types or incomplete data, so callers must check the result. Two private helpers pick
 * the first checked answer and decide which types hide answer text. getInstance creates one
 * instance lazily and reuses it; the class holds no other state.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;

public class PollingItemFactory {
    private static PollingItemFactory instance;

    private PollingItemFactory() {
    }

    /**
     * Scans answers in index order and returns the first non-null one that is checked, skipping
     * null slots. Returns null if none is checked or the count is zero or less.
     */
    private PollingAnswer getSelectedAnswer(SurveyQuestion question) {
        int count = question.getAnswerCount();

        for (int i = 0; i < count; ++i) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer != null && answer.isChecked()) {
                return answer;
            }
        }

        return null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PollingItemFactory getInstance() {
        if (instance == null) {
            instance = new PollingItemFactory();
        }

        return instance;
    }

    /**
     * Types 4, 5 and 6 hide their text. In createResultItem only 4 and 5 reach this check, because
     * type 6 returns earlier.
     */
    private boolean isAnswerHidden(int questionType) {
        switch (questionType) {
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public BaseItem createQuestionItem(int questionType, SurveyQuestion question, String questionId, String instanceId, int index, int answerIndex) {
        // Fetched for every type, even where the branch ignores it. Types 2, 3 and 6 choose their
        // answer another way.
        PollingAnswer answer = question.getAnswerAt(index);
        if (questionType == 0) {
            return new TextAnswerItem(null, answer, questionId, answerIndex);
        } else if (questionType == 1) {
            return new MessageItem(null, answer, questionId, answerIndex);
        } else if (questionType == 8) {
            return new CheckableMenuItem(null, answer, questionId, answerIndex);
        } else if (questionType == 2) {
            PollingAnswer selectedAnswer = this.getSelectedAnswer(question);
            // The title is serial number, dot, space, then text. For example, serial 3 with text
            // "Color?" gives "3. Color?".
            return new SubtitledItem(StringUtils.safeString(question.getSerialNumber() + ". " + question.getQuestionText()), selectedAnswer, questionId, instanceId, answerIndex, index);
        } else if (questionType == 4) {
            // The range needs exactly two entries, passed as the item's first and second bounds.
            // For example, {1, 200} passes 1 and 200, while null or any other length makes this
            // method return null.
            int[] range = question.getCharactersLengthRange();
            return range != null && range.length == 2 ? new ShortAnswerItem(null, answer, questionId, answerIndex, range[0], range[1]) : null;
        } else if (questionType == 5) {
            int[] range = question.getCharactersLengthRange();
            return range != null && range.length == 2 ? new LongAnswerItem(null, answer, questionId, answerIndex, range[0], range[1]) : null;
        } else if (questionType == 3) {
            PollingAnswer selectedAnswer = this.getSelectedAnswer(question);
            return new LabeledItem(StringUtils.safeString(question.getSerialNumber() + ". " + question.getQuestionText()), selectedAnswer, questionId, instanceId, answerIndex, index);
        } else if (questionType == 6) {
            // Always uses answer 0, whatever index is.
            PollingAnswer docAnswer = question.getAnswerAt(0);
            return new DocumentRequest(question.getQuestionText(), docAnswer, questionId, instanceId, answerIndex, index);
        } else {
            if (questionType == 7) {
                // NpsItem takes index before answerIndex, the reverse of the other constructors
                // here.
                return new NpsItem(question.getQuestionText(), answer, questionId, index, answerIndex);
            }
            return null;
        }
    }

    public BaseItem createResultItem(Context context, int questionType, SurveyQuestion question, String questionId, int index, boolean showTitleOnly) {
        // Type 6 never reads an answer. Its item carries the zm_msg_polling_answered_233656
        // string, a null answer, the caller's questionId third and null fourth.
        if (questionType == 6) {
            return new CustomResultItem(context.getString(R.string.zm_msg_polling_answered_233656), null, questionId, null, questionType, index);
        } else {
            PollingAnswer answer = question.getAnswerAt(index);
            // Title-only items are built even when the answer is null. They carry the question's
            // own id third and the caller's questionId fourth.
            if (showTitleOnly) {
                return new CustomResultItem(question.getQuestionText(), answer, question.getQuestionId(), questionId, questionType, index);
            } else if (answer == null) {
                return null;
            } else {
                String text = answer.getAnswerText();
                // Text is chosen in order: hidden types get the answered string, type 7 gets the
                // answer id, and all others keep the answer text.
                if (this.isAnswerHidden(questionType)) {
                    text = context.getString(R.string.zm_msg_polling_answered_233656);
                } else if (questionType == 7) {
                    text = answer.getAnswerId();
                }

                return new CustomResultItem(text, answer, question.getQuestionId(), questionId, questionType, index);
            }
        }
    }

    /**
     * Returns null for a null or empty question text. Otherwise the title is prefixed with the
     * serial number, and the subtitle is empty except for type 7.
     */
    public PollingQuestionItem createQuestionSummary(SurveyQuestion question, int position, boolean isSelect, boolean isFillBlank) {
        String questionTitle = question.getQuestionText();
        if (StringUtils.isEmptyOrNull(questionTitle)) {
            return null;
        } else {
            int questionType = question.getQuestionType();
            int count = question.getAnswerCount();
            StringBuilder builder = new StringBuilder();
            if (questionType == 6) {
                // Each '<', '|' and '>' becomes a space, so "a<b>|c" becomes "a b  c". The pipe
                // counts only because it sits inside the character class.
                questionTitle = questionTitle.replaceAll("[<|>]", " ");
            } else if (questionType == 7) {
                if (count < 0) {
                    return null;
                }

                // Uses the first and last answers. The subtitle is built only if both exist;
                // otherwise it stays empty.
                PollingAnswer firstAnswer = question.getAnswerAt(0);
                PollingAnswer lastAnswerAt = question.getAnswerAt(count - 1);
                if (firstAnswer != null && lastAnswerAt != null) {
                    // With ids "0" and "10" and texts "Low" and "High", this produces "(0:Low, 10:
                    // High)", with no space after the first colon.
                    builder.append(String.format("(%s:", firstAnswer.getAnswerId()));
                    builder.append(firstAnswer.getAnswerText());
                    builder.append(", ");
                    builder.append(lastAnswerAt.getAnswerId());
                    builder.append(": ");
                    builder.append(lastAnswerAt.getAnswerText());
                    builder.append(")");
                }
            }

            String title = question.getSerialNumber() + ". " + questionTitle;
            // isFillBlank forces required to true, whatever the question says.
            boolean required = isFillBlank || question.isRequired();

            return new PollingQuestionItem(title, builder.toString(), null, question.getQuestionId(), required, position, questionType, isSelect);
        }
    }
}
