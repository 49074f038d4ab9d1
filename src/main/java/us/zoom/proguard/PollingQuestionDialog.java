/*
 * Shows a polling question as a dialog fragment that cannot be cancelled by the user and is
 * registered under its class name as its tag. showPollingQuestion puts the question index into the
 * fragment's arguments and shows the dialog synchronously. closeIfShown finds the dialog again by
 * that same tag and dismisses it. refreshUi hides the polling title in landscape and stretches the
 * window to fill the screen.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PollingQuestionDialog extends BasePollingFragment {
    private static final String TAG = PollingQuestionDialog.class.getName();

    /**
     * Does nothing for a null manager or when the tag resolves to a fragment of another type; the
     * instanceof test also rejects a null lookup.
     */
    public static void closeIfShown(FragmentManager fragmentManager) {
        ZMDialogFragment dialog;

        if (fragmentManager == null) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (!(fragment instanceof PollingQuestionDialog)) {
            return;
        }
        dialog = (PollingQuestionDialog) fragment;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showPollingQuestion(FragmentManager fragmentManager, IntHolder tempQIndexHolder) {
        // When shouldShow returns false for this manager and tag, no dialog is built.
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        PollingQuestionDialog pollingQuestionDialog = new PollingQuestionDialog();
        Bundle bundle = new Bundle();
        // Only the int is copied into the bundle, so later changes to tempQIndexHolder.value do
        // not reach the dialog; a null holder throws here.
        bundle.putInt("ARG_POLLING_QUESTION_INDEX", tempQIndexHolder.value);
        pollingQuestionDialog.setArguments(bundle);
        // showNow commits immediately, so closeIfShown can find the fragment by TAG as soon as
        // this returns.
        pollingQuestionDialog.showNow(fragmentManager, TAG);
    }

    @Override
    protected void refreshUi() {
        // Each null check returns early, so the layout is left unchanged while the fragment has no
        // context, dialog or window.
        Context context = getContext();
        if (context == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        if (pollingTitle != null) {
            pollingTitle.setVisibility(ZmUiUtils.isLandscape(context) ? View.GONE : View.VISIBLE);
        }

        // The window fills the screen on each refresh.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
       ZMLog.d(TAG, "onCreateDialog: ");
       Dialog dialog = super.onCreateDialog(bundle);
       Window window = dialog.getWindow();
       // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar.
       dialog.requestWindowFeature(1);
       dialog.setCanceledOnTouchOutside(false);
       // Neither the back key nor a touch outside closes the dialog, so dismissal has to come from
       // code such as closeIfShown.
       dialog.setCancelable(false);
       if (window != null) {
           window.setBackgroundDrawableResource(R.color.zm_transparent);
       }
       adjustDialogSize(dialog);
       setStyle(1, R.style.ZMDialog_FullScreen);
       return dialog;
    }
}
