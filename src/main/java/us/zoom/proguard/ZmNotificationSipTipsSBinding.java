/*
 * Binds the small call-tip layout. inflate creates it from its resource, optionally adds it to a
 * parent, and calls bind. bind finds the two text views by id and wraps them with the LinearLayout
 * root, throwing if either is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationSipTipsSBinding implements androidx.viewbinding.ViewBinding {
    public final TextView callAction;
    public final TextView callName;
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    private ZmNotificationSipTipsSBinding(LinearLayout rootView, TextView callAction, TextView callName) {
        this.rootView = rootView;
        this.callAction = callAction;
        this.callName = callName;
    }

    public static ZmNotificationSipTipsSBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmNotificationSipTipsSBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so inflate returns the layout root that bind needs
        // rather than the parent.
        View root = inflater.inflate(R.layout.zm_notification_sip_tips_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmNotificationSipTipsSBinding bind(View rootView) {
        // call_action is checked before call_name, so when both are missing the message names
        // call_action.
        int id = R.id.call_action;
        TextView callAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (callAction != null) {
            id = R.id.call_name;
            TextView callName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callName != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                return new ZmNotificationSipTipsSBinding((LinearLayout) rootView, callAction, callName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
