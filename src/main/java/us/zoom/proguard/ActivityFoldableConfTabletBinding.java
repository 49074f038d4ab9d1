/*
 * Wraps the foldable tablet conference layout so callers reach its child views through typed
 * fields instead of ID lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind looks up the end, foldable and start child views by ID
 * and builds the binding only when all three are found; otherwise it throws a NullPointerException
 * naming the first missing ID. The root view fills both rootView and rootLayout, so the two fields
 * always hold the same object.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.ui.view.ZmTabletMainControlLayout;

import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;

public final class ActivityFoldableConfTabletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZmTabletMainControlLayout endLayout;
    @NonNull
    public final ZmFoldableLayout fodableLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZmMainContentLayout startLayout;

    private ActivityFoldableConfTabletBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ZmTabletMainControlLayout endLayout, @NonNull ZmFoldableLayout fodableLayout,
                                              @NonNull ConstraintLayout rootLayout, @NonNull ZmMainContentLayout startLayout) {
        this.rootView = rootView;
        this.endLayout = endLayout;
        this.fodableLayout = fodableLayout;
        this.rootLayout = rootLayout;
        this.startLayout = startLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFoldableConfTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFoldableConfTabletBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind works on the layout's own root;
        // when attachToParent is true, parent must be non-null because it is dereferenced on the
        // next line.
        View root = inflater.inflate(R.layout.activity_foldable_conf_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFoldableConfTabletBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID that
        // was not found, and the exception message below reports that one.
        int id = R.id.end_layout;
        ZmTabletMainControlLayout endLayout = ViewBindings.findChildViewById(rootView, id);
        if (endLayout != null) {
            id = R.id.fodable_layout;
            ZmFoldableLayout fodableLayout = ViewBindings.findChildViewById(rootView, id);
            if (fodableLayout != null) {
                // The root is itself the rootLayout, so the inflated root must be a
                // ConstraintLayout or this cast throws ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.start_layout;
                ZmMainContentLayout startLayout = ViewBindings.findChildViewById(rootView, id);
                if (startLayout != null) {
                    return new ActivityFoldableConfTabletBinding((ConstraintLayout) rootView, endLayout,
                            fodableLayout, rootLayout, startLayout);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
