/*
 * View binding for the reaction emoji panel layout. inflate builds the view tree, and bind looks
 * up the emoji panel child and keeps it together with the LinearLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.emoji.CommonIEmojiPanelView;

import us.zoom.videomeetings.R;

public final class ReactionEmojiPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonIEmojiPanelView reactionEmojiPanel;

    private ReactionEmojiPanelBinding(@NonNull LinearLayout rootView,
                                      @NonNull CommonIEmojiPanelView reactionEmojiPanel) {
        this.rootView = rootView;
        this.reactionEmojiPanel = reactionEmojiPanel;
    }

    public static ReactionEmojiPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach. The view is added to root only when attachToRoot
     * is true, and in that case root must not be null.
     */
    public static ReactionEmojiPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.zm_reaction_emoji_panel_view, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Throws a NullPointerException that names the missing ID resource instead of returning a
     * binding with a null panel. rootView must be a LinearLayout or the cast throws.
     */
    public static ReactionEmojiPanelBinding bind(View rootView) {
        int id = R.id.reaction_emoji_panel_view;
        CommonIEmojiPanelView reactionEmojiPanel = ViewBindings.findChildViewById(rootView, id);
        if (reactionEmojiPanel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ReactionEmojiPanelBinding((LinearLayout) rootView, reactionEmojiPanel);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
