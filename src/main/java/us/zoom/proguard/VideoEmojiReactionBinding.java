/*
 * View binding for a layout rooted at a LinearLayout that holds three ImageViews, a TextView and a
 * nested LinearLayout panel. inflate builds the layout detached, adds it to a parent if asked, and
 * calls bind. bind looks up the five children by ID in field order and throws a
 * NullPointerException naming the first one that is missing. The binding is built only when all
 * five are found, so every public field is non-null.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class VideoEmojiReactionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emojiNormal;

    /**
     * Bound from R.id.emoji_nvf. It is an ImageView, separate from emojiNvfText, which is a
     * TextView.
     */
    @NonNull
    public final ImageView emojiNvf;

    @NonNull
    public final TextView emojiNvfText;

    @NonNull
    public final ImageView emojiRaiseHand;

    /**
     * A LinearLayout bound from R.id.panel_emoji_nvf; bind requires it even though it is a
     * container.
     */
    @NonNull
    public final LinearLayout panelEmojiNvf;

    /**
     * The constructor is private, so instances come only from bind, after all five lookups have
     * succeeded.
     */
    private VideoEmojiReactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiNormal,
            @NonNull ImageView emojiNvf, @NonNull TextView emojiNvfText, @NonNull ImageView emojiRaiseHand,
            @NonNull LinearLayout panelEmojiNvf) {
        this.rootView = rootView;
        this.emojiNormal = emojiNormal;
        this.emojiNvf = emojiNvf;
        this.emojiNvfText = emojiNvfText;
        this.emojiRaiseHand = emojiRaiseHand;
        this.panelEmojiNvf = panelEmojiNvf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the root itself is returned with layout params that suit
        // the parent; attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.zm_video_emoji_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoEmojiReactionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the missing view's ID. Views after it are
        // not checked, so only the first missing one is reported.
        missingId: {
            id = R.id.emoji_normal;
            ImageView emojiNormal = ViewBindings.findChildViewById(rootView, id);
            if (emojiNormal == null) {
                break missingId;
            }

            id = R.id.emoji_nvf;
            ImageView emojiNvf = ViewBindings.findChildViewById(rootView, id);
            if (emojiNvf == null) {
                break missingId;
            }

            id = R.id.emoji_nvf_text;
            // A view with this ID that is not a TextView fails with a ClassCastException, not with
            // the missing-ID message.
            TextView emojiNvfText = ViewBindings.findChildViewById(rootView, id);
            if (emojiNvfText == null) {
                break missingId;
            }

            id = R.id.emoji_raise_hand;
            ImageView emojiRaiseHand = ViewBindings.findChildViewById(rootView, id);
            if (emojiRaiseHand == null) {
                break missingId;
            }

            id = R.id.panel_emoji_nvf;
            LinearLayout panelEmojiNvf = ViewBindings.findChildViewById(rootView, id);
            if (panelEmojiNvf == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new VideoEmojiReactionBinding((LinearLayout) rootView, emojiNormal, emojiNvf, emojiNvfText,
                    emojiRaiseHand, panelEmojiNvf);
        }
        // Reached only after a break; the numeric ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
