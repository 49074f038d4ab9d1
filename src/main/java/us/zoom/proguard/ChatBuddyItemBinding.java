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

/**
 * View binding for the chat buddy item layout. The root is a RelativeLayout and all five child
 * views are required, so bind fails rather than leaving a field null.
 */
public final class ChatBuddyItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AvatarView imgAvatar;

    public final ImageView imgRemove;

    public final TextView txtRole;

    public final ZMSimpleEmojiTextView txtScreenName;

    public final RelativeLayout viewContent;

    private ChatBuddyItemBinding(RelativeLayout relativeLayout, AvatarView avatarView, ImageView imageView, TextView textView, ZMSimpleEmojiTextView zMSimpleEmojiTextView, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.imgAvatar = avatarView;
        this.imgRemove = imageView;
        this.txtRole = textView;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.viewContent = relativeLayout2;
    }

    public static ChatBuddyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated detached (attachToRoot false) and added by hand only when z is
     * true. A true z with a null viewGroup throws.
     */
    public static ChatBuddyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_buddy_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup records its id in i before searching, so the exception names the first child
     * that was not found. The root cast fails if the layout root is not a RelativeLayout.
     */
    public static ChatBuddyItemBinding bind(View view) {
        int i = R.id.imgAvatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.imgRemove;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.txtRole;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.txtScreenName;
                    ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, i);
                    if (zMSimpleEmojiTextView != null) {
                        i = R.id.viewContent;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            return new ChatBuddyItemBinding((RelativeLayout) view, avatarView, imageView, textView, zMSimpleEmojiTextView, relativeLayout);
                        }
                    }
                }
            }
        }
        // This is reached only when a required child is absent. It reports that child's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
