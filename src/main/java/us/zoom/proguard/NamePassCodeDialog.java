/*
 * Asks for a name and passcode. show passes the NamePassCode under the key ZmNamePassCode and tags
 * the fragment with the class name. Entered values go to the activity's JoinConfirmModel.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class NamePassCodeDialog extends BaseNamePassCodeDialog {
    public static void show(ZMActivity activity, NamePassCode namePassCode) {
        NamePassCodeDialog dialog = new NamePassCodeDialog();
        Bundle args = new Bundle();
        args.putParcelable("ZmNamePassCode", namePassCode);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), NamePassCodeDialog.class.getName());
    }

    @Override
    protected void onPasscodeEntered(String personalName, String passcode) {
        // Outside a ZMActivity, or with no JoinConfirmModel registered for it, the entry is
        // dropped.
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            JoinConfirmModel viewModel = (JoinConfirmModel) ConfViewModelMgr.getInstance().getViewModel(activity, JoinConfirmModel.class.getName());
            if (viewModel != null) {
                viewModel.confirmNamePassword(personalName, passcode);
            }
        }
    }
}
