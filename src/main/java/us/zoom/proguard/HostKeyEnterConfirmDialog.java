/*
 * Host key dialog that checks the entered key against the default conference instance. A wrong key
 * reopens HostKeyEnterDialog; a correct one asks a ConfActivityNormal to show its verify dialog.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;

public class HostKeyEnterConfirmDialog extends HostKeyDialogFragment {
    public static void show(FragmentManager fragmentManager, String hostName , String tag) {
        Bundle args = new Bundle();
        HostKeyEnterConfirmDialog fragment = new HostKeyEnterConfirmDialog();
        args.putString(HostKeyDialogFragment.argHostName, hostName);
        fragment.setArguments(args);
        fragment.show(fragmentManager, tag);
    }
    @Override
    protected void submitHostKey() {
        String hostKey = hostKeyEdit.getText().toString();
        // An empty entry leaves the dialog open and does nothing.
        if (StringUtils.isEmpty(hostKey)) {
            return;
        }
        // The dialog is dismissed before verification, so it closes whatever the result.
        dismissAllowingStateLoss();
        boolean isHostKeyValid = ConfInstMgr.getInstance().getDefaultConfInst().verifyHostKey(hostKey);
        if (!isHostKeyValid) {
            HostKeyEnterDialog.show(this.getFragmentManager());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ConfActivityNormal) {
            ((ConfActivityNormal)activity).showVerifyHostKeyDialog();
        }
    }
}
