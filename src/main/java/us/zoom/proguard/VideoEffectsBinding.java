/*
 * Binds the fragment_video_effects layout, exposing its ConstraintLayout root and its single
 * RecyclerView child as final fields found by bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class VideoEffectsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private VideoEffectsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static VideoEffectsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller adds the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoEffectsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is added by hand only when attachToParent is true; viewGroup must then be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_video_effects, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing RecyclerView throws with the root already
        // attached.
        return bind(root);
    }

    /**
     * Only one child is required, so the failure path names R.id.recyclerView directly instead of
     * tracking an id variable. The root must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static VideoEffectsBinding bind(@NonNull View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            return new VideoEffectsBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind was given.
        return this.rootView;
    }
}
