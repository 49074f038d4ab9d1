/*
 * Binds the zm_verifying_meetingid layout to two typed fields, panelConnecting and connectingText.
 * inflate creates the tree and calls bindView, which looks up both children and fails with the
 * missing ID if either is absent.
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

public final class VerifyingMeetingIdBinding implements ViewBinding {
    public final LinearLayout panelConnecting;
    private final LinearLayout rootView;
    public final TextView connectingText;

    private VerifyingMeetingIdBinding(LinearLayout rootView, LinearLayout panelConnecting, TextView connectingText) {
        this.rootView = rootView;
        this.panelConnecting = panelConnecting;
        this.connectingText = connectingText;
    }

    public static VerifyingMeetingIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The root is inflated without attaching, then added through addView only when asked. This
     * needs a non-null parent; the one-argument overload passes null and false.
     */
    public static VerifyingMeetingIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_verifying_meetingid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bindView(root);
    }

    /**
     * txtConnecting is looked up only after panelConnecting has been found, and id tracks the last
     * ID tried. The root must be a LinearLayout for the cast to succeed.
     */
    public static VerifyingMeetingIdBinding bindView(View rootView) {
        int id = R.id.panelConnecting;
        LinearLayout panelConnecting = ViewBindings.findChildViewById(rootView, id);
        if (panelConnecting != null) {
            id = R.id.txtConnecting;
            TextView connectingText = ViewBindings.findChildViewById(rootView, id);
            if (connectingText != null) {
                return new VerifyingMeetingIdBinding((LinearLayout)rootView, panelConnecting, connectingText);
            }
        }

        // Reached only when one of the two lookups returned null; id names that view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
