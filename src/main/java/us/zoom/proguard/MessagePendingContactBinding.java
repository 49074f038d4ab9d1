/*
 * Wraps the zm_message_pending_contact layout, whose root must be a LinearLayout, and exposes the
 * TextView with id txtMessage as messageText. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the resource when that view is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessagePendingContactBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;

    private MessagePendingContactBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MessagePendingContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessagePendingContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind sees the layout's own root. It is added
        // to parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.zm_message_pending_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessagePendingContactBinding bind(View rootView) {
        int id = R.id.txtMessage;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws a ClassCastException if the bound root is not a LinearLayout.
        return new MessagePendingContactBinding((LinearLayout) rootView, messageText);
    }
}
