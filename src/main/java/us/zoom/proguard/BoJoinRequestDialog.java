/*
 * Shows a cancelable breakout prompt that offers to join the room named in the arguments, with a
 * not-now button and a join button. show stores the room id and master name as arguments.
 * onCreateDialog reads them back and caches the room id in a field, which isCurrentRoom compares
 * against.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.feature.newbo.ZmBOControl;
import us.zoom.videomeetings.R;

public class BoJoinRequestDialog extends ZMDialogFragment {
    protected static final String BO_MASTER_NAME_KEY = "bo_master_name";
    protected static final String ROOM_ID_KEY = "room_id";
    /**
     * Stays -1 until onCreateDialog runs with arguments, so before then isCurrentRoom matches only
     * -1.
     */
    private long roomId = -1;


    public static void show(FragmentManager fragmentManager, long roomId, String masterName) {
        BoJoinRequestDialog boJoinRequestDialog = new BoJoinRequestDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ROOM_ID_KEY, roomId);
        bundle.putString(BO_MASTER_NAME_KEY, masterName);
        boJoinRequestDialog.setArguments(bundle);
        boJoinRequestDialog.show(fragmentManager, BoJoinRequestDialog.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isCurrentRoom(long roomId) {
        return roomId == this.roomId;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return createEmptyDialog();
        }
        // If the room key is missing, this reads 0.
        this.roomId = arguments.getLong(ROOM_ID_KEY);
        String masterName = arguments.getString(BO_MASTER_NAME_KEY);
        String roomName = BOUtils.getRoomName(this.roomId);
        String message;
        int positiveButtonTextRes = R.string.zm_bo_btn_join_bo;
        // When sharing must stop before switching rooms, both the message and the positive button
        // text change to the stop-and-join strings.
        if (ZmCommonShareUtils.needPromptStopShareOnRoomSwitch()) {
            message = getString(R.string.zm_bo_msg_start_request_with_stop_share_222609, new Object[]{masterName, roomName});
            positiveButtonTextRes = R.string.zm_btn_stop_and_join_222609;
        } else {
            message = getString(R.string.zm_bo_msg_start_request_183819, new Object[]{masterName, roomName});
        }
        return new CustomAlertDialog.Builder(getActivity()).setCancelable(true).setTitle(R.string.zm_bo_btn_breakout).setMessage(message).setNegativeButtonRes(R.string.zm_btn_not_now_87408, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons record an event with fixed codes; only the positive button also
                // joins.
                AnnotationSettingsTracker.trackEvent(88, 73);
            }
        }).setPositiveButtonRes(positiveButtonTextRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Reads the field rather than a local, so it joins whichever room onCreateDialog
                // cached last.
                ZmBOControl.getInstance().joinBO2(BoJoinRequestDialog.this.roomId);
                AnnotationSettingsTracker.trackEvent(137, 73);
            }
        }).create();
    }
}
