/*
 * Shows one whiteboard tip at a time, built from a type number and a new-UI flag that the static
 * show methods store in the fragment arguments. onCreateDialog maps each type to a message
 * resource and wraps it either in an info dialog with only OK or, for the two host types, a
 * Continue and Cancel dialog whose Continue opens the cloud document panel. The show methods check
 * shouldShow on a tag before creating the fragment, and every tip except receive-share uses the
 * same tag, which dismissTipDialog also targets. Closing goes through finishFragment rather than
 * the usual dismiss path.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Whiteboard tip dialog. The shown text is picked by the TYPE_* value stored in the arguments.
 */
public class CloudDocWhiteboardTipDialog extends ZMDialogFragment {

    /**
     * Types read by onCreateDialog. Each chooses a message, and only types 1 and 3 get a confirm
     * dialog instead of an info dialog.
     */
    public static final int TYPE_SHARE_TO_WB_HOST = 1;
    public static final int TYPE_SHARE_TO_WB_NON_HOST = 2;
    public static final int TYPE_WB_TO_WB_HOST = 3;
    public static final int TYPE_WB_TO_WB_NON_HOST = 4;
    public static final int TYPE_WB_TO_SHARE_NON_HOST = 5;
    public static final int TYPE_RECEIVE_SHARE = 6;
    /**
     * show ban share
     */
    public static final int TYPE_BAN_SHARE = 7;
    public static final int TYPE_SHARE_BO_TO_WB = 8;


    /**
     * Argument keys. A missing type reads as 0, which matches no TYPE_* case.
     */
    private final static String DIALOG_TYPE_KEY = "KEY_DIALOG_TYPE";
    /**
     * This flag reaches showCloudDocumentPanel only for the host types. For every other type it is
     * just read and logged.
     */
    private final static String USE_NEW_UI_KEY = "KEY_USE_NEW_UI";


    /**
     * Tag for the log line written each time onCreateDialog reads its arguments.
     */
    private static final String LOG_TAG = "ZmOpenWhiteboardTipDialog";

    /**
     * Fragment tag used by showShareTipDialog, showTipDialog and dismissTipDialog. The
     * receive-share tip appends its type number to it.
     */
    private static final String CLASS_NAME = CloudDocWhiteboardTipDialog.class.getName();

    /**
     * Info dialog with a single OK button. The back key cancels it.
     */
    private CustomAlertDialog createInfoDialog(Activity activity, String msg) {
        // The message is set as the title text with no separate body, so the whole tip appears in
        // the title area.
        return new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) msg)
                .setCancelable(true)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
    }

    /**
     * Confirm dialog. Only Continue runs the listener, and Cancel just closes it.
     */
    private CustomAlertDialog createConfirmDialog(Activity activity, String msg, DialogInterface.OnClickListener listener) {
        // Unlike createInfoDialog, no setCancelable call is made here, so whether back cancels
        // depends on the builder's default.
        return new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) msg)
                .setPositiveButtonRes(R.string.zm_btn_continue, listener)
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                .create();
    }

    /**
     * Always shows TYPE_BAN_SHARE. No UI flag is stored, so isNewWB reads as false.
     */
    public static void showShareTipDialog(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String className = CLASS_NAME;
        // Returns without showing anything when shouldShow rejects the tag.
        if (!CloudDocWhiteboardTipDialog.shouldShow(manager, className, null)) {
            return;
        }
        Bundle arguments = BundleHelper.createIntBundle(DIALOG_TYPE_KEY, TYPE_BAN_SHARE);
        CloudDocWhiteboardTipDialog dialog = new CloudDocWhiteboardTipDialog();
        dialog.setArguments(arguments);
        // showNow adds the fragment at once, so shouldShow on the same tag sees it on the next
        // call.
        dialog.showNow(manager, className);
    }


    /**
     * Shares the CLASS_NAME tag with the ban-share tip, so only one of them is shown at a time.
     */
    public static void showTipDialog(FragmentActivity activity, int type, boolean isNewWB) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String className = CLASS_NAME;
        if (!CloudDocWhiteboardTipDialog.shouldShow(manager, className, null)) {
            return;
        }
        Bundle args = new Bundle();
        // Any number is accepted. A type outside 1 to 8 reaches the default branch of
        // onCreateDialog and ends as an empty dialog after an error report.
        args.putInt(DIALOG_TYPE_KEY, type);
        args.putBoolean(USE_NEW_UI_KEY, isNewWB);

        CloudDocWhiteboardTipDialog dialog = new CloudDocWhiteboardTipDialog();
        dialog.setArguments(args);
        dialog.showNow(manager, className);
    }

    public static void showReceiveShareTipDialog(FragmentActivity activity, boolean isNewWB) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Uses a separate tag (CLASS_NAME plus 6), so this tip can be shown next to the others.
        // dismissTipDialog does not close it.
        String className = CLASS_NAME + TYPE_RECEIVE_SHARE;
        if (!CloudDocWhiteboardTipDialog.shouldShow(manager, className, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(DIALOG_TYPE_KEY, TYPE_RECEIVE_SHARE);
        args.putBoolean(USE_NEW_UI_KEY, isNewWB);

        CloudDocWhiteboardTipDialog dialog = new CloudDocWhiteboardTipDialog();
        dialog.setArguments(args);
        dialog.showNow(manager, className);
    }

    /**
     * Returns whatever the inherited static dismiss helper reports for CLASS_NAME.
     */
    public static boolean dismissTipDialog(FragmentManager manager) {
        return dismiss(manager, CLASS_NAME);
    }

    /**
     * Goes through finishFragment(false) instead of the default dialog dismissal.
     */
    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an attached activity and arguments nothing can be built, so the outer else
        // returns an empty dialog.
        final Activity activity = getActivity();
        Bundle arguments = getArguments();
        if (activity != null && arguments != null) {
            // Defaults to 0 when the key is absent. That falls into the default branch below,
            // which reports an error and shows an empty dialog.
            int type = arguments.getInt(DIALOG_TYPE_KEY);
            // A missing flag reads as false. It is final so the host listeners can capture it.
            final boolean isNewWB = arguments.getBoolean(USE_NEW_UI_KEY);
            ZMLog.i(LOG_TAG, "open type=%s,isNew=%s", type, isNewWB);
            // Stays null unless a case below assigns it, which is how an unknown type is detected
            // after the switch.
            Dialog dialog = null;
            switch (type) {
                // For example, type 1 gives a confirm dialog where Continue opens the panel and
                // Cancel only closes.
                case TYPE_SHARE_TO_WB_HOST:
                    String msg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_to_wb_host_296308);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both host variants open the cloud document panel with the stored UI
                            // flag.
                            CloudDocumentUtils.showCloudDocumentPanel(activity, isNewWB);
                        }
                    };
                    dialog = createConfirmDialog(activity, msg, listener);
                    break;
                // Non-host types only inform, so they get the info dialog with no action on OK.
                case TYPE_SHARE_TO_WB_NON_HOST:
                    String infoText = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_to_wb_non_host_296308);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                case TYPE_WB_TO_WB_HOST:
                    String wbHostMsg = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_wb_host_296308);
                    DialogInterface.OnClickListener wbHostListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CloudDocumentUtils.showCloudDocumentPanel(activity, isNewWB);
                        }
                    };
                    dialog = createConfirmDialog(activity, wbHostMsg, wbHostListener);
                    break;
                case TYPE_WB_TO_WB_NON_HOST: {
                    // infoText was declared in the TYPE_SHARE_TO_WB_NON_HOST case. A Java switch
                    // shares one scope across its cases, so this and later cases reuse it by
                    // assignment, which is allowed because each assigns before reading.
                    infoText = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_wb_non_host_296308);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                }
                case TYPE_WB_TO_SHARE_NON_HOST:
                    infoText = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                case TYPE_RECEIVE_SHARE:
                    // Picks the breakout-room wording when sharing to breakout rooms is active.
                    boolean isMyView = ZmCommonShareUtils.hasShareToBO();
                    // Example: when sharing to breakout rooms is active, the 370523 breakout
                    // wording is used, otherwise the 296308 receive-share text.
                    int resId = isMyView ? R.string.zm_dashboard_open_tip_wb_share_receive_share_bo_370523 : R.string.zm_dashboard_open_tip_wb_share_receive_share_296308;
                    infoText = ZmMeetingResUtils.getString(resId);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                case TYPE_BAN_SHARE:
                    infoText = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_ban_share_296308);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                case TYPE_SHARE_BO_TO_WB:
                    infoText = ZmMeetingResUtils.getString(R.string.zm_dashboard_open_tip_share_bo_to_wb_370523);
                    dialog = createInfoDialog(activity, infoText);
                    break;
                default:
                    break;
            }
            if (dialog != null) {
                // Touching outside does not close the dialog, but the back key still can where the
                // builder allows it.
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            } else {
                // Only an unknown type reaches this report. A missing activity or missing
                // arguments take the outer else without reporting.
                ErrorReporter.reportError("create dialog type error");
                // An unknown type still returns a Dialog, because onCreateDialog must not return
                // null.
                return createEmptyDialog();
            }
        } else {
            return createEmptyDialog();
        }
    }


}
