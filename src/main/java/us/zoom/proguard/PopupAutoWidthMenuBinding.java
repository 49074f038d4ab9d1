/*
 * View binding for the zm_popup_auto_width_menu layout that exposes its ZMMenuListView. inflate
 * creates the view and hands it to bind, which returns a binding with menuListView set or throws a
 * NullPointerException naming menuListView when that child is absent.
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

public final class PopupAutoWidthMenuBinding implements ViewBinding {

    private final LinearLayout root;

    public final ZMMenuListView menuListView;

    private PopupAutoWidthMenuBinding(LinearLayout root, ZMMenuListView menuListView) {
        this.root = root;
        this.menuListView = menuListView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is built without parent layout params and is not
     * attached anywhere.
     */
    public static PopupAutoWidthMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PopupAutoWidthMenuBinding inflate(LayoutInflater layoutInflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_popup_auto_width_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupAutoWidthMenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.menuListView;
            ZMMenuListView menuListView = ViewBindings.findChildViewById(rootView, id);
            if (menuListView == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new PopupAutoWidthMenuBinding((LinearLayout) rootView, menuListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
