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

/**
 * View binding for the PBX invite-to-meeting layout; all eight child fields are required and
 * non-null after bind().
 */
public final class PbxInviteToMeetingBinding implements ViewBinding {
    public final Button btnClose;
    public final TextView invalidUrlText;
    public final Button inviteButton;
    public final TextView inviteHintText;
    public final EditText meetingLinkEditText;
    public final TextView noScheduledMeetingText;
    public final LinearLayout scheduledMeetingsLayout;
    private final LinearLayout rootView;
    public final RecyclerView upComingListView;

    private PbxInviteToMeetingBinding(LinearLayout linearLayout, Button button, TextView textView, Button button2, TextView textView2, EditText editText, TextView textView3, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnClose = button;
        this.invalidUrlText = textView;
        this.inviteButton = button2;
        this.inviteHintText = textView2;
        this.meetingLinkEditText = editText;
        this.noScheduledMeetingText = textView3;
        this.scheduledMeetingsLayout = linearLayout2;
        this.upComingListView = recyclerView;
    }

    public static PbxInviteToMeetingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; inflation never attaches directly, and the view
     * is added afterward only on request.
     */
    public static PbxInviteToMeetingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_invite_to_meeting_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each ID is checked in field order; the first missing one aborts binding, and view must be
     * the LinearLayout root.
     */
    public static PbxInviteToMeetingBinding bind(View view) {
        int i = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.invalidUrlText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.inviteButton;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.inviteHintText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.meetingLinkEditText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = R.id.noScheduledMeetingText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.scheduledMeetingsLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.upComingListView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        return new PbxInviteToMeetingBinding((LinearLayout) view, button, textView, button2, textView2, editText, textView3, linearLayout, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that returned null, so the exception names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
