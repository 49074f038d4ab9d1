/*
 * View binding for a layout merged straight into a parent supplied by the caller. inflate adds the
 * layout's content to that parent and binds to the parent itself, so getRoot returns the parent
 * and rvInvite is looked up beneath it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FollowInviteViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvInvite;

    private FollowInviteViewBinding(@NonNull View rootView, @NonNull RecyclerView rvInvite) {
        this.rootView = rootView;
        this.rvInvite = rvInvite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowInviteViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Here the parent is required, not optional, because the content cannot stand without it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent, so bind
        // searches the parent rather than a separate inflated root.
        inflater.inflate(R.layout.zm_wb_follow_invite_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FollowInviteViewBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, id still holds the rvInvite ID, which the error message then names.
        missingId: {
            id = R.id.rvInvite;
            RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
            if (rvInvite == null) {
                break missingId;
            }

            return new FollowInviteViewBinding(rootView, rvInvite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
