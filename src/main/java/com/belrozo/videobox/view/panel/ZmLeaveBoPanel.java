/*
 * Inflates a leave menu through a binding, shows the end-meeting button only to the host, and
 * turns each tap into a LeaveBtnAction for ZmAssignHostMgr, then hides the leave UI. The end
 * button does not act at once: it reveals a confirmation panel, and only the confirm button ends
 * the meeting. refresh hides that confirmation step again, so any pending confirmation is cleared
 * whenever refresh runs.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.LeaveMenuBinding;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The leave-meeting tip's panel in a breakout room: leave the room or the meeting, and for the
 * host end the meeting after a confirmation.
 */
public class ZmLeaveBoPanel extends ZmLeaveBasePanel implements View.OnClickListener {

    private LeaveMenuBinding binding;

    public ZmLeaveBoPanel(Context context) {
        this(context, null);
    }

    public ZmLeaveBoPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmLeaveBoPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        // Runs from the base constructor before this class's field initializers. binding has no
        // initializer, so the value set here survives; giving it one would overwrite this value.
        binding = LeaveMenuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnLeaveBO.setOnClickListener(this);
        binding.btnLeaveMeeting.setOnClickListener(this);
        binding.btnEndMeeting.setOnClickListener(this);
        binding.btnConfirmEndMeeting.setOnClickListener(this);
        refresh();
    }

    @Override
    public void refresh() {
        boolean host = ConfHelper.isMyselfHost();
        binding.btnEndMeeting.setVisibility(host ? View.VISIBLE : View.GONE);
        binding.panelConfirmEndMeeting.setVisibility(View.GONE);
        binding.btnConfirmEndMeeting.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnEndMeeting) {
            // The end button asks once more before it ends the meeting for everyone.
            binding.btnConfirmEndMeeting.setVisibility(View.VISIBLE);
            binding.panelConfirmEndMeeting.setVisibility(View.VISIBLE);
            return;
        }
        // Buttons are told apart by identity: confirm gives BO_END_MEETING_BTN, btnLeaveBO gives
        // BO_LEAVE_BO_BTN, and btnLeaveMeeting falls through to BO_LEAVE_MEETING_BTN.
        LeaveBtnAction action = v == binding.btnConfirmEndMeeting ? LeaveBtnAction.BO_END_MEETING_BTN
                : v == binding.btnLeaveBO ? LeaveBtnAction.BO_LEAVE_BO_BTN : LeaveBtnAction.BO_LEAVE_MEETING_BTN;
        // Without a ZMActivity context no action is sent, but the leave UI is still hidden.
        if (getContext() instanceof ZMActivity) {
            ZmAssignHostMgr.getInstance().leaveMeetingWithBtnAction((ZMActivity) getContext(), action);
        }
        ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
    }
}
