/*
 * Shows the live and final results of the active poll or quiz in a dialog fragment, with one view
 * for the poll's host and another for other participants. onCreateView binds the views, maps the
 * session's state to one of three view states and registers with PollingManager. PollingManager
 * callbacks are then queued through the event task manager, where they reload the results list or
 * switch the view state. For the host, the end button walks the state through end, share and
 * stop-share, and a one-second Timer posts elapsed-time updates through a Handler while the poll
 * is live. Subclasses supply the layout and re-lay it out on start and on configuration change.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ZmPollingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.videomeetings.R;

/**
 * Subclasses must return from getLayoutResId a layout that contains the view IDs looked up in
 * onCreateView, and must implement refreshLayout; they can call bindKeyListener to hook the
 * dialog's back key.
 */
public abstract class BasePollingResultFragment extends ZMDialogFragment
        implements View.OnClickListener, PollingCallbacks, PollingListener {

    private static final String TAG = "ZmBasePollingResultFragment";
    // poll has been ended
    private static final int POLLING_STATE_ENDED = -2;
    // result is shared to attendees
    private static final int POLLING_STATE_SHARED = -3;
    /**
     * Live state: the poll is running, the timer ticks and the end button ends the poll. The three
     * negative constants are internal view states, separate from the status codes 1, 2 and 3 that
     * PollingManager and PollSession report.
     */
    private static final int POLLING_STATE_DEFAULT = -1;
    /**
     * Period of the elapsed-time timer; each tick adds exactly one second to elapsedSeconds, so
     * the period and the increment must stay in step.
     */
    public static final int UPDATE_INTERVAL_MS = 1000;
    /**
     * Bundle key read in onCreateView; when true, closing the dialog finishes the host activity
     * instead of only dismissing the dialog.
     */
    protected static final String EXTRA_IS_FINISH_ACTIVITY = "IS_FINISH_ACTIVITY";

    private TextView timeText;
    private TextView pollStateText;
    private TextView participatedPercentText;
    private TextView pollCountText;
    private CheckBox actionCheckBox;
    /**
     * Created in onCreateView and null before that, which is why refreshResults and
     * refreshCheckState check it first.
     */
    private PollingResultAdapter resultAdapter;
    private RecyclerView pollRecyclerView;
    private Group shareResultGroup;
    private Group questionCountGroup;
    private Group correctAnswerGroup;
    private ImageView launchMoreView;
    private TextView titleText;
    private View dividerView;
    private ImageView timeLabel;

    private TextView bannerText;

    private Button endButton;
    private Placeholder participantPlaceholder;

    /**
     * Seconds since the poll went live; startTimer seeds it from PollingManager's active time, and
     * updateTimeRunnable advances it once per tick.
     */
    private long elapsedSeconds = 0;
    /**
     * Non-null only while the ticker runs; each startTimer replaces it and stopTimer clears it.
     */
    private Timer timer;
    private Handler handler;

    /**
     * Current view state, one of the three POLLING_STATE_ constants. onCreateView sets it from the
     * session, the end button and status callbacks change it, and updatePollingViews renders it.
     */
    private int pollingViewState = POLLING_STATE_DEFAULT;
    // when set, closing finishes the host activity
    private boolean isResultShown = false;
    // from the IS_FINISH_ACTIVITY argument: finish the host activity on close
    private boolean finishActivityOnClose = false;

    /**
     * Advances the host's end button through a cycle. DEFAULT ends the poll and stops the timer,
     * ENDED shares the results, and SHARED stops sharing and returns to ENDED, so sharing can be
     * toggled repeatedly. The views are not redrawn here; they follow pollingViewState the next
     * time updatePollingViews runs.
     */
    private void handleEndAction() {
        switch (pollingViewState) {
            case POLLING_STATE_DEFAULT:
                PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_END_POLL);
                PollingManager.getInstance().closePoll();
                stopTimer();
                pollingViewState = POLLING_STATE_ENDED;
                break;
            case POLLING_STATE_ENDED:
                PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_SHARE_RESULT);
                PollingManager.getInstance().sharePollResult();
                pollingViewState = POLLING_STATE_SHARED;
                break;
            case POLLING_STATE_SHARED:
                PollingManager.getInstance().stopSharePoll();
                pollingViewState = POLLING_STATE_ENDED;
                break;
            default:
                break;
        }

        // A host that is a ZmPollingActivity is told an action finished, whichever state the
        // switch handled.
        FragmentActivity activity = getActivity();
        if (activity instanceof ZmPollingActivity) {
            final ZmPollingActivity pollingActivity = (ZmPollingActivity) activity;
            pollingActivity.onPollingActionDone();
        }
    }

    private void finishHostActivity() {
        // finish the host activity
        Activity hostActivity = getActivity();
        // getActivity returns null once the fragment is detached, and the finish is then skipped.
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Builds the More menu. Re-launch is always offered; download and view-in-browser appear only
     * when PollingManager has a non-empty link for them. The type numbers 1, 2 and 3 are what
     * onActionSelected dispatches on, so both places must agree.
     */
    private List<MoreAction> buildMoreActions() {
        List<MoreAction> moreActions = new ArrayList<>();
        // re-launch
        moreActions.add(new MoreAction(getResources().getString(R.string.zm_msg_poll_action_re_launch_271813),
                1, this));
        if (!StringUtils.isEmptyOrNull(PollingManager.getInstance().getReportDownloadLink())) {
            moreActions.add(new MoreAction(getResources().getString(R.string.zm_msg_poll_action_download_results_271813),
                    2, this));
        }
        if (!StringUtils.isEmptyOrNull(PollingManager.getInstance().getViewDetailsURL())) {
            moreActions.add(new MoreAction(getResources().getString(R.string.zm_msg_poll_action_view_results_form_browser_271813),
                    3, this));
        }
        return moreActions;
    }

    /**
     * Restarts the ticker; any earlier Timer is cancelled first, so two timers never run at once.
     * The Handler is created lazily on the calling thread's looper. The Timer thread only posts
     * updateTimeRunnable to it, so the text updates run on that looper's thread.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (handler == null) {
            handler = new Handler();
        }

        timer = new Timer();

        // An active time of 0 means no start has been recorded; handleStatusAction resets it to 0
        // when the poll ends, so a re-launched poll counts from zero again.
        long launchedTime = PollingManager.getInstance().getActiveTime();
        if (launchedTime == 0) {
            // not started yet: record the start time now
            PollingManager.getInstance().setActiveTime(System.currentTimeMillis());
            elapsedSeconds = 0;
        } else {
            // the polling has been launched before, calculate the seconds
            // which have elapsed after the polling was launched
            long currentTimeInMillis = System.currentTimeMillis();
            // Example: a launch 90 000 ms ago gives 90; the first tick, scheduled with no delay,
            // raises it to 91 and shows 01:31.
            elapsedSeconds = (currentTimeInMillis - launchedTime) / 1000;
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(updateTimeRunnable);
            }
        }, 0, UPDATE_INTERVAL_MS);
    }

    /**
     * Runs on the handler once per tick and increments before formatting. Example: 3725 seconds
     * gives totalMinutes 62 and hours 1, shown as 01:02:05; 59 seconds shows 00:59 without an
     * hours field.
     */
    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            // Without the text view the count still advances; only the display is skipped.
            if (pollStateText == null) {
                return;
            }

            long elapsedSecondsPart = elapsedSeconds % 60;
            long totalMinutes = elapsedSeconds / 60;
            long hours = totalMinutes / 60;
            if (hours > 0) {
                pollStateText.setText(String.format("%02d:%02d:%02d", hours, totalMinutes % 60, elapsedSecondsPart));
            } else {
                pollStateText.setText(String.format("%02d:%02d", totalMinutes, elapsedSecondsPart));
            }
        }
    };

    /**
     * Cancelling the Timer stops new posts, and removeCallbacks drops a tick already queued on the
     * handler, so no update lands after the stop.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(updateTimeRunnable);
        }
    }

    protected abstract int getLayoutResId();

    /**
     * 更新polling取样中的相关view的状态
     */
    private void updatePollingViews() {
        // Renders pollingViewState for the host. It returns with no change while there is no
        // active poll or any listed view is unbound. Every branch hides the banner; the branches
        // differ in which groups, labels and button style they show, and DEFAULT restarts the
        // timer while ENDED stops it.
        PollSession session = PollingManager.getInstance().getActivePoll();
        if (session == null
                || launchMoreView == null
                || questionCountGroup == null
                || timeLabel == null
                || bannerText == null
                || pollCountText == null
                || titleText == null
                || endButton == null
                || shareResultGroup == null
                || pollStateText == null) {
            return;
        }

        switch (pollingViewState) {
            case POLLING_STATE_SHARED:
                // Marks the result as shown, so the close button then finishes the host activity
                // rather than only dismissing.
                isResultShown = true;
                bannerText.setVisibility(View.GONE);
                shareResultGroup.setVisibility(View.VISIBLE);
                launchMoreView.setVisibility(View.GONE);
                setPlaceholderVisible(true);
                updateParticipantsText(session);
                pollCountText.setText(getResources().getQuantityString(R.plurals.zm_question_count_271813, session.getQuestionCount(), session.getQuestionCount()));
                questionCountGroup.setVisibility(View.GONE);
                timeLabel.setVisibility(View.VISIBLE);
                // Polling type 3 gets quiz wording, here and in each of the other title, state and
                // banner choices; every other type gets poll wording.
                if (session.getPollingType() == 3) {
                    titleText.setText(R.string.zm_msg_quiz_result_title_233656);
                } else {
                    titleText.setText(R.string.zm_msg_poll_result_title_233656);
                }
                pollStateText.setText(R.string.zm_msg_polling_host_share_result_status_banner_233656);
                endButton.setText(R.string.zm_polling_btn_stop_share_271813);
                endButton.setBackgroundResource(R.drawable.zm_end_poll_button_bg);

                // only quiz show correct answer
                if (session.getPollingType() == 3) {
                    correctAnswerGroup.setVisibility(View.VISIBLE);
                } else {
                    correctAnswerGroup.setVisibility(View.GONE);
                }

                break;
            case POLLING_STATE_ENDED:
                bannerText.setVisibility(View.GONE);
                shareResultGroup.setVisibility(View.VISIBLE);
                updateParticipantsText(session);
                questionCountGroup.setVisibility(View.VISIBLE);

                launchMoreView.setVisibility(View.VISIBLE);
                timeLabel.setVisibility(View.GONE);
                // Stops the ticker so the ended poll's time no longer counts up.
                stopTimer();

                // The ended and shared states move the participation line into the placeholder and
                // hide the divider; the live state does the reverse.
                setPlaceholderVisible(true);
                if (session.getPollingType() == 3) {
                    pollStateText.setText(R.string.zm_polling_msg_quiz_end_271813);
                    titleText.setText(R.string.zm_msg_quiz_result_title_233656);
                } else {
                    pollStateText.setText(R.string.zm_polling_msg_poll_end_271813);
                    titleText.setText(R.string.zm_msg_poll_result_title_233656);
                }
                pollCountText.setText(getResources().getQuantityString(R.plurals.zm_question_count_271813, session.getQuestionCount(), session.getQuestionCount()));
                endButton.setText(R.string.zm_polling_btn_share_result_271813);
                endButton.setBackgroundResource(R.drawable.zm_v2_bg_large_primary_btn);

                correctAnswerGroup.setVisibility(View.GONE);

                break;
            default:
                isResultShown = true;
                bannerText.setVisibility(View.GONE);
                shareResultGroup.setVisibility(View.VISIBLE);
                launchMoreView.setVisibility(View.GONE);
                setPlaceholderVisible(false);
                updateParticipantsText(session);
                pollCountText.setText(getResources().getQuantityString(R.plurals.zm_question_count_271813, session.getQuestionCount(), session.getQuestionCount()));
                questionCountGroup.setVisibility(View.VISIBLE);
                timeLabel.setVisibility(View.VISIBLE);
                // startTimer recomputes from PollingManager's active time, so redrawing the live
                // state keeps the elapsed count instead of resetting it.
                startTimer();

                if (session.getPollingType() == 3) {
                    titleText.setText(R.string.zm_polling_msg_quiz_detail_271813);
                    endButton.setText(R.string.zm_polling_btn_end_quiz_271813);
                } else {
                    titleText.setText(R.string.zm_polling_msg_poll_detail_271813);
                    endButton.setText(R.string.zm_polling_btn_end_poll_271813);
                }
                endButton.setBackgroundResource(R.drawable.zm_end_poll_button_bg);
                break;
        }
    }

    /**
     * Reloads the list for the poll named in a message callback, looking it up by ID rather than
     * taking the active poll. Hosts and viewers get different result sets, and the participation
     * line is refreshed as well. An empty ID, a missing adapter, an unknown session or a detached
     * fragment ends the call with no change.
     */
    private void refreshResults(String pollingId) {
        if (StringUtils.isEmptyOrNull(pollingId) || resultAdapter == null) {
            return;
        }

        PollSession session = PollingManager.getInstance().getPollingDocById(pollingId);
        Context context = getContext();
        if (session == null || context == null) {
            return;
        }

        if (PollingManager.getInstance().isHostOfPolling()) {
            resultAdapter.setNewData(PollingHelper.getPollingResults(context, session));
        } else {
            resultAdapter.setNewData(PollingHelper.getPollingResultForViewer(context, session));
        }

        updateParticipantsText(session);
    }

    /**
     * Host views follow the state machine in updatePollingViews. Other participants see only the
     * banner, with the results group, More button, question count and time label hidden. Banner
     * text is set for both roles, although every host state hides the banner.
     */
    private void updateBanner(PollSession session) {
        if (shareResultGroup == null
                || bannerText == null
                || launchMoreView == null
                || questionCountGroup == null
                || timeLabel == null) {
            return;
        }

        if (PollingManager.getInstance().isHostOfPolling()) {
            updatePollingViews();
        } else {
            bannerText.setVisibility(View.VISIBLE);
            shareResultGroup.setVisibility(View.GONE);
            launchMoreView.setVisibility(View.GONE);
            setPlaceholderVisible(false);
            questionCountGroup.setVisibility(View.GONE);
            timeLabel.setVisibility(View.GONE);
            // For viewers the result counts as shown from the start, so closing finishes the host
            // activity.
            isResultShown = true;
        }

        if (session.getPollingType() == 3) {
            bannerText.setText(R.string.zm_msg_quiz_participants_view_result_banner_233656);
        } else {
            bannerText.setText(R.string.zm_msg_polling_participants_view_result_banner_233656);
        }
    }

    /**
     * Shows the voted count, the total and the percentage. The total is raised to at least the
     * voted count, so the percentage never exceeds 100. Example: 3 voted of 8 votable gives 300 /
     * 8 = 37 with integer division, shown as 37%; 7 voted with 5 votable shows 7 of 7 and 100%.
     */
    private void updateParticipantsText(PollSession session) {
        if (participatedPercentText == null) {
            return;
        }

        int maxWinnerCount = session.getTotalVotedUserCount();
        int totalUserCount = PollingManager.getInstance().getVotableUserCount();
        if (totalUserCount < maxWinnerCount) {
            totalUserCount = maxWinnerCount;
        }
        int percentCount = 0;
        // With a total of 0 the division is skipped and the percentage stays 0.
        if (maxWinnerCount >= 0 && totalUserCount > 0) {
            percentCount = maxWinnerCount * 100 / totalUserCount;
        }

        participatedPercentText.setText(getResources().getString(
                R.string.zm_msg_polling_host_share_result_paticipans_banner_233656,
                maxWinnerCount,
                totalUserCount,
                String.format("%d%%", percentCount)
        ));
    }

    /**
     * Applies a status code from PollingManager: 2 means ended, 3 means results shared and 1 means
     * live; any other code keeps the current state. The activity is notified first, then the views
     * are redrawn for the resulting state.
     */
    private void handleStatusAction(int status) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZmPollingActivity) {
            ((ZmPollingActivity) activity).onPollingStatusUpdated();
        }

        if (status == 2) {
            pollingViewState = POLLING_STATE_ENDED;
            // Clears the recorded start time so a later launch starts its timer from zero.
            PollingManager.getInstance().setActiveTime(0);
        } else if (status == 3) {
            pollingViewState = POLLING_STATE_SHARED;
            PollSession session = PollingManager.getInstance().getActivePoll();
            if (session != null && !PollingManager.getInstance().isHostOfPolling() && resultAdapter != null && activity != null) {
                if (PollingManager.getInstance().isHostOfPolling()) {
                    resultAdapter.setNewData(PollingHelper.getPollingResults(activity, session));
                } else {
                    resultAdapter.setNewData(PollingHelper.getPollingResultForViewer(activity, session));
                }
            }
        } else if (status == 1) {
            pollingViewState = POLLING_STATE_DEFAULT;
        }
        updatePollingViews();
    }

    /**
     * Switches the layout between the live and result arrangements. When visible is true in
     * portrait, the participation text is placed into the placeholder; landscape leaves the
     * placeholder as it was. Hiding clears the placeholder's content with ID -1 and sets its empty
     * visibility to GONE. The divider shows only when the placeholder is off, and the state text
     * gets the smallest bottom margin with the placeholder and the small margin without it.
     */
    private void setPlaceholderVisible(boolean visible) {
        if (pollStateText == null || dividerView == null || participantPlaceholder == null) {
            return;
        }

        Context context = getContext();
        if (visible) {
            if (context != null && !ZmUiUtils.isLandscape(context)) {
                participantPlaceholder.setContentId(R.id.participatedPercent);
            }
        } else {
            participantPlaceholder.setEmptyVisibility(View.GONE);
            participantPlaceholder.setContentId(-1);
        }

        dividerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = pollStateText.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams && context != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            if (visible) {
                params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.zm_margin_smallest_size);
            } else {
                params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.zm_margin_small_size);
            }
            // The edited margin takes effect only once the params are set back on the view.
            pollStateText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Re-reads the show-answers-to-all setting into the checkbox; for the host only, it also
     * reloads the list so that displayed answers follow the setting.
     */
    @MainThread
    public void refreshCheckState() {
        Context context = getContext();
        PollSession session = PollingManager.getInstance().getActivePoll();
        if (actionCheckBox == null || resultAdapter == null || context == null || session == null) {
            return;
        }

        boolean isAllowShowAnswer = ConfHelper.isAllowShowAnswerToAll();
        actionCheckBox.setChecked(isAllowShowAnswer);
        if (PollingManager.getInstance().isHostOfPolling()) {
            resultAdapter.setNewData(PollingHelper.getPollingResultForLauncher(context, session, isAllowShowAnswer));
        }
    }

    protected abstract void refreshLayout();

    /**
     * Intercepts the back key on the given dialog, returning true for both its down and up events
     * so the dialog stays open; other keys fall through to default handling.
     */
    protected void bindKeyListener(Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume the back key
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ZMLog.d(TAG, "onKey: ");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Handles a choice from the More sheet. The sheet is dismissed first, then nothing more
     * happens unless there is an active poll ID. Type 1 re-opens that poll and notifies the
     * polling activity; types 2 and 3 open the download or details URL with the default handler
     * when both the activity and the URL are present. Each choice is reported through
     * onUserInteraction before its checks.
     */
    @Override
    public void onActionSelected(MoreAction action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PollingMoreActionSheet.dismiss(activity.getSupportFragmentManager());
        }

        String pollingId = PollingManager.getInstance().getActivePollId();
        if (StringUtils.isEmptyOrNull(pollingId)) {
            return;
        }

        if (action.getActionType() == 1) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_RELAUNCH);
            PollingManager.getInstance().reopenPoll(pollingId);
            if (activity instanceof ZmPollingActivity) {
                final ZmPollingActivity pollingActivity = (ZmPollingActivity) activity;
                pollingActivity.onPollingActionDone();
            }
        } else if (action.getActionType() == 2) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_DOWNLOAD_RESULT);
            String url = PollingManager.getInstance().getReportDownloadLink();
            if (activity == null || StringUtils.isEmptyOrNull(url)) {
                ZMLog.d(TAG, "can edit poll because of empty url or activity is null");
                return;
            } else {
                ZMLog.d(TAG, "getReportDownloadLink ", url);
            }

            ZmIntentUtils.openUrlDefault(getActivity(), url);
        } else if (action.getActionType() == 3) {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_VIEW_RESULT);
            String url = PollingManager.getInstance().getViewDetailsURL();
            if (activity == null || StringUtils.isEmptyOrNull(url)) {
                ZMLog.d(TAG, "can edit poll because of empty url or activity is null");
                return;
            } else {
                ZMLog.d(TAG, "getViewDetailsURL ", url);
            }

            ZmIntentUtils.openUrlDefault(getActivity(), url);
        }
    }

    /**
     * The status is not applied inside the callback; it is pushed to the event task manager under
     * a name and applied as an EventAction. With no manager the status is dropped.
     */
    @Override
    public void onPollingError(String pollingId, int status) {
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager == null) {
            return;
        }

        taskManager.push("handlePollingStatusChanged", new EventAction() {
            @Override
            public void run(@NonNull IUIElement iuiElement) {
                handleStatusAction(status);
            }
        });
    }

    @Override
    public void onPollingStatusChanged(int status) {
    }

    /**
     * Taps that ZmUiUtils.isRapidClick flags are ignored. onClick matches only endBtn and
     * launchMore by ID, so the close button lands in the last branch, which reports a close and
     * then either finishes the host activity or only dismisses this dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == null || ZmUiUtils.isRapidClick(v)) {
            return;
        }

        if (v.getId() == R.id.endBtn) {
            handleEndAction();
        } else if (v.getId() == R.id.launchMore) {
            // The More sheet needs the active poll's name, so without an active poll the tap does
            // nothing.
            PollSession session = PollingManager.getInstance().getActivePoll();
            if (session == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            if (activity != null) {
                PollingMoreActionSheet.show(activity.getSupportFragmentManager(), session.getPollingName(),
                        buildMoreActions());
            }
        } else {
            PollingManager.getInstance().onUserInteraction(ZmPollingEventType.POLLING_EVENT_CLOSE);
            if (isResultShown || finishActivityOnClose) {
                finishHostActivity();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.d(TAG, "onConfigurationChanged: ");
        refreshLayout();
    }

    /**
     * Returns null, so no content is shown, when the arguments, the list, More or end views, the
     * context or the active poll are missing. Only a full success registers the PollingManager
     * listener and returns the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }

        finishActivityOnClose = bundle.getBoolean(EXTRA_IS_FINISH_ACTIVITY, false);

        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.endBtn).setOnClickListener(this);

        TextView textView = view.findViewById(R.id.pollingTitle);
        timeText = view.findViewById(R.id.time);
        participatedPercentText = view.findViewById(R.id.participatedPercent);
        pollRecyclerView = view.findViewById(R.id.pollRecyclerView);

        shareResultGroup = view.findViewById(R.id.shareResultInfoGroup);
        participantPlaceholder = view.findViewById(R.id.particiPlaceHolder);
        questionCountGroup = view.findViewById(R.id.pollQuestionCountGroup);
        bannerText = view.findViewById(R.id.banner);

        endButton = view.findViewById(R.id.endBtn);
        timeLabel = view.findViewById(R.id.timeLabel);

        pollStateText = view.findViewById(R.id.pollStateText);
        pollCountText = view.findViewById(R.id.pollCountText);
        dividerView = view.findViewById(R.id.divider2);
        launchMoreView = view.findViewById(R.id.launchMore);

        titleText = view.findViewById(R.id.txtTitle);
        correctAnswerGroup = view.findViewById(R.id.showCorrectAnswerGroup);
        actionCheckBox = view.findViewById(R.id.actionChecker);
        // The checkbox starts from the current show-answers setting, and the same value chooses
        // the host's first result set below.
        final boolean isAllowShowAnswer = ConfHelper.isAllowShowAnswerToAll();
        actionCheckBox.setChecked(isAllowShowAnswer);
        actionCheckBox.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // By the time this runs the checkbox has already toggled, so isChecked is
                        // the new state, and it chooses which of two conference commands is sent.
                        boolean isChecked = actionCheckBox.isChecked();
                        if (isChecked) {
                            ConfInstMgr.getInstance().getDefaultConfStatus().handleConfCmd(216);
                        } else {
                            ConfInstMgr.getInstance().getDefaultConfStatus().handleConfCmd(219);
                        }
                    }
                }
        );
        Context context = getContext();
        if (pollRecyclerView == null || context == null || launchMoreView == null || endButton == null) {
            return null;
        }

        launchMoreView.setOnClickListener(this);
        endButton.setOnClickListener(this);

        PollSession session = PollingManager.getInstance().getActivePoll();
        if (session == null) {
            return null;
        }

        ZMLog.d(TAG, "Polling <%s> state is %d", session.getPollingName(), session.getPollingState());
        // Maps session states to view states: 3 is shared, 2 is ended and anything else is live.
        if (session.getPollingState() == 3) {
            pollingViewState = POLLING_STATE_SHARED;
        } else if (session.getPollingState() == 2) {
            pollingViewState = POLLING_STATE_ENDED;
        } else {
            pollingViewState = POLLING_STATE_DEFAULT;
        }

        textView.setText(StringUtils.safeString(session.getPollingName()));
        boolean isAccessible = AccessibilityUtils.isAccessibilityActive(getContext());
        pollRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultAdapter = new PollingResultAdapter(Collections.emptyList(), isAccessible);
        // With accessibility active, item animations are turned off and the adapter reports stable
        // IDs, so list updates do not animate.
        if (isAccessible) {
            pollRecyclerView.setItemAnimator(null);
            resultAdapter.setHasStableIds(true);
        }
        pollRecyclerView.setAdapter(resultAdapter);
        // The host gets the launcher result set, which honours the show-answers flag, and a title
        // with no top margin when the view it is constrained to is gone; other participants get
        // the viewer set.
        if (PollingManager.getInstance().isHostOfPolling()) {
            resultAdapter.setNewData(PollingHelper.getPollingResultForLauncher(context, session, isAllowShowAnswer));
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneTopMargin = 0;
                textView.setLayoutParams(layoutParams);
            }
        } else {
            resultAdapter.setNewData(PollingHelper.getPollingResultForViewer(context, session));
        }

        // The first state is drawn before the listener is added, so callbacks act on views that
        // are already bound.
        updateBanner(session);
        PollingManager.getInstance().addListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the ticker and drops any queued tick once the fragment is destroyed.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from PollingManager, pairing with addListener at the end of onCreateView.
        PollingManager.getInstance().removeListener(this);
    }

    @Override
    public void onPollingDocReceived() {
        // do nothing
    }

    @Override
    public void onPollingImageDownloaded(String sessionId, String attachmentId, String filename) {
        // do nothing
    }

    @Override
    public void onStart() {
        super.onStart();
        ZMLog.d(TAG, "onStart: ");
        // refreshLayout runs on each start and on each configuration change, so subclasses can
        // adapt the layout to the current configuration.
        refreshLayout();
    }

    /**
     * Ignores empty IDs, then queues a results reload for that poll through the event task
     * manager; with no manager the message is dropped.
     */
    @Override
    public void onPollingMessage(String pollingId) {
        if (StringUtils.isEmptyOrNull(pollingId)) {
            return;
        }

        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager == null) {
            return;
        }

        taskManager.push("handlePollingResultUpdate", new EventAction() {
            @Override
            public void run(@NonNull IUIElement iuiElement) {
                refreshResults(pollingId);
            }
        });
    }
}
