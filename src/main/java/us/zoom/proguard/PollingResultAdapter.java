/*
 * Binds poll result rows in a RecyclerView: each item's code picks a registered layout, and
 * convert fills that layout by code, reading counts from the PollingManager singleton's active
 * poll. Result rows turn answered, selected and voted-user counts into percentages and pass them
 * to a multi-color progress bar that shares the adapter's color palette. Candidate rows build one
 * colored label per option inside a ConstraintLayout Flow. Correct-answer rows show text only once
 * the active poll has started. refresh rebinds every row, and when enabled, item ids come from
 * item hash codes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.drawable.DrawableCompat;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.bar.ZmMultiColorProgressBar;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.MultiItemRecyclerAdapter;
import us.zoom.videomeetings.R;

public class PollingResultAdapter extends MultiItemRecyclerAdapter<BaseItem, ItemViewHolder> {

    /**
     * Hex colors indexed in step with options and progress bar segments, so option i and segment i
     * both take entry i. initColorPalette fills it once, from the constructor.
     */
    private List<String> mColorPalette = new ArrayList<>();

    /**
     * When true, getItemId derives ids from the items instead of using the superclass default.
     */
    private final boolean mUseStableId;

    public PollingResultAdapter(List<BaseItem> data, boolean useStableId) {
        super(data);
        mUseStableId = useStableId;

        // Each code maps to the layout inflated for items whose getCode returns it, and convert
        // switches on the same codes. Code 25 has no case in convert, so its layout is shown as
        // inflated with nothing bound.
        addItemType(22, R.layout.zm_polling_list_item_question_result);
        addItemType(9, R.layout.zm_polling_list_item_image);
        addItemType(20, R.layout.zm_polling_list_item_custom_result);
        addItemType(24, R.layout.zm_polling_list_item_candidates);
        addItemType(21, R.layout.zm_polling_list_item_my_answer);
        addItemType(25, R.layout.zm_polling_list_item_answer_divider);
        addItemType(26, R.layout.zm_polling_list_item_answer_precent);
        addItemType(23, R.layout.zm_polling_list_item_correct_answers);

        initColorPalette();
    }

    /**
     * Sixteen entries. bindCandidateOptions indexes this list by option position, so the option
     * count has to stay within sixteen.
     */
    private void initColorPalette() {
        mColorPalette.add("#0E72EC");
        mColorPalette.add("#272AE4");
        mColorPalette.add("#DE793B");
        mColorPalette.add("#00A3B8");
        mColorPalette.add("#E8CF4F");
        mColorPalette.add("#FF3B38");
        mColorPalette.add("#B06CF8");
        mColorPalette.add("#6692F5");
        mColorPalette.add("#F59B5C");
        mColorPalette.add("#D75F80");
        mColorPalette.add("#C967BF");
        mColorPalette.add("#464081");
        mColorPalette.add("#F77E79");
        mColorPalette.add("#025057");
        mColorPalette.add("#0784D7");
        mColorPalette.add("#7C5305");
    }

    /**
     * Sums getSelectedCount over every non-null answer, and returns 0 at once when nobody
     * answered. For example, selected counts 1 and 2 give 3, which the caller turns into 75% when
     * answeredCount is 4.
     */
    private int getTotalSelectedCount(SurveyQuestion question, int answeredCount) {
        if (answeredCount == 0) return 0;
        int sum = 0;
        for (int i = 0, answerCount = question.getAnswerCount(); i < answerCount; i++) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer == null) continue;
            sum += answer.getSelectedCount();
        }
        return sum;
    }

    /**
     * Creates one TextView per option, each with its own copy of the color icon tinted from the
     * palette at the option's index. It adds them to the container and the Flow, then links them
     * into a horizontal chain through a ConstraintSet.
     */
    private void bindCandidateOptions(CandidateOptionsItem item, ItemViewHolder vh) {
        int optionsSize = item.getOptions().size();
        if (optionsSize < 1) return;
        ConstraintLayout optionsContainer = (ConstraintLayout) vh.getView(R.id.optionsContanier);
        // More than one child is taken to mean an earlier bind already added the options, so a
        // recycled holder isn't filled twice.
        if (optionsContainer.getChildCount() > 1) {
            ZMLog.e("ZMBaseRecyclerViewAdapter", "generateOptionsView: already added!!! ");
            return;
        }
        Flow pollingOptionsFlow = (Flow) vh.getView(R.id.flow);
        ConstraintSet flowSet = new ConstraintSet();
        List<TextView> optionTvs = new ArrayList<>();
        for (int i = 0; i < optionsSize; i++) {
            TextView option = new TextView(mContext);
            option.setText(item.getOptions().get(i));
            option.setId(View.generateViewId());
            option.setTextSize(13.0F);
            Drawable d = mContext.getDrawable(R.drawable.zm_icon_color);
            if (d == null) return;
            // mutate gives this drawable its own state, so tinting one option doesn't recolor the
            // others that share the same resource.
            Drawable mutate = DrawableCompat.wrap(d).mutate();
            DrawableCompat.setTint(mutate, Color.parseColor(mColorPalette.get(i)));
            option.setCompoundDrawablesWithIntrinsicBounds(mutate, null, null, null);
            option.setCompoundDrawablePadding(ZmUiUtils.dpToPx(mContext, 4.0F));
            option.setPadding(0, 0, ZmUiUtils.dpToPx(mContext, 16.0F), 0);

            optionTvs.add(option);
            optionsContainer.addView(option, i);
        }

        // Cloning after the views are added gives the set entries for them. applyTo at the end
        // then pushes every connection at once.
        flowSet.clone(optionsContainer);
        for (int i = 0; i < optionsSize; i++) {
            pollingOptionsFlow.addView(optionTvs.get(i));
            // In ConstraintSet, side 3 is TOP, 6 is START and 7 is END. A width of 0 is
            // MATCH_CONSTRAINT, so the width comes from the start and end links.
            flowSet.connect(optionTvs.get(i).getId(), 3, optionsContainer.getId(), 3, 0);
            flowSet.constrainWidth(optionTvs.get(i).getId(), 0);

            // The first option starts at the container's start edge, the last ends at its end
            // edge, and the middle ones link to their neighbours, forming a horizontal chain. A
            // single option spans from the container's start edge to its end edge.
            if (i == 0 && i + 1 < optionsSize) {
                flowSet.connect(optionTvs.get(i).getId(), 6, optionsContainer.getId(), 6, 0);
                flowSet.connect(optionTvs.get(i).getId(), 7, optionTvs.get(i + 1).getId(), 6, 0);
            } else if (i == 0) {
                flowSet.connect(optionTvs.get(i).getId(), 6, optionsContainer.getId(), 6, 0);
                flowSet.connect(optionTvs.get(i).getId(), 7, optionsContainer.getId(), 7, 0);
            } else if (optionTvs.size() - 1 >= 0 && i == optionTvs.size() - 1) {
                flowSet.connect(optionTvs.get(i).getId(), 6, optionTvs.get(i - 1).getId(), 7, 0);
                flowSet.connect(optionTvs.get(i).getId(), 7, optionsContainer.getId(), 7, 0);
            } else {
                flowSet.connect(optionTvs.get(i).getId(), 6, optionTvs.get(i - 1).getId(), 7, 0);
                flowSet.connect(optionTvs.get(i).getId(), 7, optionTvs.get(i + 1).getId(), 6, 0);
            }
            // A bias of 0 pulls each view toward its start side within its constraints.
            flowSet.setHorizontalBias(optionTvs.get(i).getId(), 0.0F);
        }
        flowSet.applyTo(optionsContainer);
    }

    /**
     * Shows the correct answers, and does nothing until the active poll has started. The check
     * icon is hidden before the empty check, so it stays hidden even when no answers exist and no
     * text is set.
     */
    private void bindCorrectAnswers(CorrectAnswersItem item, ItemViewHolder vh) {
        PollingManager pm = PollingManager.getInstance();
        boolean activePollStarted = pm.isActivePollStarted();
        if (!activePollStarted) return;
        SparseArray<String> answers = item.getCorrectAnswers();
        int type = item.getQuestionType();

        vh.getView(R.id.imgCorrect).setVisibility(View.GONE);

        StringBuffer sb = new StringBuffer();
        int size = answers.size();
        Context context = mContext;
        if (size == 0) return;
        // Type 0 reads only the entry at key 0. Other types join every non-empty entry with
        // newlines. SparseArray.get looks up by key, so only keys 0 through size-1 are read.
        if (type == 0) {
            sb.append(context.getString(R.string.zm_msg_polling_correcr_answer_is_233656));
            String answer = answers.get(0);
            if (StringUtils.isEmptyOrNull(answer)) return;
            sb.append(answer);
        } else {
            StringBuffer multiAnswer = new StringBuffer();
            int validAnswerCount = 0;
            for (int i = 0; i < size; i++) {
                String answer = answers.get(i);
                if (StringUtils.isEmptyOrNull(answer)) continue;
                if (validAnswerCount > 0) multiAnswer.append("\n");
                multiAnswer.append(answer);

                validAnswerCount += 1;
            }
            // The plural heading and a newline are used only when two or more non-empty answers
            // remain. For example, entries A, empty, B give the plural heading followed by A and B
            // on separate lines.
            if (validAnswerCount > 1) {
                sb.append(context.getString(R.string.zm_msg_polling_correcr_answers_are_233656));
                sb.append("\n");
            } else {
                sb.append(context.getString(R.string.zm_msg_polling_correcr_answer_is_233656));
            }
            sb.append(multiAnswer);
        }

        vh.setText(R.id.correctAnswers, sb.toString());
        // The accessibility text puts the zm_msg_wrong_answer_292937 string in front of the shown
        // text, formatted in the default locale.
        vh.setContentDescription(R.id.correctAnswers, String.format(Locale.getDefault(), "%s, %s", this.mContext.getString(R.string.zm_msg_wrong_answer_292937), sb.toString()));
    }

    /**
     * Updates the answer percentage text and the progress bar values of a custom result item.
     */
    private void updateAnswerProgress(ItemViewHolder vh, CustomResultItem item, ZmMultiColorProgressBar progressBar) {
        ZMLog.d("ZMBaseRecyclerViewAdapter", "updateProgressForEachAnswer: ");
        PollingManager poll = PollingManager.getInstance();
        PollSession activePoll = poll.getActivePoll();
        // Needs an active poll and a subtitle, because the subtitle serves as the question id for
        // the lookup below.
        if (activePoll == null || item.getSubtitle() == null) return;
        // Setting the palette here keeps segment colors in step with the candidate option colors,
        // which use the same indices.
        progressBar.setPalette(mColorPalette);
        SurveyQuestion question = activePoll.getQuestionById(item.getSubtitle());
        if (question == null) return;
        ZMLog.d("ZMBaseRecyclerViewAdapter", "updateProgressForEachAnswer: question.getQuestionText() " + question.getQuestionText() + ", QuestionType " + item.getQuestionType());
        int qt = item.getQuestionType();
        // These types compare the item's own selected count with the question's answered count.
        // For example, 3 of 8 gives round(37.5) = 38, so a host sees (3/8)38% and everyone else
        // sees 38%. The bar receives that single value.
        if (qt == 0 || qt == 1 || qt == 8 || qt == 7) {
            int[] subQuestionStats = computeSubQuestionStats(question, item.getSelectedCount());

            NumberFormat instance = NumberFormat.getNumberInstance();
            instance.setMaximumFractionDigits(1);

            if (PollingManager.getInstance().isHostOfPolling()) {
                vh.setText(R.id.answerPercent, String.format("(%d/%d)%s%%", subQuestionStats[0], subQuestionStats[1], instance.format(subQuestionStats[2])));
            } else {
                vh.setText(R.id.answerPercent, String.format("%s%%", instance.format(subQuestionStats[2])));
            }

            if (item.getAnswer() != null) {
                ZMLog.d("ZMBaseRecyclerViewAdapter", "updateProgressForEachAnswer(type=%d): selected = %d,answered = %d", qt, item.getAnswer().getSelectedCount(), question.getAnsweredCount());
            }
            progressBar.setColors(new int[]{subQuestionStats[2]});
        } else if (qt == 2 || qt == 3) {
            // For these types, the parent question supplies the answered count and the
            // sub-question, picked by index, supplies per-answer counts. The bar receives one
            // percent per answer, for example [50, 25] for selected counts 2 and 1 out of 4.
            String parentQuestionId = item.getParentQuestionId();
            if (parentQuestionId == null) return;
            SurveyQuestion parentQuestion = activePoll.getQuestionById(parentQuestionId);
            if (parentQuestion == null) return;
            int answeredCount = parentQuestion.getAnsweredCount();
            SurveyQuestion subQuestion = parentQuestion.getSubQuestionAt(item.getSubQuestionIndex());
            if (subQuestion == null) return;
            int[] answersRatio = computeAnswerPercents(subQuestion, answeredCount);
            // An empty array means the sub-question has no answer options, and nothing is updated
            // in that case.
            if (answersRatio.length == 0) return;
            int selectedCount = getTotalSelectedCount(subQuestion, answeredCount);
            int answerPercent = 0;
            if (answeredCount != 0) {
                answerPercent = Math.round((100.0f * selectedCount) / answeredCount);
            }
            NumberFormat instance = NumberFormat.getNumberInstance();
            instance.setMaximumFractionDigits(1);

            if (PollingManager.getInstance().isHostOfPolling()) {
                vh.setText(R.id.answerPercent, String.format("(%d/%d)%s%%", selectedCount, answeredCount, instance.format(answerPercent)));
            } else {
                vh.setText(R.id.answerPercent, String.format("%s%%", instance.format(answerPercent)));
            }

            if (item.getAnswer() != null) {
                ZMLog.d("ZMBaseRecyclerViewAdapter", "updateProgressForEachAnswer(type=%d): selected = %d,answered = %d",
                        qt,
                        item.getAnswer().getSelectedCount(),
                        subQuestion.getAnsweredCount());
            }
            progressBar.setColors(answersRatio);
        } else if (qt == 5 || qt == 6 || qt == 4) {
            // These types measure how many voters answered this question at all, out of the poll's
            // total voted users.
            int[] questionStats = computeQuestionStats(activePoll, question);
            NumberFormat instance = NumberFormat.getNumberInstance();
            instance.setMaximumFractionDigits(1);

            if (PollingManager.getInstance().isHostOfPolling()) {
                // The host string takes the answered count, the voter total and the percent as its
                // three format arguments.
                vh.setText(R.id.answerPercent, mContext.getString(R.string.zm_msg_polling_question_answered_271813, questionStats[0], questionStats[1], questionStats[2]));
            } else {
                vh.setText(R.id.answerPercent, String.format("%s%%", instance.format(questionStats[2])));
            }

            if (item.getAnswer() != null) {
                ZMLog.d("ZMBaseRecyclerViewAdapter", "updateProgressForEachAnswer(type=%d): selected = %d,answered = %d",
                        qt,
                        item.getAnswer().getSelectedCount(),
                        question.getAnsweredCount());
            }
            progressBar.setColors(new int[]{questionStats[2]});
        }

    }

    /**
     * Returns {answered, total voters, percent}. It returns all zeros when nobody has voted, which
     * avoids dividing by zero. For example, 5 of 20 gives {5, 20, 25}.
     */
    private int[] computeQuestionStats(PollSession activePoll, SurveyQuestion question) {
        int[] result = new int[]{0, 0, 0};
        int totalCount = activePoll.getTotalVotedUserCount();
        if (totalCount == 0) return result;
        result[0] = question.getAnsweredCount();
        result[1] = totalCount;
        result[2] = Math.round((100.0f * result[0]) / totalCount);
        return result;
    }

    private void clearAnswerPercent(ItemViewHolder vh) {
        vh.setText(R.id.answerPercent, "");
    }

    /**
     * Returns {selected, answered, percent}, or all zeros for a null question or when nobody
     * answered. Math.round on a float rounds halves up, so 3 of 8 (37.5) gives 38.
     */
    private int[] computeSubQuestionStats(SurveyQuestion question, int selectedCount) {
        int[] result = new int[]{0, 0, 0};
        if (question == null) return result;
        final int ac = question.getAnsweredCount();
        if (ac == 0) return result;
        result[0] = selectedCount;
        result[1] = ac;
        result[2] = Math.round((100.f * selectedCount) / ac);
        return result;
    }

    /**
     * Returns one percent per answer, with 0 for a null answer. When nobody answered it returns
     * the single value {0}. A question with no answer options yields an empty array, which makes
     * updateAnswerProgress stop.
     */
    private int[] computeAnswerPercents(SurveyQuestion question, int answeredCount) {
        if (answeredCount == 0) return new int[]{0};

        final int ao = question.getAnswerCount();
        if (ao == 0) return new int[0];

        int[] result = new int[ao];
        for (int i = 0; i < ao; i++) {
            PollingAnswer answer = question.getAnswerAt(i);
            if (answer == null) {
                result[i] = 0;
            } else {
                result[i] = Math.round((100.f * answer.getSelectedCount()) / answeredCount);
            }
        }

        return result;
    }

    /**
     * Rebinds every row, which reruns convert and so reads the counts from the active poll again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemViewHolder holder, BaseItem item) {
        ZMLog.d("ZMBaseRecyclerViewAdapter", "convert: ");
        Context context = mContext;

        if (context == null || item == null) return;
        switch (item.getCode()) {
            case 22:
                if (item instanceof PollingQuestionItem) {
                    if (StringUtils.isEmptyOrNull(item.getSubtitle())) return;
                    SpannableStringBuilder ssb = PollingHelper.buildQuestionSpannable((PollingQuestionItem) item, mContext);
                    holder.setText(R.id.questionText, ssb);
                    // For accessibility, each asterisk in the question text is read aloud as the
                    // required-marker string.
                    holder.setContentDescription(R.id.questionText, ssb.toString().replace("*", mContext.getString(R.string.zm_msg_required_292937)));
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "QUESTION_NAME convert: " + ssb);
                }
                break;
            case 9:
                if (item instanceof TypedMessage) {
                    ImageView imgContent = (ImageView) holder.getView(R.id.image);
                    // The item's title is parsed as the image URI.
                    imgContent.setImageURI(Uri.parse(item.getTitle()));
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "IMAGE convert: " + item.getTitle());
                }
                break;
            case 20:
                if (item instanceof CustomResultItem) {
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "CUSTOM_RESULT convert: item.getTitle() " + item.getTitle());
                    ZmMultiColorProgressBar progressBar = (ZmMultiColorProgressBar) holder.getView(R.id.progressBar);
                    if (progressBar == null) return;
                    updateAnswerProgress(holder, (CustomResultItem) item, progressBar);
                    holder.setText(R.id.answerContent, StringUtils.safeString(item.getTitle()));
                } else {
                    // A code-20 item of another class still clears the percent text, so the view
                    // shows no earlier value.
                    clearAnswerPercent(holder);
                }
                break;
            case 21:
                if (item instanceof TypedInfoRequest) {
                    String content = item.getTitle();
                    if (StringUtils.isEmptyOrNull(content)) return;
                    holder.setText(R.id.myAnswer, content);
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "MY_ANSWER convert: " + item.getTitle());
                }
                break;
            case 26:
                PollingManager poll = PollingManager.getInstance();
                PollSession activePoll = poll.getActivePoll();
                if (item instanceof PollAnsweredItem && activePoll != null) {
                    int selectedCount = ((PollAnsweredItem) item).getAnsweredCount();
                    int totalCount = activePoll.getTotalVotedUserCount();
                    int percent = 0;
                    // The percent stays 0 unless the count is non-negative and there are voters.
                    // For example, 3 of 12 gives 25.
                    if (selectedCount >= 0 && totalCount > 0) {
                        percent = Math.round((100.f * selectedCount) / totalCount);
                    }
                    holder.setText(R.id.answerPercent, context.getResources().getString(R.string.zm_msg_polling_question_answered_271813, selectedCount, totalCount, percent));
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "ANSWER_PERCENT convert: " + ((TextView) holder.getView(R.id.answerPercent)).getText());
                }
                break;
            case 24:
                if (item instanceof CandidateOptionsItem) {
                    bindCandidateOptions((CandidateOptionsItem) item, holder);
                    ZMLog.d("ZMBaseRecyclerViewAdapter", "CANDIDATE_OPTIONS convert: " + item.getTitle());
                }
                break;
            case 23:
                if (item instanceof CorrectAnswersItem) {
                    bindCorrectAnswers((CorrectAnswersItem) item, holder);
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        if (!mUseStableId) return super.getItemId(position);

        // The position is shifted by the header count to index the data. The item's int hashCode
        // is widened to a long, and a missing item falls back to the default id.
        BaseItem item = getItem(position - getHeaderCount());
        return item != null ? item.hashCode() : super.getItemId(position);
    }
}
