/*
 * Binds the views of the R.layout.zm_assign_host_item layout to typed fields. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up the four required
 * children by ID and either builds the instance or throws, naming the first view it did not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AssignHostItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so a
     * layout with another root type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final AvatarView avatar;
    public final ImageView select;
    public final LinearLayout userItem;
    public final ZMCommonTextView name;

    private AssignHostItemBinding(LinearLayout rootView, AvatarView avatar, ImageView select, LinearLayout userItem, ZMCommonTextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.select = select;
        this.userItem = userItem;
        this.name = name;
    }

    public static AssignHostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to supply layout params, with attach set to false,
     * and addView does the attaching. When attachToParent is true, parent must be non-null or
     * addView throws.
     */
    public static AssignHostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_assign_host_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AssignHostItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain stops it holds the ID of the
        // first view that was not found, and the exception below names that view.
        int id = R.id.avatarView;
        AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.imUserSelect;
            ImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select != null) {
                id = R.id.llUserItem;
                LinearLayout userItem = ViewBindings.findChildViewById(rootView, id);
                if (userItem != null) {
                    id = R.id.tvUserName;
                    ZMCommonTextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        return new AssignHostItemBinding((LinearLayout) rootView, avatar, select, userItem, name);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
