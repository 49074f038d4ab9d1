/*
 * Binds the navigation item layout to typed fields. inflate creates the view tree and then calls
 * bind. bind looks up the badge, icon and title children by id and wraps them, together with the
 * root, in one immutable holder. Callers use inflate when the view must be created, or bind when a
 * tree already exists; either way, bind returns a complete holder or throws.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NavigationItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView badgeText;
    public final ImageView iconView;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private NavigationItemBinding(ConstraintLayout rootView, TextView badgeText, ImageView iconView, TextView titleText) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and is added by hand only when attachToParent is
     * true, so that case requires a non-null parent.
     */
    public static NavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_navigation_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order, and i is updated before each lookup, so the
     * exception names the first missing view; e.g. if the icon is absent, i holds
     * navigationItemIcon when the throw is reached.
     */
    public static NavigationItemBinding bind(View rootView) {
        int i = R.id.navigationItemBadge;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (badgeText != null) {
            i = R.id.navigationItemIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconView != null) {
                i = R.id.navigationItemTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (titleText != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; any other root
                    // fails here with ClassCastException.
                    return new NavigationItemBinding((ConstraintLayout) rootView, badgeText, iconView, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
