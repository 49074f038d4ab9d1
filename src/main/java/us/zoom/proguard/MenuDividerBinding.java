/*
 * Wraps the root of the zm_menu_divider layout in a binding that exposes only that root; no child
 * views are looked up, so inflate and bind accept any view tree.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class MenuDividerBinding implements androidx.viewbinding.ViewBinding {

    private final View rootView;

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private MenuDividerBinding(View view) {
        this.rootView = view;
    }

    public static MenuDividerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_menu_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MenuDividerBinding bind(View view) {
        // The only check bind makes: a null view throws NullPointerException with the message
        // rootView, and any non-null view of any type is accepted because rootView is held as a
        // plain View.
        Objects.requireNonNull(view, "rootView");
        return new MenuDividerBinding(view);
    }
}
