/*
 * Shows the questions of the active poll in a dialog fragment, either as a preview in edit mode or
 * as a participant's answer sheet. onCreateView finds the views and then calls initData, which
 * reads the active PollSession from PollingManager and fills the title, question list, tips,
 * buttons and banner. All of these read the shared fields currentIndex, questionCount, isEditMode
 * and isHostOrPanelist. Previous, next and submit clicks move currentIndex through goToQuestion,
 * which scrolls the list and refreshes the buttons and banner. Polling callbacks arrive because
 * the fragment registers with PollingManager in onCreateView and unregisters in onDestroyView, and
 * subclasses supply refreshUi.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ZmPollingActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public abstract class BasePollingFragment extends ZMDialogFragment implements View.OnClickListener, ZMKeyboardDetector.KeyboardListener, PollingListener {
    private static final String TAG = "ZmBasePollingFragment";
    private ZMKeyboardDetector keyboardDetector;// 键盘监听
    private ZMRecyclerView recyclerView = null;// 存放题目的列表
    private Button editButton = null;// 标题栏右侧按钮（编辑或提交）
    private TextView titleText = null;// 标题上面的小标题文字，描述投票类型
    protected TextView pollingTitle = null;// 投票标题
    private TextView progressText = null;// 进度文字，例如1/4，表示共有4道题，当前第一道
    private Button previousButton = null;// 上一题的按钮，点击后跳转到上一题
    private Button nextButton = null;// 下一题的按钮，点击后跳转到下一题
    private TextView requiredTip = null;// 错误提示，显示未完成题目
    private TextView maxLengthTip = null;// 字数限制提示
    private Group bottomBar = null;// 页面底部，包含上一题和下一题按钮的Bar
    private Group verticalBottomBar = null;// 页面底部,只有进度(1/2)的Bar
    private TextView verticalProgress = null;// 底部进度
    private TextView pollTypeText = null;// 类型（编辑时的提示）
    private TextView questionCountTip = null;// 总问题数量 （编辑时的提示）
    private Button submitButton = null;// 提交按钮
    private LinearLayout previewBanner = null;// 编辑时显示的banner
    private ZmLegelNoticeQuestionPanel legalNoticePanel = null;// 法律声明面板
    private TextView bannerText = null;// 提示banner，比如查看结果、主持人或者嘉宾不能投票

    /**
     * Written only by updateButtons, and read by onClick so that the next button submits instead
     * of advancing when it is set.
     */
    private boolean isLastQuestion = false;// 标记当前是不是最后一题

    /**
     * goToQuestion resets this, and updateQuestionList applies it only while the fragment is
     * visible.
     */
    private int layoutAnimationRes = R.anim.zm_slide_in_left_layout_animation;// 布局动画资源ID

    private PollingQuestionAdapter adapter = null;// 列表适配器
    private boolean isHostOrPanelist = false;// 标识当前用户是否是主持人或嘉宾（不能参与投票）
    /**
     * Starts from the ARG_POLLING_QUESTION_INDEX argument; goToQuestion only accepts values from 0
     * to questionCount - 1.
     */
    private int currentIndex = 0;// 当前显示问题的索引
    private int questionCount = 0;// 投票问题总数
    private boolean isEditMode = false;// 编辑模式

    /**
     * Opens the poll's edit page in the default URL handler. The user interaction is reported
     * before any check, so it is logged even when editing is then refused. Editing needs an active
     * poll in state 0, canEditPolling true, a non-empty URL and an attached activity, and each of
     * these stops the method when it fails.
     */
    private void editPolling() {
        PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_EDIT);
        PollSession pollSession = PollingManager.getInstance().getActivePoll();
        if (pollSession == null) {
            return;
        }
        int pollingState = pollSession.getPollingState();
        if (pollingState != 0) {
           return;
        }
        if (!PollingManager.getInstance().canEditPolling()) {
            return;
        }
        String url = PollingManager.getInstance().getEditPollingURL();
        if (getActivity() == null || StringUtils.isEmptyOrNull(url)) {
            ZMLog.d(TAG, "can edit poll because of empty url or activity is null");
            return;
        }
        ZMLog.d(TAG, "edit polling with ", url);
        ZmIntentUtils.openUrlDefault(getActivity(), url);
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Without fragment arguments nothing is loaded, so every view keeps its layout defaults.
     * isHostOrPanelist is set before the active poll is checked, so it is valid even when no poll
     * exists.
     */
    private void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        currentIndex = args.getInt("ARG_POLLING_QUESTION_INDEX", 0);
        isHostOrPanelist = PollingManager.getInstance().isHostOfPolling()
                || PollingManager.getInstance().isPanelistOfPolling();
        PollSession pollSession = PollingManager.getInstance().getActivePoll();
        if (pollSession == null) {
            return;
        }
        isEditMode = isEditableState(pollSession);
        questionCount = getQuestionCount(pollSession);

        // Only editable states (0 or 2) or stopped states (1 or 3) go on to fill the views; any
        // other state leaves them untouched.
        if (!isEditMode && !isPollingStopped(pollSession)) {
            return;
        }

        final boolean isRandomOrder = ConfHelper.isAllowDisplayQuestionInRandomOrder();
        final boolean isRandomAnswerOrder = ConfHelper.isAllowShowAnswerToAll();
        final boolean isAnonymous = ConfHelper.isAnonymousPolling();

        // The order matters: updateQuestionList creates the adapter, and updateButtons returns
        // early while the adapter is still null.
        updateTitle(pollSession, isRandomOrder);
        updateQuestionList(pollSession, isRandomOrder, isRandomAnswerOrder, isAnonymous);
        updateMaxLengthTip(false, false, isRandomOrder);
        updateButtons(pollSession, isRandomOrder);
        updateBanner(pollSession);
    }

    /**
     * The legal notice dialog is only shown to answering users inside ZmPollingActivity, and its
     * tip text depends on whether the session is anonymous.
     */
    private void showLegalNotice() {
        if (isEditMode) {
            return;
        }
        PollSession session = PollingManager.getInstance().getActivePoll();
        FragmentActivity activity = getActivity();
        if ((activity instanceof ZmPollingActivity) && session != null) {
            LegalNoticeAlertDialog.show(activity.getSupportFragmentManager(), 1,
                    R.string.zm_legal_notice_question_polling_260953, session.isAnonymous()
                            ? R.string.zm_legal_notice_tip_anonymous_polling_260953
                            : R.string.zm_legal_notice_tip_polling_260953);
        }
    }

    /**
     * Runs later through the event task manager and dismisses the fragment when there is no active
     * poll id. It also dismisses when no item from PollingHelper.getPollingList has a getTitle()
     * equal to that id.
     */
    private void dismissIfPollingMissing() {
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager == null) {
            return;
        }
        taskManager.push(
                new EventAction("sinkOnPollingImageDownloadComplete") {

                    @Override
                    public void run(IUIElement instance) {
                        final String pollingId = PollingManager.getInstance().getActivePollId();
                        if (StringUtils.isEmptyOrNull(pollingId)) {
                            BasePollingFragment.this.dismiss();
                        } else {
                            List<PollingListItem> newData = PollingHelper.getPollingList();
                            boolean found = false;
                            for (int i = 0; i < newData.size(); ++i) {
                                if (pollingId.equals(newData.get(i).getTitle())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                BasePollingFragment.this.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Syncs currentIndex with the first visible list row before a relative move, so that next or
     * previous count from what is on screen. With no rows, LinearLayoutManager returns
     * RecyclerView.NO_POSITION (-1), and that value is copied in as well.
     */
    private void saveCurrentIndex() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            if (firstVisiblePosition != currentIndex) {
                currentIndex = firstVisiblePosition;
            }
        }
    }

    private String pollingName(PollSession session) {
        return session.getPollingName();
    }

    /**
     * Every listed view and the adapter must exist, or nothing changes. Result state and hosts or
     * panelists hide all navigation. Outside those cases the random-order flag picks the
     * horizontal bar with previous and next buttons, and otherwise the vertical bar with progress
     * only.
     */
    private void updateButtons(PollSession session, boolean isRandomOrder) {
        if (previousButton == null || nextButton == null || bottomBar == null
                || progressText == null || requiredTip == null || verticalBottomBar == null
                || verticalProgress == null || submitButton == null || adapter == null) {
            return;
        }

        final boolean isResultState = isResultState(session);
        if (isResultState || isHostOrPanelist) {
            bottomBar.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            verticalBottomBar.setVisibility(View.GONE);
        } else {
            if (isRandomOrder) {
                verticalBottomBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                previousButton.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
                // Example: with questionCount 4, currentIndex 3 meets 3 >= 3, so this is the last
                // question and next shows the submit background; currentIndex 2 keeps the next
                // background.
                if (currentIndex >= questionCount - 1) {
                    isLastQuestion = true;
                    nextButton.setBackgroundResource(R.drawable.zm_poll_submit_btn);
                } else {
                    isLastQuestion = false;
                    nextButton.setBackgroundResource(R.drawable.zm_poll_next_btn);
                }
                nextButton.setEnabled(currentIndex < questionCount);
            } else {
                bottomBar.setVisibility(View.GONE);
                previousButton.setVisibility(View.GONE);
                verticalBottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Result state or no random order gives a vertical list of all questions. Otherwise the list
     * is horizontal with user scrolling disabled, so moving between questions happens only through
     * goToQuestion's smoothScrollToPosition. A null question list leaves the old adapter in place.
     */
    private void updateQuestionList(PollSession session, boolean isRandomQuestionOrder, boolean isRandomAnswerOrder, boolean isAnonymous) {
        if (recyclerView == null) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        // Read once here and passed to the adapter; when it is true, the item animator is also
        // removed further down.
        boolean isOldAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());

        if (isVisible()) {
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(getContext(), layoutAnimationRes);
            recyclerView.setLayoutAnimation(controller);
        }
        if (isResultState(session) || !isRandomQuestionOrder) {
            LinearLayoutManager manager = new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager =
                    new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setDisableScroll(true);
        }
        ArrayList<PollingQuestionItem> data = (ArrayList<PollingQuestionItem>) PollingHelper.getPollingQuestionsForViewer(session, isAnonymous);
        if (data == null) {
            return;
        }
        adapter = new PollingQuestionAdapter(ctx, data, isHostOrPanelist, isRandomAnswerOrder, isOldAccessibilityEnabled);
        adapter.setCallback(new PollingQuestionAdapter.AdapterCallback() {
            // The adapter reports how many questions are answered, and the count goes to the
            // horizontal bar's text when the random-order flag is set, or to the vertical progress
            // otherwise. Example: 2 answered out of 4 formats as progress 2 and total 4.
            @Override
            public void setCheckedCount(int progress) {
                if (verticalProgress != null && progressText != null) {
                    if (isRandomQuestionOrder) {
                        progressText.setText(getString(R.string.zm_msg_progress_233656,
                                progress, questionCount));
                    } else {
                        verticalProgress.setText(getString(R.string.zm_msg_progress_233656,
                                progress, questionCount));
                    }
                }
            }

            @Override
            public void setSubmitEnabled(boolean enabled) {
                // The adapter can only enable or disable the submit button while it is visible;
                // when it is hidden or missing, the call is ignored.
                if (submitButton == null || submitButton.getVisibility() != View.VISIBLE) {
                    return;
                }
                submitButton.setEnabled(enabled);
            }
        });
        adapter.updateItems(data);
        if (isOldAccessibilityEnabled) {
            recyclerView.setItemAnimator(null);
        }
        recyclerView.setAdapter(adapter);
    }

    private int getQuestionCount(PollSession session) {
        return session.getQuestionCount();
    }

    /**
     * In edit mode, btnRight becomes the edit button, shown only for state 0 when canEditPolling
     * is true, and type 3 picks the quiz detail subtitle. Otherwise btnRight, which onClick also
     * treats as submit, is shown only for the random-order layout outside result state and for
     * users who may vote.
     */
    private void updateTitle(PollSession session, boolean isRandomOrder) {
        if (pollingTitle == null || editButton == null || titleText == null) {
            return;
        }
        pollingTitle.setText(StringUtils.safeString(session.getPollingName()));
        if (isEditMode) {
            editButton.setText(R.string.zm_polling_btn_edit_271813);
            if (session.getPollingState() == 0 && PollingManager.getInstance().canEditPolling()) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }

            if (session.getPollingType() == 3) {
                titleText.setText(R.string.zm_polling_msg_quiz_detail_271813);
            } else {
                titleText.setText(R.string.zm_polling_msg_poll_detail_271813);
            }
            return;
        }

        titleText.setText(
                session.getPollingType() == 3 ? R.string.zm_msg_quiz_233656 : R.string.zm_msg_polling_title_233656);

        if (isResultState(session) || !isRandomOrder || isHostOrPanelist) {
            editButton.setVisibility(View.GONE);
        } else {
            editButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateRequiredTip(boolean show, boolean isTextType) {
        if (requiredTip == null) {
            return;
        }
        if (show) {
            requiredTip.setVisibility(View.VISIBLE);
            requiredTip.setText(isTextType ? R.string.zm_msg_polling_enter_answer_tip_233656
                    : R.string.zm_msg_polling_select_answer_tip_233656);
        } else {
            requiredTip.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in edit mode or without the random-order flag. Both tips are always set
     * together, so a call with false hides either tip.
     */
    private void updateMaxLengthTip(boolean showRequired, boolean showMaxLength,
            boolean isRandomOrder) {
        if (isEditMode) {
            return;
        }
        if (requiredTip == null || maxLengthTip == null || !isRandomOrder) {
            return;
        }
        requiredTip.setVisibility(showRequired ? View.VISIBLE : View.GONE);
        maxLengthTip.setVisibility(showMaxLength ? View.VISIBLE : View.GONE);
    }

    /**
     * Out-of-range indexes are ignored, so index -1 or index questionCount leave currentIndex,
     * scroll position and buttons unchanged. Buttons and banner are rebuilt from the current
     * active poll after the scroll starts.
     */
    private void goToQuestion(int index, boolean isRandomOrder) {
        if (index < 0 || index > questionCount - 1) {
            return;
        }
        currentIndex = index;
        layoutAnimationRes = R.anim.zm_slide_in_left_layout_animation;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(index);
        }
        PollSession pollSession = PollingManager.getInstance().getActivePoll();
        if (pollSession != null) {
            updateButtons(pollSession, isRandomOrder);
            updateBanner(pollSession);
        }
    }

    private boolean isSurveyType(PollSession session) {
        return session.getPollingType() == 2;
    }

    /**
     * The view update is queued on the event task manager and only runs if the UI element it is
     * given is this fragment type. If the question's row is not laid out,
     * findViewHolderForLayoutPosition returns null and no image is set.
     */
    private void updateImage(String pollingId, String poiUrl, String imagePath) {// poiUrl下载地址，imagePath图片本地保存路径
        if (adapter == null || recyclerView == null) {
            return;
        }
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager == null) {
            return;
        }
        taskManager.push(
                new EventAction("sinkOnPollingImageDownloadComplete") {

                    @Override
                    public void run(IUIElement instance) {
                        if (instance instanceof BasePollingFragment) {
                            adapter.onDetach();
                            int position = adapter.findIndexById(pollingId);
                            RecyclerView.ViewHolder viewHolder =
                                    recyclerView.findViewHolderForLayoutPosition(position);
                            if (viewHolder instanceof PollingQuestionAdapter.QuestionViewHolder) {
                                ((PollingQuestionAdapter.QuestionViewHolder) viewHolder).updateImage2(
                                        poiUrl, imagePath, pollingId);
                            }
                        }
                    }
                });
    }

    private boolean isPollType(PollSession session) {
        return session.getPollingType() == 1;
    }

    private boolean isPollingStopped(PollSession session) {
        int state = session.getPollingState();
        ZMLog.d(TAG, "Polling <%s> state is %d", session.getPollingName(), state);
        // Logged with the poll name on each call; states 1 and 3 both count as stopped, so the
        // result state (3) is also a stopped state.
        return state == 1 || state == 3;
    }

    private boolean isEditableState(PollSession session) {
        int state = session.getPollingState();
        return state == 0 || state == 2;
    }

    private boolean isQuizType(PollSession session) {
        return session.getPollingType() == 3;
    }

    private boolean isResultState(PollSession session) {
        return session.getPollingState() == 3;
    }

    /**
     * Edit mode shows the preview banner with the type and a pluralised question count, and sets
     * the list's gone-bottom margin to 0. Result state and host or panelist each show a coloured
     * bannerText and a small gone-bottom margin. Answering users get no banner, only the legal
     * notice panel when it is available.
     */
    private void updateBanner(PollSession session) {
        if (previewBanner == null || pollTypeText == null || questionCountTip == null
                || recyclerView == null || bannerText == null || legalNoticePanel == null) {
            return;
        }

        if (isEditMode) {
            previewBanner.setVisibility(View.VISIBLE);
            pollTypeText.setText(session.getPollingType() == 3 ? R.string.zm_msg_quiz_title_271813
                    : R.string.zm_msg_polling_title_233656);
            questionCountTip.setText(getResources().getQuantityString(R.plurals.zm_question_count_271813,
                    session.getQuestionCount(), session.getQuestionCount()));
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneBottomMargin = 0;
                recyclerView.setLayoutParams(layoutParams);
            }
            return;
        }

        previewBanner.setVisibility(View.GONE);
        if (isResultState(session)) {
            bannerText.setVisibility(View.VISIBLE);
            bannerText.setText(R.string.zm_msg_quiz_participants_view_result_banner_233656);
            bannerText.setBackgroundColor(getResources().getColor(R.color.zm_v1_blue_C900));
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneBottomMargin =
                        getResources().getDimensionPixelSize(R.dimen.zm_margin_small_size);
                recyclerView.setLayoutParams(layoutParams);
            }
        } else if (isHostOrPanelist) {
            bannerText.setVisibility(View.VISIBLE);
            bannerText.setText(R.string.zm_msg_polling_host_and_panelist_cannot_vote_233656);
            bannerText.setBackgroundColor(getResources().getColor(R.color.zm_v2_btn_gray));
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneBottomMargin =
                        getResources().getDimensionPixelSize(R.dimen.zm_margin_small_size);
                recyclerView.setLayoutParams(layoutParams);
            }
        } else {
            bannerText.setVisibility(View.GONE);
            // 普通用户投票且需要显示法律声明时
            if (ConfHelper.isPollingLegalNoticeAvailable()) {
                legalNoticePanel.showQuestion(R.string.zm_legal_notice_question_polling_260953);
                legalNoticePanel.setOnClickListener(this);
            }
        }
    }

    /**
     * Advances from the row currently on screen rather than from the stored index, because
     * saveCurrentIndex runs first.
     */
    private void nextQuestion(boolean isRandomOrder) {
        saveCurrentIndex();
        currentIndex += 1;
        goToQuestion(currentIndex, isRandomOrder);
    }

    private void previousQuestion(boolean isRandomOrder) {
        saveCurrentIndex();
        currentIndex -= 1;
        goToQuestion(currentIndex, isRandomOrder);
    }

    /**
     * Works only inside ZmPollingActivity. saveFocusedEdit runs first so that text still being
     * typed is counted before the adapter looks for unfinished questions.
     */
    private void onSubmitClicked(boolean isRandomOrder) {
        if (!(getActivity() instanceof ZmPollingActivity)) {
            return;
        }
        ZmPollingActivity activity = (ZmPollingActivity) getActivity();
        if (activity == null || adapter == null) {
            return;
        }
        adapter.saveFocusedEdit();
        int notFinishedIndex = adapter.findFirstUnfinishedIndex();
        // An unfinished question is scrolled into view, and the required tip is then shown. The
        // branch that calls submitPolling returns before the tip update, while the last branch
        // jumps to question 0.
        if (-1 != notFinishedIndex) {
            goToQuestion(notFinishedIndex, isRandomOrder);
        } else if (!adapter.isAllFinished()) {
            activity.submitPolling();
            return;
        } else {
            goToQuestion(0, isRandomOrder);
        }
        updateMaxLengthTip(true, false, isRandomOrder);
    }

    /**
     * Rebuilds only the question list, with fresh ConfHelper flags, and leaves title, buttons and
     * banner as they are.
     */
    public void refreshLayout() {
        boolean isAnonymous = ConfHelper.isAnonymousPolling();
        boolean isRandomQuestionOrder = ConfHelper.isAllowDisplayQuestionInRandomOrder();
        boolean isRandomAnswerOrder = ConfHelper.isAllowShowAnswerToAll();
        PollSession session = PollingManager.getInstance().getActivePoll();
        if (session != null) {
            updateQuestionList(session, isRandomQuestionOrder,isRandomAnswerOrder,isAnonymous);
        }
    }

    protected abstract void refreshUi();
    /**
     * 监听物理键盘 - 返回键
     */
    protected void setDialogKeyListener(Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ZMLog.d(TAG, "onKey: ");
                    if (isEditMode) {
                        BasePollingFragment.this.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPollingError( String pollingId, int errorCode) {
        ZMLog.d(TAG, "onPollingStatusChanged %s, status=%d", pollingId, errorCode);
    }

    @Override
    public void onPollingStatusChanged(int status) {
        ZMLog.d(TAG, "onPollingSubmitResult");
    }

    @Override
    public void onClick(View v) {
        // Null views and clicks that ZmUiUtils.isRapidClick flags are ignored, which prevents
        // double submits and double moves.
        if (v == null || ZmUiUtils.isRapidClick(v)) {
            return;
        }
        final int id = v.getId();
        // Close dismisses only the dialog in edit mode, but finishes the whole host activity when
        // answering.
        if (id == R.id.btnClose) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_CLOSE);
            if (isEditMode) {
                BasePollingFragment.this.dismiss();
            } else {
                finishActivity();
            }
        } else if (id == R.id.btnRight || id == R.id.submitBtn) {
            if (isEditMode) {
                editPolling();
                return;
            }
            onSubmitClicked(ConfHelper.isAllowDisplayQuestionInRandomOrder());
        } else if (id == R.id.btnPrevious) {
            previousQuestion(ConfHelper.isAllowDisplayQuestionInRandomOrder());
        } else if (id == R.id.btnNext) {
            if (isLastQuestion) {
                onSubmitClicked(ConfHelper.isAllowDisplayQuestionInRandomOrder());
            } else {
                nextQuestion(ConfHelper.isAllowDisplayQuestionInRandomOrder());
            }
        } else if (id == R.id.panelLegalNotice) {
            showLegalNotice();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.d(TAG, "onConfigurationChanged: ");
        refreshUi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every view must be found before initData runs, because each update method returns early
        // while its views are null.
        View rootView = inflater.inflate(R.layout.zm_polling_fragment, container, false);

        editButton = rootView.findViewById(R.id.btnRight);
        titleText = rootView.findViewById(R.id.txtTitle);
        pollingTitle = rootView.findViewById(R.id.pollingTitle);
        recyclerView = rootView.findViewById(R.id.pollRecyclerView);
        progressText = rootView.findViewById(R.id.progress);
        requiredTip = rootView.findViewById(R.id.requiredTip);
        maxLengthTip = rootView.findViewById(R.id.maxlengthTip);

        rootView.findViewById(R.id.btnClose).setOnClickListener(this);
        rootView.findViewById(R.id.btnRight).setOnClickListener(this);

        legalNoticePanel = rootView.findViewById(R.id.panelLegalNotice);
        bannerText = rootView.findViewById(R.id.banner);

        previousButton = rootView.findViewById(R.id.btnPrevious);

        previousButton.setOnClickListener(this);
        nextButton = rootView.findViewById(R.id.btnNext);

        nextButton.setOnClickListener(this);
        bottomBar = rootView.findViewById(R.id.bottomBar);
        pollTypeText = rootView.findViewById(R.id.pollTypeText);
        questionCountTip = rootView.findViewById(R.id.questionCountTip);
        previewBanner = rootView.findViewById(R.id.previewBanner);
        verticalBottomBar = rootView.findViewById(R.id.verticalBottomBar);
        verticalProgress = rootView.findViewById(R.id.verticalProgress);
        submitButton = rootView.findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(this);

        keyboardDetector = rootView.findViewById(R.id.keyboardDetector);
        keyboardDetector.setKeyboardListener(this);
        // 处理数据
        initData();
        // Registered after initData, so polling callbacks cannot reach views before they are
        // filled; onDestroyView removes the listener.
        PollingManager.getInstance().addListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PollingManager.getInstance().removeListener(this);
    }

    @Override
    public void onKeyboardClosed() {
        refreshUi();
    }

    @Override
    public void onKeyboardOpen() {
        refreshUi();
    }

    @Override
    public void onPollingDocReceived() {
        ZMLog.d(TAG, "onPollingDocReceived");
        dismissIfPollingMissing();
    }

    @Override
    public void onPollingImageDownloaded(String pollingId, String poiUrl, String imagePath) {
        ZMLog.d(TAG, "onPollingImageDownloaded %s, url=%s, path=%s", pollingId, poiUrl, imagePath);
        if (StringUtils.isEmptyOrNull(pollingId) ||
                StringUtils.isEmptyOrNull(poiUrl) ||
                StringUtils.isEmptyOrNull(imagePath)
               ) {
            return;
        }
        updateImage(pollingId, poiUrl, imagePath);
    }

    /**
     * Dismisses when there is no active poll id, or when no poll from index 0 to getPollingCount()
     * - 1 has a matching id, for example after the poll was removed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        int count = PollingManager.getInstance().getPollingCount();
        String curPollingId = PollingManager.getInstance().getActivePollId();
        if (StringUtils.isEmptyOrNull(curPollingId)) {
            dismiss();
            return;
        }
        boolean found = false;
        for (int i = 0; i < count; ++i) {
            PollSession session = PollingManager.getInstance().getPollingAtIdx(i);
            if (session != null) {
                String pollingId = session.getPollingId();
                if (!StringUtils.isEmptyOrNull(pollingId) && curPollingId.equals(pollingId)) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            dismiss();
        }
    }

    /**
     * 投票结果变化
     */
    @Override
    public void onPollingMessage(String content) {
        ZMLog.d(TAG, "onPollingResultChanged");
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshUi();
    }

    /**
     * A small mutable holder for one int, set through the constructor; subclasses and classes in
     * the same package can change value directly.
     */
    public static class IntHolder {
        protected int value = 0;

        public IntHolder(int val) {
            value = val;
        }
    }
}
