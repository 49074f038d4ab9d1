/*
 * Binds the five child views of the zm_whiteboard_share_dcs_item layout to typed fields for one
 * row of the whiteboard sharing list. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and pass the root to bind. bind looks up each child in order and throws on the
 * first one missing. It constructs an instance only after all five lookups succeed, so no field of
 * a returned instance is null.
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

public final class ZmWhiteboardShareDcsItemBinding implements ViewBinding {
    /**
     * The layout root handed to bind, narrowed to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies bind.
     */
    public final View divider;

    /**
     * Field names here differ from the resource ids: this is ivAvatar, then tvFollow, tvUserName
     * and tvUserPermission. An error message shows the id, not the field name.
     */
    public final ImageView avatar;

    public final TextView followText;

    public final TextView userName;

    public final TextView userPermission;

    private ZmWhiteboardShareDcsItemBinding(ConstraintLayout rootView, View divider,
            ImageView avatar, TextView followText, TextView userName, TextView userPermission) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatar = avatar;
        this.followText = followText;
        this.userName = userName;
        this.userPermission = userPermission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZmWhiteboardShareDcsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmWhiteboardShareDcsItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the item's own root; the parent only supplies
        // LayoutParams. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.zm_whiteboard_share_dcs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmWhiteboardShareDcsItemBinding bind(View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out with id still set to the missing view's id; success returns
        // from inside the block.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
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

            id = R.id.tvUserPermission;
            TextView userPermission = ViewBindings.findChildViewById(rootView, id);
            if (userPermission == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // after all five lookups have run.
            return new ZmWhiteboardShareDcsItemBinding((ConstraintLayout) rootView, divider, avatar,
                    followText, userName, userPermission);
        }
        // For example, a row layout without tvUserPermission gets through four lookups, then
        // throws NullPointerException naming the resource tvUserPermission.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
