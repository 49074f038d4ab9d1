/*
 * Shows an action sheet for a paired room and carries out the chosen action. show creates the
 * sheet with the caller's Bundle, whose meeting number and password keys are read later.
 * initDataSet creates the menu adapter, and setData fills it with an optional hand-off entry and a
 * disconnect entry. onActionClick dispatches on the action code: 100 clears the paired info, and
 * 109 hands the meeting off unless the room already reports being in a meeting. Cancelling,
 * dismissing, the cancel button and releasing Back each try to finish the host activity, which
 * happens only when it is a ZmPairRoomActivity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.ptapp.ZmMoveMeetingHelper;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PairInMeetingActionSheet extends MeetingServiceActionSheet {
    /**
     * Tag under which the sheet is added to the fragment manager and checked by shouldShow.
     */
    private static final String TAG = "ZmPaireInMeetingActionSheet";
    /**
     * Bundle keys. The number must be stored as a long and the password as a String, because
     * handoffMeetingToZr2 reads them with getLong and getString.
     */
    public static String meetingNumberArg = "ARG_MEETING_NUMBER";
    public static String meetingPasswordArg = "ARG_MEETING_PASSWORD";

    public static void show(@Nullable FragmentManager fragmentManager, @Nullable Bundle args) {
        // Returns before any sheet is created when shouldShow refuses this tag.
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        PairInMeetingActionSheet actionSheet = new PairInMeetingActionSheet();
        if (args != null) {
            actionSheet.setArguments(args);
        }
        // showNow commits the fragment transaction immediately rather than queueing it.
        actionSheet.showNow(fragmentManager, TAG);
    }

    /**
     * Returns true only when the host activity is a ZmPairRoomActivity and finish was called. With
     * any other host, or no host, nothing happens.
     */
    private boolean closePairRoomActivity() {
        Activity activity = getActivity();
        if (activity instanceof ZmPairRoomActivity) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    protected int onGetlayout() {
        return R.layout.zm_whiteboard_sheet;
    }

    @Override
    public boolean onActionClick(Object item) {
        FragmentActivity activity = getActivity();
        // Returns false when the sheet is detached from an activity or before initDataSet has
        // built the adapter.
        if (activity != null && this.mMenuAdapter != null) {
            if (!(item instanceof ActionItem)) {
                return false;
            }
            ActionItem curItem = (ActionItem) item;
            ZMLog.d("more action sheet", "onClick: item : " + curItem.getAction(), new Object[0]);
            switch (curItem.getAction()) {
                case 100:
                    ZmZRMgr.getInstance().clearPairedInfo();
                    return true;
                case 109:
                    if (ZmZRMgr.getInstance().isRoomInMeeting()) {
                        if (activity instanceof ZMActivity) {
                            // The room is already in a meeting, so an alert is shown instead of a
                            // hand-off and false is returned. The alert needs a ZMActivity for its
                            // fragment manager and is skipped otherwise.
                            SimpleAlertDialog.show(((ZMActivity) activity).getSupportFragmentManager(), 2, 0);
                        }
                        return false;
                    }
                    handoffMeetingToZr2();
                    return true;
                default:
                    // Unknown action codes are reported as handled without doing anything.
                    return true;
            }
        }
        return false;
    }

    private void handoffMeetingToZr2() {
        // Without arguments no hand-off happens. A missing number key yields 0 from getLong.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        ZmMoveMeetingHelper.getInstance().handoffMeetingToZr(bundle.getLong(meetingNumberArg), StringUtils.safeString(bundle.getString(meetingPasswordArg)));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        closePairRoomActivity();
    }

    @Override
    protected void initDataSet() {
        Context context = getContext();
        if (context != null) {
            // The adapter is created before setData because setData returns at once while
            // mMenuAdapter is null.
            this.mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
            setData(context);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        closePairRoomActivity();
    }

    @Override
    protected void setData(Context ctx) {
        if (this.mMenuAdapter == null) {
            return;
        }
        if (getArguments() == null) {
            return;
        }
        int primaryTextColor = ctx.getResources().getColor(R.color.zm_v2_txt_primary);
        int destructiveTextColor = ctx.getResources().getColor(R.color.zm_v2_txt_desctructive);
        // Entries are added in display order, with the hand-off entry first when it is present.
        ArrayList list = new ArrayList<>();
        // Stays null when there is no paired room, and is passed as the format argument of the
        // hand-off label as it is.
        String paireRoomName = null;
        ZmZRMgr.PairedRoomInfo paireRoom = ZmZRMgr.getInstance().getPairedZRInfo();
        if (paireRoom != null) {
            paireRoomName = StringUtils.safeString(paireRoom.getName());
        }
        // All three checks must pass for the hand-off entry to appear. Its action code 109 matches
        // the hand-off case in onActionClick.
        if (VideoBoxApplication.getNonNullInstance().isConfProcessRunning() && ZmZRMgr.getInstance().isSupportHandoffMeetingToZR() && ConfIpcHelper.getInstance().isSupportHandoffMeetingToZR()) {
            list.add(new ActionItem(ctx.getString(R.string.zm_handoff_to_zr_368959, paireRoomName), 109, primaryTextColor));
        }
        // Added whenever the adapter and arguments exist. Action code 100 matches the
        // clear-paired-info case in onActionClick.
        list.add(new ActionItem(ctx.getString(R.string.zm_btn_disconnect_voip), 100, destructiveTextColor));
        this.mMenuAdapter.setData(list);
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the non-down event closes the activity, and Back is consumed
        // only if the activity was actually finished.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN && closePairRoomActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the key listener is set
        // only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(
                    (dialogInterface, keyCode, keyEvent) -> onDialogKey(dialogInterface, keyCode, keyEvent));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the cancel button also finishes the host activity; other clicks go only to the base
        // handler.
        if (view.getId() == R.id.btnCancel) {
            closePairRoomActivity();
        }
    }
}
