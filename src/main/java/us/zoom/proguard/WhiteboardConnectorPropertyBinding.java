/*
 * Binds the zm_whiteboard_menu_popup_connector_property layout: a LinearLayout root holding four
 * ShapeIconView children named dashed, solid, thick and thin. inflate builds the tree and hands
 * the root to bind. bind returns a binding only when all four are found; otherwise it throws,
 * naming the first missing id. Fields of a returned binding are therefore non-null.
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

public final class WhiteboardConnectorPropertyBinding implements ViewBinding {
    public final ShapeIconView ivDashed;
    public final ShapeIconView ivSolid;
    public final ShapeIconView ivThick;
    public final ShapeIconView ivThin;
    private final LinearLayout rootView;

    private WhiteboardConnectorPropertyBinding(LinearLayout rootView, ShapeIconView ivDashed, ShapeIconView ivSolid, ShapeIconView ivThick, ShapeIconView ivThin) {
        this.rootView = rootView;
        this.ivDashed = ivDashed;
        this.ivSolid = ivSolid;
        this.ivThick = ivThick;
        this.ivThin = ivThin;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static WhiteboardConnectorPropertyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
     * root rather than the parent. When attachToParent is true, parent must be non-null.
     */
    public static WhiteboardConnectorPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_whiteboard_menu_popup_connector_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ivDashed, ivSolid, ivThick, ivThin. For example, if ivSolid and ivThin are
     * both missing, the exception names ivSolid.
     */
    public static WhiteboardConnectorPropertyBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int i = R.id.ivDashed;
        lookup:
        {
            ShapeIconView ivDashed = (ShapeIconView) ViewBindings.findChildViewById(rootView, i);
            if (ivDashed == null) {
                break lookup;
            }
            i = R.id.ivSolid;
            ShapeIconView ivSolid = (ShapeIconView) ViewBindings.findChildViewById(rootView, i);
            if (ivSolid == null) {
                break lookup;
            }
            i = R.id.ivThick;
            ShapeIconView ivThick = (ShapeIconView) ViewBindings.findChildViewById(rootView, i);
            if (ivThick == null) {
                break lookup;
            }
            i = R.id.ivThin;
            ShapeIconView ivThin = (ShapeIconView) ViewBindings.findChildViewById(rootView, i);
            if (ivThin == null) {
                break lookup;
            }
            // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
            return new WhiteboardConnectorPropertyBinding((LinearLayout) rootView, ivDashed, ivSolid, ivThick, ivThin);
        }
        // i still holds the failing id because it is assigned before each lookup.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
