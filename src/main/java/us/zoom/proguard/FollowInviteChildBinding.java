/*
 * View binding for a follow-invite child layout whose root is a ConstraintLayout. inflate builds
 * the layout and hands it to bind, which looks up the avatar, close icon, follow text and user
 * name children by id and keeps them in public final fields. Callers reach those children through
 * the fields and the root through getRoot. When a child is missing, binding stops with a
 * NullPointerException that names the missing resource id.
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

public final class FollowInviteChildBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatar;

    public final ImageView inviteClose;

    public final TextView followText;

    public final TextView userName;

    /**
     * Private, so instances come only from bind, which passes only children it has found.
     */
    private FollowInviteChildBinding(ConstraintLayout rootView,
            ImageView avatar,
            ImageView inviteClose,
            TextView followText,
            TextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.inviteClose = inviteClose;
        this.followText = followText;
        this.userName = userName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FollowInviteChildBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    public static FollowInviteChildBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent
        // without being added to it; the explicit addView below does the attaching, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_wb_follow_invite_child_view_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in a fixed order and the search stops at the first one missing, so only
     * that id is reported; the final cast expects rootView to be a ConstraintLayout and throws
     * ClassCastException otherwise.
     */
    public static FollowInviteChildBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required child that is missing
        missingId: {
            id = R.id.ivAvatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivInviteClose;
            ImageView inviteClose = ViewBindings.findChildViewById(rootView, id);
            if (inviteClose == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new FollowInviteChildBinding((ConstraintLayout) rootView, avatar, inviteClose,
                    followText, userName);
        }
        // id still holds the id set just before the failed lookup, for example R.id.tvFollow when
        // the avatar and close icon were found but the follow text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
