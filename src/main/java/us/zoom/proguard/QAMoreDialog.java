/*
 * Shows question-and-answer permission switches for a meeting and pushes each change to the
 * default conference instance. Each toggle reads the current value, sends the opposite command
 * through handleConfCmd and updates its checkbox only when that command is accepted. The view is
 * built either by onCreateView or by createDialogView; both paths go through initView, which binds
 * every view and then calls refreshCheckStates, so the views must be bound before any refresh.
 * While the fragment is resumed, a status listener is registered with the conference UI dispatcher
 * and redraws the switches when some status codes arrive.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.qa.ZmQAActivity;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class QAMoreDialog extends ZMDialogFragment implements View.OnClickListener {
    private View allowSubmitOption;
    private View allowAskOption;
    private View canUpVoteOption;
    private View canCommentOption;
    private View dividerView;
    private View allQuestionsLayout;
    private View answerOnlyLayout;
    private ImageButton backButton;

    private CheckedTextView allowSubmitCheck;
    private CheckedTextView allowAskCheck;
    private CheckedTextView canUpVoteCheck;
    private CheckedTextView canCommentCheck;

    private TextView allowSubmitText;
    private TextView allowViewText;
    private TextView canUpVoteText;
    private TextView canCommentText;
    private TextView allQuestionsText;
    private TextView answerOnlyText;

    private ImageView allQuestionsSelected;
    private ImageView answerOnlySelected;

    /**
     * Created on the first onResume and kept across pauses; only its registration is removed in
     * onPause.
     */
    private ConfStatusListener uiListener;

    public QAMoreDialog() {
        setCancelable(true);
    }

    /**
     * Row clicks map one to one to actions; the back button only closes the fragment.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.optionAllowSubmitQA) {
            toggleSubmitQuestion();
        } else if (id == R.id.optionChkAllowAskQA) {
            toggleAskAnonymously();
        } else if (id == R.id.optionChkCanComment) {
            toggleAnswerQuestion();
        } else if (id == R.id.optionChkCanUpVote) {
            toggleUpvoteQuestion();
        } else if (id == R.id.llAnswerQaOnly) {
            restrictToAnswerOnly();
        } else if (id == R.id.llAllQuestions) {
            allowAllQuestionsView();
        } else if (id == R.id.btnBack) {
            closeDialog();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The content view is built with a separate inflation in createDialogView, not with the
        // one in onCreateView.
        final CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity())
        .setCancelable(true)
        .setBackgroundRes(R.style.ZMDialog_Material)
        .setViewWithoutGap(createDialogView())
        .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
        .create();

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_dialog_qa_more, parent, false);

        // allowViewText is bound here and again in initView, so updateViewAllQuestionsUI has it
        // for either view.
        allowViewText = view.findViewById(R.id.txtAllowView);

        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        initView(view);

        return view;
    }

    /**
     * Removing the registration here pairs with the add in onResume, so status events are handled
     * only while the fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (uiListener != null) {
            ConfUiDispatcher.removeConfUICommand(this, ZmUISessionType.Dialog, uiListener, ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An existing listener is pointed back at this instance instead of being recreated.
        if (uiListener == null) {
            uiListener = new ConfStatusListener(this);
        } else {
            uiListener.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommand(this, ZmUISessionType.Dialog, uiListener, ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        // Refreshing after registration shows any change that arrived while the dialog was paused.
        refreshCheckStates();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Helper Methods
    private View createDialogView() {
        // The themed wrapper makes the inflated layout use the same dialog style as the builder's
        // background.
        Context ctx = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        View view = View.inflate(ctx, R.layout.zm_dialog_qa_more, null);

        initView(view);
        return view;
    }

    private void allowAllQuestionsView() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllowAttendeeViewAllQuestion = confInst.isAllowAttendeeViewAllQuestion();

        // Command 140 is sent only when viewing all questions is currently off, so a tap on an
        // already selected row does nothing. The UI is redrawn as true only if the command is
        // accepted.
        if (!isAllowAttendeeViewAllQuestion
                && ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(140)) {
            updateViewAllQuestionsUI(true);
        }
    }

    private void restrictToAnswerOnly() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllowAttendeeViewAllQuestion = confInst.isAllowAttendeeViewAllQuestion();

        // Mirrors allowAllQuestionsView: command 141 is sent only when viewing all questions is
        // currently on.
        if (isAllowAttendeeViewAllQuestion
                && ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(141)) {
            updateViewAllQuestionsUI(false);
        }
    }

    private void closeDialog() {
        finishFragment(true);
    }

    private void toggleSubmitQuestion() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean allowSubmit = confInst.isAllowAttendeeSubmitQuestion();

        // Sends 137 when submission is currently allowed and 136 when it is not; for example, a
        // current value of true sends 137 and, on success, unchecks the box.
        int cmd = allowSubmit ? 137 : 136;
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(cmd)) {
            allowSubmitCheck.setChecked(!allowSubmit);
            // The ask option visibility follows the new checked state.
            setAllowAskOptionVisible(!allowSubmit);
        }
    }

    private void toggleAskAnonymously() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean allowAnonymously = confInst.isAllowAskQuestionAnonymously();

        // Sends 139 when anonymous asking is currently allowed, 138 otherwise.
        int cmd = allowAnonymously ? 139 : 138;
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(cmd)) {
            allowAskCheck.setChecked(!allowAnonymously);
        }
    }

    private void toggleAnswerQuestion() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean allowAnswerQuestion = confInst.isAllowAttendeeAnswerQuestion();

        // Sends 145 when answering is currently allowed, 144 otherwise; the result is shown on the
        // comment checkbox.
        int cmd = allowAnswerQuestion ? 145 : 144;
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(cmd)) {
            canCommentCheck.setChecked(!allowAnswerQuestion);
        }
    }

    private void toggleUpvoteQuestion() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean allowUpvote = confInst.isAllowAttendeeUpvoteQuestion();

        // Sends 143 when up-voting is currently allowed, 142 otherwise.
        int cmd = allowUpvote ? 143 : 142;
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(cmd)) {
            canUpVoteCheck.setChecked(!allowUpvote);
        }
    }

    /**
     * Re-reads every setting from the conference instance, so it can be called at any time to
     * resync the switches. Some views are null-checked here, but updateViewAllQuestionsUI
     * dereferences its views directly, so initView must already have run.
     */
    private void refreshCheckStates() {
        if (allowSubmitText != null) {
            allowSubmitText.setText(R.string.zm_qa_meeting_msg_allow_submit_question_435687);
        }

        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();

        boolean allowSubmit = confInst.isAllowAttendeeSubmitQuestion();
        if (allowSubmitCheck != null) {
            allowSubmitCheck.setChecked(allowSubmit);
        }
        // The anonymous-ask row is shown only while question submission is allowed.
        setAllowAskOptionVisible(allowSubmit);

        if (allowAskCheck != null) {
            allowAskCheck.setChecked(confInst.isAllowAskQuestionAnonymously());
        }

        boolean isAllowViewAllQuestion = confInst.isAllowAttendeeViewAllQuestion();
        updateViewAllQuestionsUI(isAllowViewAllQuestion);
    }

    public static void dismissDialog(FragmentManager fm) {
        if (fm == null) {
            return;
        }

        // The lookup uses the class name as the fragment tag; a null manager or an absent fragment
        // is ignored.
        QAMoreDialog dialog = (QAMoreDialog) fm.findFragmentByTag(QAMoreDialog.class.getName());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void refreshDialog(ZMActivity activity) {
        if (activity == null || !activity.isActive()) {
            return;
        }

        // The refresh runs only for an active activity and an added fragment, because
        // updateViewAllQuestionsUI reads resources from the fragment.
        QAMoreDialog dialog = (QAMoreDialog) activity.getSupportFragmentManager().findFragmentByTag(QAMoreDialog.class.getName());
        if (dialog != null && dialog.isAdded()) {
            dialog.refreshCheckStates();
        }
    }

    public static void show(ZMActivity activity) {
        ZmQAActivity.show(activity, QAMoreDialog.class.getName());
    }

    /**
     * Every view that updateViewAllQuestionsUI uses must be found in the layout, since listeners
     * are set and fields are used without null checks. The final refresh fills the switches as
     * soon as the views are bound.
     */
    private void initView(View parent) {
        allowSubmitOption = parent.findViewById(R.id.optionAllowSubmitQA);
        allowSubmitText = parent.findViewById(R.id.txtAllowSubmitQA);
        allowViewText = parent.findViewById(R.id.txtAllowView);
        allowSubmitCheck = parent.findViewById(R.id.chkAllowSubmitQA);
        allowSubmitOption.setOnClickListener(this);

        allowAskOption = parent.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = parent.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = parent.findViewById(R.id.optionChkCanUpVote);

        allowAskOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);

        allowAskCheck = parent.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = parent.findViewById(R.id.chkCanUpVote);
        canCommentCheck = parent.findViewById(R.id.chkCanComment);

        canCommentText = parent.findViewById(R.id.txtCanComment);
        canUpVoteText = parent.findViewById(R.id.txtCanUpVote);

        allQuestionsLayout = parent.findViewById(R.id.llAllQuestions);
        answerOnlyLayout = parent.findViewById(R.id.llAnswerQaOnly);

        allQuestionsSelected = parent.findViewById(R.id.imgSelectedAllQuestions);
        answerOnlySelected = parent.findViewById(R.id.imgSelectedAnswerQaOnly);

        allQuestionsText = parent.findViewById(R.id.txtAllQuestions);
        answerOnlyText = parent.findViewById(R.id.txtAnswerQaOnly);

        dividerView = parent.findViewById(R.id.viewDivider);

        allQuestionsLayout.setOnClickListener(this);
        answerOnlyLayout.setOnClickListener(this);

        refreshCheckStates();
    }

    /**
     * A null row is skipped, so this can run before the views are bound.
     */
    private void setAllowAskOptionVisible(boolean visible) {
        if (allowAskOption != null) {
            allowAskOption.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The three labels are set before the context check, so they are filled even when the early
     * return below happens.
     */
    private void updateViewAllQuestionsUI(boolean isAllowAttendeeViewAllQuestion) {
        allowViewText.setText(R.string.zm_qa_meeting_msg_allow_attendee_to_view_357017);
        canUpVoteText.setText(R.string.zm_lbl_qa_meeting_can_upvote_357017);
        canCommentText.setText(R.string.zm_lbl_qa_meeting_can_comment_357017);

        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a conference context, neither enablement nor selection is updated and the
        // previous state stays on screen.
        if (defaultConfContext == null) {
            return;
        }

        Resources resources = getResources();
        // Whether the setting can be changed controls only the look and enablement of the two
        // rows: full alpha with primary text when it can, alpha 0.3 with secondary text when it
        // cannot.
        if (defaultConfContext.isAllowAttendeeViewAllQuestionChangable()) {
            allQuestionsLayout.setEnabled(true);
            answerOnlyLayout.setEnabled(true);

            allQuestionsSelected.setAlpha(1.0f);
            answerOnlySelected.setAlpha(1.0f);

            allQuestionsText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            answerOnlyText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
        } else {
            allQuestionsLayout.setEnabled(false);
            answerOnlyLayout.setEnabled(false);

            allQuestionsSelected.setAlpha(0.3f);
            answerOnlySelected.setAlpha(0.3f);

            allQuestionsText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            answerOnlyText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
        }

        // With all questions visible, the divider and the up-vote and comment rows are shown, and
        // their checks and enablement are reloaded from the conference instance and context.
        if (isAllowAttendeeViewAllQuestion) {
            allQuestionsSelected.setVisibility(View.VISIBLE);
            answerOnlySelected.setVisibility(View.INVISIBLE);

            dividerView.setVisibility(View.VISIBLE);
            canCommentOption.setVisibility(View.VISIBLE);
            canUpVoteOption.setVisibility(View.VISIBLE);

            boolean allowUpvote = confInst.isAllowAttendeeUpvoteQuestion();
            canUpVoteCheck.setChecked(allowUpvote);

            boolean allowAnswer = confInst.isAllowAttendeeAnswerQuestion();
            canCommentCheck.setChecked(allowAnswer);

            if (defaultConfContext.isAllowAttendeeUpvoteQuestionChangable()) {
                canUpVoteOption.setEnabled(true);
                canUpVoteCheck.setEnabled(true);

                canUpVoteText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            } else {
                canUpVoteOption.setEnabled(false);
                canUpVoteCheck.setEnabled(false);

                canUpVoteText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            }

            if (defaultConfContext.isAllowAttendeeAnswerQuestionChangable()) {
                canCommentOption.setEnabled(true);
                canCommentCheck.setEnabled(true);

                canCommentText.setTextColor(resources.getColor(R.color.zm_v2_txt_primary));
            } else {
                canCommentOption.setEnabled(false);
                canCommentCheck.setEnabled(false);

                canCommentText.setTextColor(resources.getColor(R.color.zm_v2_txt_secondary));
            }
        } else {
            // In answer-only mode the up-vote and comment rows are hidden, and their checkboxes
            // are not refreshed.
            allQuestionsSelected.setVisibility(View.INVISIBLE);
            answerOnlySelected.setVisibility(View.VISIBLE);

            dividerView.setVisibility(View.GONE);
            canCommentOption.setVisibility(View.GONE);
            canUpVoteOption.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards conference status changes to the dialog through the base callback's mRef reference
     * to its target.
     */
    private static class ConfStatusListener extends UICallback<QAMoreDialog> {
        public ConfStatusListener(QAMoreDialog target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(this.getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // A missing reference or a target that is gone both result in false, meaning the
            // command is not handled.
            if (mRef == null) {
                return false;
            }

            QAMoreDialog target = mRef.get();
            if (target == null) {
                return false;
            }

            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // Only status-changed commands whose data is a ConfStatusEvent are examined; any other
            // command returns false.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
                int status = ((ConfStatusEvent) data).getCmd();
                // Status codes 33, 34, 36, 37 and 38 trigger a full refresh and count as handled;
                // every other code returns false.
                switch (status) {
                    case 34:
                    case 33:
                    case 36:
                    case 37:
                    case 38:
                        target.refreshCheckStates();
                        return true;
                    default:
                        return false;
                }
            }
            return false;
        }
    }
}
