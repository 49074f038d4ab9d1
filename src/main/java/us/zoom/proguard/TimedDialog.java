/*
 * Shows a dialog fragment and, once it is shown, asks the conference top-title view model to hide
 * the toolbar after 5000 ms.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class TimedDialog extends ZMDialogFragment {
    public static void showDialog(FragmentManager fm) {
        // A null manager makes the call a no-op.
        if (fm == null) {
            return;
        }
        Bundle params = new Bundle();
        TimedDialog dlg = new TimedDialog();
        dlg.setArguments(params);
        // The class name serves as the fragment tag.
        dlg.show(fm, TimedDialog.class.getName());
    }

    @Override
    protected void onDialogShown() {
        ConfTopTitleModel model = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        // No view model found means nothing is hidden.
        if (model != null) {
            model.hideToolbarDelayed(5000L, true);
        }
    }
}
