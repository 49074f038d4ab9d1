/*
 * Shows the leave-meeting tip, which lets a host either leave or first assign a new host. show17
 * stores the leave request in ZmAssignHostMgr. onCreateTip reads that request back to choose the
 * leave panel, and anchors the tip to the leave/cancel bar that is showing. The manager reaches
 * the tip through two callback interfaces, registered in onAttach and cleared on view destruction
 * and on detach. Those callbacks swap the visible panel between the leave panel and the
 * assign-host panel. The static helpers find the tip through TAG, so they act on whatever fragment
 * is added under that tag.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.view.panel.LeaveMeetingType;
import com.belrozo.videobox.view.panel.ZmLeaveAssignHostPanel;
import com.belrozo.videobox.view.panel.ZmLeaveBasePanel;
import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

/**
 * Leave-meeting tip that swaps between the base leave panel and the assign-host panel, and
 * registers itself with ZmAssignHostMgr while attached.
 */
public class AssignHostLeaveMeetingTip extends AudioTipBase implements ZmLeaveBasePanel.ILeavePanelCallBack,
        ZmLeaveAssignHostPanel.ILeaveAssignHostCallBack {

    /**
     * show17 adds the tip under this tag and every lookup uses it. A fragment under this tag must
     * be this class, or the cast in dismiss throws ClassCastException.
     */
    public static final String TAG = "LeaveMeetingTip";

    @Nullable
    private ZmLeaveBasePanel basePanel;

    @Nullable
    private ZmLeaveAssignHostPanel assignHostPanel;

    @Nullable
    private SparseArray<Parcelable> savedTipState = null;

    /**
     * Dismisses only when the stored leave request has the given type; with no stored request
     * nothing happens.
     */
    public static void dismissForLeaveType(@Nullable FragmentManager fm, LeaveMeetingType callInType) {
        if (fm == null) {
            return;
        }

        LeaveRequest leaveParams = ZmAssignHostMgr.getInstance().getmLeaveMeetingParams();
        if (leaveParams == null || callInType != leaveParams.getType()) {
            return;
        }

        dismiss(fm);
    }

    /**
     * Clears old leave data before storing the new request, because onCreateTip reads the request
     * back from the manager.
     */
    public static void show17(@Nullable FragmentManager fm,  LeaveRequest<?> leaveParams) {
        if (fm == null) {
            return;
        }

        ZmAssignHostMgr.getInstance().cleanLeaveData();
        ZmAssignHostMgr.getInstance().setmLeaveMeetingParams(leaveParams);
        new AssignHostLeaveMeetingTip().show(fm, TAG);
    }

    public static boolean dismiss(@Nullable FragmentManager fm) {
        if (fm == null) {
            return false;
        }

        AssignHostLeaveMeetingTip existing =
                (AssignHostLeaveMeetingTip)fm.findFragmentByTag(TAG);
        if (existing != null) {
            // This goes through the overridden dismiss below, so the leave/cancel bar is handled
            // too.
            existing.dismiss();
            return true;
        }
        return false;
    }

    public static boolean isShown(@Nullable FragmentManager fm) {
        if (fm == null) {
            return false;
        }

        return (AssignHostLeaveMeetingTip) fm.findFragmentByTag(TAG) != null;
    }

    @Override
    public void onAssignHostAndLeave() {
        // The manager carries out the assignment and the leave. The tip closes afterwards in every
        // case.
        ZmAssignHostMgr.getInstance().assignHostAndLeave(getContext());

        dismiss();
    }

    @Override
    public void onShowAssignHostPanel() {
        // Only someone shown as host can assign a host. Others just close the tip.
        if (ConfHelper.isMySelfDisplayAsHost2()) {
            if (basePanel != null) {
                basePanel.setVisibility(View.GONE);
            }
            if (assignHostPanel != null) {
                assignHostPanel.setVisibility(View.VISIBLE);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Also hides the leave/cancel bar and declines the pending incoming call, but only while that
     * bar is shown and the activity is a ZMActivity.
     */
    @Override
    public void dismiss() {
        RelativeLayout leaveBarPanel =  ZMConfComponentMgr.getInstance()
                .getCurrentShowZmLeaveCancelPanel();
        if (leaveBarPanel != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ZMActivity) {
                ZmAssignHostMgr.getInstance().declineNewIncomingCall((ZMActivity) activity);
            }
            leaveBarPanel.setVisibility(View.GONE);
        }
        // super.dismiss runs whether or not a leave/cancel bar was found, and after the bar has
        // been handled.
        super.dismiss();
    }

    @Override
    public void onReturnToLeavePanel() {
        if (basePanel != null) {
            basePanel.setVisibility(View.VISIBLE);
            // The leave panel is refreshed each time the user comes back from the assign-host
            // panel.
            basePanel.refresh();
        }
        if (assignHostPanel != null) {
            // The keyboard tied to the assign-host panel is closed before that panel is hidden.
            KeyboardUtils.hideKeyboard(getContext(), assignHostPanel);
            assignHostPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ZMLog.i(TAG, "onAttach", new Object[0]);
        // Callbacks can arrive before onCreateTip has set the panels, which is why every callback
        // checks the panels for null.
        ZmAssignHostMgr.getInstance().setILeaveAssignHostCallBack(this);
        ZmAssignHostMgr.getInstance().setILeavePanelCallBack(this);
    }

    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. Its layout params are set by hand below.
        View layout = inflater.inflate(R.layout.zm_leave_tip, null);

        LeaveRequest leaveParams = ZmAssignHostMgr.getInstance().getmLeaveMeetingParams();
        // With no stored request both flags are false, which selects the normal leave panel.
        boolean bBoMeeting = (leaveParams != null && leaveParams.isBoMeeting());
        boolean bGRMeeting = (leaveParams != null && leaveParams.isGrMeeting());
        // Breakout takes precedence over GR, which takes precedence over normal, if both flags are
        // set.
        basePanel = layout.findViewById(bBoMeeting ? R.id.boMeetingLeave
                : bGRMeeting ? R.id.grMeetingLeave : R.id.normalMeetingLeave);
        // Only records that state existed; onResume then dismisses the tip instead of restoring
        // it.
        if (savedInstanceState != null)
            savedTipState = savedInstanceState.getSparseParcelableArray("tipState");
        if (basePanel != null) {
            basePanel.setVisibility(View.VISIBLE);
        }

        assignHostPanel = layout.findViewById(R.id.assignHostLeavePanel);

        int margin = getResources().getDimensionPixelSize(R.dimen.zm_margin_medium);
        // Width comes from the shorter screen side, so rotation does not change it. For example,
        // 1080x2340 with a 16 px margin gives 1080 - 32 = 1048.
        int maxPortWidth = Math.min(ZmUiUtils.getScreenWidth(context),
            ZmUiUtils.getScreenHeight(context)) - margin * 2;

        // The width is fixed at maxPortWidth and the height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(maxPortWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        layout.setLayoutParams(lp);

        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(Color.TRANSPARENT);
        // With the background, border and shadow all transparent, only the inflated layout is
        // visible.
        tip.setBorderColor(0x00000000);
        tip.addView(layout);
        tip.setShadowColor(Color.TRANSPARENT);

        ZmLeaveCancelPanel panel =
                ZMConfComponentMgr.getInstance().getCurrentShowZmLeaveCancelPanel();
        if (panel != null) {
            // The tip is anchored to the leave/cancel bar when one is showing; otherwise no anchor
            // is set.
            tip.setAnchor(panel, 1);
        }
        tip.setEnterAnimation(R.anim.zm_drop_down_in);
        return tip;
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, "onDestroyView");
        super.onDestroyView();
        // Callbacks are cleared both here and in onDetach so that the manager never holds this
        // fragment past its view.
        ZmAssignHostMgr.getInstance().setILeaveAssignHostCallBack(null);
        ZmAssignHostMgr.getInstance().setILeavePanelCallBack(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ZmAssignHostMgr.getInstance().setILeaveAssignHostCallBack(null);
        ZmAssignHostMgr.getInstance().setILeavePanelCallBack(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.i(TAG, "onPause");
        if (assignHostPanel != null) {
            assignHostPanel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (savedTipState != null) {
            dismiss();
        } else {
            // Only a tip that was not restored passes onResume on to the assign-host panel.
            if(assignHostPanel != null) {
                assignHostPanel.onResume();
            }
        }
    }
}
