/*
 * Confirmation dialog that asks whether an attendee should become a panelist, offering either a
 * direct promotion or one into backstage. The caller supplies the attendee item and a callback
 * through show. A promote button press sets the item's promote-to-GR flag and hands the item back
 * through that callback. setCancelable(false) on both the fragment and the builder, plus
 * setCanceledOnTouchOutside(false), keep back presses and outside touches from cancelling it.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.PromoteOrDowngradeItem;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PromoteBackstageDialog extends ZMDialogFragment {

    private static final String TAG = "PromoteBackstageDialog";
    /**
     * Both fields are assigned directly by show rather than through fragment arguments, and while
     * either one is null, promoteAttendee returns without effect.
     */
    private PromoteOrDowngradeItem promoteItem = null;
    private PromoteBackstageDialog.PromoteCallback promoteCallback = null;

    /**
     * Shows nothing unless context is a ZMActivity. showNow commits the fragment transaction
     * synchronously, so the dialog is added before this method returns.
     */
    public static void show(Context context, PromoteOrDowngradeItem attendeeItem,
                            PromoteBackstageDialog.PromoteCallback promoteCallback) {
        FragmentManager fragmentManager = null;
        if (context instanceof ZMActivity) {
            fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }
        PromoteBackstageDialog promoteBackstageDialog = new PromoteBackstageDialog();
        promoteBackstageDialog.promoteItem = attendeeItem;
        promoteBackstageDialog.promoteCallback = promoteCallback;
        promoteBackstageDialog.showNow(fragmentManager, "PromoteBackstageDialog");
    }

    public PromoteBackstageDialog() {
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an item or a name, the title is still formatted, using an empty name: "Change 's
        // role to panelist?".
        String attendeeName = "";
        if (promoteItem != null && promoteItem.getmName() != null) {
            attendeeName = promoteItem.getmName();
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitleText(String.format("Change %s's role to panelist?", attendeeName))
                .setBackgroundRes(R.style.ZMDialog_Material_RoundRect)
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                .setPositiveButtonRes(R.string.zm_gr_start_in_webinar_promote_267913,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                promoteAttendee(false);
                            }
                        })
                .setNeutralButtonRes(R.string.zm_gr_start_in_backstage_promote_267913,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                promoteAttendee(true);
                            }
                        });
        builder.setWindowFlag(true);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The positive button passes false and the neutral backstage button passes true. The value is
     * written into the item before the callback runs, so the callback reads the chosen mode from
     * the item itself.
     */
    public void promoteAttendee(boolean result) {
        if (promoteItem == null) {
            return;
        }
        if (promoteCallback == null) {
            return;
        }
        promoteItem.setIsPromoteToGR(result);
        promoteCallback.onPromote(promoteItem);
    }

    public interface PromoteCallback {
        void onPromote(@NonNull PromoteOrDowngradeItem item);
    }
}
