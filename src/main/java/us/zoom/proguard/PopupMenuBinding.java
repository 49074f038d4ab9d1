/*
 * Binds the popup-menu layout, a LinearLayout root holding one required ZMMenuListView, to a typed
 * field. inflate inflates detached, adds to a parent only when asked, and calls bind.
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

public final class PopupMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMMenuListView menuListView;

    private PopupMenuBinding(LinearLayout rootView, ZMMenuListView menuListView) {
        this.rootView = rootView;
        this.menuListView = menuListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up only menuListView; if it is absent the labeled block is left and the code below
     * throws naming that id, otherwise the root is cast to LinearLayout and wrapped.
     */
    public static PopupMenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.menuListView;
            ZMMenuListView menuListView = ViewBindings.findChildViewById(rootView, id);
            if (menuListView == null) {
                break missingId;
            }

            return new PopupMenuBinding((LinearLayout) rootView, menuListView);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
