/*
 * Shows a non-cancelable dialog in which a webinar attendee accepts a breakout-room disclaimer,
 * and then either opens the room list or joins one room. The arguments bundle picks one of two
 * variants through DISCLAIMER_TYPE_KEY; the host-invite variant also carries the room id.
 * onCreateDialog builds the text from that variant and, for host-invite, stores roomId. The
 * positive button first records agreement with the conference context and then branches on the
 * same variant. The negative button has no listener of its own.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.newbo.ZmBOControl;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BreakoutDisclaimerDialog extends ZMDialogFragment {

    private static final String TAG = BreakoutDisclaimerDialog.class.getName();
    public static final String SELECT_ROOM_TAG = "select_room_disclaimer_tag";
    public static final String HOST_INVITE_TAG = "host_invite_disclaimer_tag";
    public static final String JOIN_ROOM_ID_KEY = "join_room_id";
    public static final String DISCLAIMER_TYPE_KEY = "disclaimer_type";

    /**
     * Stays -1 unless the host-invite variant is built, so for the select-room variant
     * isCurrentRoom matches only an id of -1.
     */
    private long roomId = -1;

    public BreakoutDisclaimerDialog() {
        setCancelable(false);
    }

    public static void show(FragmentManager fragmentManager, Bundle arg) {
        String tag = TAG;
        // shouldShow is given the class-name tag; when it returns false, no dialog is added.
        if (!ZMDialogFragment.shouldShow(fragmentManager, tag, null))
            return;
        BreakoutDisclaimerDialog breakoutDialog = new BreakoutDisclaimerDialog();
        breakoutDialog.setArguments(arg);
        // showNow commits at once, so the fragment can be found by this tag as soon as show
        // returns.
        breakoutDialog.showNow(fragmentManager, tag);
    }

    public boolean isCurrentRoom(long roomID) {
        return roomID == this.roomId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Activity activity = getActivity();
        // With no arguments or no attached activity, an empty dialog is returned instead of the
        // disclaimer.
        if (arguments == null || activity == null) {
            return createEmptyDialog();
        }

        String disclaimerType = arguments.getString(DISCLAIMER_TYPE_KEY);
        String title = "";
        String buttonTxt = "";
        // A missing or unknown type matches neither branch, so the dialog is still built with an
        // empty message and an empty button label.
        if (StringUtils.isSameString(disclaimerType, SELECT_ROOM_TAG)) {
            title = activity.getString(R.string.zm_webinarbo_attendee_selectroom_disclaimer_msg_359980);
            buttonTxt = activity.getString(R.string.zm_webinarbo_attendee_selectroom_confirm_joinbtn_359980);
        } else if (StringUtils.isSameString(disclaimerType, HOST_INVITE_TAG)) {
            // getLong returns 0 when the key is absent.
            roomId = arguments.getLong(JOIN_ROOM_ID_KEY);
            String roomName = BOUtils.getRoomName(roomId);
            title = activity.getString(R.string.zm_webinarbo_attendee_host_invite_disclaimer_msg_359980, StringUtils.safeString(roomName));
            buttonTxt = activity.getString(R.string.zm_bo_btn_join_bo);
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setMessage(title)
                .setTitle(R.string.zm_bo_btn_breakout)
                .setCancelable(false)
                .setPositiveButton(buttonTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
                        if (null != defaultConfContext) {
                            // Agreement is recorded before any navigation; when there is no
                            // conference context, this step is skipped.
                            defaultConfContext.agreeWebinarBODisclaimer(true);
                        }
                        // Any other case takes the else branch and calls joinBO2 with roomId. This
                        // includes a missing type and a select-room dialog whose activity is not a
                        // ZMActivity. Outside the host-invite variant, roomId is still -1.
                        if (StringUtils.isSameString(disclaimerType, SELECT_ROOM_TAG) && activity instanceof ZMActivity) {
                            ZMLog.i(TAG, "BO_MEETING_SELECT_ROOM_DISCLAIMER_TAG disclaimer");
                            BoRoomsListFragment.show(((ZMActivity) activity).getSupportFragmentManager());
                        } else {
                            ZMLog.i(TAG, "BO_MEETING_HOST_INVITE_DISCLAIMER_TAG disclaimer");
                            ZmBOControl.getInstance().joinBO2(roomId);
                        }
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_confirm_join_not_now_90859, null);
        return builder.create();
    }
}
