/*
 * View binding for a menu layout of five ShapeIconView children under a LinearLayout root. inflate
 * creates the layout and passes it to bind, which finds each child by ID and either returns the
 * binding or throws, naming the first missing child.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * Every field is final and, once built through bind, non-null.
 */
public final class WhiteboardScribbleMenuBinding implements ViewBinding {
    public final ShapeIconView ivColor;
    public final ShapeIconView ivMore;
    public final ShapeIconView ivRegular;
    public final ShapeIconView ivThick;
    public final ShapeIconView ivThin;
    private final LinearLayout rootView;

    /**
     * Private, with bind as its only caller after the null checks; the four same-typed icon
     * parameters after ivColor must stay in field order, or icons bind to the wrong fields.
     */
    private WhiteboardScribbleMenuBinding(LinearLayout linearLayout, ShapeIconView shapeIconView,
                                          ShapeIconView ivMore, ShapeIconView ivRegular,
                                          ShapeIconView ivThick, ShapeIconView ivThin) {
        this.rootView = linearLayout;
        this.ivColor = shapeIconView;
        this.ivMore = ivMore;
        this.ivRegular = ivRegular;
        this.ivThick = ivThick;
        this.ivThin = ivThin;
    }

    public static WhiteboardScribbleMenuBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false during inflation; the view is added afterwards only when attachToParent is true,
     * which needs a non-null viewGroup.
     */
    public static WhiteboardScribbleMenuBinding inflate(LayoutInflater layoutInflater,
                                                        ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_scribble_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WhiteboardScribbleMenuBinding bind(View view) {
        // Lookups run in a fixed order starting with ivColor, and the chain stops at the first
        // null.
        int id = R.id.ivColor;
        ShapeIconView shapeIconView = (ShapeIconView) ViewBindings.findChildViewById(view, id);
        if (shapeIconView != null) {
            id = R.id.ivMore;
            ShapeIconView ivMore = (ShapeIconView) ViewBindings.findChildViewById(view, id);
            if (ivMore != null) {
                id = R.id.ivRegular;
                ShapeIconView ivRegular = (ShapeIconView) ViewBindings.findChildViewById(view, id);
                if (ivRegular != null) {
                    id = R.id.ivThick;
                    ShapeIconView ivThick = (ShapeIconView) ViewBindings.findChildViewById(view, id);
                    if (ivThick != null) {
                        id = R.id.ivThin;
                        ShapeIconView ivThin = (ShapeIconView) ViewBindings.findChildViewById(view, id);
                        if (ivThin != null) {
                            // The cast requires the root to be a LinearLayout; any other root type
                            // throws ClassCastException here.
                            return new WhiteboardScribbleMenuBinding((LinearLayout) view, shapeIconView, ivMore, ivRegular, ivThick, ivThin);
                        }
                    }
                }
            }
        }
        // id still names the lookup that failed, which is the ID reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root view that was passed to bind.
        return this.rootView;
    }
}
