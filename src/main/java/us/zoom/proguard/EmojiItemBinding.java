/*
 * View binding for the zm_mm_emoji_common_panel_item layout: a FrameLayout root with one required
 * EmojiTextView, created by inflate or attached to an existing view by bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.videomeetings.R;

public final class EmojiItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmojiTextView emojiTextView;

    private EmojiItemBinding(@NonNull FrameLayout rootView,
            @NonNull EmojiTextView emojiTextView) {
        this.rootView = rootView;
        this.emojiTextView = emojiTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than the parent. A
        // true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.zm_mm_emoji_common_panel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw below, which names the
        // missing id by its resource name.
        missingId: {
            id = R.id.emojiTextView;
            EmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
            if (emojiTextView == null) {
                break missingId;
            }

            // rootView must be the FrameLayout root of this layout, or the cast throws.
            return new EmojiItemBinding((FrameLayout) rootView, emojiTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
