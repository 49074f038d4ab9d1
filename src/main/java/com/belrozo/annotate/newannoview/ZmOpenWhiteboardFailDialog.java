/*
 * Alert shown when opening a cloud whiteboard fails, carrying a document id and a status code in
 * its arguments. showDialog packs both into a bundle, and dismissDialog reports whether a dialog
 * was found. onCreateDialog adds CloudDocumentUtils' last error code to the message. It wires a
 * Retry button whose action depends on status 2, 4 or 6, and adds a Cancel button for status 2 and
 * 4 only. Cancel resumes the current document when one exists, else stops the whiteboard and its
 * UI; Retry for status 6 makes the same choice. The dialog closes itself when the annotation
 * manager is gone.
 */
package com.belrozo.annotate.newannoview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.BundleUtils;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.SharePreviewSettings;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.CloudDocWhiteboardTipDialog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardFailDialog extends ZMDialogFragment {
    /**
     * Argument keys shared by showDialog and onCreateDialog.
     */
    private static final String KEY_DOC_ID = "KEY_DOC_ID";
    private static final String KEY_DOC_STATUS = "KEY_DOC_STATUS";
    /**
     * TAG is used for logging, while TAG_NAME is the fragment tag used for lookup.
     */
    public static final String TAG = "ZmOpenWhiteboardFailDialog";
    public static final String TAG_NAME = ZmOpenWhiteboardFailDialog.class.getName();


    /**
     * Returns true only when a dialog of this type was found and dismissed.
     */
    public static boolean dismissDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmOpenWhiteboardFailDialog) {
            ((ZmOpenWhiteboardFailDialog) fragment).dismiss();
            return true;
        }
        return false;
    }

    public static void showDialog(FragmentActivity activity, String docId, int status) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (shouldShow(fm, TAG_NAME, null)) {
            Bundle bundle = BundleUtils.createBundle(KEY_DOC_ID, docId, KEY_DOC_STATUS, status);
            ZmOpenWhiteboardFailDialog zmOpenWhiteboardFailDialog = new ZmOpenWhiteboardFailDialog();
            zmOpenWhiteboardFailDialog.setArguments(bundle);
            zmOpenWhiteboardFailDialog.showNow(fm, TAG_NAME);
        }
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Bundle arguments = getArguments();
        if (activity == null || arguments == null) {
            return createEmptyDialog();
        }

        String docId = arguments.getString(KEY_DOC_ID);
        // A missing status reads as 0. Then only Retry is shown, and it matches none of the
        // branches, so it performs no action.
        int status = arguments.getInt(KEY_DOC_STATUS);
        // The error code is read when the dialog is built, not when showDialog was called.
        int lastErrorCode = CloudDocumentUtils.getLastError();
        ZMLog.i(TAG, "open docId=%s,status=%s,lastError=%d", docId, status, lastErrorCode);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(activity.getString(R.string.zm_dashboard_connection_error_content_single_code_296308,
                        String.valueOf(lastErrorCode)))
                .setCancelable(false)
                .setNeutralButtonRes(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mode, background access and template id are read at click time, not when
                        // the dialog was created.
                        SharePreviewSettings sessionMgr = SharePreviewSettings.getInstance();
                        int privilege = sessionMgr.getMode();
                        boolean isBackgroundEnable = sessionMgr.isAllowAccessAfterMeeting();
                        ZMLog.i(TAG, "retry, docId=%s, privilege=%d, status = %d", docId, privilege, status);
                        // Status 2 always creates a new whiteboard with an empty first argument.
                        // When sharing is not allowed, a tip is shown instead, but only if the
                        // activity is a ZMActivity.
                        if (status == 2) {
                            if (CloudDocumentUtils.isShareAllowed()) {
                                CloudDocumentUtils.newCloudWhiteboard("", privilege, isBackgroundEnable, sessionMgr.getTemplateId());
                            } else if (activity instanceof ZMActivity) {
                                CloudDocWhiteboardTipDialog.showShareTipDialog((ZMActivity) activity);
                            }
                        } else if (status == 4) {
                            if (CloudDocumentUtils.isShareAllowed()) {
                                // Example: with an empty docId and pending id "abc", sharing
                                // starts on "abc". If both are empty, a new whiteboard is created
                                // instead.
                                String targetDocId = StringUtils.isEmpty(docId) ? CloudDocumentUtils.getPendingDocId() : docId;
                                if (!StringUtils.isEmpty(targetDocId)) {
                                    CloudDocumentUtils.startShareCloudWhiteboard(targetDocId, privilege, isBackgroundEnable, sessionMgr.getTemplateId());
                                } else {
                                    CloudDocumentUtils.newCloudWhiteboard("", privilege, isBackgroundEnable, sessionMgr.getTemplateId());
                                }
                            } else if (activity instanceof ZMActivity) {
                                CloudDocWhiteboardTipDialog.showShareTipDialog((ZMActivity) activity);
                            }
                        } else if (status == 6) {
                            // Status 6 resets the open state before resuming the current document.
                            // With no current document id it stops the whiteboard and its UI.
                            if (!StringUtils.isEmpty(CloudDocumentUtils.getCurrentDocId())) {
                                CloudDocumentUtils.resetOpenState();
                                CloudDocumentUtils.resumeCloudDocument();
                            } else {
                                CloudDocumentUtils.stopCloudWhiteboardAndUI(false);
                            }
                        }
                    }
                });
        if (status == 2 || status == 4) {
            // Cancel occupies the positive button slot and appears only for status 2 and 4.
            builder.setPositiveButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!StringUtils.isEmpty(CloudDocumentUtils.getCurrentDocId())) {
                        CloudDocumentUtils.resumeCloudDocument();
                    } else {
                        CloudDocumentUtils.stopCloudWhiteboardAndUI(false);
                    }
                }
            });
        }
        Dialog commonMsgDialog = builder.create();
        // A null result from the builder is reported and replaced with an empty dialog.
        if (commonMsgDialog == null) {
            ErrorReporter.reportError("create dialog type error");
            return createEmptyDialog();
        }
        // Together with setCancelable(false), this leaves the buttons as the only way out.
        commonMsgDialog.setCanceledOnTouchOutside(false);
        return commonMsgDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Close the dialog once the annotation manager is gone.
        if (ZmAnnotationMgr.getInstance() == null) {
            dismiss();
        }
    }

}
