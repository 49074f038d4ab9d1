/*
 * Binds a layout whose root view is itself a ReactionLabelView. inflate loads the layout and hands
 * the root to bind, which casts it and returns a binding whose getRoot and reactionLabel both
 * refer to that same view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ReactionLabelView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ReactionLabelBinding implements ViewBinding {
    private final ReactionLabelView root;
    public final ReactionLabelView reactionLabel;

    private ReactionLabelBinding(ReactionLabelView root,
                                 ReactionLabelView reactionLabel) {
        this.root = root;
        this.reactionLabel = reactionLabel;
    }

    @NonNull
    public static ReactionLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static ReactionLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_im_reaction_label_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReactionLabelBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root is the label itself, so a root of any other class fails here with
        // ClassCastException; a null root is stopped just above with a NullPointerException
        // carrying the message rootView.
        ReactionLabelView reactionLabel = (ReactionLabelView) rootView;

        return new ReactionLabelBinding((ReactionLabelView) rootView, reactionLabel);
    }

    @NonNull
    @Override
    public ReactionLabelView getRoot() {
        return root;
    }
}
