/*
 * Shows a dialog whose unmute action asks the audio conference view model to unmute in answer to a
 * request. The static helpers show and dismiss one instance, keyed by TAG.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public class AllowTalkDialog extends UnmuteAskDialog {
    
    private static final String TAG = "ZmNewConfAllowTalkDialog";

    @Override
    protected void onUnmute() {
        // The lookup is keyed by the AudioConfPipModel class name. If it returns null, the unmute
        // is silently skipped.
        AudioConfViewModel audioConfViewModel = (AudioConfViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AudioConfPipModel.class.getName());
        if (audioConfViewModel != null) {
            audioConfViewModel.unmuteByRequest();
        }
    }

    public static void dismissDialog(FragmentManager fragmentManager) {
        AllowTalkDialog dlg = (AllowTalkDialog)fragmentManager.findFragmentByTag(TAG);
        if (dlg != null) {
            dlg.dismiss();
        }
    }
    
    public static void show(FragmentManager fm) {

        // Nothing is shown in full-screen mode, nor when ZMDialogFragment.shouldShow refuses the
        // tag.
        if (FoldableConfHelper.getInstance().isFullScreenMode()) {
            return;
        }

        if (!ZMDialogFragment.shouldShow(fm, TAG, null)) {
            return;
        }
        
        AllowTalkDialog dialog = new AllowTalkDialog();
        // showNow commits at once, so dismissDialog can find the dialog by TAG straight after this
        // returns.
        dialog.showNow(fm, TAG);
    }
}
