/*
 * Binds a message alert layout: a RelativeLayout root with an avatar and three text views for
 * content, name and time. Inflation goes through bind. bind looks up each child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class MessageAlertAvailableBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    public final AvatarView avatarView;

    /**
     * Not looked up by id: bind stores the root view here, so rootCopy and getRoot return the same
     * object.
     */
    public final RelativeLayout rootCopy;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvTime;

    private MessageAlertAvailableBinding(RelativeLayout relativeLayout, AvatarView avatarView, RelativeLayout rootCopy, TextView textView, TextView tvName, TextView tvTime) {
        this.rootView = relativeLayout;
        this.avatarView = avatarView;
        this.rootCopy = rootCopy;
        this.tvContent = textView;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public static MessageAlertAvailableBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when attachToParent is true;
     * viewGroup must then be non-null.
     */
    public static MessageAlertAvailableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_message_alert_available, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MessageAlertAvailableBinding bind(View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            // The root is cast only after the avatar is found. A wrong root type therefore throws
            // ClassCastException only when the avatar exists, and before any text lookup runs.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.tvContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tvTime;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTime != null) {
                        return new MessageAlertAvailableBinding(relativeLayout, avatarView, relativeLayout, textView, tvName, tvTime);
                    }
                }
            }
        }
        // id holds the last id tried. For example, a missing tvName yields a message with the
        // tvName resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
