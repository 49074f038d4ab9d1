/*
 * Wraps the SIP notification tips layout and holds typed references to its three text views: call
 * action, its description, and call name. inflate loads the layout and passes the root to bind.
 * bind either returns a complete binding or throws naming the first missing id.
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

public final class NotificationSipTipsBinding implements ViewBinding {
    public final TextView callAction;
    public final TextView callActionDes;
    public final TextView callName;
    /**
     * bind casts its argument to LinearLayout, so the layout root must be one.
     */
    private final LinearLayout rootView;

    private NotificationSipTipsBinding(LinearLayout linearLayout, TextView textView,
                                       TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.callAction = textView;
        this.callActionDes = textView2;
        this.callName = textView3;
    }

    public static NotificationSipTipsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true. Inflating with attachToRoot false
     * keeps the returned view as the layout root, which is what bind expects.
     */
    public static NotificationSipTipsBinding inflate(LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_notification_sip_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks call_action, then call_action_des, then call_name. The first one missing stops the
     * lookups and becomes the id in the exception message.
     */
    public static NotificationSipTipsBinding bind(View view) {
        int missingId;
        TextView callAction = (TextView) ViewBindings.findChildViewById(view, R.id.call_action);
        if (callAction != null) {
            TextView callActionDes = (TextView) ViewBindings.findChildViewById(view, R.id.call_action_des);
            if (callActionDes != null) {
                TextView callName = (TextView) ViewBindings.findChildViewById(view, R.id.call_name);
                if (callName != null) {
                    return new NotificationSipTipsBinding((LinearLayout) view, callAction, callActionDes, callName);
                }
                missingId = R.id.call_name;
            } else {
                missingId = R.id.call_action_des;
            }
        } else {
            missingId = R.id.call_action;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
