/*
 * Wraps the zm_base_bottom_sheet_dialog layout so callers reach its views as typed fields instead
 * of repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds the coordinator, bottom sheet and touch-outside views and builds the binding, or throws if
 * any of them is absent. All fields are final, and the root is held as both rootView and
 * container.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class BaseBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final View touchOutside;

    /**
     * Private, so bind is the only way to get an instance, and bind passes the root twice: once as
     * rootView and once as container.
     */
    private BaseBottomSheetDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout bottomSheet, @NonNull View touchOutside) {
        this.rootView = rootView;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomSheet = bottomSheet;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root layout params
        // suited to parent without adding it, and addView below then attaches it, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_base_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that is missing;
        // checks run coordinator, then bottom sheet, then touch outside, and only the first
        // missing one is named.
        missingId: {
            // The root itself serves as the container, and this cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.coordinator;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.design_bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            return new BaseBottomSheetDialogBinding((FrameLayout) rootView, container,
                    coordinatorLayout, bottomSheet, touchOutside);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
