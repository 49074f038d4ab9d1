/*
 * Tip dialog that reflects the users on hold in the default conference's waiting room.
 * showOnHoldUsers builds a message from the on-hold list. It then updates the dialog found by its
 * class-name tag, shows a new one, or dismisses it when the list is empty. The left button opens
 * the participants view through the conference title view model.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.videomeetings.R;

public class WaitingRoomEntryDialog extends JoinWaitingTipFragment {

    /**
     * Shows the dialog under the class-name tag that isShown looks up. Executing pending
     * transactions attaches the fragment before updateWaitingState runs. If that throws, the
     * failure is reported and the update still runs.
     */
    private void showWithMessage(FragmentManager fm, String message, int entryCount) {
        if (fm == null) {
            return;
        }
        String tag = WaitingRoomEntryDialog.class.getName();
        show(fm, tag);
        try {
            fm.executePendingTransactions();
        } catch (Exception e) {
            IllegalStateReporter.report("FragmentManager is already executing transactions!");
        }
        updateWaitingState(message, entryCount);
    }

    /**
     * Dismisses every instance found among the manager's fragments, not only the tagged one, and
     * returns true if any was dismissed.
     */
    public static boolean dismiss(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        boolean toggle = false;
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof WaitingRoomEntryDialog) {
                ((WaitingRoomEntryDialog) f).dismiss();
                toggle = true;
            }
        }
        return toggle;
    }

    public boolean isShown(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        Fragment f = fm.findFragmentByTag(WaitingRoomEntryDialog.class.getName());
        return f != null;
    }


    public void showOnHoldUsers(FragmentManager fm) {
        String text;
        List<CmmUser> list = ConfInstMgr.getInstance().getDefaultConfInst().getClientOnHoldUserList();
        int size = list.size();
        // One user is named in the message, while several are counted; for example, 3 users give
        // the multiple-entered message with 3. An empty list dismisses any dialog that is shown.
        if (size == 1) {
            CmmUser user = list.get(0);
            if (user == null) {
                return;
            }
            text = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_one_entered_msg_153844, user.getScreenName());
        } else if (size > 1) {
            text = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_multiple_entered_msg_153844, size);
        } else {
            if (isShown(fm)) {
                dismiss(fm);
            }
            return;
        }
        // An existing dialog is updated in place, so a second one is never shown.
        if (isShown(fm)) {
            ((WaitingRoomEntryDialog) fm.findFragmentByTag(WaitingRoomEntryDialog.class.getName())).updateWaitingState(text, size);
        } else {
            showWithMessage(fm, text, size);
        }
    }

    @Override
    protected void onLeftButtonClicked() {
        ConfTopTitleModel viewModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class
            .getName());
        if (viewModel != null) {
            viewModel.onClickParticipants();
        }
    }

}
