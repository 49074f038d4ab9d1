/*
 * View binding for the vertical action dialog layout, whose LinearLayout root holds three button
 * text views plus message and title text views. inflate builds the layout and bind resolves each
 * child by id, throwing if any is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class VerticalActionDialogBinding implements ViewBinding {
    public final TextView btnNegative;
    public final TextView btnNeutral;
    public final TextView btnPositive;
    public final TextView msgText;
    private final LinearLayout rootView;
    public final TextView titleText;

    /**
     * Arguments run root, negative, neutral, positive, message, title, and bind passes them in
     * that order. Swapping two would bind the wrong view to a field without any error.
     */
    private VerticalActionDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.btnNegative = textView;
        this.btnNeutral = textView2;
        this.btnPositive = textView3;
        this.msgText = textView4;
        this.titleText = textView5;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VerticalActionDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand when attachToParent is true, which
     * needs a non-null viewGroup. The one-argument overload passes null and false.
     */
    public static VerticalActionDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_vertical_action_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run negative, neutral, positive, msg, title, and i holds the id of the current
     * lookup. The exception therefore names the first missing view, e.g. a layout without msg
     * reports the resource name of R.id.msg. A root that is not a LinearLayout fails the cast.
     */
    public static VerticalActionDialogBinding bind(View view) {
        int i = R.id.btnNegative;
        TextView btnNegative = (TextView) ViewBindings.findChildViewById(view, i);
        if (btnNegative != null) {
            i = R.id.btnNeutral;
            TextView btnNeutral = (TextView) ViewBindings.findChildViewById(view, i);
            if (btnNeutral != null) {
                i = R.id.btnPositive;
                TextView btnPositive = (TextView) ViewBindings.findChildViewById(view, i);
                if (btnPositive != null) {
                    i = R.id.msg;
                    TextView msgText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (msgText != null) {
                        i = R.id.title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (titleText != null) {
                            return new VerticalActionDialogBinding((LinearLayout) view, btnNegative, btnNeutral, btnPositive, msgText, titleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
