/*
 * Binds the chat buddy item layout: a RelativeLayout root holding an avatar, a remove icon, a role
 * label, an emoji-capable screen-name label and a nested content layout. The inflate overloads
 * inflate the layout and delegate to bind. bind checks each required child in turn and either
 * returns a holder with all five or throws. Fields are public and final, so callers read the views
 * directly after binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class ChatBuddyItemBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final AvatarView imgAvatar;

    public final ImageView imgRemove;

    public final TextView txtRole;

    public final ZMSimpleEmojiTextView txtScreenName;

    /**
     * A nested RelativeLayout looked up by id under the root.
     */
    public final RelativeLayout viewContent;

    private ChatBuddyItemBinding(RelativeLayout rootView, AvatarView imgAvatar, ImageView imgRemove, TextView txtRole, ZMSimpleEmojiTextView txtScreenName, RelativeLayout viewContent) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgRemove = imgRemove;
        this.txtRole = txtRole;
        this.txtScreenName = txtScreenName;
        this.viewContent = viewContent;
    }

    /**
     * Passes no parent, so nothing is attached and the root's layout attributes are not resolved
     * against any container.
     */
    public static ChatBuddyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated detached (attachToRoot false) and added by hand only when attachToParent is
     * true. A true attachToParent with a null viewGroup throws.
     */
    public static ChatBuddyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_buddy_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup stores its id in the local id before searching, so the exception names the first child
     * that was not found. The root cast fails if the layout root is not a RelativeLayout.
     */
    public static ChatBuddyItemBinding bind(View view) {
        int id = R.id.imgAvatar;
        AvatarView imgAvatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar != null) {
            id = R.id.imgRemove;
            ImageView imgRemove = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgRemove != null) {
                id = R.id.txtRole;
                TextView txtRole = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtRole != null) {
                    id = R.id.txtScreenName;
                    ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (txtScreenName != null) {
                        id = R.id.viewContent;
                        RelativeLayout viewContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (viewContent != null) {
                            // Example: if txtRole is absent, id still holds R.id.txtRole when the
                            // chain falls through. The thrown message then names that resource.
                            return new ChatBuddyItemBinding((RelativeLayout) view, imgAvatar, imgRemove, txtRole, txtScreenName, viewContent);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout root given to bind, which is the view a caller attaches to a
     * parent or list.
     */
    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
