/*
 * Confirmation dialog whose confirm action ends all BO rooms through the activity's BoConfModel.
 * show() displays it under a fixed tag, and only when ZMDialogFragment.shouldShow allows it.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public class EndAllBoRoomsDialog extends EndAllBoConfirmDialog {

    private static final String dialogTag = "ZmNewEndAllBORoomsDialog";

    public static void show(FragmentManager fragmentManager) {
        EndAllBoRoomsDialog endAllBoRoomsDialog = new EndAllBoRoomsDialog();
        if (ZMDialogFragment.shouldShow(fragmentManager, dialogTag, null)) {
            endAllBoRoomsDialog.showNow(fragmentManager, dialogTag);
        }
    }

    @Override // us.zoom.proguard.EndAllBoConfirmDialog
    void onEndAll() {
        // Does nothing if the view model lookup returns null.
        BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), BoConfModel.class.getName());
        if (boConfModel != null) {
            boConfModel.endAllBo();
        }
    }
}
