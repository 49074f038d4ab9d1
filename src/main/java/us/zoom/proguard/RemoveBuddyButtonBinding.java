/*
 * Binds the remove-buddy button layout, keeping its root RelativeLayout, its ImageButton and its
 * screen-name TextView together. The single-argument inflate delegates to the three-argument form
 * with no parent. That form inflates detached, adds the view to the parent only on request, and
 * then calls bind. bind resolves the two children by id, returning a binding only when both exist,
 * and otherwise throws a NullPointerException carrying the resource name of the missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RemoveBuddyButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextView txtScreenName;

    private RemoveBuddyButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton imageButton, @NonNull TextView txtScreenName) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.txtScreenName = txtScreenName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveBuddyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveBuddyButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here returns the inflated root itself, which bind needs; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.zm_mm_chat_remove_buddy_btn, parent, false);
        // A null parent with attachToParent set to true would fail at addView, so the two
        // arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveBuddyButtonBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is overwritten before each lookup, so on a break it identifies the
        // failing child, for example imageButton if the first lookup returns null.
        missingId:
        {
            id = R.id.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            TextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            // Only reached when both children were found; the root must be a RelativeLayout or the
            // cast throws.
            return new RemoveBuddyButtonBinding((RelativeLayout) rootView, imageButton,
                    txtScreenName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
