/*
 * Binds the single-choice polling list item layout. inflate turns the layout into views, and bind
 * looks up six required child views by ID and packs them, together with the ConstraintLayout root,
 * into a holder whose fields cannot be reassigned. Both inflate overloads end in bind, so every
 * creation path does the same lookups and fails the same way when a view is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * ViewBinding for zm_polling_list_item_single_choice.xml
 */
public final class PollingSingleChoiceItemBinding implements ViewBinding {
    /**
     * The root is private and exposed through getRoot. The child views are public final fields,
     * set once by the private constructor, which only bind calls.
     */
    private final ConstraintLayout rootView;

    public final View divider;

    public final ImageView checkIcon;

    public final ImageView correctIcon;

    public final Barrier leftBarrier;

    public final Barrier rightBarrier;

    public final ZMCommonTextView contentText;

    private PollingSingleChoiceItemBinding(ConstraintLayout rootView,
                                           View divider,
                                           ImageView checkIcon,
                                           ImageView correctIcon,
                                           Barrier leftBarrier,
                                           Barrier rightBarrier,
                                           ZMCommonTextView contentText) {
        this.rootView = rootView;
        this.divider = divider;
        this.checkIcon = checkIcon;
        this.correctIcon = correctIcon;
        this.leftBarrier = leftBarrier;
        this.rightBarrier = rightBarrier;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and return a binding object
     */
    public static PollingSingleChoiceItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the layout root's XML layout parameters
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and return a binding object
     */
    public static PollingSingleChoiceItemBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates detached and adds the view afterwards only on request. parent must
        // therefore be non-null when attachToParent is true. When it is false, a given parent only
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.zm_polling_list_item_single_choice,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind to an existing view hierarchy
     */
    public static PollingSingleChoiceItemBinding bind(View rootView) {
        // Holds the ID currently being looked up, so each failure message names the resource that
        // was missing.
        int id;

        // Find divider
        id = R.id.divider;
        // Each lookup searches the root's subtree. The first missing view throws
        // NullPointerException with its resource name, and no binding is returned.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find checkIcon
        id = R.id.imgCheck;
        ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find correctIcon
        id = R.id.imgCorrect;
        ImageView correctIcon = ViewBindings.findChildViewById(rootView, id);
        if (correctIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find leftBarrier
        id = R.id.leftBarrier;
        Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
        if (leftBarrier == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find rightBarrier
        id = R.id.rightBarrier;
        Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
        if (rightBarrier == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find contentText
        id = R.id.txtContent;
        ZMCommonTextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Assumes the passed view is the layout's ConstraintLayout root. Any other view type
        // throws ClassCastException, and this happens only after all six children have been found.
        ConstraintLayout root = (ConstraintLayout) rootView;

        return new PollingSingleChoiceItemBinding(
                root,
                divider,
                checkIcon,
                correctIcon,
                leftBarrier,
                rightBarrier,
                contentText
        );
    }
}
