/*
 * Inflates the normal leave menu. refresh shows the host-only buttons based on ConfHelper's host
 * and webinar checks. Each tap becomes a LeaveBtnAction that ZmAssignHostMgr carries out, and then
 * the leave UI closes. refresh always hides the three-times webinar button and the leave-with-call
 * button, even though the latter has a click listener.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.LeavePanelBinding;
import us.zoom.uicommon.activity.ZMActivity;

/** The leave-meeting tip's panel in a normal meeting: leave, and for the host end the meeting. */
public class ZmLeavePanel extends ZmLeaveBasePanel implements View.OnClickListener {

    private LeavePanelBinding binding;

    public ZmLeavePanel(Context context) {
        this(context, null);
    }

    public ZmLeavePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmLeavePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        // Called from the base constructor before this class's fields are initialized; binding
        // must keep no initializer, or it would overwrite this value.
        binding = LeavePanelBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnLeaveMeeting.setOnClickListener(this);
        binding.btnEndMeeting.setOnClickListener(this);
        binding.btnEndWebinarAttendees.setOnClickListener(this);
        binding.btnLeaveWithCall.setOnClickListener(this);
        refresh();
    }

    @Override
    public void refresh() {
        boolean host = ConfHelper.isMyselfHost();
        binding.endMeetingLayout.setVisibility(host ? View.VISIBLE : View.GONE);
        binding.btnEndMeeting.setVisibility(host ? View.VISIBLE : View.GONE);
        binding.btnEndWebinarAttendees.setVisibility(host && ConfHelper.isWebinar() ? View.VISIBLE : View.GONE);
        // The webinar layout copies its button's visibility, so the two show and hide together.
        binding.endWebinarAttendeesLayout.setVisibility(binding.btnEndWebinarAttendees.getVisibility());
        binding.btnEndWebinarAttendees3Times.setVisibility(View.GONE);
        binding.btnLeaveWithCall.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity; btnLeaveMeeting, and any other view given this
        // listener, falls to NORMAL_LEAVE_MEETING_BTN.
        LeaveBtnAction action = v == binding.btnEndMeeting ? LeaveBtnAction.NORMAL_END_MEETING_BTN
                : v == binding.btnEndWebinarAttendees ? LeaveBtnAction.NORMAL_END_WEBINAR_ATTENDEES_BTN
                : v == binding.btnLeaveWithCall ? LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN
                : LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN;
        // Without a ZMActivity context no action runs, but the leave UI is still hidden.
        if (getContext() instanceof ZMActivity) {
            ZmAssignHostMgr.getInstance().leaveMeetingWithBtnAction((ZMActivity) getContext(), action);
        }
        ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
    }
}
