/*
 * Shows, updates and dismisses a dialog about people in the meeting's waiting room.
 * showEnteredNotice reads the on-hold user list from the default conference instance. It builds a
 * message naming the single user or giving the count, or dismisses the dialog when the list is
 * empty. Instances are found by a fragment tag equal to this class's name, so an open dialog is
 * updated in place rather than shown twice.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.videomeetings.R;

public class WaitingRoomDialog extends JoinWaitingTipFragment {

    private void showWithMessage(FragmentManager fragmentManager, String message, int count) {
        if (fragmentManager == null) {
            return;
        }
        show(fragmentManager, WaitingRoomDialog.class.getName());
        try {
            // Runs the show transaction now rather than later; a failure is reported, not thrown,
            // and the message update below still runs.
            fragmentManager.executePendingTransactions();
        } catch (Exception unused) {
            IllegalStateReporter.report("FragmentManager is already executing transactions!");
        }
        updateWaitingState(message, count);
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        boolean dismissed = false;
        // Checks every fragment by type rather than by tag, so every WaitingRoomDialog found is
        // dismissed; the result says whether there was at least one.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof WaitingRoomDialog) {
                ((WaitingRoomDialog) fragment).dismiss();
                dismissed = true;
            }
        }
        return dismissed;
    }

    public void showEnteredNotice(FragmentManager fragmentManager) {
        String message;
        List<CmmUser> onHoldUsers = ConfInstMgr.getInstance().getDefaultConfInst().getClientOnHoldUserList();
        int size = onHoldUsers.size();
        if (size == 1) {
            CmmUser cmmUser = onHoldUsers.get(0);
            // A null entry returns with nothing shown or dismissed.
            if (cmmUser == null) {
                return;
            }
            message = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_one_entered_msg_153844, cmmUser.getScreenName());
        } else if (size > 1) {
            message = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_multiple_entered_msg_153844, Integer.valueOf(size));
        } else {
            if (isShown(fragmentManager)) {
                dismiss(fragmentManager);
            }
            return;
        }
        // Updates the already shown instance found by tag, which may be a different object from
        // this one.
        if (isShown(fragmentManager)) {
            ((WaitingRoomDialog) fragmentManager.findFragmentByTag(WaitingRoomDialog.class.getName())).updateWaitingState(message, size);
        } else {
            showWithMessage(fragmentManager, message, size);
        }
    }

    @Override
    protected void onLeftButtonClicked() {
        // Outside ConfActivity the click does nothing and the dialog stays open.
        if (getActivity() instanceof ConfActivity) {
            ((ConfActivity) getActivity()).showPList();
            dismiss();
        }
    }

    public boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return ((WaitingRoomDialog) fragmentManager.findFragmentByTag(WaitingRoomDialog.class.getName())) != null;
    }
}
