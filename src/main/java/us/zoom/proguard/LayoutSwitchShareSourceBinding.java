/*
 * Binds the switch-share-source layout, an info text plus a user avatar, to typed fields. inflate
 * creates the view and passes it to bind. bind resolves shareInfo first and shareUserAvatar
 * second, and throws a NullPointerException naming the first ID it cannot find. The root must be a
 * LinearLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class LayoutSwitchShareSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCommonTextView shareInfo;
    public final AvatarView shareUserAvatar;

    private LayoutSwitchShareSourceBinding(LinearLayout linearLayout, ZMCommonTextView zMCommonTextView, AvatarView avatarView) {
        this.rootView = linearLayout;
        this.shareInfo = zMCommonTextView;
        this.shareUserAvatar = avatarView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add the returned root to a
     * container itself.
     */
    public static LayoutSwitchShareSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand when attachToParent is true, so viewGroup must
     * be non-null whenever attachToParent is true.
     */
    public static LayoutSwitchShareSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is still given to the inflater so it can generate layout params from the
        // layout's attributes for the root.
        View inflate = layoutInflater.inflate(R.layout.zm_layout_switch_share_source, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups search the descendants of view, so both IDs must be inside the inflated tree.
     */
    public static LayoutSwitchShareSourceBinding bind(View view) {
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.shareInfo);
        if (zMCommonTextView != null) {
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.shareUserAvatar);
            if (avatarView != null) {
                // Casting the root to LinearLayout fails with ClassCastException if the layout's
                // root element is another type.
                return new LayoutSwitchShareSourceBinding((LinearLayout) view, zMCommonTextView, avatarView);
            }
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shareUserAvatar));
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.shareInfo));
    }
}
