/*
 * Binds the zm_top_toast layout to typed fields: a FrameLayout root holding a content layout, an
 * icon and a message. inflate creates the tree and passes it to bind, which checks three children
 * in order and throws a NullPointerException naming the first missing one.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class TopToastBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final TextView messageView;

    /**
     * The bound root, cast to FrameLayout in bind and exposed through getRoot.
     */
    private final FrameLayout rootView;

    private TopToastBinding(FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = frameLayout;
        this.contentLayout = linearLayout;
        this.iconView = imageView;
        this.messageView = textView;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static TopToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TopToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_top_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TopToastBinding bind(View view) {
        // The contentLayout field comes from R.id.contentView; id is set before each lookup so the
        // exception below names the one that failed.
        int id = R.id.contentView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentView);
        if (linearLayout != null) {
            id = R.id.imgIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
            if (imageView != null) {
                id = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (textView != null) {
                    // The root cast happens last: a root that is not a FrameLayout throws
                    // ClassCastException even when all three children exist.
                    return new TopToastBinding((FrameLayout) view, linearLayout, imageView, textView);
                }
            }
        }
        // Example: with no R.id.imgIcon in the tree, the first lookup passes, id becomes
        // R.id.imgIcon, and that resource's name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
