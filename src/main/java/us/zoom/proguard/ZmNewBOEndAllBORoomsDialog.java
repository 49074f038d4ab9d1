/*
 * Shows a confirmation dialog that ends all rooms through the activity's BoConfModel when the
 * positive button is pressed. show creates the fragment and displays it synchronously under a
 * fixed tag. onCreateDialog builds the alert and picks its message from the stop-waiting seconds.
 * The anonymous click listener routes to onEndAllConfirmed, which hands off to endAllBoMeetings.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class ZmNewBOEndAllBORoomsDialog extends ZMDialogFragment {
    /**
     * The same tag is passed to shouldShow and showNow, so the duplicate check looks under the
     * name the dialog is registered with.
     */
    private static final String TAG = "ZmNewBOEndAllBORoomsDialog";

    /**
     * The dialog and button index are ignored; only the positive button's listener calls this.
     */
    private void onEndAllConfirmed(DialogInterface dialogInterface, int i) {
        endAllBoMeetings();
    }

    private void endAllBoMeetings() {
        // With no model available the confirm does nothing.
        BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), BoConfModel.class.getName());
        if (boConfModel != null) {
            boConfModel.endAllBo();
        }
    }

    /**
     * Builds the alert each time the fragment creates its dialog. For example, a stop-waiting
     * value of 30 is formatted into the with-time message as the Integer 30.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        // Without a host activity the builder has no context, so createEmptyDialog's result is
        // returned in place of the alert.
        if (activity == null) {
            return createEmptyDialog();
        }
        // A countdown of zero or less selects the message without a time.
        int i = BoServiceHelper.getStopWaitingSeconds();
        // Not cancelable, so only the two buttons close it; only the positive one ends the rooms.
        return new CustomAlertDialog.Builder(activity).setTitleText((CharSequence) getResources().getString(R.string.zm_bo_close_dialog_title_331718)).setMessage(i <= 0 ? getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_331718) : getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_with_time_331718, Integer.valueOf(i))).setCancelable(false).setWindowFlag(false).setNegativeButtonRes(R.string.zm_btn_cancel, (DialogInterface.OnClickListener) null).setPositiveButtonRes(R.string.zm_bo_btn_end_all_bo_331718, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Delegates to the outer fragment, so the confirm acts on the activity attached
                // when the click happens.
                ZmNewBOEndAllBORoomsDialog.this.onEndAllConfirmed(dialogInterface, i);
            }
        }).create();
    }

    public static void show(FragmentManager fragmentManager) {
        // The fragment is created before the check and is simply discarded when shouldShow returns
        // false.
        ZMDialogFragment endAllBoRoomsDialog = new ZmNewBOEndAllBORoomsDialog();
        // Guards against showing a second copy under the same tag.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            // showNow commits the transaction synchronously rather than scheduling it.
            endAllBoRoomsDialog.showNow(fragmentManager, TAG);
        }
    }
}
