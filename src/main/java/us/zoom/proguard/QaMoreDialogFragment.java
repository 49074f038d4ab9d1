/*
 * A Q&A settings dialog for a conference. Each option click reads the current value from the
 * default conference instance and sends a numeric command for the opposite value through
 * handleConfCmd. The views change only when that call returns true. refreshState reloads every row
 * from the instance when the view is built, on each resume, and when the listener sees a matching
 * status-change event. That listener is registered only between onResume and onPause. Static
 * helpers find the fragment under its class-name tag to dismiss or refresh it, and show opens it
 * through SimpleActivity.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class QaMoreDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    private CheckedTextView allowSubmitQaCheck;
    private View allowSubmitQaOption;

    private CheckedTextView allowAskQaCheck;
    private View allowAskQaOption;

    private CheckedTextView canCommentCheck;
    private View canCommentOption;

    private CheckedTextView canUpVoteCheck;
    private View canUpVoteOption;
    private View allQuestionsLayout;
    private TextView allQuestionsText;
    private ImageView allQuestionsSelected;
    private View answerQaOnlyLayout;
    private TextView answerQaOnlyText;
    private TextView allowSubmitQaText;
    private TextView allowViewText;
    private ImageView answerQaOnlySelected;
    private TextView canCommentText;
    private TextView canUpVoteText;
    private View divider;
    private ImageButton backButton;

    /**
     * Created on the first resume and reused afterwards with its target reset. It is registered
     * with the dispatcher only while the fragment is resumed.
     */
    private UiCommandListener uiListener;

    /**
     * Lets the back key and outside touches dismiss the dialog.
     */
    public QaMoreDialogFragment() {
        setCancelable(true);
    }

    /**
     * Used only by onCreateDialog. The theme wrapper makes the layout resolve its attributes
     * against the dialog style rather than the activity theme. The parent is null because the
     * dialog builder attaches the view.
     */
    @NonNull
    private View createContentView() {
        ContextThemeWrapper builder = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        @SuppressLint("InflateParams") View contentView = View.inflate(builder, R.layout.zm_dialog_qa_more, null);
        initView(contentView);
        return contentView;
    }

    /**
     * Sends the command only when attendees cannot already view all questions, so clicking the
     * already-selected row does nothing. The rows are redrawn locally only when handleConfCmd
     * reports success.
     */
    private void enableAllQuestions() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (!confInst.isAllowAttendeeViewAllQuestion()) {
            if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(140)) {
                applyViewAllQuestions(true);
            }
        }
    }

    /**
     * Mirror of enableAllQuestions: acts only while viewing all questions is on, and switches the
     * rows to answered-only mode on success.
     */
    private void enableAnswerQaOnly() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (confInst.isAllowAttendeeViewAllQuestion()) {
            if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(141)) {
                applyViewAllQuestions(false);
            }
        }
    }

    private void closeDialog() {
        finishFragment(true);
    }

    /**
     * The command code follows the current value: 137 when submitting is allowed, 136 when it is
     * not. For example, if isAllow is true, 137 is sent, the box becomes unchecked and the
     * anonymous row is hidden. The checkbox takes the expected value instead of re-reading the
     * instance.
     */
    private void toggleAttendeeSubmit() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllow = confInst.isAllowAttendeeSubmitQuestion();
        boolean ret = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(isAllow ? 137 : 136);
        if (ret) {
            allowSubmitQaCheck.setChecked(!isAllow);
            // The anonymous-ask option is shown only while submitting is allowed; the old value
            // isAllow was true means submitting is now off, so visibility is based on the
            // post-toggle value.
            setAskQaOptionVisible(!isAllow);
        }
    }

    /**
     * Same pattern as toggleAttendeeSubmit: 139 is sent when anonymous asking is allowed and 138
     * when it is not. Only the checkbox changes on success.
     */
    private void toggleAnonymousAsk() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllow = confInst.isAllowAskQuestionAnonymously();
        boolean ret = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(isAllow ? 139 : 138);
        if (ret) {
            allowAskQaCheck.setChecked(!isAllow);
        }
    }

    /**
     * Sends 145 to turn commenting off or 144 to turn it on. The tracking call fires only after a
     * successful command.
     */
    private void toggleAttendeeComment() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllow = confInst.isAllowAttendeeAnswerQuestion();
        boolean ret = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(isAllow
                                                        ? 145
                                                        : 144);
        if (ret) {
            canCommentCheck.setChecked(!isAllow);
            AnnotationSettingsTracker.trackAction(34, 112,
                                "all_questions_attendees_can_comment");
        }
    }

    /**
     * Sends 143 when upvoting is allowed and 142 when it is not. On success it updates the
     * checkbox and logs a tracking action.
     */
    private void toggleAttendeeUpvote() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllow = confInst.isAllowAttendeeUpvoteQuestion();
        boolean ret = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(isAllow ? 143 : 142);
        if (ret) {
            canUpVoteCheck.setChecked(!isAllow);
            AnnotationSettingsTracker.trackAction(34, 112, "all_questions_attendees_can_upvote");
        }
    }

    /**
     * Pushes the instance's current settings into the views. The submit text and checkboxes are
     * null-checked, but applyViewAllQuestions uses its views directly, so this must run after
     * initView has bound them.
     */
    private void refreshState() {
        if (allowSubmitQaText != null) {
            allowSubmitQaText.setText(R.string.zm_qa_msg_allow_submit_question_435687);
        }
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        boolean isAllow = confInst.isAllowAttendeeSubmitQuestion();
        if (allowSubmitQaCheck != null) {
            allowSubmitQaCheck.setChecked(isAllow);
        }
        setAskQaOptionVisible(isAllow);
        if (allowAskQaCheck != null) {
            allowAskQaCheck.setChecked(confInst.isAllowAskQuestionAnonymously());
        }
        applyViewAllQuestions(confInst.isAllowAttendeeViewAllQuestion());
    }

    /**
     * The tag lookup uses the class name and casts the result to this class. A null manager or a
     * missing fragment is a no-op.
     */
    public static void dismissIfShown(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        QaMoreDialogFragment fragment = (QaMoreDialogFragment) fragmentManager.findFragmentByTag(
                QaMoreDialogFragment.class.getName());
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Refreshes only when the activity reports itself active and the fragment is added, so the
     * refresh runs against an attached fragment.
     */
    public static void refreshIfShown(@Nullable ZMActivity zmActivity) {
        if (zmActivity != null && zmActivity.isActive()) {
            QaMoreDialogFragment fragment = (QaMoreDialogFragment) zmActivity.getSupportFragmentManager().findFragmentByTag(
                    QaMoreDialogFragment.class.getName());
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshState();
            }
        }
    }

    /**
     * Hosts the fragment in a SimpleActivity under the normal conference session group, with an
     * empty argument bundle. The remaining numeric arguments are passed through unchanged.
     */
    public static void show(@NonNull ZMActivity activity) {
        Bundle args = new Bundle();
        SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                          QaMoreDialogFragment.class.getName(), args,
                          0, 3, false, 2);
    }

    /**
     * Binds the views and makes this fragment the click listener for the six option rows. It ends
     * with refreshState so the rows show the live settings before the view appears.
     */
    private void initView(@NonNull View root) {
        allowSubmitQaOption = root.findViewById(R.id.optionAllowSubmitQA);
        allowSubmitQaText = root.findViewById(R.id.txtAllowSubmitQA);
        allowSubmitQaCheck = root.findViewById(R.id.chkAllowSubmitQA);
        allowSubmitQaOption.setOnClickListener(this);

        allowAskQaOption = root.findViewById(R.id.optionChkAllowAskQA);
        canCommentOption = root.findViewById(R.id.optionChkCanComment);
        canUpVoteOption = root.findViewById(R.id.optionChkCanUpVote);
        allowAskQaOption.setOnClickListener(this);
        canCommentOption.setOnClickListener(this);
        canUpVoteOption.setOnClickListener(this);
        allowAskQaCheck = root.findViewById(R.id.chkAllowAskQA);
        canUpVoteCheck = root.findViewById(R.id.chkCanUpVote);
        canCommentCheck = root.findViewById(R.id.chkCanComment);
        canCommentText = root.findViewById(R.id.txtCanComment);
        canUpVoteText = root.findViewById(R.id.txtCanUpVote);
        allQuestionsLayout = root.findViewById(R.id.llAllQuestions);
        answerQaOnlyLayout = root.findViewById(R.id.llAnswerQaOnly);
        allQuestionsSelected = root.findViewById(R.id.imgSelectedAllQuestions);
        answerQaOnlySelected = root.findViewById(R.id.imgSelectedAnswerQaOnly);
        allQuestionsText = root.findViewById(R.id.txtAllQuestions);
        answerQaOnlyText = root.findViewById(R.id.txtAnswerQaOnly);
        divider = root.findViewById(R.id.viewDivider);
        allQuestionsLayout.setOnClickListener(this);
        answerQaOnlyLayout.setOnClickListener(this);
        refreshState();
    }

    /**
     * When the row exists, it also logs a "check" or "uncheck" tracking action on every call,
     * including calls made from refreshState.
     */
    private void setAskQaOptionVisible(boolean isAllow) {
        if (allowAskQaOption != null) {
            allowAskQaOption.setVisibility(isAllow ? View.VISIBLE : View.GONE);
            AnnotationSettingsTracker.trackAction(33,
                                112,
                                isAllow ? "check" : "uncheck");
        }
    }

    /**
     * Makes two independent decisions. First, if the view mode cannot be changed, both mode rows
     * are disabled and dimmed to 0.3 alpha with secondary text. Second, the chosen mode decides
     * which selection mark shows and whether the comment and upvote rows appear. A null conference
     * context returns before any view changes. The mode name is logged afterwards.
     */
    private void applyViewAllQuestions(boolean isAttendeeViewAllQuestion) {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        IDefaultConfContext mDefaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (mDefaultConfContext == null) {
            return;
        }

        String trackInfo;
        Resources res = getResources();
        if (!mDefaultConfContext.isAllowAttendeeViewAllQuestionChangable()) {
            this.allQuestionsLayout.setEnabled(false);
            this.answerQaOnlyLayout.setEnabled(false);
            this.allQuestionsSelected.setAlpha(0.3f);
            this.answerQaOnlySelected.setAlpha(0.3f);
            this.allQuestionsText.setTextColor(res.getColor(R.color.zm_v2_txt_secondary));
            this.answerQaOnlyText.setTextColor(res.getColor(R.color.zm_v2_txt_secondary));
        } else {
            this.allQuestionsLayout.setEnabled(true);
            this.answerQaOnlyLayout.setEnabled(true);
            this.allQuestionsSelected.setAlpha(1.0f);
            this.answerQaOnlySelected.setAlpha(1.0f);
            this.allQuestionsText.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
            this.answerQaOnlyText.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
        }

        // INVISIBLE keeps the hidden mark's space so the rows don't shift. GONE removes the
        // divider and sub-options from the layout entirely.
        if (isAttendeeViewAllQuestion) {
            this.allQuestionsSelected.setVisibility(View.VISIBLE);
            this.answerQaOnlySelected.setVisibility(View.INVISIBLE);
            this.divider.setVisibility(View.VISIBLE);
            this.canCommentOption.setVisibility(View.VISIBLE);
            this.canUpVoteOption.setVisibility(View.VISIBLE);
            // The sub-option checkboxes are reloaded here because they are only visible in this
            // mode.
            this.canUpVoteCheck.setChecked(confInst.isAllowAttendeeUpvoteQuestion());
            this.canCommentCheck.setChecked(confInst.isAllowAttendeeAnswerQuestion());

            // Each sub-option has its own lock in the conference context, so upvoting can be
            // locked while commenting stays editable.
            if (!mDefaultConfContext.isAllowAttendeeUpvoteQuestionChangable()) {
                this.canUpVoteOption.setEnabled(false);
                this.canUpVoteCheck.setEnabled(false);
                this.canUpVoteText.setTextColor(res.getColor(R.color.zm_v2_txt_secondary));
            } else {
                this.canUpVoteOption.setEnabled(true);
                this.canUpVoteCheck.setEnabled(true);
                this.canUpVoteText.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
            }

            if (!mDefaultConfContext.isAllowAttendeeAnswerQuestionChangable()) {
                this.canCommentOption.setEnabled(false);
                this.canCommentCheck.setEnabled(false);
                this.canCommentText.setTextColor(res.getColor(R.color.zm_v2_txt_secondary));
            } else {
                this.canCommentOption.setEnabled(true);
                this.canCommentCheck.setEnabled(true);
                this.canCommentText.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
            }
            trackInfo = "all_questions";
        } else {
            this.allQuestionsSelected.setVisibility(View.INVISIBLE);
            this.answerQaOnlySelected.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.GONE);
            this.canCommentOption.setVisibility(View.GONE);
            this.canUpVoteOption.setVisibility(View.GONE);
            trackInfo = "answered_questions_only";
        }
        AnnotationSettingsTracker.trackAction(34,
                             112,
                             trackInfo);
    }

    /**
     * Dispatches on the view id, and ids that match no branch are ignored. The back button has
     * this listener only when the view comes from onCreateView.
     */
    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.optionAllowSubmitQA) {
            toggleAttendeeSubmit();
        } else if (id == R.id.optionChkAllowAskQA) {
            toggleAnonymousAsk();
        } else if (id == R.id.optionChkCanComment) {
            toggleAttendeeComment();
        } else if (id == R.id.optionChkCanUpVote) {
            toggleAttendeeUpvote();
        } else if (id == R.id.llAnswerQaOnly) {
            enableAnswerQaOnly();
        } else if (id == R.id.llAllQuestions) {
            enableAllQuestions();
        } else if (id == R.id.btnBack) {
            closeDialog();
        }
    }

    /**
     * Wraps the themed content from createContentView in a cancelable CustomAlertDialog. The
     * cancel button's listener does nothing itself, and touching outside the dialog cancels it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new CustomAlertDialog.Builder(getActivity()).setCancelable(true)
                                                                    .setBackgroundRes(R.style.ZMDialog_Material)
                                                                    .setViewWithoutGap(
                                                                            createContentView())
                .setNegativeButtonRes(R.string.zm_btn_cancel,
                                      new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(
                                              @NonNull DialogInterface dialog,
                                              int which
                                          ) {
                                              // do nothing
                                          }
                                      }).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Inflates the same layout without the theme wrapper. This path also binds the allow-view text
     * and wires the back button, which createContentView does not.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_dialog_qa_more, container, false);
        allowViewText = (TextView) view.findViewById(R.id.txtAllowView);
        backButton = (ImageButton) view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        initView(view);
        return view;
    }

    /**
     * Removes the status-change registration so no refresh reaches a paused fragment. The listener
     * object is kept for the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (uiListener != null) {
            ConfUiDispatcher.removeConfUICommand(this, ZmUISessionType.Dialog, uiListener,
                                                 ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        }
    }

    /**
     * Registers before calling refreshState, so changes made while the fragment was paused are
     * picked up and later ones arrive through the listener.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (uiListener == null) {
            uiListener = new UiCommandListener(this);
        } else {
            uiListener.setTarget(this);
        }

        ConfUiDispatcher.addConfUICommand(this, ZmUISessionType.Dialog, uiListener,
                                          ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);

        refreshState();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reaches the fragment through mRef from UICallback and refreshes it on selected conference
     * status changes.
     */
    private static class UiCommandListener extends 
        UICallback<QaMoreDialogFragment> {

        public UiCommandListener(QaMoreDialogFragment target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());

            // check target
            if (mRef == null) {
                return false;
            }

            // check dialog
            QaMoreDialogFragment dlg = mRef.get();
            if (dlg == null) {
                return false;
            }

            boolean result = false;
            // The type decides the branch, while the payload must also be a ConfStatusEvent,
            // otherwise the command is ignored.
            ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
            T data = cmd.getData();

            if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    ConfStatusEvent conEvent = (ConfStatusEvent) data;
                    int state = conEvent.getCmd();
                    if (state == 34
                        || state == 33
                        || state == 36
                        || state == 37
                        || state == 38) {
                        dlg.refreshState();
                        result = true;
                    }
                }
            }
            return result;
        }
    }
}
