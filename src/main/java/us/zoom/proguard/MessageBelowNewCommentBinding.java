/*
 * Wraps the zm_message_below_new_comment layout, whose root must be a RelativeLayout, and exposes
 * its root and the TextView found by the id lable. Both inflate overloads build the tree and pass
 * it to bind, which throws a NullPointerException naming the id when that TextView is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageBelowNewCommentBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout container;
    public final TextView label;

    private MessageBelowNewCommentBinding(RelativeLayout rootView, TextView label, RelativeLayout container) {
        this.rootView = rootView;
        this.label = label;
        this.container = container;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static MessageBelowNewCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBelowNewCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind sees the layout's own root. It is added
        // to parent afterwards only on request, so parent must then be non-null.
        View root = inflater.inflate(R.layout.zm_message_below_new_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBelowNewCommentBinding bind(View rootView) {
        int id = R.id.lable;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            // container is the root itself, so container and getRoot() return the same view.
            RelativeLayout container = (RelativeLayout) rootView;
            return new MessageBelowNewCommentBinding((RelativeLayout) rootView, label, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
