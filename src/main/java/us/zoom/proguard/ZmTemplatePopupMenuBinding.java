/*
 * View binding for the template popup menu layout. inflate builds the layout, optionally adds it
 * to the parent, and passes the root to bind. bind finds the one required menu list under the root
 * and fails fast when it is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMMenuListView;
import us.zoom.videomeetings.R;

/**
 * Holds the root and the single menu list of the popup menu layout.
 */
public final class ZmTemplatePopupMenuBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind checks that the menu list lies under it.
     */
    private final LinearLayout rootView;
    public final ZMMenuListView menuListView;

    private ZmTemplatePopupMenuBinding(LinearLayout rootView, ZMMenuListView menuListView) {
        this.rootView = rootView;
        this.menuListView = menuListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach, so the caller owns placing the returned root.
     */
    public static ZmTemplatePopupMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmTemplatePopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true and a null parent, addView on the next line throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.zm_template_popup_menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * With one required child no labeled block is needed; a missing menu list throws naming its
     * id.
     */
    public static ZmTemplatePopupMenuBinding bind(View rootView) {
        int id = R.id.menuListView;
        // Yields null when no view with this id lies under the root. A view of another type throws
        // ClassCastException on assignment.
        ZMMenuListView menuListView = ViewBindings.findChildViewById(rootView, id);
        if (menuListView == null) {
            // The message carries the resource name rather than the integer id, so the failure
            // says which view is absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ZmTemplatePopupMenuBinding((LinearLayout) rootView, menuListView);
    }
}
