/*
 * Wraps the views of the PBX invite-to-meeting fragment layout: the close and invite buttons, the
 * hint and error texts, the meeting link input, the scheduled meetings container and the upcoming
 * meetings list. inflate builds the layout and passes it to bind. bind looks up each child by
 * resource ID and either returns a fully populated binding or throws, naming the first missing ID.
 * Callers that already hold an inflated view can call bind directly, and getRoot returns the outer
 * LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import us.zoom.videomeetings.R;

public final class PbxInviteToMeetingBinding implements ViewBinding {
    public final Button btnClose;
    public final TextView invalidUrlText;
    public final Button inviteButton;
    public final TextView inviteHintText;
    public final EditText meetingLinkEditText;
    public final TextView noScheduledMeetingText;
    public final LinearLayout scheduledMeetingsLayout;
    /**
     * The root is private and returned by getRoot; every other field is a public child of it.
     */
    private final LinearLayout rootView;
    public final RecyclerView upComingListView;

    /**
     * Arguments arrive in bind's lookup order, after the root. Keep the two in step when adding a
     * view: several arguments share the TextView and Button types, so a swap would still compile.
     */
    private PbxInviteToMeetingBinding(LinearLayout linearLayout, Button button, TextView textView, Button inviteButton, TextView inviteHintText, EditText editText, TextView noScheduledMeetingText, LinearLayout scheduledMeetingsLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnClose = button;
        this.invalidUrlText = textView;
        this.inviteButton = inviteButton;
        this.inviteHintText = inviteHintText;
        this.meetingLinkEditText = editText;
        this.noScheduledMeetingText = noScheduledMeetingText;
        this.scheduledMeetingsLayout = scheduledMeetingsLayout;
        this.upComingListView = recyclerView;
    }

    /**
     * Parentless inflate: the root gets no layout params from a container, and the view is left
     * detached for the caller to place.
     */
    public static PbxInviteToMeetingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null; inflation never attaches directly, and the view
     * is added afterward only on request.
     */
    public static PbxInviteToMeetingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_invite_to_meeting_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Eight lookups run in order: btnClose, invalidUrlText, inviteButton, inviteHintText,
     * meetingLinkEditText, noScheduledMeetingText, scheduledMeetingsLayout, upComingListView. Each
     * is reached only if the one before it succeeded. For example, if invalidUrlText is absent, id
     * is left at that ID and nothing after it is looked up.
     */
    public static PbxInviteToMeetingBinding bind(View view) {
        int id = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.invalidUrlText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.inviteButton;
                Button inviteButton = (Button) ViewBindings.findChildViewById(view, id);
                if (inviteButton != null) {
                    id = R.id.inviteHintText;
                    TextView inviteHintText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (inviteHintText != null) {
                        id = R.id.meetingLinkEditText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.noScheduledMeetingText;
                            TextView noScheduledMeetingText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (noScheduledMeetingText != null) {
                                id = R.id.scheduledMeetingsLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.upComingListView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        // The cast assumes the layout root is a LinearLayout; any
                                        // other root type throws ClassCastException here.
                                        return new PbxInviteToMeetingBinding((LinearLayout) view, button, textView, inviteButton, inviteHintText, editText, noScheduledMeetingText, linearLayout, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null, so the exception names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
