/*
 * Leave-meeting panel for GR with two buttons: one calls GRMgr.joinGR, and the other leaves the
 * meeting through ZmAssignHostMgr. initView inflates the layout, wires both buttons and calls
 * refresh, which shows the back-stage button only while GRMgr reports that joining via the
 * entrance is possible.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmGRLeavePanel extends ZmLeaveBasePanel implements View.OnClickListener {

    private Button backStageButton;

    private Button leaveMeetingButton;

    public ZmGRLeavePanel(Context context) {
        this(context, null);
    }

    public ZmGRLeavePanel(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZmGRLeavePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.zm_fragment_gr_leave_meeting, this);
        leaveMeetingButton = findViewById(R.id.btnGRLeaveMeeting);
        backStageButton = findViewById(R.id.btnBackStage);
        backStageButton.setOnClickListener(this);
        leaveMeetingButton.setOnClickListener(this);
        refresh();
    }

    /**
     * Depends on initView having assigned backStageButton; each call re-reads canIJoinViaEntrance.
     */
    @Override
    public void refresh() {
        backStageButton.setVisibility(GRMgr.getInstance().canIJoinViaEntrance() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every click ends by hiding the leave UI. This includes a leave click that does nothing
     * because the context is not a ZMActivity, and a click from any other view.
     */
    @Override
    public void onClick(View v) {
        if (v == backStageButton) {
            GRMgr.getInstance().joinGR();
        } else if (v == leaveMeetingButton) {
            Context context = getContext();
            if (context instanceof ZMActivity) {
                ZmAssignHostMgr.getInstance().leaveMeetingWithBtnAction((ZMActivity) context, LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN);
            }
        }

        ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
    }
}
