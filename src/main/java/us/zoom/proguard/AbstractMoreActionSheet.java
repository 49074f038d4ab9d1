/*
 * Builds the in-meeting "more" action sheet, whose items depend on the local user's role and on
 * the recording state, and handles taps on those items. initViews creates the MenuItemAdapter and
 * then calls setupViews. setupViews clears the adapter and fills it through updateActionItems only
 * when the default conference is connected and the local user, conference context, conference
 * status and current audio object all exist. refreshActions reruns the same fill, and it dismisses
 * the sheet when the connection, user or status is missing. Taps reach shouldDismissOnSelect,
 * which dispatches on the item's action code to the recording or camera handling; its return value
 * decides whether the sheet closes.
 */
package us.zoom.proguard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class AbstractMoreActionSheet extends ActionSheetEventBinder {

    @Nullable
    private List<LiveStreamChannelItem> liveStreamChannelItems;

    /**
     * Runs when action 36 is tapped. It does nothing when there is no local user, when that user
     * isBOModerator, or when RecordMgr is missing or canStartCMR is false. Otherwise it starts
     * recording if none is in progress, and toggles between pause and resume if one is.
     */
    private void handleRecordAction(Activity activity) {
        RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
        CmmUser myself = CmmUserProvider.getMyself2();

        if (myself == null) {
            return;
        }
        if (myself.isBOModerator()) {
            return;
        }

        if (recordMgr == null || !recordMgr.canStartCMR()) {
            return;
        }

        boolean isRecordingInProgress = recordMgr.isRecordingInProgress();
        boolean isCMRPaused = recordMgr.isCMRPaused();
        if (!isRecordingInProgress) {
            // Before a new recording starts, an information-barrier block shows a message dialog
            // and returns instead of starting.
            if (MeetingUtils.isRecordDisabledByInfoBarrier(1)) {
                ConfDialogFactory msgDialog = ConfDialogFactory.newInstance(
                        R.string.zm_msg_record_disabled_by_infobarrier_240274,
                        R.string.zm_title_record_disabled_by_infobarrier_240274);
                msgDialog.show(getFragmentManager(), msgDialog.getClass().getName());
                return;
            }
            // The cast requires the host activity to be a ZMActivity; any other activity type
            // throws ClassCastException here.
            MeetingUtils.startRecordingWithDisclaimer((ZMActivity) activity);
        } else {
            int action;
            // A paused recording is resumed and a running one is paused; each branch picks its own
            // event code for the shared trackEvent call below.
            if (isCMRPaused) {
                MeetingUtils.resumeRecording();
                action = 413;
            } else {
                MeetingUtils.pauseCloudRecording();
                action = 353;
            }
            AnnotationSettingsTracker.trackEvent(action, 144, 27);

        }
    }

    /**
     * Resets the host's permission request time when the host is a ZmBaseConfPermissionActivity,
     * then checks the CAMERA permission with request code 2000. The result becomes shouldDismiss
     * for action 50.
     */
    private boolean requestCameraPermission() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZmBaseConfPermissionActivity) {
            ((ZmBaseConfPermissionActivity)activity).resetRequestPermissionTime();
        }
        boolean granted = PermissionUIUtils.checkAndRequestPermissionForFragment(
                this,
                Manifest.permission.CAMERA,
                2000);
        // When granted, video effects open and the sheet dismisses itself here. Both paths return
        // false, so shouldDismissOnSelect never closes the sheet for this action.
        if (granted) {
            VideoEffectsMgr.getInstance().openVideoEffects(activity);
            dismiss();
            return false;
        }
        return false;
    }


    /**
     * Edits items in place by action code through adapter.updateAction rather than rebuilding the
     * list. It makes no change when the context or adapter is null or when GRMgr reports isInGR.
     */
    private void updateActionItems(@NonNull CmmUser myself, @NonNull IDefaultConfStatus confStatus) {
        Context ctx = getContext();
        if (ctx == null || adapter == null) {
            return;
        }

        if (GRMgr.getInstance().isInGR()) {
            return;
        }

        boolean isHost = myself.isHostCoHost();
        boolean isBOModerator = myself.isBOModerator();

        // getColor returns a resolved color value, not a resource id; it is passed only to the
        // claim-host item.
        int iconColorRes = ctx.getResources().getColor(R.color.zm_v2_txt_primary);

        // for a host or a bo moderator to start the recording
        if (isHost || isBOModerator) {
            // While the foldable helper hides the title, hosts and BO moderators get no items from
            // this method.
            if (FoldableConfHelper.getInstance().isHideTitle()) {
                return;
            }
            RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
            // BO moderators enter the outer branch but receive no recording items, in line with
            // handleRecordAction, which ignores their taps.
            if (!myself.isBOModerator()) {
                if (recordMgr != null && recordMgr.canStartCMR()) {
                    boolean isRecordingInProgress = recordMgr.isRecordingInProgress();
                    boolean isCMRPaused = recordMgr.isCMRPaused();
                    // With no recording in progress, action 36 offers start. Once recording is in
                    // progress, items change only when isMyRecordIndicatorAvailable is true, and
                    // then action 104 (stop) is always set next to 36.
                    if (!isRecordingInProgress) {
                        adapter.updateAction(36,
                                new ActionItem(ctx.getString(R.string.zm_msg_start_recording_378194),
                                        36, true,
                                        R.drawable.zm_icon_toolbar_pop_start_record
                                ));
                    } else if (recordMgr.isMyRecordIndicatorAvailable()) {
                        // Example: in progress and paused gives 36 = resume and 104 = stop; in
                        // progress and not paused gives 36 = pause and 104 = stop.
                        if (isCMRPaused) {
                            adapter.updateAction(36,
                                    new ActionItem(
                                            ctx.getString(R.string.zm_msg_resume_recording_378194),
                                            36, true,
                                            R.drawable.zm_icon_toolbar_pop_resume_record
                                    ));
                            adapter.updateAction(104,
                                    new ActionItem(ctx.getString(R.string.zm_msg_stop_recording_378194),
                                            104, true,
                                            R.drawable.zm_icon_toolbar_pop_stop_record));
                        } else if (adapter.getActionPosition(36) != -1) {
                            adapter.updateAction(36,
                                    new ActionItem(
                                            ctx.getString(R.string.zm_msg_pause_recording_378194),
                                            36, true,
                                            R.drawable.zm_icon_toolbar_pop_pause_record
                                    ));
                            adapter.updateAction(104,
                                    new ActionItem(ctx.getString(R.string.zm_msg_stop_recording_378194),
                                            104, true,
                                            R.drawable.zm_icon_toolbar_pop_stop_record));
                        } else {
                            adapter.updateAction(36,
                                    new ActionItem(
                                            ctx.getString(R.string.zm_msg_pause_recording_378194),
                                            36, true,
                                            R.drawable.zm_icon_toolbar_pop_pause_record
                                    ));
                            adapter.updateAction(104,
                                    new ActionItem(ctx.getString(R.string.zm_msg_stop_recording_378194),
                                            104, true,
                                            R.drawable.zm_icon_toolbar_pop_stop_record));
                        }
                    }
                }
            }
        }else if (!confStatus.hasHostinMeeting() && !ConfHelper.isMeetingFocusSuppressed()) {
            // can claim host
            boolean isClaimHostWithHostKeyEnabled = PreferenceUtil.readBooleanValue(
                    "sdk_enable_claim_host_with_hostkey", false);
            // A user who is not host, co-host or BO moderator gets claim-host item 44 only when no
            // host is in the meeting, meeting focus is not suppressed, and this stored preference
            // is true. The preference defaults to false.
            if (isClaimHostWithHostKeyEnabled) {
                adapter.updateAction(44,
                        new ActionItem(ctx.getString(R.string.zm_btn_claim_as_host),
                                44, iconColorRes));
            }
        }

    }


    @Override
    protected void setupViews(@NonNull Context ctx) {
        // Clearing the data before any precondition check means a failed check leaves an empty
        // sheet rather than stale items.
        if (adapter == null) {
            return;
        }
        adapter.setData(null);

        if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            return;
        }
        //get my own user information
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            return;
        }

        // get conf functions
        if (ConfInstMgr.getInstance().getDefaultConfContext() == null) {
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }

        ZmAudioMultiInstHelper multiInstHelper = ZmAudioMultiInstHelper.getInstance();
        if (multiInstHelper.getCurrentAudioObj() == null) {
            return;
        }

        ArrayList<ActionItem> actionList = new ArrayList<>();

        // Items are placed by updateActionItems, which writes to the adapter directly.
        updateActionItems(myself, confStatus);
        adapter.addAll(actionList);
    }

    @Override
    @SuppressLint("UnsafeCast")
    public boolean shouldDismissOnSelect(Object item) {
        // Dismissal is the default, including when there is no activity or adapter, when the item
        // is not an ActionItem, and for unknown action codes.
        boolean shouldDismiss = true;
        FragmentActivity activity = getActivity();
        if (activity == null || adapter == null) {
            return shouldDismiss;
        }
        if (!(item instanceof ActionItem)) {
            return shouldDismiss;
        }

        ActionItem actionItem = (ActionItem) item;
        ZMLog.d("more action sheet", "onClick: item : " + actionItem.getAction());

        int action = actionItem.getAction();
        switch (action) {
            case 36:
                handleRecordAction(activity);
                break;
            case 50:
                shouldDismiss = requestCameraPermission();
                break;
            case 104:
                // Inside a ZMActivity, stopping goes through StopRecordDialogFragment and the
                // sheet is closed through MeetingUiHelper. Otherwise stopRecording(false) runs at
                // once. The event is tracked in both cases.
                if (getActivity() instanceof ZMActivity) {
                    StopRecordDialogFragment.show(
                            (ZMActivity) getActivity());
                    MeetingUiHelper.dismissMoreActionSheet((ZMActivity) getActivity());
                } else {
                    MeetingUtils.stopRecording(false);
                }
                AnnotationSettingsTracker.trackEvent(517, 144, 27);
                break;
            case 51:
                // Action 51 keeps the sheet open and does nothing else here.
                shouldDismiss = false;
                break;
            default:
                break;
        }
        return shouldDismiss;
    }

    @Override
    public int getExtraHeight() {
        return 0;
    }

    @Override
    protected void initViews() {
        // The adapter must exist before setupViews, which returns immediately while it is null;
        // without a context, neither step runs.
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        adapter = new MenuItemAdapter<>(ctx);
        setupViews(ctx);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_scroll_more_action_sheet;
    }

    /**
     * Unlike setupViews, it does not clear the adapter, so existing items are updated. When
     * connection, user or conference status is missing, it dismisses the sheet rather than leaving
     * it empty.
     */
    protected void refreshActions() {
        if (!ConfConnectionHelper.isConnected()) {
            dismiss();
            return;
        }
        //get my own user information
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            dismiss();
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            dismiss();
            return;
        }

        updateActionItems(myself, confStatus);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
