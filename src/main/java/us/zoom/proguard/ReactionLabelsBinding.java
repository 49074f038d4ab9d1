/*
 * Binds the reaction labels layout. Either inflate overload inflates it and passes the root to
 * bind, which needs a LinearLayout root and a child with ID reaction_labels_view. When that child
 * is absent, bind throws a NullPointerException naming the ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ReactionLabelsView;

import us.zoom.videomeetings.R;

public final class ReactionLabelsBinding implements ViewBinding {

    public final ReactionLabelsView reactionLabelsView;

    private final LinearLayout root;

    private ReactionLabelsBinding(LinearLayout linearLayout,
                                  ReactionLabelsView reactionLabelsView) {
        this.root = linearLayout;
        this.reactionLabelsView = reactionLabelsView;
    }

    public static ReactionLabelsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for attachToParent adds the view to viewGroup, which must then be non-null.
     */
    public static ReactionLabelsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is false here even when attaching, so the parent only supplies layout
        // parameters; addView then attaches the returned root explicitly.
        View inflate = layoutInflater.inflate(R.layout.zm_message_reaction_labels_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The returned binding always holds a non-null reactionLabelsView, because the constructor is
     * reached only after the lookup succeeds.
     */
    public static ReactionLabelsBinding bind(View view) {
        ReactionLabelsView reactionLabelsView = (ReactionLabelsView) ViewBindings.findChildViewById(view, R.id.reaction_labels_view);
        if (reactionLabelsView != null) {
            return new ReactionLabelsBinding((LinearLayout) view, reactionLabelsView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.reaction_labels_view)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
