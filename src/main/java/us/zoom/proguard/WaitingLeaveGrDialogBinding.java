/*
 * View binding for the zm_waiting_leave_gr_dialog layout, exposing its LinearLayout root and its
 * single ZmCircleProgressbar child.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import us.zoom.videomeetings.R;

public final class WaitingLeaveGrDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Resolved by bind from R.id.circleProgressBar, so it is never null in a constructed binding.
     */
    public final ZmCircleProgressbar circleProgressBar;

    private WaitingLeaveGrDialogBinding(LinearLayout rootView, ZmCircleProgressbar circleProgressBar) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WaitingLeaveGrDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to the parent only when attachToParent is
     * true.
     */
    public static WaitingLeaveGrDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_waiting_leave_gr_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the one required child. If it is missing, control falls out of the labelled block
     * with id still set to it.
     */
    public static WaitingLeaveGrDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.circleProgressBar;
            ZmCircleProgressbar circleProgressBar = (ZmCircleProgressbar) ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar != null) {

                return new WaitingLeaveGrDialogBinding((LinearLayout) rootView, circleProgressBar);
            }
        }
        // getResourceName turns the numeric ID back into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
