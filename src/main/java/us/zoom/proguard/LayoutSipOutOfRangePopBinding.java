/*
 * Binds the SIP out-of-range popup layout to its two text views. inflate builds the tree and
 * delegates to bind, which requires tv_tips and then tv_title. If either is missing, bind throws a
 * NullPointerException naming that ID. The root view must be a FrameLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LayoutSipOutOfRangePopBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvTips;
    public final TextView tvTitle;

    private LayoutSipOutOfRangePopBinding(FrameLayout frameLayout, TextView textView, TextView tvTitle) {
        this.rootView = frameLayout;
        this.tvTips = textView;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSipOutOfRangePopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and then adds to viewGroup only when attachToParent is true, so a null viewGroup is
     * allowed only with attachToParent false.
     */
    public static LayoutSipOutOfRangePopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while inflating unattached lets the parent supply the root's layout
        // params before any manual addView.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_out_of_range_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * tv_tips is checked before tv_title, so if both are missing, only tv_tips is reported in the
     * exception.
     */
    public static LayoutSipOutOfRangePopBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
        if (textView != null) {
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                // The cast requires the layout root to be a FrameLayout, otherwise a
                // ClassCastException is thrown.
                return new LayoutSipOutOfRangePopBinding((FrameLayout) view, textView, tvTitle);
            }
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_tips));
    }
}
