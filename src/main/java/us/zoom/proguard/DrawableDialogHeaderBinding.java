package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binds the two required children of the dialog header layout; the root is the LinearLayout
 * itself.
 */
public final class DrawableDialogHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final ZMCommonTextView txtName;

    private DrawableDialogHeaderBinding(LinearLayout rootView, ImageView appIcon, ZMCommonTextView txtName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.txtName = txtName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DrawableDialogHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards only when attachToParent is true, so viewGroup
     * must be non-null whenever attachToParent is true.
     */
    public static DrawableDialogHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_drawable_dialog_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Fails fast: the first missing child ends the lookup, and id still holds that child's ID for
     * the error message.
     */
    public static DrawableDialogHeaderBinding bind(View view) {
        int id = R.id.appIcon;
        ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = R.id.txtName;
            ZMCommonTextView txtName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (txtName != null) {
                return new DrawableDialogHeaderBinding((LinearLayout) view, appIcon, txtName);
            }
        }
        // Reached only when a lookup returned null; the message names the resource that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
