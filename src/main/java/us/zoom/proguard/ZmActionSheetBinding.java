/*
 * View binding for the zm_action_sheet layout, exposing its cancel button and menu list. inflate
 * always inflates the view detached, optionally adds it to the parent, then hands it to bind. bind
 * requires the root to be a ConstraintLayout, looks up each required child by ID, and throws if
 * one is missing.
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

public final class ZmActionSheetBinding implements ViewBinding {
    /**
     * container and the private rootView hold the same ConstraintLayout, because bind passes the
     * root for both.
     */
    public final ConstraintLayout container;
    public final Button cancelButton;
    public final ZMRecyclerView menuList;
    private final ConstraintLayout rootView;

    private ZmActionSheetBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Button button, ZMRecyclerView zMRecyclerView) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.cancelButton = button;
        this.menuList = zMRecyclerView;
    }

    public static ZmActionSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmActionSheetBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the ID currently being looked up, so the exception names the first child that
        // was not found.
        int i = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.menu_list;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, i);
            if (zMRecyclerView != null) {
                return new ZmActionSheetBinding(constraintLayout, constraintLayout, button, zMRecyclerView);
            }
        }
        // This is reached only when a required child is absent; the message uses the resource name
        // of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ZmActionSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the view the parent's layout
        // params; attachToParent set to true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_action_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
