/*
 * View binding for the whiteboard menu popup layout, whose LinearLayout root must contain a
 * RecyclerView with ID rvList. inflate creates the layout, attaches it if asked, and hands it to
 * bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardMenuPopupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private WhiteboardMenuPopupBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static WhiteboardMenuPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static WhiteboardMenuPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachToParent) {
        View view = inflater.inflate(R.layout.zm_whiteboard_menu_popup_common, parent, false);
        if (isAttachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * There is only one required child; if it is missing, the exception names rvList's full
     * resource name. findChildViewById looks only below the root, and a root that is not a
     * LinearLayout fails the cast with ClassCastException instead.
     */
    public static WhiteboardMenuPopupBinding bind(View rootView) {
        int id = R.id.rvList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new WhiteboardMenuPopupBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
