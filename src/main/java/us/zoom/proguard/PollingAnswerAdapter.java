/*
 * Binds a RecyclerView list of poll rows, picking a layout by each item's code and filling it in
 * convert. Most bind routines read the item's PollingAnswer key and write back an expanded flag
 * meaning the row is answered. When the active poll has started and feedback is on, they also set
 * a checked flag meaning the answer is correct. Correctness is judged against a CorrectAnswersItem
 * that has to be the last element of the data list, and that row tallies the flags the other rows
 * left. Text rows drop the watcher left on a recycled field, attach a fresh one on every bind, and
 * forward each edit to the optional AnswerTextChangeListener.
 */
package us.zoom.proguard;

import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.videomeetings.R;

/**
 * Items are BaseItem rows whose getCode() selects both the layout registered in the constructor
 * and the bind routine in convert.
 */
public class PollingAnswerAdapter extends MultiItemRecyclerAdapter<BaseItem, ItemViewHolder> {

	private final static String TAG = "ZmPollingAnswerAdapter";

	/**
	 * Correct and incorrect icons appear only when this is true and PollingManager reports the
	 * active poll as started; either being false hides all feedback.
	 */
	private boolean showAnswerFeedback = false;
    /**
     * Only the short, long and fill-blank text fields read this flag, making their EditText
     * unfocusable; choice, dropdown and NPS rows still register click listeners.
     */
    private boolean readOnly = false;

    /**
     * When true, getItemId returns the item's hashCode instead of the default id.
     */
    private final boolean stableIds;

    /**
     * Can be null, so every watcher checks it before calling; setItemEditTextChangeListener swaps
     * it at any time.
     */
    private AnswerTextChangeListener editTextChangeListener;

    /**
     * Called from onTextChanged on every keystroke, with the bound item and its EditText, so the
     * receiver can read the current text itself.
     */
    public interface AnswerTextChangeListener {
        void onAnswerTextChanged(BaseItem item, View contentView);
    }

	/**
	 * The three flags are fixed for the adapter's lifetime; only the data list and the listener
	 * can change after construction.
	 */
	public PollingAnswerAdapter(List<BaseItem> data, boolean showAnswerFeedback, boolean stableIds, boolean readOnly) {
		super(data);
		this.showAnswerFeedback = showAnswerFeedback;
		this.stableIds = stableIds;
		this.readOnly = readOnly;
		// Codes 0 to 9 are answer rows and 23 is the summary row; convert handles exactly these
		// codes and ignores any other.
		addItemType(0, R.layout.zm_polling_list_item_single_choice);
        addItemType(1, R.layout.zm_polling_list_item_multiple_choice);
        addItemType(2, R.layout.zm_polling_list_item_matching);
        addItemType(3, R.layout.zm_polling_list_item_rank_order);
        addItemType(4, R.layout.zm_polling_list_item_short_answer);
        addItemType(5, R.layout.zm_polling_list_item_long_answer);
        addItemType(6, R.layout.zm_polling_list_item_fill_blank);
        addItemType(7, R.layout.zm_polling_list_item_nps);
        addItemType(8, R.layout.zm_polling_list_item_dropdown);
        addItemType(9, R.layout.zm_polling_list_item_image);
        addItemType(23, R.layout.zm_polling_list_item_correct_answers);
	}

    /**
     * Only the final element is inspected, so every correctness check returns false or null unless
     * the summary row sits at the end of mData.
     */
    private SparseArray<String> getCorrectAnswers() {
        // An empty list has no last element, so the method returns before size() - 1 could become
        // -1.
        if (mData.isEmpty()) {
            return null;
        }

        int lastItemIndex = mData.size() - 1;
        BaseItem baseItem = mData.get(lastItemIndex);
        if (!(baseItem instanceof CorrectAnswersItem)) {
            return null;
        }

        CorrectAnswersItem correctAnswersItem = (CorrectAnswersItem) baseItem;
        return correctAnswersItem.getCorrectAnswers();
    }

    /**
     * Same last-element test as getCorrectAnswers; bindChoiceAnswer uses it to skip feedback when
     * no summary row exists.
     */
    private boolean isLastItemCorrectAnswers() {
        if (mData.isEmpty()) {
            return false;
        }

        int lastItemIndex = mData.size() - 1;
        BaseItem baseItem = mData.get(lastItemIndex);
        return baseItem instanceof CorrectAnswersItem;
    }

    /**
     * Returns true only when no answered row is wrong and the number of correct rows equals the
     * number of non-empty correct answers. Both flags come from the other binders, so the result
     * reflects whatever rows have been bound so far.
     */
    private boolean isAllAnswersCorrect() {
        if (mData.isEmpty()) {
            return false;
        }

        int checkedCount = 0;

        // A row that is expanded (answered) but not checked (not correct) ends the check at once
        // with false.
        for (BaseItem baseItem : mData) {
            if (baseItem.isChecked()) {
                checkedCount++;
            } else if (baseItem.isExpanded()) {
                return false;
            }
        }

        SparseArray<String> correctAnswers = getCorrectAnswers();
        if (correctAnswers == null || correctAnswers.size() == 0) {
            return false;
        }

        int correctAnswersCount = correctAnswers.size();
        int nonEmptyCount = 0;
        // get(i) is a key lookup, so the keys are taken as 0 to size-1; a missing key gives null
        // and counts as empty. Example: {0:"A", 1:"", 2:"C"} gives nonEmptyCount 2, so exactly two
        // checked rows and no wrong answered row yield true.
        for (int i = 0; i < correctAnswersCount; i++) {
            String correctAnswer = correctAnswers.get(i);
            if (StringUtils.isEmptyOrNull(correctAnswer)) {
                continue;
            }

            nonEmptyCount++;
        }

        return checkedCount == nonEmptyCount;
    }

    /**
     * The item's subtitle carries the question id; any missing piece (id, active poll, context or
     * question) gives null, leaving the image without a description.
     */
    private String getImageItemDescription(BaseItem baseItem) {
        PollingManager pollingManager = PollingManager.getInstance();
        PollSession poll = pollingManager.getActivePoll();

        String questionId = baseItem.getSubtitle();
        if (StringUtils.isEmptyOrNull(questionId) || poll == null || mContext == null) {
            return null;
        }

        SurveyQuestion question = poll.getQuestionById(questionId);
        if (question == null) {
            return null;
        }

        return mContext.getString(R.string.zm_ax_polling_image_item_338160,
                question.getImageDescription());
    }

    /**
     * Fills the summary row: a correct icon and fixed text when isAllAnswersCorrect holds,
     * otherwise an incorrect icon plus the list of correct answers.
     */
    private void bindCorrectAnswers(CorrectAnswersItem baseItem, ItemViewHolder holder) {
        // Before the poll has started, nothing is written, so the row keeps whatever its views
        // already showed.
        if (!PollingManager.getInstance().isActivePollStarted()) {
            return;
        }

        SparseArray<String> correctAnswers = baseItem.getCorrectAnswers();
        int questionType = baseItem.getQuestionType();

        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);

        if (isAllAnswersCorrect()) {
            holder.setText(R.id.correctAnswers,
                            mContext.getString(R.string.zm_msg_polling_correcr_answers_233656));
            imgCorrect.setBackground(mContext.getDrawable(R.drawable.zm_icon_correct));
            return;
        }

        // From here on the row is known not to be all correct, so the incorrect icon is set even
        // when there is no text to show.
        imgCorrect.setBackground(mContext.getDrawable(R.drawable.zm_icon_incorrect));
        StringBuffer content = new StringBuffer();
        int correctAnswersCount = correctAnswers.size();
        // With no correct answers, only the incorrect icon is set and the text view is left
        // untouched.
        if (correctAnswersCount == 0) {
            return;
        } else if (questionType == 0) {
            content.append(mContext.getString(R.string.zm_msg_polling_correcr_answer_is_233656));
            String correctAnswer = correctAnswers.get(0);
            if (StringUtils.isEmptyOrNull(correctAnswer)) {
                return;
            }
            content.append(correctAnswer);
        } else {
            StringBuffer correctAnswerSb = new StringBuffer();
            int nonEmptyCount = 0;
            // Non-empty answers are joined with newlines and no leading newline. Example:
            // {0:"Red", 1:"", 2:"Blue"} gives "Red\nBlue" with nonEmptyCount 2, so the
            // correcr_answers_are string and a newline come first.
            for (int i = 0; i < correctAnswersCount; i++) {
                String correctAnswer = correctAnswers.get(i);
                if (!StringUtils.isEmptyOrNull(correctAnswer)) {
                    if (nonEmptyCount > 0) {
                        correctAnswerSb.append("\n");
                    }
                    correctAnswerSb.append(correctAnswer);
                    nonEmptyCount++;
                }
            }

            if (nonEmptyCount > 1) {
                content.append(mContext.getString(R.string.zm_msg_polling_correcr_answers_are_233656));
                content.append("\n");
            } else {
                content.append(mContext.getString(R.string.zm_msg_polling_correcr_answer_is_233656));
            }
            content.append(correctAnswerSb);
        }

        holder.setText(R.id.correctAnswers, content.toString());
        // The spoken text starts with the wrong-answer string, which is accurate because the
        // all-correct case returned earlier.
        holder.setContentDescription(R.id.correctAnswers, String.format(Locale.getDefault(), "%s, %s",
                mContext.getString(R.string.zm_msg_wrong_answer_292937), content.toString()));
    }

    /**
     * Binds the dropdown question row. Its answer text comes from PollingHelper for the question
     * found by the subtitle id, not from the item's key.
     */
    private void bindSelectQuestion(ItemViewHolder holder, CheckableMenuItem baseItem) {
        PollingManager pollingManager = PollingManager.getInstance();
        PollSession poll = pollingManager.getActivePoll();
        if (mContext == null || poll == null) {
            return;
        }

        String questionId = StringUtils.safeString(baseItem.getSubtitle());
        SurveyQuestion question = poll.getQuestionById(questionId);
        if (question == null) {
            return;
        }

        String selectedAnswerText = PollingHelper.getSelectedAnswerText(question);
        String defaultHint = mContext.getString(R.string.zm_msg_polling_select_answer_233656);

        // A non-empty selected text counts as answered, and that is stored in expanded so that
        // isAllAnswersCorrect can see it.
        boolean selected = !StringUtils.isEmptyOrNull(selectedAnswerText);
        if (!selected) {
            selectedAnswerText = defaultHint;
        }
        baseItem.setExpanded(selected);

        String content = StringUtils.safeString(selectedAnswerText);
        holder.setText(R.id.questionContent, content);
        holder.setContentDescription(R.id.questionContent, String.format(Locale.getDefault(), "%s, %s",
                content, mContext.getString(R.string.zm_msg_button_292937)));

        baseItem.getKey();

        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);
        ImageView popupList = (ImageView) holder.getView(R.id.popupList);
        // Without both icon views, the row keeps the text set above but gets no feedback handling.
        if (imgCorrect == null || popupList == null) {
            return;
        }

        popupList.setFocusable(false);
        popupList.setFocusableInTouchMode(false);

        if (PollingManager.getInstance().isActivePollStarted() && showAnswerFeedback && selected) {
            popupList.setVisibility(View.GONE);
            imgCorrect.setVisibility(View.VISIBLE);

            // The selection is correct if it equals any entry of the correct answers, so its
            // position in the list does not matter. Both checked and checked2 take the result.
            boolean hasCorrectAnswer = isRightAnswer2(selectedAnswerText);
            baseItem.setChecked(hasCorrectAnswer);
            baseItem.setChecked2(hasCorrectAnswer);

            imgCorrect.setImageDrawable(mContext.getDrawable(hasCorrectAnswer
                    ? R.drawable.zm_icon_correct : R.drawable.zm_icon_incorrect));
        } else {
            popupList.setVisibility(View.VISIBLE);
            imgCorrect.setVisibility(View.GONE);
            // Only checked2 is reset here; checked keeps its earlier value when feedback is off or
            // nothing is selected.
            baseItem.setChecked2(false);
        }
    }

    /**
     * Binds a fill-in-the-blank row. The item's title goes to the answerId view and its getCount()
     * selects which correct-answer entry the typed text is compared with.
     */
    private void bindBlankAnswer(ItemViewHolder holder, DocumentRequest baseItem,
                                 PollingAnswer answer) {
        String questionContent = StringUtils.safeString(baseItem.getTitle());
        holder.setText(R.id.answerId, questionContent);

        EditText editText = (EditText) holder.getView(R.id.blankAnswer);
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        // The old watcher has to go before setText below, or that call would report this item's
        // text to the listener as the previous item's answer.
        removeRecycledWatcher(editText, R.id.blankAnswer);
        if (hasAnswer(baseItem)) {
            // The text is set before the new watcher is attached, so binding does not fire
            // onAnswerTextChanged.
            editText.setText(answer.getTextAnswer());
            editText.setHint("");
            baseItem.setExpanded(true);
        } else {
            editText.setText("");
            editText.setHint(mContext.getString(R.string.zm_msg_polling_enter_answer_233656));
            baseItem.setExpanded(false);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ZMLog.d(TAG,
                        StringBuilderHelper.createStringBuilder("onTextChanged() called with: v = [").append(editText).append("], new text: ")
                                .append(s)
                                .toString());
                if (editTextChangeListener != null) {
                    editTextChangeListener.onAnswerTextChanged(baseItem, editText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored as a tag under the field's own id so the next bind of this
        // recycled view can find and remove it.
        editText.setTag(R.id.blankAnswer, watcher);

        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);
        if (imgCorrect == null) {
            return;
        }

        // Feedback needs a started poll, feedback enabled and an answer; otherwise the icon is
        // hidden and checked is left as it was.
        if (PollingManager.getInstance().isActivePollStarted() && showAnswerFeedback && hasAnswer(baseItem)) {
            imgCorrect.setVisibility(View.VISIBLE);

            PollSession poll = PollingManager.getInstance().getActivePoll();
            String questionId = baseItem.getSubtitle();
            SurveyQuestion question = null;
            boolean caseSensitive = false;
            // Case sensitivity defaults to false when the question id or poll is missing or the
            // question cannot be found.
            if (!StringUtils.isEmptyOrNull(questionId) && poll != null) {
                question = poll.getQuestionById(questionId);
                if (question != null) {
                    caseSensitive = question.isCaseSensitive();
                }
            }

            // Example: correct entry "2:Paris" at key 2 and getCount() 2; split gives
            // ["2","Paris"] and the typed text is compared with "Paris" under the question's case
            // flag.
            if (hasCorrectAnswerAt(baseItem.getCount())) {
                boolean hasCorrectAnswer = isRightAnswerAt(answer.getTextAnswer(), baseItem.getCount(), caseSensitive);
                imgCorrect.setImageDrawable(mContext.getDrawable(hasCorrectAnswer
                        ? R.drawable.zm_icon_correct : R.drawable.zm_icon_incorrect));
                baseItem.setChecked(hasCorrectAnswer);

                // With accessibility active, the hint is cleared and the node text is replaced by
                // the answer followed by the correct or wrong string.
                if (AccessibilityUtils.isAccessibilityActive(mContext)) {
                    editText.setHint("");
                    editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            String content = String.format(Locale.getDefault(), "%s, %s",
                                    answer.getTextAnswer(),
                                    mContext.getString(hasCorrectAnswer
                                            ? R.string.zm_msg_correct_answer_292937
                                            : R.string.zm_msg_wrong_answer_292937));
                            info.setText(content);
                        }
                    });
                }
            } else {
                // No correct entry at this index means nothing to grade, so the icon is blanked
                // and the row is counted as not correct.
                imgCorrect.setImageDrawable(null);
                baseItem.setChecked(false);
            }
        } else {
            imgCorrect.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a long-answer row whose counter view shows the characters left, starting at the item's
     * maximum length.
     */
    private void bindLongAnswer(ItemViewHolder holder, LongAnswerItem baseItem,
                                PollingAnswer answer) {
        View contentView = holder.getView(R.id.longAnswer);
        holder.addOnClickListener(R.id.longAnswer);
        TextView available = (TextView) holder.getView(R.id.available);
        available.setText(String.valueOf(baseItem.getMaxLength()));
        // If the layout's longAnswer view is not an EditText, only the click listener and the
        // counter are bound.
        if (contentView instanceof EditText) {
            EditText editText = (EditText) contentView;
            editText.setFocusable(!readOnly);
            editText.setFocusableInTouchMode(!readOnly);
            removeRecycledWatcher(editText, R.id.longAnswer);
            if (hasAnswer(baseItem)) {
                editText.setText(answer.getTextAnswer());
                baseItem.setExpanded(true);
            } else {
                baseItem.setExpanded(false);
            }
            // LengthFilter caps typed input at getMaxLength(), and the hint is formatted with the
            // minimum and maximum lengths.
            editText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(baseItem.getMaxLength()) });
            editText.setHint(contentView.getContext().getString(R.string.zm_msg_long_answer_hint_378976,
                    baseItem.getMinLength(), baseItem.getMaxLength()));
            editText.setMovementMethod(ScrollingMovementMethod.getInstance());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ZMLog.d(TAG,
                            StringBuilderHelper.createStringBuilder("onTextChanged() called with: v = [").append(editText).append("], new text: ")
                                    .append(s)
                                    .toString());
                    if (editTextChangeListener != null) {
                        editTextChangeListener.onAnswerTextChanged(baseItem, editText);
                    }
                    // Remaining characters are the maximum minus the current length. Example: a
                    // maximum of 500 with 120 characters typed shows 380.
                    available.setText(String.valueOf(baseItem.getMaxLength() - s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.longAnswer, watcher);
        }
    }

    /**
     * Binds a matching row. answer can be null because convert does not check it for code 2; every
     * use of it sits behind hasAnswer, which is false when the key is null.
     */
    private void bindMatchingAnswer(ItemViewHolder holder, SubtitledItem baseItem,
                                    PollingAnswer answer) {
        String questionContent = StringUtils.safeString(baseItem.getTitle());
        holder.setText(R.id.questionContent, questionContent);
        if (hasAnswer(baseItem)) {
            baseItem.setExpanded(true);
            holder.setText(R.id.dropDownHint, StringUtils.safeString(answer.getAnswerText()));
        } else {
            baseItem.setExpanded(false);
            holder.setText(R.id.dropDownHint, mContext.getString(R.string.zm_msg_match_dropdown_hint_233656));
        }

        ImageView btnDropdown = (ImageView) holder.getView(R.id.btnDropdown);
        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);
        // Without both icon views, the dropdown click listener below is never registered.
        if (imgCorrect != null && btnDropdown != null) {
            btnDropdown.setFocusable(false);
            btnDropdown.setFocusableInTouchMode(false);
            if (PollingManager.getInstance().isActivePollStarted() && showAnswerFeedback && hasAnswer(baseItem)) {
                btnDropdown.setVisibility(View.GONE);
                imgCorrect.setVisibility(View.VISIBLE);
                if (hasCorrectAnswerAt(baseItem.getCount())) {
                    // Matching is always compared with case sensitivity off, against the entry at
                    // the item's getCount() index.
                    boolean hasCorrectAnswer = isRightAnswerAt(answer.getAnswerText(), baseItem.getCount(), false);
                    baseItem.setChecked(hasCorrectAnswer);
                    imgCorrect.setImageDrawable(mContext.getDrawable(hasCorrectAnswer
                            ? R.drawable.zm_icon_correct : R.drawable.zm_icon_incorrect));

                    String content = String.format(Locale.getDefault(), "%s, %s",
                            answer.getAnswerText(), mContext.getString(hasCorrectAnswer
                                    ? R.string.zm_msg_correct_answer_292937
                                    : R.string.zm_msg_wrong_answer_292937));
                    holder.setContentDescription(R.id.dropDownHint, content);
                } else {
                    // Clearing expanded here, unlike rank order, keeps an unchecked row from
                    // counting as answered-but-wrong in isAllAnswersCorrect.
                    baseItem.setExpanded(false);
                    imgCorrect.setImageDrawable(null);
                }
            } else {
                btnDropdown.setVisibility(View.VISIBLE);
                imgCorrect.setVisibility(View.GONE);
            }
            holder.addOnClickListener(R.id.popupList);
        }
    }

    /**
     * Binds one NPS score cell; code 7 is single-select, so setAnswerChecked unchecks the other
     * cells of the same question.
     */
    private void bindNpsAnswer(ItemViewHolder holder, NpsItem baseItem, PollingAnswer pollingAnswer) {
        // The answer id is shown when present, otherwise the item's score as text.
        if (!StringUtils.isEmptyOrNull(pollingAnswer.getAnswerId())) {
            holder.setText(R.id.answerTxt, pollingAnswer.getAnswerId());
        } else {
            holder.setText(R.id.answerTxt, StringUtils.safeString(String.valueOf(baseItem.getScore())));
        }

        String content = String.format(Locale.getDefault(), "%s, %s, %s",
                mContext.getString(R.string.zm_msg_x_score_292937, baseItem.getScore()),
                mContext.getString(R.string.zm_msg_button_292937),
                mContext.getString(pollingAnswer.isChecked() ? R.string.zm_msg_selected_292937 : R.string.zm_msg_not_selected_292937));
        holder.setContentDescription(R.id.answerTxt, content);
        // Selected state and expanded both follow the answer's checked flag, so a chosen score
        // counts as answered.
        holder.setSelected(R.id.answerTxt, pollingAnswer.isChecked());
        holder.addOnClickListener(R.id.answerTxt);
        baseItem.setExpanded(pollingAnswer.isChecked());
    }

    /**
     * Binds a rank-order row and follows the same flow as bindMatchingAnswer, with answer possibly
     * null for code 3 and every dereference behind hasAnswer.
     */
    private void bindRankOrderAnswer(ItemViewHolder holder, LabeledItem baseItem,
                                     PollingAnswer answer) {
        String questionContent = StringUtils.safeString(baseItem.getTitle());
        holder.setText(R.id.questionContent, questionContent);
        if (hasAnswer(baseItem)) {
            baseItem.setExpanded(true);
            holder.setText(R.id.dropDownHint, StringUtils.safeString(answer.getAnswerText()));
        } else {
            baseItem.setExpanded(false);
            holder.setText(R.id.dropDownHint, mContext.getString(R.string.zm_msg_rank_dropdown_hint_233656));
        }

        ImageView btnDropdown = (ImageView) holder.getView(R.id.btnDropdown);
        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);
        if (imgCorrect != null && btnDropdown != null) {
            btnDropdown.setFocusable(false);
            btnDropdown.setFocusableInTouchMode(false);
            if (PollingManager.getInstance().isActivePollStarted() && showAnswerFeedback && hasAnswer(baseItem)) {
                btnDropdown.setVisibility(View.GONE);
                imgCorrect.setVisibility(View.VISIBLE);
                if (hasCorrectAnswerAt(baseItem.getCount())) {
                    // The answer text is compared with the entry at getCount() with case
                    // sensitivity off; the entry has to be in "key:answer" form or the result is
                    // false.
                    boolean hasCorrectAnswer = isRightAnswerAt(answer.getAnswerText(), baseItem.getCount(), false);
                    baseItem.setChecked(hasCorrectAnswer);
                    imgCorrect.setImageDrawable(mContext.getDrawable(hasCorrectAnswer
                            ? R.drawable.zm_icon_correct : R.drawable.zm_icon_incorrect));

                    String content = String.format(Locale.getDefault(), "%s, %s",
                            answer.getAnswerText(), mContext.getString(hasCorrectAnswer
                                    ? R.string.zm_msg_correct_answer_292937
                                    : R.string.zm_msg_wrong_answer_292937));
                    holder.setContentDescription(R.id.dropDownHint, content);
                } else {
                    // When no correct entry exists, checked is cleared, but expanded stays true
                    // for an answered row.
                    baseItem.setChecked(false);
                    imgCorrect.setImageDrawable(null);
                }
            } else {
                btnDropdown.setVisibility(View.VISIBLE);
                imgCorrect.setVisibility(View.GONE);
            }
            holder.addOnClickListener(R.id.popupList);
        }
    }

    /**
     * Binds a short-answer row. It matches bindLongAnswer except for the hint string, and its
     * watcher is tagged under the shortAnswer id.
     */
    private void bindShortAnswer(ItemViewHolder holder, ShortAnswerItem baseItem,
                                 PollingAnswer answer) {
        View shortAnswer = holder.getView(R.id.shortAnswer);
        holder.addOnClickListener(R.id.shortAnswer);
        TextView available = (TextView) holder.getView(R.id.available);
        available.setText(String.valueOf(baseItem.getMaxLength()));
        if (shortAnswer instanceof EditText) {
            EditText editText = (EditText) shortAnswer;
            editText.setFocusable(!readOnly);
            editText.setFocusableInTouchMode(!readOnly);
            // Removal happens before setText so the recycled watcher cannot report this item's
            // stored answer.
            removeRecycledWatcher(editText, R.id.shortAnswer);
            if (hasAnswer(baseItem)) {
                editText.setText(answer.getTextAnswer());
                baseItem.setExpanded(true);
            } else {
                baseItem.setExpanded(false);
            }
            editText.setHint(shortAnswer.getContext().getString(
                    R.string.zm_msg_short_answer_hint_378976,
                    baseItem.getMinLength(),
                    baseItem.getMaxLength()));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(baseItem.getMaxLength())});
            editText.setMovementMethod(ScrollingMovementMethod.getInstance());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ZMLog.d(TAG,
                            StringBuilderHelper.createStringBuilder("onTextChanged() called with: v = [").append(editText).append("], new text: ")
                                    .append(s)
                                    .toString());
                    if (editTextChangeListener != null) {
                        editTextChangeListener.onAnswerTextChanged(baseItem, editText);
                    }
                    // Example: a maximum of 100 with 30 characters typed leaves 70 in the counter.
                    available.setText(String.valueOf(baseItem.getMaxLength() - s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.shortAnswer, watcher);
        }
    }

    /**
     * Binds one single- or multiple-choice option. isSingleChoice picks the selected/radio wording
     * over the checked/checkbox wording in the spoken description.
     */
    private void bindChoiceAnswer(boolean isSingleChoice, ItemViewHolder holder, BaseItem baseItem,
                                  PollingAnswer answer) {
        holder.setText(R.id.txtContent, StringUtils.safeString(answer.getAnswerText()));

        String content = String.format(Locale.getDefault(), "%s, %s, %s",
                answer.getAnswerText(),
                mContext.getString(isSingleChoice
                    ? (answer.isChecked() ? R.string.zm_msg_selected_292937 : R.string.zm_msg_not_selected_292937)
                    : (answer.isChecked() ? R.string.zm_msg_checked_292937 : R.string.zm_msg_not_checked_292937)),
                mContext.getString(isSingleChoice ? R.string.zm_msg_radio_button_292937 : R.string.zm_msg_checkbox_292937));
        holder.setContentDescription(R.id.txtContent, content);
        holder.setChecked(R.id.imgCheck, answer.isChecked());

        ImageView imgCorrect = (ImageView) holder.getView(R.id.imgCorrect);
        if (imgCorrect == null) {
            return;
        }

        boolean checked = answer.isChecked();
        // Expanded mirrors the checked state, so every chosen option counts as answered in
        // isAllAnswersCorrect.
        baseItem.setExpanded(checked);

        // Feedback is skipped unless the poll has started, feedback is on, this option is chosen
        // and the summary row is present at the end of the list.
        if (!PollingManager.getInstance().isActivePollStarted() || !showAnswerFeedback || !checked || !isLastItemCorrectAnswers()) {
            imgCorrect.setVisibility(View.GONE);
            return;
        }

        holder.setSelected(R.id.imgCheck, true);
        imgCorrect.setVisibility(View.VISIBLE);
        // An option is correct if its text equals any correct answer. A chosen wrong option then
        // stays expanded but not checked, which makes isAllAnswersCorrect false.
        boolean hasCorrectAnswer = isRightAnswer2(answer.getAnswerText());
        baseItem.setChecked(hasCorrectAnswer);

        imgCorrect.setImageDrawable(mContext.getDrawable(hasCorrectAnswer
                ? R.drawable.zm_icon_correct : R.drawable.zm_icon_incorrect));
        // The spoken text is replaced, dropping the selected or checked wording in favour of the
        // verdict.
        content = String.format(Locale.getDefault(), "%s, %s",
                answer.getAnswerText(), mContext.getString(hasCorrectAnswer
                        ? R.string.zm_msg_correct_answer_292937
                        : R.string.zm_msg_wrong_answer_292937));
        holder.setContentDescription(R.id.txtContent, content);
    }

    /**
     * Scans keys 0 to size-1 with get(i) and returns on the first match; a missing summary row or
     * an empty set gives false.
     */
    private boolean isRightAnswer2(String answer) {
        ZMLog.d(TAG, StringJoinUtil.concat("isRightAnswer() called with: answer = [", answer, "]"));
        SparseArray<String> correctAnswers = getCorrectAnswers();
        if (correctAnswers == null) {
            return false;
        }

        for (int i = 0, size = correctAnswers.size(); i < size; i ++) {
            if (StringUtils.isSameString(answer, correctAnswers.get(i))) {
                return true;
            }
        }

        return false;
    }
    /**
     * index is both a key and a bound: any index at or above the set's size is rejected, even if
     * such a key exists.
     */
    private boolean isRightAnswerAt(String answer, int index, boolean caseSensitive) {
        ZMLog.d(TAG, "isRightAnswer() called with: answer = [" + answer + "], index = [" + index + "]");
        SparseArray<String> correctAnswers = getCorrectAnswers();
        if (correctAnswers == null || index >= correctAnswers.size()) {
            return false;
        }

        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("isRightAnswer: correctAnswers ").append(correctAnswers.get(index))
                .toString());

        String answerPair = correctAnswers.get(index);
        if (StringUtils.isEmptyOrNull(answerPair)) {
            return false;
        }

        // Entries are "<key>:<answer>"; only the part after the colon is compared
        String[] answerArray = answerPair.split("\\:");
        // split drops trailing empty strings, so "1:" yields one part and "a:b:c" yields three,
        // and both give false.
        return answerArray.length == 2
                && StringUtils.isSameText(answer, answerArray[1], caseSensitive);
    }

    /**
     * A row counts as answered if its key is checked or carries non-empty text; a row without a
     * key never does.
     */
    private boolean hasAnswer(BaseItem item) {
        PollingAnswer key = item.getKey();
        if (key == null) {
            return false;
        }

        return item.getKey().isChecked() || !StringUtils.isEmptyOrNull(item.getKey().getTextAnswer());
    }

    /**
     * True only when a non-empty entry exists under this key, which lets binders tell "no answer
     * to grade" apart from "wrong".
     */
    private boolean hasCorrectAnswerAt(int index) {
        SparseArray<String> correctAnswers = getCorrectAnswers();
        if (correctAnswers == null || index >= correctAnswers.size()) {
            return false;
        }

        return !StringUtils.isEmptyOrNull(correctAnswers.get(index));
    }

    /**
     * Codes 0 and 7 are the ones whose other rows setAnswerChecked unchecks.
     */
    private boolean isSingleSelectType(int questionType) {
        return questionType == 0 || questionType == 7;
    }

    /**
     * 设置选中
     */
    public void setItemChecked(int position, boolean checked) {
        // position is used directly as a data index; a null item or a null key makes the call do
        // nothing.
        BaseItem currentItem = getItem(position);
        if (currentItem == null) {
            return;
        }

        PollingAnswer pollingAnswer = currentItem.getKey();
        if (pollingAnswer == null) {
            return;
        }

        pollingAnswer.setChecked(checked);
        // Only this row is refreshed, so unlike setAnswerChecked the other options of a
        // single-choice question keep their state.
        notifyItemChanged(position);
    }

    public void updateImageAnswer(String title, String subtitle, String path) {
        // The image row is expected at index 0: its title is replaced when present, otherwise a
        // new TypedMessage is inserted at the front.
        BaseItem baseItem = getItem(0);
        if (baseItem instanceof TypedMessage) {
            baseItem.setTitle(title);
        } else {
            mData.add(0, new TypedMessage(subtitle, null, path));
        }
        // An insert at 0 shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

	public void setAnswerChecked(BaseItem checkedItem, boolean checked) {

	    // The subtitle acts as the question id that groups option rows; without one, nothing
	    // changes, not even the checked flag.
	    String id = checkedItem.getSubtitle();
        if (StringUtils.isEmptyOrNull(id)) {
            return;
        }

	    PollingAnswer checkedKey = checkedItem.getKey();
	    if (checkedKey == null) {
	        return;
        }
	    checkedKey.setChecked(checked);

	    List<BaseItem> data = getData();
	    if (data.isEmpty()) {
	        return;
        }
	    int targetSection = 0;
        // Example: three single-choice options share subtitle "q1". Checking the second one
        // unchecks and refreshes the first and third, then refreshes the second at targetSection.
        for (int i = 0; i < data.size(); i++) {
            BaseItem baseItem = data.get(i);
            if (baseItem == null) {
                continue;
            }

            // Matching uses equals, so another item equal to checkedItem is treated as the target
            // and is not unchecked.
            if (baseItem.equals(checkedItem)) {
                targetSection = i;
                continue;
            }

            // The type test uses checkedItem's code, so multiple-choice (code 1) rows never clear
            // their siblings.
            if (isSingleSelectType(checkedItem.getCode())
                    && baseItem.getKey() != null && StringUtils.isSameString(baseItem.getSubtitle(), id)) {
                baseItem.getKey().setChecked(false);
                notifyItemChanged(i);
            }
        }

        // If checkedItem is not in the list, targetSection stays 0 and row 0 is refreshed.
        notifyItemChanged(targetSection);
	}

	@Override
    protected void convert(ItemViewHolder helper, BaseItem item) {
	    if (item == null) {
	        return;
        }

	    PollingAnswer answer = item.getKey();
	    int questionType = item.getCode();
	    // Each case also checks the item's class, so an item with a matching code but a different
	    // class is not bound.
	    switch (questionType) {
            // Codes 0 and 1 share bindChoiceAnswer but expect different item classes, and both
            // require a non-null answer.
            case 0:
                if (item instanceof TextAnswerItem && answer != null) {
                    bindChoiceAnswer(true, helper, item, answer);
                }
                break;
            case 1:
                if (item instanceof MessageItem && answer != null) {
                    bindChoiceAnswer(false, helper, item, answer);
                }
                break;
            // Matching and rank order are bound even with a null answer, so that unanswered rows
            // still show their hint text.
            case 2:
                if (item instanceof SubtitledItem) {
                    bindMatchingAnswer(helper, (SubtitledItem) item, answer);
                }
                break;
            case 3:
                if (item instanceof LabeledItem) {
                    bindRankOrderAnswer(helper, (LabeledItem) item, answer);
                }
                break;
            case 4:
                if (item instanceof ShortAnswerItem && answer != null) {
                    bindShortAnswer(helper, (ShortAnswerItem) item, answer);
                }
                break;
            case 5:
                if (item instanceof LongAnswerItem && answer != null) {
                    bindLongAnswer(helper, (LongAnswerItem) item, answer);
                }
                break;
            case 6:
                if (item instanceof DocumentRequest && answer != null) {
                    bindBlankAnswer(helper, (DocumentRequest) item, answer);
                }
                break;
            case 7:
                if (item instanceof NpsItem && answer != null) {
                    bindNpsAnswer(helper, (NpsItem) item, answer);
                }
                break;
            case 8:
                if (item instanceof CheckableMenuItem && answer != null) {
                    bindSelectQuestion(helper, (CheckableMenuItem) item);
                }
                break;
                // The image row's title is parsed as a URI for the image, and the description
                // comes from the question found by the subtitle.
                case 9:
                    if (item instanceof  TypedMessage) {
                        ImageView imageView = (ImageView) helper.getView(R.id.image);
                        imageView.setImageURI(Uri.parse(item.getTitle()));
                        imageView.setContentDescription(getImageItemDescription(item));
                    }
                    break;
            case 23:
                if (item instanceof CorrectAnswersItem) {
                    bindCorrectAnswers((CorrectAnswersItem) item, helper);
                }
                break;
            default:
	            break;
        }
    }

	public void setItems(List<BaseItem> list) {
        // Replaces the whole data list, including any summary row that the correctness checks read
        // from the end.
        setNewData(list);
    }

    @Override
    public long getItemId(int position) {
        // Header rows are subtracted to turn the adapter position into a data index. The id stays
        // stable only while the item's hashCode stays the same.
        if (stableIds) {
            BaseItem baseItem = getItem(position - getHeaderCount());
            if (baseItem != null) {
                return baseItem.hashCode();
            }
        }
        return super.getItemId(position);
    }

    /**
     * 是否选中其他答案（非当前position）
     */
    public boolean hasOtherAnswerChecked(int position) {
        // An empty list, or a position past the size, gives false at once.
        int size = mData.size();
        if (size < position || size < 1) {
            return false;
        }

        // Any other row answered, whether by checked state or text, gives true; rows without a key
        // never count.
        for (int i = 0; i < size; i++) {
            if (i == position) {
                continue;
            }

            BaseItem checkedItem = mData.get(i);
            if (checkedItem != null && hasAnswer(checkedItem)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 设置输入文本回调监听
     */
    public void setItemEditTextChangeListener(AnswerTextChangeListener listener) {
        // Passing null stops all text-change callbacks; watchers already attached pick up the new
        // value, because they read the field on each change.
        editTextChangeListener = listener;
    }

    /**
     * A recycled row still holds the watcher of the item it showed before, kept as the field's tag
     * under tagKey; it goes before the text is set, so it cannot report this item's text as that
     * item's answer.
     */
    private static void removeRecycledWatcher(EditText editText, int tagKey) {
        Object lastWatcher = editText.getTag(tagKey);
        // On a view's first bind the tag is absent and null fails the instanceof test, so nothing
        // is removed.
        if (lastWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) lastWatcher);
        }
    }
}
