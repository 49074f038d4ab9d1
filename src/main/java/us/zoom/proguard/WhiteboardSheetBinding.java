/*
 * Binds the whiteboard sheet layout's cancel button and menu list to typed fields, and exposes the
 * root ConstraintLayout as container. inflate creates the view detached and attaches it only on
 * request. bind then looks up the two children and either returns the holder or throws an
 * exception naming the missing id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class WhiteboardSheetBinding implements ViewBinding {
    public final Button cancelButton;
    public final ConstraintLayout container;
    public final ZMRecyclerView menuList;
    private final ConstraintLayout rootView;

    private WhiteboardSheetBinding(ConstraintLayout rootView, ConstraintLayout container, Button cancelButton, ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.container = container;
        this.cancelButton = cancelButton;
        this.menuList = menuList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WhiteboardSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WhiteboardSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_whiteboard_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WhiteboardSheetBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even when both children exist; the same object is later passed as
        // both rootView and container.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int i = R.id.btnCancel;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (cancelButton != null) {
            // i is updated before each lookup so that the exception below reports the id that was
            // not found; e.g. a missing list gives menu_list in the message.
            i = R.id.menu_list;
            ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (menuList != null) {
                return new WhiteboardSheetBinding(container, container, cancelButton, menuList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
