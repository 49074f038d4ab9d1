package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ScheduleActivity;
import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.MeetingToolbarBinding;
import us.zoom.proguard.ZmPtUtils;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meetings screen's toolbar: new meeting, join, schedule, share (zm_meeting_toolbar). Its buttons
 * are off while a meeting call goes on; it asks its screen to refresh it again when each upcoming
 * meeting begins. Schedule opens the schedule screen, whose meeting goes back to the screen's
 * fragment as the result of request 1002.
 */
public class ChatMeetToolbar extends LinearLayout {
    /** The screen that refreshes the toolbar after each delay (ms from now) that it is given. */
    public interface ToolbarCallback {
        /**
         * An empty list means no refresh needs scheduling.
         */
        void scheduleRefresh(List<Long> delays);
    }

    private Fragment parentFragment;
    private ToolbarCallback upComingMeetingCallback;
    private ViewGroup buttons;

    public ChatMeetToolbar(Context context) {
        super(context);
        init();
    }

    public ChatMeetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Attached to this view; the children of the inflated root are the buttons that refresh
        // and getVisibilityBtnCount walk.
        MeetingToolbarBinding binding = MeetingToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        buttons = binding.getRoot();
        binding.btnSchedule.setOnClickListener(v -> {
            // Ignored unless a fragment is set and attached, because the schedule result goes back
            // to that fragment.
            if (parentFragment != null && parentFragment.isAdded()) {
                // 1002 is the request code the fragment's result handling has to match.
                ScheduleActivity.show(parentFragment, 1002);
            }
        });
    }

    /** Joins a scheduled meeting under the user's saved screen name. */
    public static void joinMeeting(ZMActivity activity, ScheduledMeetingItem item) {
        // Uses the saved screen name, or an empty string when none is stored.
        new ZMJoinById(item.getMeetingNo(), PreferenceUtil.readStringValue("screen_name", ""), null,
                item.getPassword(), false, false).startConfrence(activity);
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void setmIUpComingMeetingCallback(ToolbarCallback callback) {
        upComingMeetingCallback = callback;
    }

    /**
     * The buttons are enabled unless a meeting call is on; the next refreshes are due when the
     * upcoming meetings begin.
     */
    public void refresh() {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        // No conf app counts as not being in a call.
        boolean inCall = confApp != null && confApp.hasActiveCall();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).setEnabled(!inCall);
        }
        // The buttons are updated even without a callback; only the scheduling of refreshes needs
        // one.
        if (upComingMeetingCallback == null) {
            return;
        }
        List<Long> delays = new ArrayList<>();
        List<ScheduledMeetingItem> meetings = ZmPtUtils.getUpcomingMeetings();
        long now = System.currentTimeMillis();
        if (meetings != null) {
            for (ScheduledMeetingItem meeting : meetings) {
                // Meetings that have already started are skipped, so every delay is positive; e.g.
                // a start 90 000 ms from now gives 90 000.
                if (meeting.getStartTime() > now) {
                    delays.add(meeting.getStartTime() - now);
                }
            }
        }
        // Called even when the list is empty.
        upComingMeetingCallback.scheduleRefresh(delays);
    }

    /**
     * forceRefresh is not read; every call refreshes the whole toolbar.
     */
    public void updateDeviceList(boolean forceRefresh) {
        refresh();
    }

    /** The engine tells of an upcoming meeting: refreshed while the toolbar's screen is there. */
    public void showUpcomingMeeting() {
        if (parentFragment != null && parentFragment.isAdded()) {
            refresh();
        }
    }

    /**
     * Counts visible children only; hidden and gone ones are left out, while disabled ones still
     * count.
     */
    public int getVisibilityBtnCount() {
        int count = 0;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
