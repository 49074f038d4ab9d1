/*
 * Builds one text row per upcoming meeting, each row joining its meeting through the parent
 * fragment's activity. A posted task rebuilds the rows every minute, and each rebuild schedules
 * the next one. `pauseRefresh` breaks that chain until `refreshMeetings` is called again.
 */
package com.belrozo.videobox.fragment.tablet.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.ChatMeetToolbar;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.List;

import us.zoom.proguard.ZmPtUtils;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The home screen's list of upcoming meetings, one row per meeting (a tap joins it). While shown
 * it reads the list again every minute, until pauseRefresh.
 */
public class ZmHomeUpcomingMeetingView extends LinearLayout {
    /**
     * In milliseconds: one minute between rebuilds.
     */
    private static final long REFRESH_INTERVAL = 60_000;
    private Fragment parentFragment;
    /**
     * The timed rebuild passes false, while callers may pass true.
     */
    private final Runnable refreshTask = () -> refreshMeetings(false);

    public ZmHomeUpcomingMeetingView(Context context) {
        this(context, null);
    }

    public ZmHomeUpcomingMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void refreshMeetings(boolean forceRefresh) {
        // Dropping the pending rebuild first keeps at most one queued, however often this is
        // called.
        removeCallbacks(refreshTask);
        // Old rows are removed before new ones are added; when the list is null the view stays
        // empty.
        removeAllViews();
        List<ScheduledMeetingItem> meetings = ZmPtUtils.getUpcomingMeetings();
        if (meetings != null) {
            for (final ScheduledMeetingItem meeting : meetings) {
                TextView row = new TextView(getContext());
                row.setText(meeting.getTopic());
                row.setOnClickListener(v -> {
                    // Without a parent fragment, or once its activity is gone or is not a
                    // `ZMActivity`, a tap does nothing.
                    if (parentFragment != null && parentFragment.getActivity() instanceof ZMActivity) {
                        ChatMeetToolbar.joinMeeting((ZMActivity) parentFragment.getActivity(), meeting);
                    }
                });
                addView(row);
            }
        }
        // Posted on every call, so the refresh cycle keeps itself going.
        postDelayed(refreshTask, REFRESH_INTERVAL);
    }

    public void pauseRefresh() {
        removeCallbacks(refreshTask);
    }
}
