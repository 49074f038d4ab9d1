/*
 * Binds the starred-message layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up the five required children by ID and either returns a binding that holds
 * them or throws, naming the first absent one. The fields are final and set once in the private
 * constructor, so a binding always holds non-null views. Callers either inflate a new tree or call
 * bind on a tree that already exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for the starred-message screen; the root must be a LinearLayout.
 */
public final class ActivityStarredMessageBinding implements ViewBinding {
    /**
     * The root that getRoot returns; it is the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final ZMDynTextSizeTextView txtTitle;

    public final LinearLayout viewRight;

    public final LinearLayout fragmentContainer;

    public final ImageButton titleBackButton;

    /**
     * Private, so bind is the only way to build one, and bind has already checked every argument
     * for null.
     */
    private ActivityStarredMessageBinding(LinearLayout rootView, ZMIOSStyleTitlebarLayout panelTitleBar,
                                   ZMDynTextSizeTextView txtTitle, LinearLayout viewRight,
                                   LinearLayout fragmentContainer, ImageButton titleBackButton) {
        this.rootView = rootView;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.fragmentContainer = fragmentContainer;
        this.titleBackButton = titleBackButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStarredMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarredMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout's own root is returned rather than the parent. A
        // given parent still supplies layout params for that root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_starred_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so they fail the same way when the layout lacks a
        // required view.
        return bind(root);
    }

    @NonNull
    public static ActivityStarredMessageBinding bind(@NonNull View rootView) {
        int id;
        // The first missing child leaves the block with id still set to it, so the exception names
        // that view.
        missingId: {
            id = R.id.panelTitleBar;
            // Searches among the descendants of rootView, so these views need not be its direct
            // children.
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            id = R.id.zm_starred_message_fragment_container;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.zm_starred_message_title_back_btn;
            ImageButton titleBackButton = ViewBindings.findChildViewById(rootView, id);
            if (titleBackButton == null) {
                break missingId;
            }

            // Reached only when all five child views were found.
            return new ActivityStarredMessageBinding((LinearLayout) rootView, panelTitleBar, txtTitle,
                    viewRight, fragmentContainer, titleBackButton);
        }
        // Turns the integer id into its full resource name for the message. For example, when
        // txtTitle is absent, the name ends in ":id/txtTitle".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at once with its resource name instead of surfacing later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
