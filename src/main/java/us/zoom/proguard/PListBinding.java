/*
 * View binding for the zm_new_plist layout. inflate builds the layout and bind looks up its
 * required child views by ID, failing on the first one that is missing. It keeps the root
 * LinearLayout and every child in final fields. Callers use the public fields in place of
 * findViewById, and getRoot returns the inflated root to attach or set as content.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.plist.ZmPListRecyclerView;
import com.belrozo.videobox.view.ZmPListEmojiReactionCountsPanel;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Immutable after construction: every field is set once by the private constructor, which only
 * bind calls.
 */
public final class PListBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed through getRoot.
     */
    private final LinearLayout root;
    public final Button btnBack;
    public final Button btnInvite;
    public final ImageView btnMore;
    public final Button btnMuteAll;
    public final ZmPListEmojiReactionCountsPanel emojiCounts;
    public final FrameLayout listContainer;
    public final LinearLayout panelActions;
    public final FrameLayout panelForBtnChatWithAllOnTitleBar;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZmPListRecyclerView plistView;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private PListBinding(LinearLayout linearLayout, Button button, Button btnInvite, ImageView imageView, Button btnMuteAll, ZmPListEmojiReactionCountsPanel zmPListEmojiReactionCountsPanel, FrameLayout frameLayout, LinearLayout panelActions, FrameLayout panelForBtnChatWithAllOnTitleBar, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZmPListRecyclerView zmPListRecyclerView, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.root = linearLayout;
        this.btnBack = button;
        this.btnInvite = btnInvite;
        this.btnMore = imageView;
        this.btnMuteAll = btnMuteAll;
        this.emojiCounts = zmPListEmojiReactionCountsPanel;
        this.listContainer = frameLayout;
        this.panelActions = panelActions;
        this.panelForBtnChatWithAllOnTitleBar = panelForBtnChatWithAllOnTitleBar;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.plistView = zmPListRecyclerView;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    public static PListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it
     * when the flag is true.
     */
    public static PListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView below means the view is attached at most once,
        // while a non-null viewGroup still supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_new_plist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks eleven IDs in a fixed order: btnBack, btnInvite, btnMore, btnMuteAll, emojiCounts,
     * listContainer, panelActions, panelForBtnChatWithAllOnTitleBar, panelTitleBar, plistView,
     * txtTitle. Example: if btnBack and btnInvite are found but btnMore is not, the chain stops
     * with id equal to R.id.btnMore and the exception reports that resource name; the later views
     * are never looked up.
     */
    public static PListBinding bind(View view) {
        // id always holds the ID currently being looked up, so the exception names exactly the view
        // that was missing.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnInvite;
            Button btnInvite = (Button) ViewBindings.findChildViewById(view, id);
            if (btnInvite != null) {
                id = R.id.btnMore;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.btnMuteAll;
                    Button btnMuteAll = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnMuteAll != null) {
                        id = R.id.emojiCounts;
                        ZmPListEmojiReactionCountsPanel zmPListEmojiReactionCountsPanel = (ZmPListEmojiReactionCountsPanel) ViewBindings.findChildViewById(view, id);
                        if (zmPListEmojiReactionCountsPanel != null) {
                            id = R.id.listContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.panelActions;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.panelForBtnChatWithAllOnTitleBar;
                                    FrameLayout panelForBtnChatWithAllOnTitleBar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelForBtnChatWithAllOnTitleBar != null) {
                                        id = R.id.panelTitleBar;
                                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                        if (zMIOSStyleTitlebarLayout != null) {
                                            id = R.id.plistView;
                                            ZmPListRecyclerView zmPListRecyclerView = (ZmPListRecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (zmPListRecyclerView != null) {
                                                id = R.id.txtTitle;
                                                ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                if (zMDynTextSizeTextView != null) {
                                                    // The root itself must be a LinearLayout, or this
                                                    // cast throws ClassCastException even when all
                                                    // children exist.
                                                    return new PListBinding((LinearLayout) view, button, btnInvite, imageView, btnMuteAll, zmPListEmojiReactionCountsPanel, frameLayout, linearLayout, panelForBtnChatWithAllOnTitleBar, zMIOSStyleTitlebarLayout, zmPListRecyclerView, zMDynTextSizeTextView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; a child of the wrong view type fails
        // earlier, with ClassCastException at its cast.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
