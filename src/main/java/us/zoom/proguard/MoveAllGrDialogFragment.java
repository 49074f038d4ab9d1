/*
 * Shows a confirmation dialog that moves all participants either into GR or out of it, chosen by a
 * boolean carried in the fragment arguments. show() stores the flag in a Bundle, and
 * onCreateDialog reads it back into isMoveToGr before it builds the dialog. Each action button
 * calls moveAllParticipants, which picks GRMgr's enter or leave call from that flag. The positive
 * button passes false for includeMyself, the neutral button passes true, and cancel only
 * dismisses.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.confapp.gr.GRMgr;

import androidx.fragment.app.FragmentActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MoveAllGrDialogFragment extends ZMDialogFragment {
    protected static final String MOVE_TO_GR_KEY = "is_move_to_gr";

    protected boolean isMoveToGr;

    public static void show(ZMActivity fragmentActivity, boolean isMoveToGr) {
        MoveAllGrDialogFragment moveAllGrDialogFragment = new MoveAllGrDialogFragment();

        // The flag travels in the arguments Bundle rather than a field set here, so it is still
        // available when the fragment is recreated and onCreateDialog runs again.
        Bundle bundle= new Bundle();
        bundle.putBoolean(MOVE_TO_GR_KEY, isMoveToGr);
        moveAllGrDialogFragment.setArguments(bundle);

        moveAllGrDialogFragment.show(fragmentActivity.getSupportFragmentManager(),
                MoveAllGrDialogFragment.class.getName());
    }

    /**
     * Relies on onCreateDialog having already set isMoveToGr. Before that the field is false, so
     * the leave path would be taken.
     */
    private void moveAllParticipants(boolean includeMyself) {
        if (isMoveToGr) {
            GRMgr.getInstance().moveAllEnterGR(includeMyself);
        } else {
            GRMgr.getInstance().moveAllLeaveGR(includeMyself);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments an empty dialog is returned and isMoveToGr keeps its previous value.
        if (bundle == null) {
            return createEmptyDialog();
        }

        isMoveToGr = bundle.getBoolean(MOVE_TO_GR_KEY);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        // The title resource follows the flag: true selects the backstage title and false selects
        // the webinar title.
        builder.setTitleText(getString(isMoveToGr ? R.string.zm_gr_plist_title_move_all_to_backstage_267913
                : R.string.zm_gr_plist_title_move_all_to_webinar_267913));
        builder.setPositiveButton(R.string.zm_gr_plist_button_move_all_267913,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which
                    ) {
                        moveAllParticipants(false);
                    }
                });
        builder.setNeutralButtonRes(R.string.zm_gr_plist_btn_move_all_include_myself_267913,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        moveAllParticipants(true);
                    }
                });
        builder.setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                dismiss();
            }
        });
        builder.setVerticalOptionStyle(true);

        return builder.create();
    }
}
