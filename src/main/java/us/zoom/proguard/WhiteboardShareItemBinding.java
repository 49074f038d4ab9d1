/*
 * Binds the zm_whiteboard_share_item layout: a ConstraintLayout row with an avatar image, a
 * right-arrow image, a permission container, and user name and permission texts. inflate builds
 * the tree and hands the root to bind. bind looks up the five children in order and builds a
 * binding only if every one is present. A missing child stops the lookup and raises a
 * NullPointerException naming that resource, so no field of a returned binding is null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardShareItemBinding implements ViewBinding {
    public final ImageView ivAvatar;
    public final ImageView ivRightArrow;
    public final LinearLayout llPermission;
    private final ConstraintLayout rootView;
    public final TextView tvUserName;
    public final TextView tvUserPermission;

    private WhiteboardShareItemBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivRightArrow, LinearLayout llPermission, TextView tvUserName, TextView tvUserPermission) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRightArrow = ivRightArrow;
        this.llPermission = llPermission;
        this.tvUserName = tvUserName;
        this.tvUserPermission = tvUserPermission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static WhiteboardShareItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
     * root rather than the parent. When attachToParent is true, parent must be non-null.
     */
    public static WhiteboardShareItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_whiteboard_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ivAvatar, ivRightArrow, llPermission, tvUserName, tvUserPermission. For
     * example, with tvUserName and tvUserPermission both missing, the message names tvUserName.
     */
    public static WhiteboardShareItemBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int i = R.id.ivAvatar;
        lookup:
        {
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivAvatar == null) {
                break lookup;
            }
            i = R.id.ivRightArrow;
            ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivRightArrow == null) {
                break lookup;
            }
            i = R.id.llPermission;
            LinearLayout llPermission = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llPermission == null) {
                break lookup;
            }
            i = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvUserName == null) {
                break lookup;
            }
            i = R.id.tvUserPermission;
            TextView tvUserPermission = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvUserPermission == null) {
                break lookup;
            }
            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new WhiteboardShareItemBinding((ConstraintLayout) rootView, ivAvatar, ivRightArrow, llPermission, tvUserName, tvUserPermission);
        }
        // Reached only through break lookup, with i holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
