/*
 * Shows a poll as a list of question rows, each holding a nested answer list whose behaviour
 * depends on answer codes and question priorities. Each bind fetches the answers for the question
 * from the active poll in PollingManager and builds a fresh PollingAnswerAdapter. It then wires
 * click, child-click and text-change listeners to it that change the poll answers and set the
 * question row's flag through setChecked4. After most changes, refreshState recomputes the
 * submit-enabled flag and the checked count and sends both through AdapterCallback. The fields
 * currentEntity and focusedEditText remember the last answer touched, so saveFocusedEdit can store
 * the edit box text later. Edits are ignored while readOnly is set or the active poll reports
 * started.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belrozo.videobox.adapter.ZmDropDownAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

public class PollingQuestionAdapter extends RecyclerView.Adapter<PollingQuestionAdapter.QuestionViewHolder> {
    private static final String TAG = "ZmPollingQuestionAdapter";
    /**
     * Column count of the matrix grid; a leading subtitle row spans all five columns, so later
     * answers fill rows of five.
     */
    private static final int SPAN_COUNT = 5;

    private Context context;
    private ArrayList<PollingQuestionItem> items = new ArrayList<>();
    private AdapterCallback callback;
    private boolean readOnly = false;
    private boolean showResult = false;
    /**
     * Set by onAnswerEdited and cleared on every item click, so saveFocusedEdit only writes text
     * from the edit box last typed into.
     */
    private EditText focusedEditText = null;
    /**
     * Last answer item the user clicked or edited. saveFocusedEdit, on the next child click, uses
     * it to find the question that the pending text belongs to.
     */
    private BaseItem currentEntity = null;
    /**
     * Cached result of the last countChecked call; it is overwritten on each call.
     */
    private int checkedCount = 0;

    public interface AdapterCallback {
        void setSubmitEnabled(boolean enabled);
        void setCheckedCount(int count);
    }

    /**
     * Read only by getItemId, which derives ids from item hash codes when this is true.
     */
    private final boolean hasStableIds;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up here;
     * updateItems swaps the reference.
     */
    public PollingQuestionAdapter(Context context, ArrayList<PollingQuestionItem> items, boolean readOnly,
            boolean showResult, boolean hasStableIds) {
        this.context = context;
        this.items = items;
        this.readOnly = readOnly;
        this.showResult = showResult;
        this.hasStableIds = hasStableIds;
    }

    /**
     * Returns null for any position outside 0..size-1, for example -1 or items.size(), instead of
     * throwing.
     */
    @Nullable
    private PollingQuestionItem getItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_polling_list_item_question, parent,
                        false);
        return new QuestionViewHolder(root);
    }

    /**
     * With no active poll this returns true, so the text listener still goes on; otherwise only
     * polling state 1 counts as active.
     */
    private boolean isPollingActive() {
        PollSession poll = PollingManager.getInstance().getActivePoll();
        if (poll == null) {
            return true;
        }
        return poll.getPollingState() == 1;
    }

    /**
     * Save edit boxes
     */
    public void saveFocusedEdit() {
        // Without a current entity there is no answer to attach pending text to.
        if (currentEntity == null) {
            return;
        }

        // Even a DocumentRequest must have a non-empty subtitle here, although its question id is
        // read from getTitle2 below.
        if (StringUtils.isEmptyOrNull(currentEntity.getSubtitle())) {
            return;
        }
        String subtitleId = currentEntity.getSubtitle();
        // DocumentRequest items keep their question id in getTitle2 rather than getSubtitle, so
        // the lookup key is swapped.
        if (currentEntity instanceof DocumentRequest) {
            subtitleId = ((DocumentRequest) currentEntity).getTitle2();
        }

        if (StringUtils.isEmptyOrNull(subtitleId)) {
            return;
        }
        PollingQuestionItem questionMeta = findItemById(subtitleId);
        if (questionMeta == null) {
            return;
        }
        // Only rows with priority 4, 5 or 6 hold edit boxes, so only for those is the focused text
        // stored through setTextAnswer2.
        if (isEditType(questionMeta.getPriority())) {
            if (focusedEditText != null) {
                setTextAnswer2(currentEntity,
                        focusedEditText.getText().toString());
            }
        }
    }

    /**
     * Replaces the list, rebinds every row and then reports the new submit and checked-count state
     * to the callback.
     */
    public void updateItems(ArrayList<PollingQuestionItem> items) {
        this.items = items;
        notifyDataSetChanged();
        refreshState();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        PollingQuestionItem questionMeta = getItemAt(position);
        PollSession poll = PollingManager.getInstance().getActivePoll();
        // A row is left as it was when it is out of range, there is no active poll or the context
        // is null; its earlier content is not cleared.
        if (questionMeta == null || poll == null || context == null) {
            return;
        }
        boolean isAccActive = AccessibilityUtils.isAccessibilityActive(context);
        // Answers are fetched again on every bind, from the question's depth and the showResult
        // flag, so a rebind shows the current poll state.
        List<BaseItem> answers = PollingHelper.getPollingAnswersForViewer(poll,
                questionMeta.getDepth(), showResult);
        if (answers == null) {
            return;
        }

        // A started poll or read-only mode disables touch both inside the answer adapter and in
        // the holder, where a touch listener swallows every event.
        boolean isTouchDisabled = false;
        if (PollingManager.getInstance().isActivePollStarted() || readOnly) {
            isTouchDisabled = true;
        }

        // A fresh adapter is made on each bind, so the listeners below capture this bind's answers
        // and no state is carried over from a recycled row.
        PollingAnswerAdapter innerAdapter = new PollingAnswerAdapter(answers,
                showResult, isAccActive, isTouchDisabled);
        ZMLog.d(TAG, "onBindViewHolder: innerAdapter " + innerAdapter);

        if (AccessibilityUtils.isAccessibilityActive(context)) {
            innerAdapter.setHasStableIds(true);
        }

        innerAdapter.setOnItemClickListener(new ZMBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter,
                    View clickedView, int position) {
                ZMLog.d(TAG,
                        "onItemClick() called with: adapter = [" + adapter + "], view = [" + clickedView
                                + "], position = [" + position + "]");
                if (!(adapter instanceof PollingAnswerAdapter)) {
                    return;
                }

                @Nullable BaseItem entity = ((PollingAnswerAdapter) adapter).getItem(position);

                // currentEntity is replaced and focusedEditText cleared before the guards, so even
                // an ignored click drops any pending text for saveFocusedEdit.
                currentEntity = entity;
                focusedEditText = null;
                if (entity == null || readOnly || PollingManager.getInstance().isActivePollStarted()) {
                    return;
                }
                // Code 0 goes to the radio handler, 1 to the checkbox handler and 8 to the
                // drop-down; any other code changes nothing, but refreshState still runs.
                switch (entity.getCode()) {
                    case 0:
                        onRadioToggled((PollingAnswerAdapter) adapter, position, clickedView);
                        break;
                    case 1:
                        onCheckboxToggled((PollingAnswerAdapter) adapter, position, clickedView);
                        break;
                    case 8:
                        showDropDownMenu2(entity, clickedView, position);
                        break;
                    default:
                        break;

                }
                refreshState();

            }
        });

        innerAdapter.setOnItemChildClickListener(new ZMBaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter,
                    View clickedChildView, int position) {
                ZMLog.d(TAG,
                        "onItemChildClick() called with: adapter = [" + adapter + "], view = [" + clickedChildView
                                + "], position = [" + position + "]");
                // Pending text from the previously focused edit box is stored first, before any
                // guard, so switching to a selector does not lose typed text.
                saveFocusedEdit();

                if (!(adapter instanceof PollingAnswerAdapter)) {
                    return;
                }

                @Nullable BaseItem entity = ((PollingAnswerAdapter) adapter).getItem(position);
                if (entity == null) {
                    return;
                }
                if (readOnly || PollingManager.getInstance().isActivePollStarted()) {
                    return;
                }
                // Unlike the item click, currentEntity changes here only after the null and
                // read-only checks pass.
                currentEntity = entity;

                // Codes 2 and 3 open the selector popup and also call onNpsSelected, which only
                // acts on NpsItem entries; code 7 only calls onNpsSelected. Other codes return
                // without calling refreshState.
                switch (entity.getCode()) {
                    case 2:
                    case 3:
                        showSelector2((PollingAnswerAdapter) adapter,
                                clickedChildView, position);
                        onNpsSelected((PollingAnswerAdapter) adapter, position);
                        break;
                    case 7:
                        onNpsSelected((PollingAnswerAdapter) adapter, position);
                        break;

                    default:
                        return;
                }
                refreshState();
            }
        });

        innerAdapter.setItemEditTextChangeListener(new PollingAnswerAdapter.AnswerTextChangeListener() {
            @Override
            public void onAnswerTextChanged(BaseItem entity, View view) {

                // Typing is ignored in read-only mode, once the poll reports started, or when an
                // active poll's state is not 1.
                if (readOnly || PollingManager.getInstance().isActivePollStarted()) {
                    return;
                }

                if (!isPollingActive()) {
                    return;
                }
                currentEntity = entity;
                // Codes 4, 5 and 6 are the text-entry kinds; they store the edit box and its
                // content at once through onAnswerEdited.
                switch (entity.getCode()) {
                    case 4:
                    case 5:
                    case 6:
                        onAnswerEdited(entity, view);
                        break;
                    default:
                        return;
                }
            }

        });

        RecyclerView.LayoutManager lm = new LinearLayoutManager(context);
        // Priority 7 rows lay their answers out in a grid instead of a single column.
        if (questionMeta.getPriority() == 7) {
            // For matrix sub items, use a grid view
            lm = new GridLayoutManager(context, SPAN_COUNT);
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads the captured answers list on each call. With a TypedMessage
                    // first, position 0 spans 5 columns and positions 1..n take one cell each.
                    boolean firstIsSubtitle = (answers.get(0) instanceof TypedMessage);
                    return (position == 0 && firstIsSubtitle) ? SPAN_COUNT : 1;
                }
            });
        }

        // The holder receives the same touch flag, so it can block touches at the RecyclerView
        // level as well.
        holder.bindQuestion(context, questionMeta, innerAdapter, lm, isTouchDisabled);
    }

    /**
     * Only TextAnswerItem entries that have a key answer are handled; anything else returns
     * without changes.
     */
    private void onRadioToggled(PollingAnswerAdapter adapter, int position, View clickedView) {
        @Nullable BaseItem juste = adapter.getItem(position);
        if (!(juste instanceof TextAnswerItem)) {
            return;
        }
        if (juste.getKey() == null) {
            return;
        }
        // Tapping an already-checked radio deselects it: the row collapses, the answer is
        // unchecked and the question is marked unanswered.
        if (juste.getKey().isChecked()) {
            ((TextAnswerItem) juste).setExpanded(false);
            adapter.setItemChecked(position, false);

            updateQuestionStatus2(juste, false);

            // For accessibility, the answer text, its new selection state and the control kind are
            // read out as one comma-separated phrase.
            if (AccessibilityUtils.isAccessibilityActive(context)) {
                AccessibilityUtils.announceText(clickedView,
                        String.format(Locale.getDefault(), "%s, %s, %s", juste.getKey().getAnswerText(),
                                context.getString(R.string.zm_msg_not_selected_292937),
                                context.getString(R.string.zm_msg_radio_button_292937)));
            }
        } else {
            ((TextAnswerItem) juste).setExpanded(true);
            // Selecting goes through setAnswerChecked on the answer item rather than
            // setItemChecked by position; the question is then marked answered.
            adapter.setAnswerChecked(((TextAnswerItem) juste), true);
            updateQuestionStatus2(juste, true);

            if (AccessibilityUtils.isAccessibilityActive(context)) {
                AccessibilityUtils.announceText(clickedView,
                        String.format(Locale.getDefault(), "%s, %s, %s", juste.getKey().getAnswerText(),
                                context.getString(R.string.zm_msg_selected_292937),
                                context.getString(R.string.zm_msg_radio_button_292937)));
            }
        }

    }

    /**
     * Only MessageItem entries with a key answer are handled. The checked state is read from the
     * item's expanded flag, not from the key answer.
     */
    private void onCheckboxToggled(PollingAnswerAdapter adapter, int position, View clickedView) {
        @Nullable BaseItem juste = adapter.getItem(position);
        if (!(juste instanceof MessageItem)) {
            return;
        }
        if (juste.getKey() == null) {
            return;
        }
        boolean isChecked = juste.isExpanded();

        // Worked out from the state before the flip: checking a box always answers the question.
        // Unchecking leaves it answered only when hasOtherAnswerChecked reports another checked
        // box. Example: with only A checked, unchecking A marks the question unanswered.
        boolean isAnswered = !isChecked || adapter.hasOtherAnswerChecked(position);
        juste.setExpanded(!isChecked);
        adapter.setItemChecked(position, !isChecked);

        updateQuestionStatus2(juste, isAnswered);

        if (AccessibilityUtils.isAccessibilityActive(context)) {
            AccessibilityUtils.announceText(clickedView,
                    String.format(Locale.getDefault(), "%s, %s, %s", juste.getKey().getAnswerText(),
                            context.getString(isChecked ? R.string.zm_msg_not_checked_292937 : R.string.zm_msg_checked_292937),
                            context.getString(R.string.zm_msg_checkbox_292937)));
        }
    }

    /**
     * One-way selection: an NPS answer that is already checked is left alone, and nothing here
     * ever unchecks one.
     */
    private void onNpsSelected(PollingAnswerAdapter adatper, int position) {
        @Nullable BaseItem juste = adatper.getItem(position);
        if (!(juste instanceof NpsItem)) {
            return;
        }
        if (juste.getKey() == null) {
            return;
        }
        if (juste.getKey().isChecked()) {
            return;
        }
        ((NpsItem) juste).setExpanded(true);
        adatper.setAnswerChecked(((NpsItem) juste), true);
        updateQuestionStatus2(juste, true);
        ZMLog.d(TAG, "onNPS: isChecked " + juste.getKey().isChecked());

    }

    private void setTextAnswer2(BaseItem juste, String answer) {
        ZMLog.d(TAG, "setTextAnswer() called with: entity = [" + juste + "], textAnswer = [" + answer
                + "]");

        boolean validAnswer = true;

        // Short and long answers must reach the item's minimum length. For example, with a minimum
        // of 3, "ab" is rejected: the stored text stays as it was and the question is marked
        // unanswered.
        if (juste instanceof ShortAnswerItem) {
            if (answer == null || answer.length() < ((ShortAnswerItem) juste).getMinLength()) {
                validAnswer = false;
            }
        } else if (juste instanceof LongAnswerItem) {
            if (answer == null || answer.length() < ((LongAnswerItem) juste).getMinLength()) {
                validAnswer = false;
            }
        }
        boolean isAnswered = false;
        @Nullable PollingAnswer ans = juste.getKey();
        // Without a key answer there is nowhere to store text, so the question status and submit
        // state stay unchanged.
        if (ans == null) {
            return;
        }

        if (validAnswer) {
            ans.setTextAnswer(answer);
        }

        // An empty string that passes a zero minimum is stored but still does not count as
        // answered.
        if (!StringUtils.isEmptyOrNull(answer) && validAnswer) {
            isAnswered = true;
        }

        PollSession poll = PollingManager.getInstance().getActivePoll();
        // For a DocumentRequest, the result is replaced by a check that every sub-question has
        // text. An empty question id returns early and skips both the status update and
        // refreshState.
        if (poll != null && (juste instanceof DocumentRequest)) {
            String questionId = ((DocumentRequest) juste).getTitle2();
            if (StringUtils.isEmptyOrNull(questionId)) {
                return;
            }
            SurveyQuestion question = poll.getQuestionById(questionId);
            if (question != null) {
                isAnswered = isFillInBlankAnswered(question);
            }
        }

        updateQuestionStatus2(juste, isAnswered);
        refreshState();
    }

    /**
     * Sub-questions that are null are skipped. Any other sub-question with no first answer, or
     * with empty text, makes the result false. A question with zero sub-questions counts as
     * answered.
     */
    private boolean isFillInBlankAnswered(SurveyQuestion innerQuestion) {
        ZMLog.d(TAG, "isFillInBlankQuestionAnswered: question text " + innerQuestion.getQuestionText());
        int subnbr = innerQuestion.getSubQuestionCount();
        for (int j = 0; j < subnbr; j++) {
            SurveyQuestion innerQuestion2 = innerQuestion.getSubQuestionAt(j);
            if (innerQuestion2 == null) {
                continue;
            }
            PollingAnswer answer = innerQuestion2.getAnswerAt(0);
            if (answer == null) {
                return false;
            } else if (StringUtils.isEmptyOrNull(answer.getTextAnswer())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lists every non-null answer of the question at the item's depth in a modal popup that is
     * anchored to the clicked row and matches its width.
     */
    private void showDropDownMenu2(BaseItem juste, View clickedView, int position) {
        ZMLog.d(TAG, "showDropDownMenu() called with: item = [" + juste + "], anchor = ["
                + clickedView + "], position = [" + position + "]");

        PollSession poll = PollingManager.getInstance().getActivePoll();
        if (context == null || poll == null) {
            return;
        }
        ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(clickedView.getWidth());
        popupWindow.setAnchorView(clickedView);

        ArrayList<PollingAnswer> innerAnswers = new ArrayList<>();
        // An empty subtitle returns after the popup is built but before it is filled or shown.
        if (StringUtils.isEmptyOrNull(juste.getSubtitle())) {
            return;
        }
        // The question is looked up by the item's depth index, not by its subtitle id.
        SurveyQuestion question = poll.getQuestionAt(juste.getDepth());
        if (question == null) {
            return;
        }
        for (int i = 0, count = question.getAnswerCount(); i < count; i++) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer == null) {
                continue;
            }
            ZMLog.d(TAG, "showDropDownMenu: getAnswerText " + answer.getAnswerText());
            innerAnswers.add(answer);
        }

        ZmDropDownAdapter innerAdapter = new ZmDropDownAdapter(context, innerAnswers);
        popupWindow.setAdapter(innerAdapter);
        popupWindow.setModal(true);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                PollingAnswer answer = (PollingAnswer) innerAdapter.getItem(pos);
                ZMLog.d(TAG, "onItemClick: answer " + answer);
                if (answer == null) {
                    return;
                }
                // The picked answer is checked in the poll, and its text replaces the row's
                // questionContent label when that text is non-empty.
                PollingAnswer ans = innerAnswers.get(pos);
                if (ans != null) {
                    ans.setChecked(true);
                    String shownAnswer = ans.getAnswerText();
                    TextView dropDownHint = clickedView.findViewById(R.id.questionContent);
                    if (dropDownHint != null && !StringUtils.isEmptyOrNull(shownAnswer)) {
                        dropDownHint.setText(ans.getAnswerText());
                    }
                }

                int questionType = question.getQuestionType();
                // For these question types only one option stays checked
                if (questionType == 0
                        || questionType == 7) {
                    for (int j = 0; j < innerAnswers.size(); j++) {
                        if (j != pos) {
                            innerAnswers.get(j).setChecked(false);
                        }
                    }
                }

                ZMLog.d(TAG, "onItemClick: " + question.getTextAnswer());
                // A pick always marks the question answered, whether or not the label could be
                // updated.
                updateQuestionStatus2(juste, true);
                refreshState();

                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.zm_full_round_rect_bg));
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.show();
    }

    /**
     * Display a drop down menu with the answers of a sub question
     * @param adapter the adapter holding the item
     * @param clickedView the anchor view
     * @param position the click position of the item
     */
    private void showSelector2(PollingAnswerAdapter adapter, View clickedView, int position) {
        @Nullable BaseItem juste = adapter.getItem(position);
        ZMLog.d(TAG, "showSelector() called with: anchor = [" + clickedView + "], position = ["
                + position + "]");
        PollSession poll = PollingManager.getInstance().getActivePoll();
        if (context == null || poll == null || juste == null) {
            return;
        }

        // The item's count picks the sub-question; for example, a count of 2 selects the third
        // sub-question of the question at the item's depth.
        int subIndex = 0;
        if (juste instanceof SubtitledItem) {
            subIndex = ((SubtitledItem) juste).getCount();
        } else if (juste instanceof LabeledItem) {
            subIndex = ((LabeledItem) juste).getCount();
        } else {
            return;
        }

        ListPopupWindow popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(clickedView.getWidth());
        popupWindow.setAnchorView(clickedView);
        ArrayList<PollingAnswer> innerAnswers = new ArrayList<>();
        // The subtitle is only checked for being non-empty; the parent question is still found by
        // depth.
        String questionId = juste.getSubtitle();
        if (StringUtils.isEmptyOrNull(questionId)) {
            return;
        }
        SurveyQuestion innerQuestion = poll.getQuestionAt(juste.getDepth());
        if (innerQuestion == null) {
            return;
        }
        ZMLog.d(TAG,
                "showSelector: question text : %s,  item.getQuestionId() : %s, subQuestion count %d",
                innerQuestion.getQuestionText(),
                juste.getSubtitle(),
                innerQuestion.getSubQuestionCount());
        SurveyQuestion question = innerQuestion.getSubQuestionAt(subIndex);
        if (question == null) {
            return;
        }
        ZMLog.d(TAG, "showSelector: subQuestion text " + question.getQuestionText());
        for (int i = 0, count = question.getAnswerCount(); i < count; i++) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer == null) {
                continue;
            }
            ZMLog.d(TAG, "showSelector: getAnswerText " + answer.getAnswerText());
            innerAnswers.add(answer);
        }

        ZmDropDownAdapter innerAdapter = new ZmDropDownAdapter(context, innerAnswers);
        popupWindow.setAdapter(innerAdapter);
        popupWindow.setModal(true);

        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                PollingAnswer pa = (PollingAnswer) innerAdapter.getItem(pos);
                ZMLog.d(TAG, "onItemClick: answer " + pa);
                if (pa == null) {
                    return;
                }
                String shownAnswer = pa.getAnswerText();
                // An answer with empty text leaves the popup open and records nothing.
                if (StringUtils.isEmptyOrNull(shownAnswer)) {
                    return;
                }
                TextView dropDownHint = clickedView.findViewById(R.id.dropDownHint);
                if (dropDownHint != null) {
                    dropDownHint.setText(shownAnswer);
                }

                String answerId = pa.getAnswerId();
                // With an empty answer id, the label still changes and the popup closes, but
                // nothing is stored and the question status is not updated.
                if (!StringUtils.isEmptyOrNull(answerId)) {
                    // The answer is recorded on the sub-question before the selector state is
                    // checked, so updateSelectorState sees the current pick.
                    question.chekAnswer(answerId, true);
                    updateSelectorState(juste, adapter);
                    refreshState();
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.zm_full_round_rect_bg));
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.show();
    }

    /**
     * Marks the clicked selector as answered through its expanded flag, then sets the question
     * row's flag only if every row of the answer list counts as answered. For example, a header
     * and three selectors with two expanded gives false.
     */
    private void updateSelectorState(BaseItem juste, PollingAnswerAdapter adapter) {

        int subCount = adapter.getItemCount();
        // With the empty default, an item that is neither SubtitledItem nor LabeledItem ends the
        // method before any flag is set.
        String subId = "";
        boolean isSelectorAnswered = true;

        if (juste instanceof SubtitledItem) {
            juste.setExpanded(true);
            subId = ((SubtitledItem) juste).getSubtitle2();
        }

        // Checked after the SubtitledItem case, so an item of both types takes its id from
        // getTitle3.
        if (juste instanceof LabeledItem) {
            juste.setExpanded(true);
            subId = ((LabeledItem) juste).getTitle3();
        }

        if (StringUtils.isEmptyOrNull(subId)) {
            return;
        }

        for (int i = 0; i < subCount; i++) {
            BaseItem subItem = adapter.getItem(i);
            if (!isAnswered(subItem)) {
                isSelectorAnswered = false;
            }
        }
        PollingQuestionItem itemMeta = findItemById(subId);
        if (itemMeta != null) {
            itemMeta.setChecked4(isSelectorAnswered);
        }
    }

    /**
     * TypedMessage rows always count, SubtitledItem and LabeledItem rows count when expanded, and
     * every other type, including null, counts as unanswered.
     */
    private boolean isAnswered(BaseItem item) {
        boolean isAnswered = false;
        if (item == null) {
            return isAnswered;
        }
        if (item instanceof SubtitledItem) {
            isAnswered = item.isExpanded();
        } else if (item instanceof LabeledItem) {
            isAnswered = item.isExpanded();
        } else if (item instanceof TypedMessage) {
            isAnswered = true;
        }

        return isAnswered;
    }

    /**
     * Priorities that mark a question whose answers are edit boxes; saveFocusedEdit uses this to
     * decide whether pending text applies.
     */
    private boolean isEditType(int priority) {
        return (priority == 4
                || priority == 6
                || priority == 5);
    }

    /**
     * Only short, long and document answers are accepted, and only when the changed view is an
     * EditText. That box is kept for saveFocusedEdit and its current text is stored at once.
     */
    private void onAnswerEdited(BaseItem entity, View clickedView) {
        if (!(entity instanceof ShortAnswerItem)
                && !(entity instanceof LongAnswerItem)
                && !(entity instanceof DocumentRequest)) {
            return;
        }
        ZMLog.d(TAG, "onEditAnswer: question index " + entity.getDepth());

        if (clickedView instanceof EditText) {
            focusedEditText = ((EditText) clickedView);
            focusedEditText.setFocusable(true);
            String content = focusedEditText.getText().toString();
            ZMLog.d(TAG, "onFocusChange: content " + content);
            setTextAnswer2(entity, content);
        }
    }

    /**
     * Finds the question row by id (getTitle2 for a DocumentRequest, the subtitle otherwise) and
     * sets its flag to the given value. A missing row is skipped, and a missing key answer or id
     * returns false before any change.
     */
    private boolean updateQuestionStatus2(BaseItem juste, boolean currentActionAnswered) {
        ZMLog.d(TAG, "updateQuestionStatus() called with: position = [" + juste.getDepth()
                + "], isAnswered = [" + currentActionAnswered + "]");
        String subtitleId = juste.getSubtitle();
        if (juste instanceof DocumentRequest) {
            subtitleId = ((DocumentRequest) juste).getTitle2();
        }
        boolean chosen = false;
        if (juste.getKey() == null || StringUtils.isEmptyOrNull(subtitleId)) {
            return chosen;
        }

        PollingQuestionItem questionMeta = findItemById(subtitleId);
        if (questionMeta != null) {
            questionMeta.setChecked4(currentActionAnswered);
        }
        // The returned value is the key answer's checked state after the update, not the flag that
        // was just set.
        chosen = juste.getKey().isChecked();
        return chosen;
    }

    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Linear scan that returns the first row whose subtitle matches, or -1 if none does.
     */
    public int findIndexById(String qu00id) {
        for (int i = 0; i < items.size(); i++) {
            PollingQuestionItem it = items.get(i);
            if (StringUtils.isSameString(qu00id, it.getSubtitle())) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private PollingQuestionItem findItemById(String qu00id) {
        if (items.isEmpty()) {
            return null;
        }
        for (PollingQuestionItem item : items) {
            if (StringUtils.isSameString(qu00id, item.getSubtitle())) {
                return item;
            }
        }

        return null;
    }

    public void refreshState() {
        if (callback == null) {
            return;
        }
        // Submit is enabled only when every isSelected row is isChecked3 and at least one row is
        // selected or checked. Example: one selected, checked row and one untouched row gives no
        // unfinished index and isAllFinished false, so submit is enabled. An empty list also
        // yields enabled, because both checks report false.
        boolean hasUnfinished = findFirstUnfinishedIndex() != -1;
        boolean isAllFinished = isAllFinished();
        boolean enabled = !hasUnfinished && !isAllFinished;
        callback.setSubmitEnabled(enabled);

        int checkedCnt = countChecked();
        callback.setCheckedCount(checkedCnt);
    }

    /**
     * Counts rows whose isChecked3 is true and also keeps the total in checkedCount.
     */
    public int countChecked() {
        checkedCount = 0;
        for (int i = 0, count = items.size(); i < count; i++) {
            PollingQuestionItem meta = getItemAt(i);
            if (meta == null) {
                continue;
            }
            if (meta.isChecked3()) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    /**
     * True only for a non-empty list in which no row is isSelected or isChecked3; any selected or
     * checked row ends the scan with false.
     */
    public boolean isAllFinished() {
        if (items.isEmpty()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            PollingQuestionItem meta = items.get(i);
            if (meta.isSelected()) {
                return false;
            }
            if (meta.isChecked3()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first row that isSelected but not yet isChecked3, or -1 when none exists or the
     * list is empty.
     */
    public int findFirstUnfinishedIndex() {
        if (items.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            PollingQuestionItem meta = items.get(i);
            if (meta.isSelected()) {
                if (!meta.isChecked3()) {
                    return i;
                }
            }
        }

        return -1;
    }

    public void onDetach() {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the row's hashCode when stable ids are requested; an out-of-range position
        // falls back to the default id.
        if (hasStableIds) {
            BaseItem entity = getItemAt(position);
            return entity != null ? entity.hashCode() : super.getItemId(position);
        }
        return super.getItemId(position);
    }

    /**
     * Caches the question label and the answer RecyclerView once per inflated row and keeps the
     * adapter that was bound last.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private TextView questionText;
        private RecyclerView answerRv;
        private PollingAnswerAdapter innerAdapter;
        private RecyclerView.OnItemTouchListener touchListener;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.questionText);
            answerRv = (RecyclerView) itemView.findViewById(R.id.answerRv);
        }

        public void bindQuestion(Context context, PollingQuestionItem item,
                PollingAnswerAdapter adapter, RecyclerView.LayoutManager lm, final boolean blockTouch) {
            // A layout without either view makes binding a no-op.
            if (questionText == null || answerRv == null) {
                return;
            }
            // Rows with priority -1 or without an id are cleared and show nothing.
            if (item.getPriority() == -1 || StringUtils.isEmptyOrNull(item.getSubtitle())) {
                questionText.setText(null);
                questionText.setContentDescription(null);
                innerAdapter = null;
                answerRv.setAdapter(null);
                return;
            }
            SpannableStringBuilder ss = PollingHelper.buildQuestionSpannable(item, context);
            questionText.setText(ss);
            // Every "*" in the question text is read out as the localized "required" word by
            // screen readers.
            questionText.setContentDescription(
                    ss.toString().replace("*", context.getString(R.string.zm_msg_required_292937)));
            questionText.setFocusableInTouchMode(true);
            innerAdapter = adapter;
            answerRv.setAdapter(adapter);
            answerRv.setLayoutManager(lm);
            answerRv.setHasFixedSize(true);
            // With change animations off, updated answer rows are rebound in place without a
            // cross-fade.
            SimpleItemAnimator animator = (SimpleItemAnimator) answerRv.getItemAnimator();
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }

            // The touch listener from the previous bind is replaced; returning true swallows every
            // touch on the answer list.
            if (touchListener != null) {
                answerRv.removeOnItemTouchListener(touchListener);
            }
            touchListener = new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // blockTouch is captured per bind, so each new bind replaces the blocking rule
                    // along with the listener.
                    if (blockTouch) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    super.onTouchEvent(rv, e);
                    ZMLog.d(TAG, "onTouchEvent: ");
                }
            };
            answerRv.addOnItemTouchListener(touchListener);
        }

        /**
         * Passes image updates to the answer adapter bound last; it does nothing after a cleared
         * bind or before the first one.
         */
        public void updateImage2(String path, String imageId, String tag) {
            ZMLog.d(TAG, "updateImage() called with: url = [" + path + "], path = ["
                    + imageId + "]");
            if (innerAdapter == null) {
                return;
            }
            innerAdapter.updateImageAnswer(path, imageId, tag);
        }

    }
}
