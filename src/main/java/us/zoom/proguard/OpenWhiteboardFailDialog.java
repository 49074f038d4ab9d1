/*
 * Shows a non-cancelable error dialog when a whiteboard document fails to open. A retry button
 * reopens the document by its id, and a cancel button is added only when
 * MeetingWebWbUtils.canCancel allows it. show stores the doc id in the arguments and adds the
 * dialog under CLASS_TAG, but only if ZMDialogFragment.shouldShow permits it. dismissDialog looks
 * the dialog up under that same tag. When the fragment is restored from saved state, it closes
 * itself if sharing is no longer active.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class OpenWhiteboardFailDialog extends ZMDialogFragment {
    private static final String DOC_ID_KEY = "KEY_DOC_ID";

    public static final String TAG = "ZmOpenWhiteboardFailDialog";

    public static final String CLASS_TAG = OpenWhiteboardFailDialog.class.getName();

    public static void show(FragmentActivity fragmentActivity, String docId) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (!ZMDialogFragment.shouldShow(supportFragmentManager, CLASS_TAG, null)) {
            return;
        }
        Bundle bundleCreateSingleBundle = BundleUtils.createSingleBundle(DOC_ID_KEY, docId);
        OpenWhiteboardFailDialog openWhiteboardFailDialog = new OpenWhiteboardFailDialog();
        openWhiteboardFailDialog.setArguments(bundleCreateSingleBundle);
        // showNow commits synchronously, so dismissDialog can find the fragment under CLASS_TAG as
        // soon as show returns.
        openWhiteboardFailDialog.showNow(supportFragmentManager, CLASS_TAG);
    }

    /**
     * Returns true only when the fragment found under CLASS_TAG is this dialog type and was
     * dismissed; otherwise nothing is closed and false is returned.
     */
    public static boolean dismissDialog(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(CLASS_TAG);
        if (fragment instanceof OpenWhiteboardFailDialog) {
            ((OpenWhiteboardFailDialog) fragment).dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        // dismissDialog and the share check in onActivityCreated both close the dialog through
        // this override, so every close passes false to finishFragment.
        finishFragment(false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A non-null bundle means the fragment is being recreated, for example after a
        // configuration change, and the share may have ended in the meantime.
        if (bundle != null) {
            ZMLog.i(TAG, "onActivityCreated check share is active", new Object[0]);
            if (!MeetingWebWbUtils.isShareActive()) {
                dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Bundle arguments = getArguments();
        if (activity != null && arguments != null) {
            // Kept final so the retry listener can capture it; it is null when the arguments hold
            // no doc id.
            final String string = arguments.getString(DOC_ID_KEY);
            ZMLog.i(TAG, "show fail dialog, docId=%s ", string);
            CustomAlertDialog.Builder neutralButtonRes = new CustomAlertDialog.Builder(activity).setTitleText((CharSequence) activity.getString(R.string.zm_dashboard_connection_error_content_single_296308)).setCancelable(false).setNeutralButtonRes(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    MeetingWebWbUtils.retryOpen(string);
                }
            });
            // Retry is always offered, while cancel depends on what canCancel reports at the
            // moment the dialog is built.
            if (MeetingWebWbUtils.canCancel()) {
                neutralButtonRes.setPositiveButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MeetingWebWbUtils.cancelOpen(true);
                    }
                });
            }
            Dialog dialogCreate = neutralButtonRes.create();
            // If the builder returns no dialog, the error is reported and an empty dialog is
            // returned so the fragment still has a Dialog to show.
            if (dialogCreate != null) {
                dialogCreate.setCanceledOnTouchOutside(false);
                return dialogCreate;
            }
            ErrorReporter.reportError("create dialog type error");
            return createEmptyDialog();
        }
        // With no activity or no arguments there is nothing to build, so an empty dialog is
        // returned.
        return createEmptyDialog();
    }
}
