/*
 * Shows tip dialogs about moving between screen sharing and the whiteboard, chosen by an integer
 * type stored in the fragment arguments. The static show methods build the dialog with that type
 * and add it synchronously under a tag. onCreateDialog maps the type to a message: host variants
 * get Continue and Cancel buttons, where Continue opens the dashboard, and the others get a single
 * OK button. Unknown or missing types are reported through ErrorReporter and replaced by an empty
 * dialog. show and showOfType share CLASS_TAG, while showShareReceiveTip uses its own tag, so its
 * shouldShow check and dismissal are separate.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class WhiteboardTipDialog extends ZMDialogFragment {

    /**
     * TAG is used only for the log line in onCreateDialog; fragment tags come from CLASS_TAG.
     */
    private static final String TAG = "ZmOpenWhiteboardTipDialog";
    private static final String CLASS_TAG = WhiteboardTipDialog.class.getName();

    /**
     * Holds one of the values 1 to 8. getInt returns 0 when the key is absent, and 0 matches no
     * case.
     */
    private static final String DIALOG_TYPE_KEY = "KEY_DIALOG_TYPE";
    /**
     * type for share to wb dialog
     */
    public static final int TYPE_SHARE_TO_WB_HOST = 1;
    public static final int TYPE_SHARE_TO_WB_NON_HOST = 2;

    /**
     * type for wb to wb dialog
     */
    public static final int TYPE_WB_TO_WB_HOST = 3;
    public static final int TYPE_WB_TO_WB_NON_HOST = 4;

    /**
     * type for wb to share dialog
     */
    public static final int TYPE_WB_TO_SHARE_NON_HOST = 5;

    public static final int TYPE_WB_SHARE_RECEIVE = 6;

    public static final int TYPE_BAN_SHARE = 7;

    public static final int TYPE_SHARE_BO_TO_WB = 8;

    /**
     * Used for the informational types: the message goes in the title slot and the OK button gets
     * no listener.
     */
    private CustomAlertDialog createOkDialog(Activity context, String message) {
        return new CustomAlertDialog.Builder(context)
                .setTitleText(message)
                .setCancelable(true)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
    }

    /**
     * Continue runs the given listener and Cancel has none; only the two host types use this
     * builder.
     */
    private CustomAlertDialog createContinueDialog(Activity context, String message, DialogInterface.OnClickListener onClickListener) {
        return new CustomAlertDialog.Builder(context)
                .setTitleText(message)
                .setPositiveButtonRes(R.string.zm_btn_continue, onClickListener)
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                .create();
    }

    /**
     * Always shows the ban-share tip, the same as showOfType with TYPE_BAN_SHARE.
     */
    public static void show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!shouldShow(fm, CLASS_TAG, null)) {
            return;
        }
        Bundle args = BundleHelper.createIntBundle(DIALOG_TYPE_KEY, TYPE_BAN_SHARE);
        WhiteboardTipDialog whiteboardTipDialog = new WhiteboardTipDialog();
        whiteboardTipDialog.setArguments(args);
        whiteboardTipDialog.showNow(fm, CLASS_TAG);
    }

    /**
     * The type is not checked here, so a value outside 1 to 8 still creates the fragment and ends
     * in the error branch of onCreateDialog.
     */
    public static void showOfType(FragmentActivity activity,int type) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!shouldShow(fm, CLASS_TAG, null)) {
            return;
        }
        Bundle args = BundleHelper.createIntBundle(DIALOG_TYPE_KEY, type);
        WhiteboardTipDialog whiteboardTipDialog = new WhiteboardTipDialog();
        whiteboardTipDialog.setArguments(args);
        whiteboardTipDialog.showNow(fm, CLASS_TAG);
    }

    public static boolean dismissTip(FragmentManager fm) {
        // Targets only the dialog registered under CLASS_TAG, so a tip shown by
        // showShareReceiveTip is not dismissed here.
        return dismiss(fm,CLASS_TAG);
    }

    public static void showShareReceiveTip(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Appending the type gives a tag distinct from CLASS_TAG (the class name followed by 6),
        // so this tip is checked and added separately.
        String tag = CLASS_TAG + TYPE_WB_SHARE_RECEIVE;
        if (!shouldShow(fm, tag, null)) {
            return;
        }
        Bundle args = BundleHelper.createIntBundle(DIALOG_TYPE_KEY, TYPE_WB_SHARE_RECEIVE);
        WhiteboardTipDialog whiteboardTipDialog = new WhiteboardTipDialog();
        whiteboardTipDialog.setArguments(args);
        whiteboardTipDialog.showNow(fm, tag);
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Bundle args = getArguments();
        // Without an activity or arguments there is no type to read, so a placeholder dialog is
        // returned.
        if(activity == null || args == null) {
            return createEmptyDialog();
        }

        CustomAlertDialog alertDialog = null;
        // A missing key gives 0, which reaches the default case.
        int type = args.getInt(DIALOG_TYPE_KEY);
        ZMLog.i(TAG, "open type=%s", type);
        switch (type) {
            case TYPE_BAN_SHARE:
                alertDialog = createOkDialog(activity,
                        ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_ban_share_296308));
                break;
            case TYPE_SHARE_TO_WB_HOST: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_to_wb_host_296308);
                // Host variants ask before acting: Continue opens the dashboard through
                // MeetingWebWbUtils.openDashboard, and Cancel does nothing.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MeetingWebWbUtils.openDashboard();
                    }
                };
                alertDialog = createContinueDialog(activity, msg, onClickListener);
                break;
            }
            case TYPE_SHARE_TO_WB_NON_HOST: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_to_wb_non_host_296308);
                alertDialog = createOkDialog(activity, msg);
                break;
            }
            case TYPE_WB_TO_WB_HOST: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_wb_host_296308);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MeetingWebWbUtils.openDashboard();
                    }
                };
                alertDialog = createContinueDialog(activity, msg, onClickListener);
                break;
            }
            case TYPE_WB_TO_WB_NON_HOST: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_wb_non_host_296308);
                alertDialog = createOkDialog(activity, msg);
                break;
            }
            case TYPE_WB_TO_SHARE_NON_HOST: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308);
                alertDialog = createOkDialog(activity, msg);
                break;
            }
            case TYPE_WB_SHARE_RECEIVE: {
                // The message is chosen from hasShareToBO once, when the dialog is created, and is
                // not updated while the dialog stays open.
                String msg = ZmMeetingResUtils.getString(ZmCommonShareUtils.hasShareToBO() ? R.string.zm_dashboard_open_tip_wb_share_receive_share_bo_370523 : R.string.zm_dashboard_open_tip_wb_share_receive_share_296308);
                alertDialog = createOkDialog(activity, msg);
                break;
            }
            case TYPE_SHARE_BO_TO_WB: {
                String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_bo_to_wb_370523);
                alertDialog = createOkDialog(activity, msg);
                break;
            }
            default:
                break;
        }

        if(alertDialog != null) {
            // Applied to every dialog built above, so a tap outside never closes it.
            alertDialog.setCanceledOnTouchOutside(false);
            return alertDialog;
        } else {
            // Reached for 0 or any type not handled above. The error is reported and an empty
            // dialog is returned, so the fragment still has a Dialog.
            ErrorReporter.reportError("create dialog type error");
            return createEmptyDialog();
        }
    }
}
