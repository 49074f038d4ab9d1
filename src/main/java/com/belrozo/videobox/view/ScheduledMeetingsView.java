/*
 * Builds a vertical list of text rows, one per meeting topic, from the engine's meeting helper,
 * followed by the converted calendar events while the calendar flag is on. Every entry point
 * (init, reloadAll, setCalendarConnected and the two callbacks) ends in refreshList. refreshList
 * throws away all rows and rebuilds them, so the view keeps no per-row state between refreshes. A
 * tap opens the meeting info dialog, but only after the host has supplied both the parent fragment
 * and its fragment manager.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;

import java.util.List;

import us.zoom.proguard.ConfMeetingHelper;
import us.zoom.proguard.PhoneMeetingInfoDialog;
import us.zoom.proguard.ZmPtUtils;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The list of the user's scheduled meetings on the meetings tab, one row (its topic) per meeting
 * that the engine's meeting helper holds, then the calendar's events while the calendar is
 * connected. A tap opens the meeting's info.
 */
public class ScheduledMeetingsView extends LinearLayout {
    /**
     * The host must set both before taps do anything. The click handler reads them at tap time, so
     * setting them after the rows are built still works.
     */
    private FragmentManager parentFragmentMgr;
    private Fragment parentFragment;
    /**
     * Starts true, so calendar events are listed until setCalendarConnected(false) is called.
     */
    private boolean calendarConnected = true;

    public ScheduledMeetingsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ScheduledMeetingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setParentFragmentMgr(FragmentManager fragmentManager) {
        parentFragmentMgr = fragmentManager;
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void init() {
        refreshList();
    }

    /**
     * Only drops the rows. The fragment references and the calendar flag stay, so a later init or
     * refreshList rebuilds the same list.
     */
    public void release() {
        removeAllViews();
    }

    /** Asks the engine for the cloud's meetings again, and lists what it holds now. */
    public void reloadAll() {
        // refreshList runs straight after the request, so it lists whatever the helper holds at
        // that moment.
        ZMPTIMeetingMgr.getInstance().pullCloudMeetings();
        refreshList();
    }

    public void refreshList() {
        // Rows are always rebuilt from nothing. If the helper is missing, the view is left empty
        // rather than showing stale rows.
        removeAllViews();
        MeetingHelper helper = ConfMeetingHelper.getMeetingHelper2();
        if (helper == null) {
            return;
        }
        // Maps meeting number to item for the meetings listed above. A second meeting with the
        // same number replaces the first in the map, although both still get a row. The map is
        // passed to convertCalendarEvents along with the calendar events.
        LongSparseArray<ScheduledMeetingItem> meetingItemMap = new LongSparseArray<>();
        for (int i = 0; i < helper.getFilteredMeetingCount(); i++) {
            MeetingInfoProtos.MeetingInfoProto info = helper.getFilteredMeetingItemByIndex(i);
            if (info != null) {
                ScheduledMeetingItem item = ScheduledMeetingItem.fromMeetingInfo(info);
                meetingItemMap.put(item.getMeetingNo(), item);
                addRow(item);
            }
        }
        // When the flag is off, no conversion runs and no calendar rows are added. A null result
        // from the converter is handled the same way.
        List<ScheduledMeetingItem> events = calendarConnected
                ? ZmPtUtils.convertCalendarEvents(helper.getCalendarEvents(), meetingItemMap) : null;
        if (events != null) {
            for (ScheduledMeetingItem event : events) {
                addRow(event);
            }
        }
    }

    private void addRow(final ScheduledMeetingItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTopic());
        row.setOnClickListener(v -> {
            // The tap is ignored unless there is a fragment, its activity is a ZMActivity, and a
            // fragment manager has been set.
            if (parentFragment != null && parentFragment.getActivity() instanceof ZMActivity && parentFragmentMgr != null) {
                PhoneMeetingInfoDialog.show((ZMActivity) parentFragment.getActivity(), item, false);
            }
        });
        addView(row);
    }

    public void scrollToTop() {
        // Resets this view's own scroll offset to the top-left corner.
        scrollTo(0, 0);
    }

    public void onCalendarConfigReady() {
        refreshList();
    }

    public void setCalendarConnected(boolean connected) {
        calendarConnected = connected;
        refreshList();
    }

    /**
     * The status value is not read; any change rebuilds the whole list.
     */
    public void onCallStatusChanged(long status) {
        refreshList();
    }
}
