/*
 * Static helpers for the in-meeting web whiteboard. Most of them fetch MeetingWebWbJniMgr from the
 * MeetingWebWbManager singleton each time and fall back to false, null or a no-op when it is
 * absent. routeWhiteboardEntry applies permission and share-state checks in a fixed order: each
 * failing check ends at a numbered WhiteboardTipDialog, and the final outcome is opening the
 * dashboard. The BooleanFlags session helper carries shared state: a visible flag for the canvas,
 * and a muted flag that refreshShareStatus sets and onShareStatusChanged later reads and clears.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingWebWbUtils {
    private static final String TAG = "MeetingWebWbUtils";

    public static void routeWhiteboardEntry(Activity activity) {
        // Tip dialogs need a ZMActivity, so any other activity makes this a silent no-op.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        boolean isHostOrCohost = MeetingCommonUtils.isHostOrCoHostOrModerator();
        boolean whiteboardShareAllowed = isWhiteboardShareAllowed();
        ZMActivity zmActivity = (ZMActivity) activity;
        // First gate: without share permission, the plain tip is shown whatever the share state
        // is.
        if (!whiteboardShareAllowed) {
            WhiteboardTipDialog.show(zmActivity);
            return;
        }

        if (isShareActive()) {
            // Worked case: an attendee, while a share is active and grabbing is not open to all,
            // gets tip type 4. A host, co-host or moderator skips this branch.
            if (!isHostOrCohost && !isAllCanGrabShare()) {
                WhiteboardTipDialog.showOfType(zmActivity, 4);
                return;
            }
            // Reached only if the caller may take over the share. If the manager reports no
            // whiteboard being presented, tip type 3 is shown.
            if (!isPresentingWhiteboard()) {
                WhiteboardTipDialog.showOfType(zmActivity, 3);
                return;
            }
        }

        // Runs only when the earlier checks pass. The breakout-room check comes first, so type 8
        // wins even for a host. Otherwise a host, or a viewer of the current share, gets type 1,
        // and everyone else gets type 2.
        if (ZmCommonShareUtils.isAnyShareVisible()) {
            int type;
            if (ZmCommonShareUtils.hasShareToBO()) {
                type = 8;
            } else if (isHostOrCohost || ZmCommonShareUtils.isCurrentShareVisible()) {
                type = 1;
            } else {
                type = 2;
            }
            WhiteboardTipDialog.showOfType(zmActivity, type);
            return;
        }
        // Reached only when permission is granted and no blocking share exists.
        openDashboard();
    }

    public static void openDashboard() {
        // This is a no-op when the manager is not available.
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr != null) {
            jniMgr.openDashBoard();
        }
    }

    public static boolean isWhiteboardShareAllowed() {
        // A host, co-host or moderator is allowed without consulting the meeting status. Anyone
        // else needs a status object that permits it, and a missing status counts as not allowed.
        if (MeetingCommonUtils.isHostOrCoHostOrModerator()) {
            return true;
        } else {
            IDefaultConfStatus defaultConfStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultConfStatusObj == null) {
                return false;
            }
            return defaultConfStatusObj.isAllowedShareWhiteboard();
        }
    }

    /**
     * Updates the expand button icon and its accessibility description.
     */
    public static void updateExpandButton(ImageView buttonExpand, boolean isShowExpandBtn) {
        // A null button or a button without a context leaves everything unchanged.
        if (buttonExpand == null) {
            return;
        }

        Context context = buttonExpand.getContext();
        if (context == null) {
            return;
        }

        ZMLog.i(TAG, "showExpandBtn=%S", isShowExpandBtn);

        // For example, true sets the down icon and the hide-toolbar description, and false sets
        // the up icon and the show-toolbar description.
        buttonExpand.setImageResource(isShowExpandBtn
                ? R.drawable.zm_ic_down : R.drawable.zm_ic_up);


        String accessibilityText = context.getString(isShowExpandBtn
                ? R.string.zm_whiteboard_accessibility_hide_meeting_toolbar_289013
                : R.string.zm_whiteboard_accessibility_show_meeting_toolbar_289013);
        buttonExpand.setContentDescription(accessibilityText);
    }

    public static void dismissFragmentDialog(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        OpenWhiteboardFailDialog.dismissDialog(activity);
    }

    /**
     * The url goes straight to openCanvas. Nothing happens when the manager is null.
     */
    public static void retryOpen(String url) {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr != null) {
            jniMgr.openCanvas(url);
        }
    }

    public static boolean isShareActive() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        // A share counts as active when the active document ID is non-empty or a whiteboard is
        // being presented. Both return false when the manager is null.
        return jniMgr != null && (!StringUtils.isEmptyOrNull(jniMgr.getActiveDocID()) || jniMgr.isPresentingWhiteboard());
    }

    public static boolean isCloudWhiteboardEnabled() {
        return MeetingCommonUtils.isCloudWhiteboardEnabled2();
    }

    /**
     * Sets whether the canvas is shown.
     *
     * @param session whether the canvas is shown
     */
    public static void setCanvasShown(boolean session) {
        BooleanFlags sessionHelper = MeetingWebWbManager.getInstance().getSessionHelper();
        if (sessionHelper != null) {
            ZMLog.i(TAG, "setCanvasShown, show=%s", session);
            sessionHelper.setVisible(session);
        }
    }

    /**
     * Reads the visible flag that setCanvasShown writes, and gives false when there is no session
     * helper.
     */
    public static boolean isCanvasShown() {

        BooleanFlags sessionHelper = MeetingWebWbManager.getInstance().getSessionHelper();

        if (sessionHelper == null) {
            return false;
        }
        boolean show = sessionHelper.getVisible();
        ZMLog.i(TAG, "isCanvasShown show=%s", show);
        return show;
    }

    public static boolean isCloudWhiteboardUsable() {
        // All three must hold: the cloud feature is on, whiteboard sharing is permitted, and the
        // manager does not disable the in-meeting whiteboard.
        return isCloudWhiteboardEnabled() && MeetingCommonUtils.canShareWhiteboard() && !isInMeetingWhiteboardDisabled();
    }

    public static boolean isInMeetingWhiteboardDisabled() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        return jniMgr != null && jniMgr.isDisableInMeetingWhiteboard();
    }

    public static void registerWebWb() {
        // Initialization runs before the manager is fetched. If it is still null afterwards,
        // registration is skipped.
        MeetingWebWbManager.getInstance().initialize2();
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return;
        }
        jniMgr.registerMeetingWebWb();
    }

    public static String getActiveDocId() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return null;
        }
        return jniMgr.getActiveDocID();
    }

    public static String getExpectDocId() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return null;
        }
        return jniMgr.getExpectDocID();
    }

    public static boolean isDocumentOrCanvasShown() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        // Even when the canvas flag is set, a null manager makes this false.
        if (jniMgr == null) {
            return false;
        }
        return isShareActive() || isCanvasShown();
    }

    public static boolean isAllCanGrabShare() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return false;
        }
        return jniMgr.isAllCanGrabShare();
    }

    public static boolean isPresentingWhiteboard() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return false;
        }
        return jniMgr.isPresentingWhiteboard();
    }

    /**
     * Dismisses the whiteboard UI when another share is visible or a whiteboard share was stopped for it.
     */
    public static void onShareStatusChanged(FragmentActivity activity) {
        // Precondition: activity must not be null, because its fragment manager is used without a
        // check.
        ZMLog.d(TAG, "onShareStatusStatusChanged");
        BooleanFlags sessionHelper = MeetingWebWbManager.getInstance().getSessionHelper();
        // muted is true only after refreshShareStatus has stopped this device's presentation
        // because another share appeared.
        boolean muted = sessionHelper != null && sessionHelper.getMuted();
        // When another share is visible, or after that forced stop, any open dashboard and tip are
        // closed.
        if (ZmCommonShareUtils.isAnyShareVisible() || muted) {
            ZMLog.d(TAG, "onShareStatusStatusChanged() dismiss");
            MeetingWebDashboardFragment
                    .dismissDashboard(activity.getSupportFragmentManager());
            WhiteboardTipDialog.dismissTip(activity.getSupportFragmentManager());

            // Shows the share-receive tip once, then clears the flag so later status changes do
            // not show it again.
            if (muted) {
                WhiteboardTipDialog.showShareReceiveTip(activity);
                sessionHelper.setMuted(false);
            }
        }
    }

    /**
     * Stops presenting the whiteboard while another share is visible.
     */
    public static void refreshShareStatus() {
        // Call before onShareStatusChanged so that the muted flag is already set when that method
        // reads it.
        ZMLog.d(TAG, "onShareStatusStatusChanged");
        if (ZmCommonShareUtils.isAnyShareVisible()) {
            if (isPresentingWhiteboard()) {
                // stopAll=false stops only the whiteboard being presented and never others'
                // whiteboards.
                cancelOpen(false);
                BooleanFlags sessionHelper = MeetingWebWbManager.getInstance().getSessionHelper();
                if (sessionHelper != null) {
                    sessionHelper.setMuted(true);
                }
            }
        }
    }

    /**
     * Checks run in order, and every early exit closes any tip instead of showing one: cloud
     * whiteboard off, no activity, silent or view-only meeting, permission still granted or status
     * unknown, or the caller is a host, co-host or moderator.
     */
    public static void onSharePermissionChanged(FragmentActivity activity) {
        ZMLog.d(TAG, "onShareWhiteboardPermissionChanged() called");

        if (!isCloudWhiteboardEnabled()) {
            ZMLog.d(TAG, "onShareWhiteboardPermissionChanged() isCloudWhiteboardEnabled=false return");

            return;
        }

        if (activity == null) {
            return;
        }

        if (ConfHelper.isInSilentModeNow() || ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            WhiteboardTipDialog.dismissTip(activity.getSupportFragmentManager());
            return;
        }

        IDefaultConfStatus defaultConfStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (defaultConfStatusObj == null || defaultConfStatusObj.isAllowedShareWhiteboard()) {
            WhiteboardTipDialog.dismissTip(activity.getSupportFragmentManager());
            return;
        }

        boolean isHostOrCohost = MeetingCommonUtils.isHostOrCoHostOrModerator();
        if (isHostOrCohost) {
            WhiteboardTipDialog.dismissTip(activity.getSupportFragmentManager());
            return;
        }
        // From here on, the caller is an attendee who has just lost whiteboard permission.
        boolean isStoppedCurrentShare = false;
        if (isPresentingWhiteboard()) {
            cancelOpen(false);
            isStoppedCurrentShare = true;

        }
        // dismissDashboard is always called, and its boolean result joins the stop flag. The tip
        // appears only if one of them is true, so an attendee with nothing open sees nothing.
        boolean isDashboardShown = MeetingWebDashboardFragment
                .dismissDashboard(activity.getSupportFragmentManager());
        if (isDashboardShown || isStoppedCurrentShare) {
            WhiteboardTipDialog.show(activity);
        }
    }

    public static boolean isShareLocked() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return false;
        }
        return jniMgr.isLockShare();
    }

    public static boolean isWhiteboardActive() {
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr == null) {
            return false;
        }
        boolean isDocumentOrCanvasShown = isDocumentOrCanvasShown();
        // Example: a host with only the canvas shown gets true, while an attendee in the same
        // state also needs to be presenting.
        return isDocumentOrCanvasShown && (jniMgr.isPresentingWhiteboard() || MeetingCommonUtils.isHostOrCoHostOrModerator());
    }

    public static boolean stopCloudWhiteboard(boolean stopAll) {
        ZMLog.i(TAG, "stopCloudWhiteboard, includeOthers=" + stopAll);
        boolean result = false;
        MeetingWebWbJniMgr jniMgr = MeetingWebWbManager.getInstance().getJniMgr();
        if (jniMgr != null) {
            // If a whiteboard is being presented, only the active document is stopped, whatever
            // stopAll says. Otherwise stopAll=true stops every cloud whiteboard, and false leaves
            // result false.
            if (jniMgr.isPresentingWhiteboard()) {
                result = jniMgr.stopShareCloudWhiteboard(jniMgr.getActiveDocID());
            } else if (stopAll) {
                result = jniMgr.stopAllCloudWhiteboard();
            }
        }
        return result;
    }

    public static boolean cancelOpen(boolean stopAll) {
        ZMLog.i(TAG, "stopCloudWhiteboardAndUI, includeOthers=" + stopAll);
        // Each step is a separate statement, so the UI teardown runs even when stopping the share
        // failed. The result is true only when both succeed.
        boolean result = stopCloudWhiteboard(stopAll);
        hideCloudDocumentUI();
        boolean uiResult;
        uiResult = CloudDocumentHelper.stopCloudWhiteboardUi();
        return result && uiResult;
    }

    public static void hideCloudDocumentUI() {
        // Only writes a log entry.
        ZMLog.i(TAG, "onHideCloudDocumentUI");
    }

    public static boolean canRegisterWebWb() {
        // Registration needs both the WebView whiteboard flag and the cloud whiteboard flag.
        boolean can = MeetingCommonUtils.isWebViewWhiteboardEnabled2() && isCloudWhiteboardEnabled();
        ZMLog.i(TAG, "canRegisterWebWb can=%s", can);
        return can;
    }

    // the presenter and hosts may give up opening
    public static boolean canCancel() {
        // Holds for the presenter and for a host, co-host or moderator.
        return isPresentingWhiteboard() || MeetingCommonUtils.isHostOrCoHostOrModerator();
    }
}
