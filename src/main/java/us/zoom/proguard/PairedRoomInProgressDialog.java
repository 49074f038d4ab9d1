/*
 * Shows a bottom-styled dialog that names the paired room while that room is in a meeting, with a
 * cancel button and a join button. Views are looked up in onCreateView and onViewCreated.
 * refreshUI then fills in the room name, or dismisses the dialog when ZmZRMgr has no paired room
 * info or reports the room not in a meeting. refreshUI runs on view creation, on each resume and
 * from refreshIfShowing. show and refreshIfShowing both use the class name as the fragment tag,
 * which is how one finds what the other added.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PairedRoomInProgressDialog extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Used only for logging; the fragment tag is the class name instead.
     */
    public static final String TAG = "ZMPairedRoomInProgressDialog";

    private TextView roomNameView;
    private View btnCancel;
    private View btnJoinInCompanion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ZMBottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_paired_room_in_progress_dialog, container, false);
        roomNameView = root.findViewById(R.id.zm_tv_room_name);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel = view.findViewById(R.id.zm_btn_cancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
        btnJoinInCompanion = view.findViewById(R.id.zm_btn_join_in_companion);
        if (btnJoinInCompanion != null) {
            btnJoinInCompanion.setOnClickListener(this);
        }

        refreshUI();
    }

    /**
     * findViewById returns null if the layout lacks a view, and refreshUI does nothing unless all
     * three exist.
     */
    private boolean isViewsReady() {
        if (btnCancel == null
                || btnJoinInCompanion == null
                || roomNameView == null) {
            return false;
        }
        return true;
    }

    private void refreshUI() {
        ZMLog.i(TAG, "refreshUI: ");
        if (!isViewsReady()) {
            return;
        }

        ZmZRMgr.PairedRoomInfo pairedRoomInfo = ZmZRMgr.getInstance().getPairedZRInfo();
        if (pairedRoomInfo == null) {
            // dismiss if we can't get the info of the paired room.
            dismiss();
            return;
        }

        // Checked after the info lookup, so a paired room that exists but is not in a meeting
        // still closes the dialog.
        if (!ZmZRMgr.getInstance().isRoomInMeeting()) {
            // dismiss if the room is not in meeting
            dismiss();
            return;
        }

        roomNameView.setText(pairedRoomInfo.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the room state each time the dialog comes back to the foreground, so it closes
        // if the room left the meeting meanwhile.
        refreshUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        // The landscape adjustment applies only when the screen is not portrait and the app is not
        // in multi-window, so a landscape window in split screen is adjusted as portrait.
        boolean isLandscapeMode = !ZmUiUtils.isPortrait(ctx) && !ZmUiUtils.isInMultiWindow(ctx);
        ZmUiUtils.adjustDialogWindow(getDialog(), isLandscapeMode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.zm_btn_cancel) {
            dismiss();
        } else if (id == R.id.zm_btn_join_in_companion) {
            // The dialog is dismissed before the join starts, so the join call runs while the
            // fragment is already leaving.
            dismiss();
            ZmZRMgr.getInstance().joinMeetingBySpecialModeByPairCode();
        }
    }

    public static void refreshIfShowing(FragmentManager fm) {
        try {
            // Any exception from the lookup or the cast is caught and ignored, so a fragment of
            // another type under this tag is skipped without error.
            PairedRoomInProgressDialog dialog = (PairedRoomInProgressDialog) fm.findFragmentByTag(
                    PairedRoomInProgressDialog.class.getName());
            if (dialog != null) {
                dialog.refreshUI();
            }
        } catch (Exception ex) {
        }
    }

    public static void show(FragmentManager fm) {
        if (!shouldShow(fm, PairedRoomInProgressDialog.class.getName(), null)) {
            return;
        }

        Bundle args = new Bundle();

        PairedRoomInProgressDialog dialog = new PairedRoomInProgressDialog();

        dialog.setArguments(args);
        dialog.setCancelable(true);
        // showNow commits the transaction at once, so a refreshIfShowing call straight after finds
        // the dialog.
        dialog.showNow(fm, PairedRoomInProgressDialog.class.getName());
    }
}
