/*
 * Hosts the meeting's poll dialogs in one activity and picks among them by the state of the active
 * poll. Each entry point ends in showContent: a fresh start, a call from the front screen, a pick
 * in the list, and the launch and status callbacks. showContent reads the active poll from
 * PollingManager every time and keeps no state here. Callers start the activity for a result, and
 * onPollingActionDone closes it.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.BasePollingFragment;
import us.zoom.proguard.PollSession;
import us.zoom.proguard.PollingListDialog;
import us.zoom.proguard.PollingManager;
import us.zoom.proguard.PollingQuestionDialog;
import us.zoom.proguard.PollingResultDialog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting's polls: the poll list, or the active poll (its questions while it runs, its
 * results once ended). Started for a result by PollingManager and the meeting toolbar.
 */
public class ZmPollingActivity extends ZMActivity {
    private static final String ARG_SHOW_POLL = "showPoll";
    /** Poll state of a poll that has ended. */
    private static final int POLLING_STATE_ENDED = 2;

    public static void show(@Nullable ZMActivity activity, int requestCode) {
        start(activity, requestCode, false);
    }

    public static void showPoll(@Nullable ZMActivity activity, int requestCode) {
        start(activity, requestCode, true);
    }

    private static void start(@Nullable ZMActivity activity, int requestCode, boolean showPoll) {
        if (activity == null) {
            return;
        }
        // When the caller is already the polling screen, its content is switched in place so that
        // no second copy is stacked on it. In that case requestCode goes unused.
        if (activity instanceof ZmPollingActivity) {
            ((ZmPollingActivity) activity).showContent(showPoll);
            return;
        }
        Intent intent = new Intent(activity, ZmPollingActivity.class);
        intent.putExtra(ARG_SHOW_POLL, showPoll);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the active poll again in the polling screen, if it is in front. */
    public static void refreshPoll() {
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front instanceof ZmPollingActivity) {
            ((ZmPollingActivity) front).showContent(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restored instance this step is skipped, because the fragment manager brings back
        // the dialogs it already had.
        if (savedInstanceState == null) {
            showContent(getIntent().getBooleanExtra(ARG_SHOW_POLL, false));
        }
    }

    private void showContent(boolean showPoll) {
        FragmentManager fm = getSupportFragmentManager();
        // With showPoll false the list is shown even while a poll is active. With showPoll true
        // and no active poll, the list is shown as well.
        PollSession poll = showPoll ? PollingManager.getInstance().getActivePoll() : null;
        if (poll == null) {
            PollingListDialog.show(fm);
        } else if (poll.getPollingState() == POLLING_STATE_ENDED) {
            PollingQuestionDialog.closeIfShown(fm);
            PollingResultDialog.show(fm, true);
        } else {
            PollingResultDialog.dismissIfShowing(fm);
            PollingQuestionDialog.showPollingQuestion(fm, new BasePollingFragment.IntHolder(0));
        }
    }

    /** Opens the poll picked in the list. */
    public void showPollingDetail(String pollingId) {
        // The id is set first so that the following showContent(true) finds this poll as the
        // active one.
        PollingManager.getInstance().setActivePollId(pollingId);
        showContent(true);
    }

    public void onPollingLaunched() {
        showContent(true);
    }

    public void onPollingStatusUpdated() {
        showContent(true);
    }

    public void submitPolling() {
        PollingManager.getInstance().submitPoll();
    }

    public void onPollingActionDone() {
        finish();
    }
}
