/*
 * Binds the views of the left-user list item layout. inflate builds the layout, then bind looks up
 * the avatar and two text views by id and wraps them together with the root LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PListLeftUserItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final ZMCommonTextView txtLeftCount;

    public final ZMCommonTextView txtScreenName;

    private PListLeftUserItemBinding(LinearLayout rootView, AvatarView avatarView,
                                     ZMCommonTextView txtLeftCount, ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.txtLeftCount = txtLeftCount;
        this.txtScreenName = txtScreenName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PListLeftUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PListLeftUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached, then added by hand, so bind
        // always receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.zm_plist_left_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PListLeftUserItemBinding bind(View rootView) {
        int id;
        // id holds the lookup being attempted, so breaking out of this block reports exactly which
        // view was missing.
        missingId:
        {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.txtLeftCount;
            ZMCommonTextView txtLeftCount = ViewBindings.findChildViewById(rootView, id);
            if (txtLeftCount == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here with
            // ClassCastException.
            return new PListLeftUserItemBinding((LinearLayout) rootView, avatarView, txtLeftCount, txtScreenName);
        }
        // Builds the message from the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
