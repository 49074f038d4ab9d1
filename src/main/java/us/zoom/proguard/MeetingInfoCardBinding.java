/*
 * Binds the meeting info card layout to typed fields for its root ConstraintLayout, two
 * LinearLayout panels and five text views. inflate builds the layout and passes its root to bind,
 * which finds each child by id and throws if any is missing, so a binding that is returned has
 * every field set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingInfoCardBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout panelAvatars;
    public final LinearLayout panelMembers;
    public final ZMCommonTextView txtMeetingChat;
    public final ZMCommonTextView txtMeetingRecord;
    public final ZMCommonTextView txtMeetingTime;
    public final ZMCommonTextView txtMeetingTitle;
    public final ZMCommonTextView txtMoreCount;

    /**
     * Five arguments share the ZMCommonTextView type, so swapping two of them still compiles but
     * wires the wrong views to fields; the order must match the call in bind.
     */
    private MeetingInfoCardBinding(ConstraintLayout rootView, LinearLayout panelAvatars,
            LinearLayout panelMembers, ZMCommonTextView txtMeetingChat,
            ZMCommonTextView txtMeetingRecord, ZMCommonTextView txtMeetingTime,
            ZMCommonTextView txtMeetingTitle, ZMCommonTextView txtMoreCount) {
        this.rootView = rootView;
        this.panelAvatars = panelAvatars;
        this.panelMembers = panelMembers;
        this.txtMeetingChat = txtMeetingChat;
        this.txtMeetingRecord = txtMeetingRecord;
        this.txtMeetingTime = txtMeetingTime;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given layout params from a parent.
     */
    public static MeetingInfoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation, so the returned view is the card root
        // that bind expects; attaching is done afterwards with addView.
        View root = inflater.inflate(R.layout.zm_meeting_info_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks children up in declaration order, storing each id before its lookup so that the first
     * null leaves id naming the missing view.
     */
    public static MeetingInfoCardBinding bind(View rootView) {
        int id;
        // Breaks out with the id of the first required child view that is missing.
        missingId:
        {
            id = R.id.panelAvatars;
            LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
            if (panelAvatars == null) break missingId;

            id = R.id.panelMembers;
            LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
            if (panelMembers == null) break missingId;

            id = R.id.txtMeetingChat;
            ZMCommonTextView txtMeetingChat = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingChat == null) break missingId;

            id = R.id.txtMeetingRecord;
            ZMCommonTextView txtMeetingRecord = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingRecord == null) break missingId;

            id = R.id.txtMeetingTime;
            ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTime == null) break missingId;

            id = R.id.txtMeetingTitle;
            ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTitle == null) break missingId;

            id = R.id.txtMoreCount;
            ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
            // Example: a layout lacking txtMoreCount passes the first six checks and breaks here,
            // and the message then names package:id/txtMoreCount.
            if (txtMoreCount == null) break missingId;

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MeetingInfoCardBinding((ConstraintLayout) rootView, panelAvatars, panelMembers, txtMeetingChat,
                    txtMeetingRecord, txtMeetingTime, txtMeetingTitle, txtMoreCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
