/*
 * Shows either an upgrade flow or a non-cancelable notice dialog in a meeting. showDialog picks
 * the route: for a non-webinar meeting with billing available, it launches the upgrade target as a
 * new task when no subscription is bought. Otherwise it shows this fragment, tagged with its class
 * name. onCreateDialog then builds the upgrade-message dialog for webinars and the notice dialog
 * for other meetings. dismissDialog finds the fragment by the same tag to close it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * 免费无限时会议到期提示消息弹窗
 */
public class UpgradeFreeMeetingDialog extends ZMDialogFragment {

    private static final String TAG = "UpgradeFreeMeetingDialog";

    private Dialog buildNoticeDialog(Activity activity) {
        // Both start empty, so the fallback strings below apply when there is no conference
        // context or no notice info.
        String msg = "";
        String title = "";
        IDefaultConfContext iDefaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (iDefaultConfContext != null) {
            ConfAppProtos.UnLimitedMeetingNoticeInfo unLimitedMeetingNoticeInfo = iDefaultConfContext.getUnLimitedMeetingNoticeInfo(false);
            if (unLimitedMeetingNoticeInfo != null) {
                title = unLimitedMeetingNoticeInfo.getTitle();
                msg = unLimitedMeetingNoticeInfo.getDescription();
            }
            // Logged whenever a context exists, so an absent notice info logs the two empty
            // strings.
            ZMLog.d(TAG, StringConcatUtil.concat("unLimitedMeetingNoticeInfo title==", title, " msg==", msg));
        }
        // 字段为空时取默认值
        if (StringUtils.isEmptyOrNull(title)) {
            // Each field falls back on its own. For example, a notice with a title but an empty
            // description keeps that title and takes the default message.
            title = getString(R.string.zm_inapp_subscription_upgrade_third_time_30_minutes_title_287870);
        }
        if (StringUtils.isEmptyOrNull(msg)) {
            msg = getString(R.string.zm_meeting_limit_host_30mins_msg_378649);
        }

        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setTitleText(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
        // Together with setCancelable(false), only the OK button closes the dialog.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static void dismissDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        // Uses the same tag that showDialog passes to showNow, and the instanceof check also
        // covers the case where no fragment is found.
        Fragment fragment = fragmentManager.findFragmentByTag(UpgradeFreeMeetingDialog.class.getName());
        if (fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment) fragment).dismiss();
        }
    }

    private Dialog buildUpgradeDialog(Activity activity) {
        // When there is no upgrade URL, an empty dialog is returned in place of the upgrade
        // message.
        if (StringUtils.isEmptyOrNull(MeetingUtils.getUpgradeUrl())) {
            return createEmptyDialog();
        }
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitleRes(R.string.zm_title_upgrade_third_time_30_minutes_45927)
                .setMessage(getResources()
                        .getString(R.string.zm_webinar_out_of_time_account_owner_msg_232344,
                                AnalyticsHelper.getAccountOwnerName()))
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showDialog(FragmentManager fragmentManager) {
        // 免费无限会议升级逻辑
        if (!ConfHelper.isWebinar() && SubscriptionUtil.isBillingAvailable()) {
            // When a subscription is already purchased, neither the launch nor the dialog happens.
            if (!SubscriptionUtil.isSubscriptionPurchased()) {
                IntegrationLaunchRequest integrationLaunchRequest = new IntegrationLaunchRequest(
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        LaunchTargets.UPGRADE,
                        new ShowUpgradeDialogAction(MeetingUtils.getUnLimitedMeetingNoticeInfo(false)));
                // The launch is skipped when no application instance exists.
                if (VideoBoxApplication.getInstance() != null) {
                    integrationLaunchRequest.launch(VideoBoxApplication.getInstance());
                }
            }
        } else if (shouldShow(fragmentManager, TAG, null)) {
            // showNow commits the fragment transaction synchronously, so the dialog is added
            // before this method returns.
            new UpgradeFreeMeetingDialog().showNow(fragmentManager, UpgradeFreeMeetingDialog.class.getName());
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // A fragment with no activity gets an empty dialog from createEmptyDialog.
        if (activity == null) {
            return createEmptyDialog();
        }
        return ConfHelper.isWebinar() ? buildUpgradeDialog(activity) : buildNoticeDialog(activity);
    }
}
