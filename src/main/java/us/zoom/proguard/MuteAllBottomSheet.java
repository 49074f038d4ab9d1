/*
 * Shows a bottom sheet asking to mute everyone in the conference, with a checkbox that decides
 * whether attendees may unmute themselves. The checkbox starts from the conference's current
 * setting. Confirming sends the mute-all user command, then the matching allow or disallow
 * conference command, and closes the sheet.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class MuteAllBottomSheet extends BaseBottomSheetFragment implements View.OnClickListener {

    private static final String TAG = "PListMuteAllBottomSheet";

    private View panelAllowUnmute;
    private ZMCheckedTextView chkAllowUnmute;
    private Button btnCancel;
    private Button btnMuteAll;

    public static void dismissSheet(FragmentManager fragmentManager) {
        BaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        // A new sheet is created and shown at once only when shouldShow allows it for this tag;
        // dismissSheet finds the sheet by the same tag.
        if (BaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            MuteAllBottomSheet fragment = new MuteAllBottomSheet();
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnMuteAll) {
            // 55 mutes everyone; 101 / 102 allow or disallow unmuting oneself
            ConfInstMgr.getInstance().getCurrentConfInst().handleUserCmd(55, 0L);
            if (chkAllowUnmute.isChecked()) {
                ConfInstMgr.getInstance().getCurrentConfInst().handleConfCmd(101);
            } else {
                ConfInstMgr.getInstance().getCurrentConfInst().handleConfCmd(102);
            }
            dismiss();
        } else if (v == btnCancel) {
            dismiss();
        } else if (v == panelAllowUnmute) {
            // Tapping anywhere on the row flips the checkbox, so its state is what the next Mute
            // All click reads.
            chkAllowUnmute.toggle();
        }
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.zm_mute_all_confirm, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnMuteAll = (Button) view.findViewById(R.id.btnMuteAll);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        panelAllowUnmute = view.findViewById(R.id.panelAllowUnmute);
        chkAllowUnmute = (ZMCheckedTextView) view.findViewById(R.id.chkAllowUnmute);
        // Checked means attendees may unmute themselves, which is the inverse of
        // disabledAttendeeUnmuteSelf.
        chkAllowUnmute.setChecked(!ConfInstMgr.getInstance().getDefaultConfInst().disabledAttendeeUnmuteSelf());

        setTopbar(false);

        // Listeners are attached only after every view is found, since onClick compares against
        // these fields.
        btnMuteAll.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        panelAllowUnmute.setOnClickListener(this);
    }

}
