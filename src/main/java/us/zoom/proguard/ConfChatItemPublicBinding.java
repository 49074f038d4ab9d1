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

/**
 * View binding for the public chat item layout; each public field is a required child view that
 * bind() guarantees is non-null.
 */
public final class ConfChatItemPublicBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout contentLayout;
    public final ZMCommonTextView messageText;
    private final LinearLayout rootView;
    public final ZMCommonTextView screenNameText;
    public final ZMCommonTextView timeText;

    private ConfChatItemPublicBinding(LinearLayout linearLayout, AvatarView avatarView2, LinearLayout linearLayout2, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = linearLayout;
        this.avatarView = avatarView2;
        this.contentLayout = linearLayout2;
        this.messageText = zMCommonTextView;
        this.screenNameText = zMCommonTextView2;
        this.timeText = zMCommonTextView3;
    }

    public static ConfChatItemPublicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is inflated unattached and then added,
     * so layout params come from viewGroup either way.
     */
    public static ConfChatItemPublicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_conf_chat_item_public, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in field order and stop at the first missing ID; view must be the LinearLayout
     * root of the layout or the cast fails.
     */
    public static ConfChatItemPublicBinding bind(View view) {
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView2 != null) {
            i = R.id.linearLayout2;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.txtMessage;
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                if (zMCommonTextView != null) {
                    i = R.id.txtScreenName;
                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                    if (zMCommonTextView2 != null) {
                        i = R.id.txtTime;
                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                        if (zMCommonTextView3 != null) {
                            return new ConfChatItemPublicBinding((LinearLayout) view, avatarView2, linearLayout, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the ID of the first missing
        // view, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
