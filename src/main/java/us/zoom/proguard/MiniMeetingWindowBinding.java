/*
 * View binding for the mini meeting window layout. inflate builds the layout, and bind looks up
 * its two required children and returns typed references to them alongside the root
 * RelativeLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.sdk.MinMeetingView;
import us.zoom.videomeetings.R;

public final class MiniMeetingWindowBinding implements ViewBinding {
    public final MinMeetingView bigVideoView;
    private final RelativeLayout rootView;
    public final TextView txtWaitingTitle;

    private MiniMeetingWindowBinding(RelativeLayout relativeLayout, MinMeetingView minMeetingView, TextView textView) {
        this.rootView = relativeLayout;
        this.bigVideoView = minMeetingView;
        this.txtWaitingTitle = textView;
    }

    public static MiniMeetingWindowBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added only when attachToParent is true. A null parent with attachToParent true
     * throws.
     */
    public static MiniMeetingWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the root take layout params from
        // viewGroup, and attaching stays under the caller's flag.
        View inflate = layoutInflater.inflate(R.layout.zm_sdk_mini_meeting_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MiniMeetingWindowBinding bind(View view) {
        // id always holds the last ID looked up, so a failed lookup names that missing view in the
        // exception. bigVideoView is checked before txtWaitingTitle.
        int id = R.id.bigVideoView;
        MinMeetingView minMeetingView = (MinMeetingView) ViewBindings.findChildViewById(view, id);
        if (minMeetingView != null) {
            id = R.id.txtWaitingTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root view itself must be a RelativeLayout; any other type fails the cast.
                return new MiniMeetingWindowBinding((RelativeLayout) view, minMeetingView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
