/*
 * Confirmation dialog whose onEndAll hook calls OldMeetingHelper.endAllBreakoutRooms with the host
 * activity; show() adds it only when the tag check passes.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public class EndAllBORoomsDialog extends EndAllBoConfirmDialog {
    private static final String TAG = "ZmEndAllBORoomsDialog";

    public static void show(FragmentManager manager) {
        EndAllBORoomsDialog announceDialog = new EndAllBORoomsDialog();
        if (ZMDialogFragment.shouldShow(manager, TAG, null)) {
            announceDialog.showNow(manager, TAG);
        }
    }

    @Override
    void onEndAll() {
        OldMeetingHelper.endAllBreakoutRooms(getActivity());
    }
}
