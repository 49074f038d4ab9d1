/*
 * Binds the list item layout, exposing its selection icon, label and sub-label under a
 * RelativeLayout root. Both inflate overloads build the view and hand it to bind. bind looks up
 * each child and creates the binding only when all three exist; otherwise it throws a
 * NullPointerException that names the first child it could not find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmListItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivSelect;

    public final ZMCommonTextView txtLabel;

    public final ZMCommonTextView txtSubLabel;

    private ZmListItemBinding(RelativeLayout relativeLayout, ImageView imageView, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtSubLabel) {
        this.rootView = relativeLayout;
        this.ivSelect = imageView;
        this.txtLabel = zMCommonTextView;
        this.txtSubLabel = txtSubLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ZmListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true attaches the new view to viewGroup, so viewGroup must then be non-null.
     */
    public static ZmListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the children in the order ivSelect, txtLabel, txtSubLabel and stops at the first
     * missing one, which id records so the exception can name it. For example, with ivSelect
     * present and both labels missing, only txtLabel is reported. The root is cast to
     * RelativeLayout only on success.
     */
    public static ZmListItemBinding bind(View view) {
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelect);
        if (imageView != null) {
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtLabel);
            if (zMCommonTextView != null) {
                ZMCommonTextView txtSubLabel = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtSubLabel);
                if (txtSubLabel != null) {
                    return new ZmListItemBinding((RelativeLayout) view, imageView, zMCommonTextView, txtSubLabel);
                }
                id = R.id.txtSubLabel;
            } else {
                id = R.id.txtLabel;
            }
        } else {
            id = R.id.ivSelect;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
