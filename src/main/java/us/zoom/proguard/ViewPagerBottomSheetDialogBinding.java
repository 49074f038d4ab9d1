/*
 * Binds a bottom-sheet dialog layout: a CoordinatorLayout root containing a FrameLayout sheet
 * container and a touch-outside view. inflate delegates to bind. bind checks the sheet first, then
 * the touch-outside view, and throws a NullPointerException naming whichever id is missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ViewPagerBottomSheetDialogBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout bottomSheet;

    /**
     * A plain View found by the touch_outside id; its concrete type is not checked.
     */
    public final View touchOutside;

    private ViewPagerBottomSheetDialogBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, View view) {
        this.rootView = coordinatorLayout;
        this.bottomSheet = frameLayout;
        this.touchOutside = view;
    }

    public static ViewPagerBottomSheetDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null viewGroup. The view is always inflated without
     * attaching and added afterwards.
     */
    public static ViewPagerBottomSheetDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_view_pager_bottom_sheet_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPagerBottomSheetDialogBinding bind(View view) {
        int id = R.id.design_bottom_sheet;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.touch_outside;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                // The root is cast to CoordinatorLayout only after both children are found. A
                // wrong root type therefore surfaces as ClassCastException, not as the
                // missing-view message.
                return new ViewPagerBottomSheetDialogBinding((CoordinatorLayout) view, frameLayout, findChildViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
