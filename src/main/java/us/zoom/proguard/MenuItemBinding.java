/*
 * Binds R.layout.zm_menu_item to typed fields for its checked text, icon and label. inflate
 * creates the layout and passes the root to bind. bind requires all three children and throws,
 * naming the first one it did not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class MenuItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ZMCheckedTextView check;
    public final ImageView icon;
    public final TextView label;

    private MenuItemBinding(LinearLayout rootView, ZMCheckedTextView check, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
        this.label = label;
    }

    public static MenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. Attaching happens through addView, so parent must be
     * non-null when attachToParent is true.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuItemBinding bind(View rootView) {
        // Lookups run in the order check, imgIcon, txtLabel. id keeps the last one tried, so the
        // exception message names the first missing view.
        int id = R.id.check;
        ZMCheckedTextView check = ViewBindings.findChildViewById(rootView, id);
        if (check != null) {
            id = R.id.imgIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.txtLabel;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // rootView must be a LinearLayout for this cast to succeed, or a
                    // ClassCastException is thrown.
                    return new MenuItemBinding((LinearLayout) rootView, check, icon, label);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
