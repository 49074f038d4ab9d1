package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;

import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.LeaveConfModel;

import us.zoom.videomeetings.R;

/**
 * The leave tip's assign-host page: back returns to the leave choices, the other button assigns the
 * chosen host and leaves. Both go to the leave tip that ZmAssignHostMgr holds.
 */
public class ZmLeaveAssignHostPanel extends LinearLayout {
    /** The leave tip this panel works for. */
    public interface ILeaveAssignHostCallBack {
        void onAssignHostAndLeave();

        void onReturnToLeavePanel();
    }

    public ZmLeaveAssignHostPanel(Context context) {
        this(context, null);
    }

    public ZmLeaveAssignHostPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button back = new Button(context);
        back.setText(R.string.zm_btn_back);
        back.setOnClickListener(v -> {
            // The callback is looked up on every click rather than cached, so a tip set or cleared
            // later is followed; with none, the click does nothing.
            ILeaveAssignHostCallBack callBack = ZmAssignHostMgr.getInstance().getILeaveAssignHostCallBack();
            if (callBack != null) {
                callBack.onReturnToLeavePanel();
            }
        });
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button assign = new Button(context);
        assign.setText(R.string.zm_btn_assign_and_leave);
        assign.setOnClickListener(v -> {
            // Same lookup as the back button; with no callback the click is dropped.
            ILeaveAssignHostCallBack callBack = ZmAssignHostMgr.getInstance().getILeaveAssignHostCallBack();
            if (callBack != null) {
                callBack.onAssignHostAndLeave();
            }
        });
        addView(assign, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** While the page shows and the tip is resumed, the leave model follows the meeting's users. */
    public void onResume() {
        // A hidden page stops listening even when the tip resumes.
        setLeaveModelListening(getVisibility() == VISIBLE);
    }

    public void onPause() {
        // Always stops listening, whether or not the page shows.
        setLeaveModelListening(false);
    }

    /**
     * Only an activity context can reach the view models; from any other context, or without a
     * LeaveConfModel, this does nothing.
     */
    private void setLeaveModelListening(boolean listening) {
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            LeaveConfModel leaveModel = (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel((FragmentActivity) context, LeaveConfModel.class.getName());
            if (leaveModel != null) {
                leaveModel.setListening(listening);
            }
        }
    }
}
