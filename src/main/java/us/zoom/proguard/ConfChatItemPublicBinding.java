/*
 * Wraps the views of the public conference chat item layout, so callers reach the avatar, content
 * container, message, screen name and time views through fields instead of repeated lookups.
 * Either inflate overload builds the layout and passes it to bind, which finds each child by
 * resource ID and fails fast if any is absent. Callers that already hold an inflated view can call
 * bind directly. getRoot returns the outer LinearLayout that was passed to bind.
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

public final class ConfChatItemPublicBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout contentLayout;
    public final ZMCommonTextView messageText;
    /**
     * The root stays private and is exposed only through getRoot, which narrows the ViewBinding
     * return type to LinearLayout.
     */
    private final LinearLayout rootView;
    public final ZMCommonTextView screenNameText;
    public final ZMCommonTextView timeText;

    private ConfChatItemPublicBinding(LinearLayout rootView, AvatarView avatarView, LinearLayout contentLayout, ZMCommonTextView messageText, ZMCommonTextView screenNameText, ZMCommonTextView timeText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.screenNameText = screenNameText;
        this.timeText = timeText;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ConfChatItemPublicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null; the view is inflated unattached and then added,
     * so layout params come from viewGroup either way.
     */
    public static ConfChatItemPublicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_conf_chat_item_public, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order: avatarView, linearLayout2 (stored as contentLayout),
     * txtMessage, txtScreenName, txtTime. The nested checks stop at the first null. The view
     * itself must be a LinearLayout, or the final cast throws ClassCastException.
     */
    public static ConfChatItemPublicBinding bind(View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.linearLayout2;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.txtMessage;
                ZMCommonTextView messageText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    id = R.id.txtScreenName;
                    ZMCommonTextView screenNameText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (screenNameText != null) {
                        id = R.id.txtTime;
                        ZMCommonTextView timeText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (timeText != null) {
                            return new ConfChatItemPublicBinding((LinearLayout) view, avatarView, contentLayout, messageText, screenNameText, timeText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID of the first missing
        // view, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
