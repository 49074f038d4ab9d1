/*
 * Carries out an app shortcut (start a personal meeting, join the next meeting, or show upcoming
 * meetings) once the user is web-signed-on and an active front activity exists. The constructor
 * maps the shortcut id to a type and tries it at once. If the attempt cannot finish,
 * needProcessShortcut stays true, so later parseShortcutIntent calls or meeting-list loads retry
 * it. For join-next with no upcoming meetings, the class listens for meeting-list loads under a
 * 30-second timeout. cancelShortcut clears the flag, the listener and the timer together.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.belrozo.videobox.fragment.shortcutAssist.ZmJoinMeetingShortcutConflictItem;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.IMView;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingShortcutManager implements ZMPTIMeetingMgr.IMeetingStatusListener {

    private static final String TAG = "ZmShortcutsMgr";

    /**
     * SHORTCUT_NONE covers an empty id, an unrecognised id, or no front activity at resolve time.
     * handleShortcut then clears the flag, so the shortcut is dropped for good.
     */
    private static final int SHORTCUT_NONE = -1;
    private static final int SHORTCUT_START_PMI = 0;
    private static final int SHORTCUT_JOIN_NEXT = 1;
    private static final int SHORTCUT_SHOW_UPCOMING = 2;

    /**
     * Cleared when the shortcut completes, when its type is none, when the timeout fires, or when
     * cancelShortcut runs. Every retry path checks it first.
     */
    private boolean needProcessShortcut = false;

    private int shortcutType = SHORTCUT_NONE;

    private Handler handler;

    public MeetingShortcutManager(String shortcutId, IMView imView) {
        needProcessShortcut = true;
        shortcutType = resolveShortcutType(shortcutId);
        handleShortcut(shortcutType, imView);
    }

    /**
     * Compares the id against string resources loaded through the front activity, so the result
     * depends on an activity being present when the manager is constructed.
     */
    private int resolveShortcutType(String shortcutId) {
        if (StringUtils.isEmptyOrNull(shortcutId)) {
            return SHORTCUT_NONE;
        }
        Activity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return SHORTCUT_NONE;
        }

        if (StringUtils.isSameString(shortcutId,
                frontActivity.getString(R.string.zm_start_pmi_meeting_id_304115))) {
            return SHORTCUT_START_PMI;
        }
        if (StringUtils.isSameString(shortcutId, frontActivity.getString(R.string.zm_join_next_meeting_id_304115))) {
            return SHORTCUT_JOIN_NEXT;
        }
        if (StringUtils.isSameString(shortcutId, frontActivity.getString(R.string.zm_show_upcoming_meeting_id_304115))) {
            return SHORTCUT_SHOW_UPCOMING;
        }
        return SHORTCUT_NONE;
    }

    /**
     * Registers as a meeting status listener and restarts the timer. Removing earlier callbacks
     * means repeated calls measure the 30 seconds from the latest call. The Handler is created
     * lazily on the calling thread's Looper.
     */
    private void scheduleAutoCancel() {
        ZMPTIMeetingMgr.getInstance().addIMeetingStatusListener(this);
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        // stop waiting for the meeting list after 30 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                needProcessShortcut = false;
                unregisterListener();
            }
        }, 30000L);
    }

    private void handleShortcut(int shotcuts, IMView imView) {
        ZMLog.i(TAG, "handleShortcutIntent shortcuts =" + shotcuts + " mNeedProcessShortCut==" + needProcessShortcut
                + " PTApp.getInstance().isWebSignedOn()==" + ZmPTApp.getInstance().getLoginApp().isWebSignedOn());
        // The checks run in this order: pending flag, none type, web sign-on, then an active front
        // activity. Failing sign-on or activity returns without clearing the flag, so a later call
        // can retry.
        if (!needProcessShortcut) {
            return;
        }
        if (shotcuts == SHORTCUT_NONE) {
            needProcessShortcut = false;
            return;
        }

        if (!WebSignInChecker.isWebSignedOn2()) {
            return;
        }
        boolean isDone = false;
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return;
        }
        if (frontActivity.isActive()) {
            switch (shotcuts) {
                case SHORTCUT_START_PMI:
                    isDone = startPmiMeeting(frontActivity);
                    break;
                case SHORTCUT_JOIN_NEXT:
                    // If no meeting could be joined, the method waits for the meeting list and
                    // returns before the flag is cleared. If one was joined, it stops listening.
                    isDone = joinNextMeeting(frontActivity);
                    if (!isDone) {
                        scheduleAutoCancel();
                        return;
                    } else {
                        unregisterListener();
                    }
                    break;
                case SHORTCUT_SHOW_UPCOMING:
                    // Counts as done only when a view is supplied. Otherwise the flag stays set
                    // for a later call that passes one.
                    if (imView != null) {
                        imView.showUpcomingMeetings();
                        isDone = true;
                    }
                    break;
            }
            if (isDone) {
                needProcessShortcut = false;
            }
        }
    }

    /**
     * Returns false for a null or empty list, and starts the meeting directly when there is only
     * one. With several meetings, it collects items that share the first item's start time. As
     * soon as an item with a different time appears, it starts the first item instead. So start
     * times [10,10,11] start the first meeting, while [10,10] show the conflict dialog with both.
     */
    private boolean joinNextMeeting(@NonNull ZMActivity activity) {
        ZMLog.d(TAG, "handleJoinNextMeetingShortcut");
        List<ScheduledMeetingItem> latestUpcomingMeetingItems = ZmPtUtils.getUpcomingMeetings();
        if (latestUpcomingMeetingItems != null) {
            ZMLog.d(TAG, "handleJoinNextMeetingShortcut latestUpcomingMeetingItems != null");
            if (latestUpcomingMeetingItems.size() == 0) {
                return false;
            } else {
                ZMLog.d(TAG, "handleJoinNextMeetingShortcut latestUpcomingMeetingItems.size() != 0");
                if (latestUpcomingMeetingItems.size() == 1) {
                    PreMeetingUtils.checkAndStartScheduledMeeting(activity, latestUpcomingMeetingItems.get(0));
                    return true;
                } else if (latestUpcomingMeetingItems.size() > 1) {
                    ArrayList<ZmJoinMeetingShortcutConflictItem> conflictMeetingItems = new ArrayList<>();
                    ScheduledMeetingItem item = latestUpcomingMeetingItems.get(0);
                    conflictMeetingItems.add(new ZmJoinMeetingShortcutConflictItem(item.getStartTime(), item.getTopic(), item));
                    ZMLog.d(TAG, "conflictMeetingItems++1");
                    for (int i = 1; i < latestUpcomingMeetingItems.size(); i++) {
                        ScheduledMeetingItem currentItem = latestUpcomingMeetingItems.get(i);
                        if (item.getStartTime() != currentItem.getStartTime()) {
                            PreMeetingUtils.checkAndStartScheduledMeeting(activity, item);
                            ZMLog.d(TAG, "conflictMeetingItems++2");
                            return true;
                        } else {
                            conflictMeetingItems.add(new ZmJoinMeetingShortcutConflictItem(currentItem.getStartTime(), currentItem.getTopic(), currentItem));
                            ZMLog.d(TAG, "conflictMeetingItems++");
                        }
                    }
                    JoinMeetingShortcutsDialogFragment.show(activity.getSupportFragmentManager(), conflictMeetingItems);
                    return true;
                }
            }
        } else {
            return false;
        }

        ZMLog.d(TAG, "handleJoinNextMeetingShortcut item==null");
        return false;
    }

    /**
     * When PMI is disabled from the web, it returns true, so the shortcut counts as handled
     * without starting anything. With an active call it starts the self PMI item. Otherwise it
     * starts a group meeting, with video set by alwaysMobileVideoOn. A missing item or helper
     * returns false and leaves the shortcut pending.
     */
    private boolean startPmiMeeting(@NonNull ZMActivity activity) {
        ZMLog.d(TAG, "handleShortcutIntent handleStartPMIMeetingShortcut");
        if (DataRegionsRepository.isDisablePmiFromWeb(null)) {
            return true;
        }
        ZMLog.d(TAG, "handleStartPMIMeetingShortcut isDisablePmiFromWeb==false");
        if (ZmPTApp.getInstance().getConfApp().hasActiveCall()) {
            ScheduledMeetingItem pmiItem = DataRegionsRepository.getSelfPMIMeetingItem();
            if (pmiItem != null) {
                PreMeetingUtils.checkAndStartScheduledMeeting(activity, pmiItem);
                return true;
            }
            return false;
        } else {
            MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
            if (meetingHelper != null) {
                boolean isVideoOn = meetingHelper.alwaysMobileVideoOn();
                PreMeetingUtils.startGroupMeeting(activity, isVideoOn, true);
                return true;
            }
        }
        return false;
    }

    private void unregisterListener() {
        ZMPTIMeetingMgr.getInstance().removeIMeetingStatusListener(this);
    }

    /**
     * For a pending join-next after the meeting list has loaded, it calls joinNextMeeting directly
     * and skips the sign-on check and the timeout setup. Every other case is delegated to
     * handleShortcut.
     */
    public void parseShortcutIntent(boolean isMeetingLoadDone, IMView imView) {
        ZMLog.d(TAG, "parseShortcutIntent isMeetingLoadDone==" + isMeetingLoadDone + " imView==" + imView);
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return;
        }
        if (frontActivity.isActive()) {
            boolean isDone = false;
            if (needProcessShortcut && isMeetingLoadDone && shortcutType == SHORTCUT_JOIN_NEXT) {
                isDone = joinNextMeeting(frontActivity);
            } else {
                handleShortcut(shortcutType, imView);
            }
            if (isDone) {
                needProcessShortcut = false;
            }
        }
    }

    /**
     * Stops all retrying: it clears the flag, unregisters the listener and drops the pending
     * timeout.
     */
    public void cancelShortcut() {
        needProcessShortcut = false;
        unregisterListener();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMeetingListLoadDone(ZMPTIMeetingMgr.SourceMeetingList sourceMeetingList) {
        // Each meeting-list load while the shortcut is pending retries it with isMeetingLoadDone
        // true and no view.
        if (needProcessShortcut) {
            ZMLog.d(TAG, " handleJoinNextMeetingShortcut onMeetingListLoadDone");
            parseShortcutIntent(true, null);
        }
    }

}
