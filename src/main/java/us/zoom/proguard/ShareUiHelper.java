package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ShareUiHelper {
    private static final String TAG = "ZmShareUIHelper";

    /**
     * Picks which share-permission alert to show, or null when none applies; the checks run in
     * priority order, so reordering them changes which state wins.
     */
    @Nullable
    public static SharePermissionAlertDialog getShareState() {
        int state;
        int viewOptionTypeState;
        CmmUser myself = ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().getMyself();
        SharePermissionAlertDialog dialog = null;
        // Without a current user or a known share setting type there is nothing to decide, so no
        // dialog.
        if (myself == null) {
            return null;
        }
        Integer shareSettingType = ZmShareMultiInstHelper.getInstance().getDefaultSettings().getShareSettingType();
        if (shareSettingType == null) {
            return null;
        }
        boolean isSettingTypeTwo = shareSettingType.intValue() == 2;
        boolean isSettingTypeThree = shareSettingType.intValue() == 3;
        IConfInst baseDefaultConfInst = ConfInstMgr.getInstance().getBaseDefaultConfInst();
        boolean isShareLocked = ConfInstMgr.getInstance().getDefaultConfInst().isShareLocked();
        boolean isPrivileged = myself.isHost() || myself.isCoHost() || myself.isBOModerator();
        boolean isViewingPureComputerAudio = ZmShareMultiInstHelper.getInstance().getCurrentSettings().isViewingPureComputerAudio();
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(baseDefaultConfInst.getConfinstType());
        boolean isTypeTwoOrThree = isSettingTypeTwo || isSettingTypeThree;
        // Info barrier, external limit and flash detection take precedence over every lock or
        // ownership check below.
        if (confStatus != null && confStatus.isShareDisabledByInfoBarrier()) {
            viewOptionTypeState = 4;
        } else if (ConfInstMgr.getInstance().getCurrentConfInst().isShareDisabledByExternalLimit()) {
            viewOptionTypeState = 7;
        } else if (isShareContentFlashDetected()) {
            viewOptionTypeState = 6;
        } else {
            // The webinar limit returns its own state directly and skips the lock and active-share
            // checks.
            if (ZmCommonShareUtils.isWebinarShareLimitReached()) {
                state = 8;
                dialog = SharePermissionAlertDialog.newInstance(state, isViewingPureComputerAudio);
                return dialog;
            }
            // Hosts, co-hosts and BO moderators bypass the share lock.
            if (isShareLocked && !isPrivileged) {
                viewOptionTypeState = 1;
            } else if (!isPrivileged && !isTypeTwoOrThree && (ZmCommonShareUtils.isShareActiveWhenNotOwner(false) || ZmCommonShareUtils.isViewingPureComputerAudio2())) {
                viewOptionTypeState = 2;
            } else {
                // With the file tip off, a dialog appears only when someone else is sharing or
                // pure computer audio is being viewed; otherwise null is returned.
                if (!ConfDataHelper.getInstance().isShowShareFileTip()) {
                    if ((isPrivileged || isTypeTwoOrThree) && (ZmCommonShareUtils.isShareActiveWhenNotOwner(isSettingTypeThree) || ZmCommonShareUtils.isViewingPureComputerAudio2())) {
                        state = 3;
                        dialog = SharePermissionAlertDialog.newInstance(state, isViewingPureComputerAudio);
                    }
                    return dialog;
                }
                // Reached only when the file tip should show.
                viewOptionTypeState = 5;
            }
        }
        dialog = SharePermissionAlertDialog.newInstance(viewOptionTypeState, isViewingPureComputerAudio);
        return dialog;
    }

    /** Whether the engine told of flashing content in the share (the share view model's flash event). */
    private static boolean isShareContentFlashDetected() {
        FragmentActivity activity = ZMActivity.getFrontActivity();
        ShareViewModel shareViewModel = activity == null ? null : ConfViewModelMgr.getInstance().getViewModel(activity, ShareViewModel.class.getName());
        ZmMutableLiveData flash = shareViewModel == null ? null : shareViewModel.getShareLiveData(ZmShareLiveDataType.SHARE_CONTENT_FLASH_DETECTED);
        return flash != null && Boolean.TRUE.equals(flash.getValue());
    }

    /**
     * Returns false when there is no front activity, or when a cloud source is chosen without a
     * data network; in the latter case a network alert is shown first.
     */
    public static boolean checkShareNetwork(@Nullable ShareOptionType shareOptionType) {
        FragmentActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return false;
        }
        // cloud storage sources need a network connection
        boolean isCloudSource = shareOptionType == ShareOptionType.SHARE_ONE_DRIVE || shareOptionType == ShareOptionType.SHARE_ONE_DRIVE_BUSINESS || shareOptionType == ShareOptionType.SHARE_DROPBOX || shareOptionType == ShareOptionType.SHARE_BOX || shareOptionType == ShareOptionType.SHARE_GOOGLE_DRIVE || shareOptionType == ShareOptionType.SHARE_MS_SHAREPOINT;
        // Non-cloud sources, including a null option, never need the network check.
        if (!isCloudSource || NetworkUtils.isNetworkConnected(ZmBaseApplication.getAppContext())) {
            return true;
        }
        ConfDialogFactory.newInstance(R.string.zm_alert_network_disconnected).show(frontActivity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
        return false;
    }
}
