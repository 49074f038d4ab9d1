/*
 * Binds the zm_conf_leave_menu layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up four LinearLayout panels and three TextViews by resource id and
 * stores them with the root in a holder whose fields never change. Callers reach the menu's views
 * through the public final fields, and the root LinearLayout through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ConfLeaveMenuBinding implements ViewBinding {
    public final LinearLayout panelEndMeeting;
    public final LinearLayout panelLeaveMeeting;
    public final LinearLayout panelLeavePrompt;
    public final LinearLayout panelLeaveWithCall;
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
     * with a different root type fails at that cast with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView txtEndMeeting;
    public final TextView txtLeaveMeeting;
    public final TextView txtLeavePromt;

    private ConfLeaveMenuBinding(LinearLayout rootView, LinearLayout panelEndMeeting, LinearLayout panelLeaveMeeting, LinearLayout panelLeavePrompt, LinearLayout panelLeaveWithCall, TextView txtEndMeeting, TextView txtLeaveMeeting, TextView txtLeavePromt) {
        this.rootView = rootView;
        this.panelEndMeeting = panelEndMeeting;
        this.panelLeaveMeeting = panelLeaveMeeting;
        this.panelLeavePrompt = panelLeavePrompt;
        this.panelLeaveWithCall = panelLeaveWithCall;
        this.txtEndMeeting = txtEndMeeting;
        this.txtLeaveMeeting = txtLeaveMeeting;
        this.txtLeavePromt = txtLeavePromt;
    }

    public static ConfLeaveMenuBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root has no parent. Layout params are also not
        // generated from one, and the caller must add the view itself.
        return inflate(layoutInflater, null, false);
    }

    public static ConfLeaveMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, so bind receives
        // the layout's own root whether or not it is attached.
        View inflate = layoutInflater.inflate(R.layout.zm_conf_leave_menu, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ConfLeaveMenuBinding bind(View view) {
        // id is reassigned before each lookup, so the exception below names the first missing
        // child. For example, if txtEndMeeting is absent, the four panel lookups succeed and the
        // message carries the resource name of R.id.txtEndMeeting.
        int id = R.id.panelEndMeeting;
        LinearLayout panelEndMeeting = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (panelEndMeeting != null) {
            id = R.id.panelLeaveMeeting;
            LinearLayout panelLeaveMeeting = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (panelLeaveMeeting != null) {
                id = R.id.panelLeavePrompt;
                LinearLayout panelLeavePrompt = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelLeavePrompt != null) {
                    id = R.id.panelLeaveWithCall;
                    LinearLayout panelLeaveWithCall = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (panelLeaveWithCall != null) {
                        id = R.id.txtEndMeeting;
                        TextView txtEndMeeting = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtEndMeeting != null) {
                            id = R.id.txtLeaveMeeting;
                            TextView txtLeaveMeeting = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtLeaveMeeting != null) {
                                id = R.id.txtLeavePromt;
                                TextView txtLeavePromt = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtLeavePromt != null) {
                                    // Reached only when all seven child lookups returned a view.
                                    return new ConfLeaveMenuBinding((LinearLayout) view, panelEndMeeting, panelLeaveMeeting, panelLeavePrompt, panelLeaveWithCall, txtEndMeeting, txtLeaveMeeting, txtLeavePromt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. getResourceName turns the last stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
