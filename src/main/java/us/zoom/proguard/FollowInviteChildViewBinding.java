/*
 * View binding for the follow-invite child layout: inflate builds the layout and bind looks up
 * four required children under a ConstraintLayout root. bind throws NullPointerException naming
 * the first missing ID, and getRoot returns the root that was passed to bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FollowInviteChildViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView avatarImage;
    public final ImageView inviteCloseImage;
    public final TextView followText;
    public final TextView userNameText;

    private FollowInviteChildViewBinding(ConstraintLayout rootView, ImageView avatarImage, ImageView inviteCloseImage, TextView followText, TextView userNameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.inviteCloseImage = inviteCloseImage;
        this.followText = followText;
        this.userNameText = userNameText;
    }

    /**
     * Passes a null parent and false, so the view is inflated detached and without parent layout
     * params; the caller must add it to a hierarchy.
     */
    public static FollowInviteChildViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FollowInviteChildViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; the parent, when given,
        // only supplies layout params, and addView attaches it. A true flag with a null parent
        // throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.zm_wb_follow_invite_child_view_tablet, parent, false);
        if (isAttachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is overwritten before each lookup so a failure leaves the failing ID in it. Example: if
     * ivInviteClose is absent, ivAvatar was found, tvFollow and tvUserName are never checked, and
     * the message names ivInviteClose. findChildViewById searches only below the root, and a root
     * that is not a ConstraintLayout throws ClassCastException at construction.
     */
    public static FollowInviteChildViewBinding bind(View rootView) {
        int id = R.id.ivAvatar;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.ivInviteClose;
            ImageView inviteCloseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inviteCloseImage != null) {
                id = R.id.tvFollow;
                TextView followText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (followText != null) {
                    id = R.id.tvUserName;
                    TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (userNameText != null) {
                        return new FollowInviteChildViewBinding((ConstraintLayout) rootView, avatarImage, inviteCloseImage, followText, userNameText);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
