/*
 * View binding for an item layout: a ConstraintLayout root with a divider view and name and value
 * text views. inflate builds the layout and hands it to bind. bind looks up each child by id and
 * throws with that id's resource name if one is missing, so any binding it returns has all three
 * views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SsoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final TextView nameText;
    public final TextView valueText;

    private SsoItemBinding(ConstraintLayout rootView, View divider, TextView nameText, TextView valueText) {
        this.rootView = rootView;
        this.divider = divider;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SsoItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached.
        return inflate(inflater, null, false);
    }

    public static SsoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added with addView, so root is the layout's
        // own root. Passing attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.zm_ssov_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SsoItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing child. For
        // example, if ssosItem_line and ssosItem_tv_name are found but ssosItem_tv_value is not,
        // the message names ssosItem_tv_value.
        missingId: {
            id = R.id.ssosItem_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ssosItem_tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.ssosItem_tv_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new SsoItemBinding((ConstraintLayout) rootView, divider, nameText, valueText);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
