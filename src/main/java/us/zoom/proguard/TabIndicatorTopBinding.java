/*
 * Binds the four required child views of the zm_tab_indicator_top layout, whose root is a
 * RelativeLayout. inflate builds the tree detached, adds it to the parent only on request and
 * passes it to bind. bind looks up each child by ID in order and throws with the name of the first
 * missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class TabIndicatorTopBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView icon;
    public final LinearLayout imageText;
    public final ZMCommonTextView title;
    public final ZMCommonTextView txtNoteBubble;

    /**
     * Private, so instances come only from bind after every view was found.
     */
    private TabIndicatorTopBinding(RelativeLayout rootView, ImageView icon, LinearLayout imageText, ZMCommonTextView title, ZMCommonTextView txtNoteBubble) {
        this.rootView = rootView;
        this.icon = icon;
        this.imageText = imageText;
        this.title = title;
        this.txtNoteBubble = txtNoteBubble;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static TabIndicatorTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabIndicatorTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout's own root comes back for bind.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_tab_indicator_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the last lookup tried. For example, if title is missing, id equals
     * R.id.title when the lookups stop, and the error names that ID.
     */
    public static TabIndicatorTopBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.imageText;
            LinearLayout imageText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageText != null) {
                id = R.id.title;
                ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.txtNoteBubble;
                    ZMCommonTextView txtNoteBubble = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtNoteBubble != null) {
                        // The root is cast to RelativeLayout, so a layout with another root type
                        // throws ClassCastException here.
                        return new TabIndicatorTopBinding((RelativeLayout) rootView, icon, imageText, title, txtNoteBubble);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; it throws instead of returning a binding with
        // null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
