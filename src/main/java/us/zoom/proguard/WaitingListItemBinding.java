/*
 * Binds the waiting list item layout: a LinearLayout root holding an avatar, an admin button, an
 * attention icon and the text views txtJoining, txtLeftCount and txtScreenName. bind looks up
 * these six children in that order and returns a holder only when every one is present. Fields are
 * public and final, so callers read them directly.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class WaitingListItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final Button btnAdmin;

    public final ImageView imgAttention;

    public final ZMCommonTextView txtJoining;

    public final ZMCommonTextView txtLeftCount;

    public final ZMCommonTextView txtScreenName;

    private WaitingListItemBinding(LinearLayout linearLayout, AvatarView avatarView, Button button, ImageView imageView, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtLeftCount, ZMCommonTextView txtScreenName) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.btnAdmin = button;
        this.imgAttention = imageView;
        this.txtJoining = zMCommonTextView;
        this.txtLeftCount = txtLeftCount;
        this.txtScreenName = txtScreenName;
    }

    /**
     * Passes no parent, so nothing is attached and the root's layout attributes have no container
     * to resolve against.
     */
    public static WaitingListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated detached, then added to viewGroup only when attachToParent is true; viewGroup must be non-null
     * in that case.
     */
    public static WaitingListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_waitinglist_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WaitingListItemBinding bind(View view) {
        // id always holds the id being searched. When a lookup returns null, the chain falls
        // through with that id still set for the exception message.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btnAdmin;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.imgAttention;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.txtJoining;
                    ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (zMCommonTextView != null) {
                        id = R.id.txtLeftCount;
                        ZMCommonTextView txtLeftCount = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtLeftCount != null) {
                            id = R.id.txtScreenName;
                            ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (txtScreenName != null) {
                                // Reached only when all six lookups succeed. The root cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                return new WaitingListItemBinding((LinearLayout) view, avatarView, button, imageView, zMCommonTextView, txtLeftCount, txtScreenName);
                            }
                        }
                    }
                }
            }
        }
        // Example: with the avatar, button and icon present but txtJoining missing, the message
        // names the txtJoining resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout root, the view to attach to a list or parent.
     */
    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
