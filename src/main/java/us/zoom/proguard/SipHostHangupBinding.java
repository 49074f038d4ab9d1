/*
 * Binds the SIP host hangup bottom sheet layout: a NestedScrollView root containing a leave
 * button, an item container and a title text. inflate creates the hierarchy and passes it to bind.
 * bind finds the three children in the order leave button, container, title, and throws a
 * NullPointerException naming the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipHostHangupBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final Button leaveButton;
    public final LinearLayout itemContainer;
    public final TextView titleText;

    private SipHostHangupBinding(NestedScrollView nestedScrollView, Button button, LinearLayout linearLayout, TextView textView) {
        this.rootView = nestedScrollView;
        this.leaveButton = button;
        this.itemContainer = linearLayout;
        this.titleText = textView;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static SipHostHangupBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static SipHostHangupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since the view is added to it by
        // hand after inflation.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_host_hangup_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static SipHostHangupBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.btnLeave;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.itemContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.txtTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root must be a NestedScrollView for this cast to succeed.
                    return new SipHostHangupBinding((NestedScrollView) view, button, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
