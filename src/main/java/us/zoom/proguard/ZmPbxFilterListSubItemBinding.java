/*
 * Binds the views of a PBX filter list sub-item layout, which has a ConstraintLayout root with a
 * selection icon and two labels. The inflate overloads inflate the row unattached, add it to the
 * parent only on request, and pass the root to bind. bind looks up each of the three children and
 * returns direct references to them, or fails naming the first one it could not find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxFilterListSubItemBinding implements ViewBinding {
    public final ImageView ivSelect;
    private final ConstraintLayout rootView;
    public final TextView txtLabel;
    public final TextView txtSubLabel;

    private ZmPbxFilterListSubItemBinding(ConstraintLayout rootView2, ImageView ivSelect2, TextView txtLabel2, TextView txtSubLabel2) {
        this.rootView = rootView2;
        this.ivSelect = ivSelect2;
        this.txtLabel = txtLabel2;
        this.txtSubLabel = txtSubLabel2;
    }

    public static ZmPbxFilterListSubItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPbxFilterListSubItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached so that bind runs on it; with attachToParent true,
        // parent must be non-null because it is added by hand.
        View root = inflater.inflate(R.layout.zm_pbx_filter_list_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id is reassigned before each lookup, so on failure it holds the id of the first missing
     * child. For example, if ivSelect is found but txtLabel is not, the message names txtLabel.
     */
    public static ZmPbxFilterListSubItemBinding bind(View rootView2) {
        int id = R.id.ivSelect;
        ImageView ivSelect2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivSelect2 != null) {
            id = R.id.txtLabel;
            TextView txtLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (txtLabel2 != null) {
                id = R.id.txtSubLabel;
                TextView txtSubLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (txtSubLabel2 != null) {
                    return new ZmPbxFilterListSubItemBinding((ConstraintLayout) rootView2, ivSelect2, txtLabel2, txtSubLabel2);
                }
            }
        }
        // Reached only when one of the three lookups returned null. The resource name of the
        // missing id is resolved through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
