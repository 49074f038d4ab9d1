package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for zm_conf_leave_menu; the root view must be a LinearLayout.
 */
public final class ConfLeaveMenuBinding implements ViewBinding {
    public final LinearLayout panelEndMeeting;
    public final LinearLayout panelLeaveMeeting;
    public final LinearLayout panelLeavePrompt;
    public final LinearLayout panelLeaveWithCall;
    private final LinearLayout rootView;
    public final TextView txtEndMeeting;
    public final TextView txtLeaveMeeting;
    public final TextView txtLeavePromt;

    private ConfLeaveMenuBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.panelEndMeeting = linearLayout2;
        this.panelLeaveMeeting = linearLayout3;
        this.panelLeavePrompt = linearLayout4;
        this.panelLeaveWithCall = linearLayout5;
        this.txtEndMeeting = textView;
        this.txtLeaveMeeting = textView2;
        this.txtLeavePromt = textView3;
    }

    public static ConfLeaveMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ConfLeaveMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself, so a true flag with
        // a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.zm_conf_leave_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ConfLeaveMenuBinding bind(View view) {
        // id is updated before each lookup so the exception can name the first required child that
        // is missing.
        int id = R.id.panelEndMeeting;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.panelLeaveMeeting;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.panelLeavePrompt;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout3 != null) {
                    id = R.id.panelLeaveWithCall;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout4 != null) {
                        id = R.id.txtEndMeeting;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.txtLeaveMeeting;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.txtLeavePromt;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    return new ConfLeaveMenuBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the seven child views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
