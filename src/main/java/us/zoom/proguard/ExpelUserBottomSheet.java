/*
 * Shows a bottom sheet, built on ExpelUserBottomSheetFragment, for one participant. Two static
 * entry points turn either a user id or a chat attendee item into ExpelUserParams. showDialog
 * stores those params in the fragment arguments. While the sheet is shown, host and co-host
 * command observers call refreshState, and they are released along with the view.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

public class ExpelUserBottomSheet extends ExpelUserBottomSheetFragment {

    private static final String TAG = "ZmNewExpelUserBottomSheet";

    private LiveDataBinder expelUserHelper = new LiveDataBinder();

    /**
     * Resolves the user from the current scene's list, and an unknown id shows nothing. The params
     * carry the screen name, an empty jid, the id and 1.
     */
    public static void showForUserId(FragmentManager fragmentManager, long userId) {
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) return;
        String userName = user.getScreenName();
        ExpelUserParams params = new ExpelUserParams(userName, "", userId, 1);
        showDialog(fragmentManager, params);
    }

    /**
     * A null item shows nothing. Otherwise the params carry its name, jid, node id and 2.
     */
    public static void showForAttendeeItem(FragmentManager fragmentManager, ConfChatAttendeeItem user) {
        if (user == null) return;
        String userName = user.name;
        String jid = user.jid;
        ExpelUserParams params = new ExpelUserParams(userName, jid, user.nodeID, 2);
        showDialog(fragmentManager, params);
    }

    /**
     * shouldShow decides from the manager, the tag and the params whether to show. showNow commits
     * synchronously, so the fragment exists under TAG when this returns.
     */
    private static void showDialog(FragmentManager fragmentManager, ExpelUserParams params) {
        if (BaseBottomSheetFragment.shouldShow(fragmentManager, TAG, params)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bottom_sheet_fragment_parameters", params);
            ExpelUserBottomSheet expelUserBottomSheet = new ExpelUserBottomSheet();
            expelUserBottomSheet.setArguments(bundle);
            expelUserBottomSheet.showNow(fragmentManager, TAG);
        }
    }

    /**
     * Commands 1, 50 and 51 each report and drop a null payload, and otherwise call refreshState
     * whatever user the payload names.
     */
    private void registerCmdObservers() {
        SparseArray<Observer> array = new SparseArray<>();
        array.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                refreshState();
            }
        });
        array.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                refreshState();
            }
        });
        array.put(51, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }
                refreshState();
            }
        });
        expelUserHelper.addUserCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), array);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The observers exist only between dialog creation and onDestroyView.
        registerCmdObservers();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        expelUserHelper.release();
        super.onDestroyView();
    }
}
