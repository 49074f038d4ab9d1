/*
 * Binds the slider layout, a ConstraintLayout holding one content container and four edge
 * indicator frames, to typed final fields. inflate builds the layout and bind checks each required
 * child in turn, so a layout missing any of the five throws instead of giving a partial binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SliderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FrameLayout indicatorBottom;

    @NonNull
    public final FrameLayout indicatorLeft;

    @NonNull
    public final FrameLayout indicatorRight;

    @NonNull
    public final FrameLayout indicatorTop;

    /**
     * Private; instances come only from bind, after all five children were found.
     */
    private SliderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentContainer,
        @NonNull FrameLayout indicatorBottom, @NonNull FrameLayout indicatorLeft,
        @NonNull FrameLayout indicatorRight, @NonNull FrameLayout indicatorTop) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.indicatorBottom = indicatorBottom;
        this.indicatorLeft = indicatorLeft;
        this.indicatorRight = indicatorRight;
        this.indicatorTop = indicatorTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated unattached, then added to parent when attachToParent is true; that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_layout_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderLayoutBinding bind(@NonNull View rootView) {
        // Always holds the last id looked up, so after a break it names the child that was
        // missing.
        int id;
        // Each lookup leaves this block on the first null, in the order content, bottom, left,
        // right, top, so only the first missing child is reported; if left and top are both
        // absent, the message names indicatorLeft.
        missingId: {
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.indicatorBottom;
            FrameLayout indicatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBottom == null) {
                break missingId;
            }

            id = R.id.indicatorLeft;
            FrameLayout indicatorLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLeft == null) {
                break missingId;
            }

            id = R.id.indicatorRight;
            FrameLayout indicatorRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRight == null) {
                break missingId;
            }

            id = R.id.indicatorTop;
            FrameLayout indicatorTop = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTop == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new SliderLayoutBinding((ConstraintLayout) rootView, contentContainer, indicatorBottom,
                    indicatorLeft, indicatorRight, indicatorTop);
        }
        // Only reached through a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
