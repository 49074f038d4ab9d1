/*
 * Binds the zm_snackbar_layout layout. That layout is inflated directly into a required parent
 * instead of being built as a standalone tree. The root this binding holds is the view passed to
 * bind, stored without a cast; when it comes from inflate, that view is the parent. Under it,
 * eleven child views are looked up by ID: message and description texts, icons, a GIF view, an
 * action button, the message panel and the code-snippet panels. A lookup that finds nothing
 * throws, so each public field is non-null once the binding exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMGifView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SnackbarLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View, because bind accepts any view. After inflate, it is the parent
     * ViewGroup, not the inflated content.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final EmojiTextView codeSnippetFirstLine;

    @NonNull
    public final EmojiTextView codeSnippetTitle;

    @NonNull
    public final LinearLayout panelForCodeSnippet;

    @NonNull
    public final LinearLayout panelMessage;

    @NonNull
    public final ImageButton snackbarActionBtn;

    @NonNull
    public final EmojiTextView snackbarDescription;

    @NonNull
    public final ImageView snackbarIcon;

    @NonNull
    public final EmojiTextView snackbarMessage;

    @NonNull
    public final ZMGifView snackbarMessageImage;

    /**
     * A child looked up by the ID snackbar_root. It is separate from rootView, which is the view
     * handed to bind.
     */
    @NonNull
    public final LinearLayout snackbarRoot;

    @NonNull
    public final ImageView videoIcon;

    private SnackbarLayoutBinding(@NonNull View rootView, @NonNull EmojiTextView codeSnippetFirstLine, @NonNull EmojiTextView codeSnippetTitle, @NonNull LinearLayout panelForCodeSnippet, @NonNull LinearLayout panelMessage, @NonNull ImageButton snackbarActionBtn, @NonNull EmojiTextView snackbarDescription, @NonNull ImageView snackbarIcon, @NonNull EmojiTextView snackbarMessage, @NonNull ZMGifView snackbarMessageImage, @NonNull LinearLayout snackbarRoot, @NonNull ImageView videoIcon) {
        this.rootView = rootView;
        this.codeSnippetFirstLine = codeSnippetFirstLine;
        this.codeSnippetTitle = codeSnippetTitle;
        this.panelForCodeSnippet = panelForCodeSnippet;
        this.panelMessage = panelMessage;
        this.snackbarActionBtn = snackbarActionBtn;
        this.snackbarDescription = snackbarDescription;
        this.snackbarIcon = snackbarIcon;
        this.snackbarMessage = snackbarMessage;
        this.snackbarMessageImage = snackbarMessageImage;
        this.snackbarRoot = snackbarRoot;
        this.videoIcon = videoIcon;
    }

    @NonNull
    public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the inflated content to viewGroup and returns
        // viewGroup. Its return value is not needed, because bind is given viewGroup directly.
        layoutInflater.inflate(R.layout.zm_snackbar_layout, viewGroup);
        // bind receives the whole parent, so the lookups search under everything in viewGroup, not
        // only the newly inflated content.
        return bind(viewGroup);
    }

    @NonNull
    public static SnackbarLayoutBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the message names the first missing view. For
        // example, if snackbar_icon is absent, id was last set to R.id.snackbar_icon.
        int id = R.id.code_snippet_first_line;
        EmojiTextView codeSnippetFirstLine = (EmojiTextView) ViewBindings.findChildViewById(view, id);
        EmojiTextView codeSnippetTitle;
        LinearLayout panelForCodeSnippet;
        LinearLayout panelMessage;
        ImageButton snackbarActionBtn;
        EmojiTextView snackbarDescription;
        ImageView snackbarIcon;
        EmojiTextView snackbarMessage;
        ZMGifView snackbarMessageImage;
        LinearLayout snackbarRoot;
        ImageView videoIcon;
        // Eleven lookups run in field order, and short-circuiting stops at the first null. Later
        // locals are then unassigned, but they are never read, because the throw follows.
        if (codeSnippetFirstLine == null || (codeSnippetTitle = (EmojiTextView) ViewBindings.findChildViewById(view, (id = R.id.code_snippet_title))) == null || (panelForCodeSnippet = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.panel_for_code_snippet))) == null || (panelMessage = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.panel_message))) == null || (snackbarActionBtn = (ImageButton) ViewBindings.findChildViewById(view, (id = R.id.snackbar_action_btn))) == null || (snackbarDescription = (EmojiTextView) ViewBindings.findChildViewById(view, (id = R.id.snackbar_description))) == null || (snackbarIcon = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.snackbar_icon))) == null || (snackbarMessage = (EmojiTextView) ViewBindings.findChildViewById(view, (id = R.id.snackbar_message))) == null || (snackbarMessageImage = (ZMGifView) ViewBindings.findChildViewById(view, (id = R.id.snackbar_message_image))) == null || (snackbarRoot = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.snackbar_root))) == null || (videoIcon = (ImageView) ViewBindings.findChildViewById(view, (id = R.id.videoIcon))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // No cast is made: the view is stored exactly as given.
        return new SnackbarLayoutBinding(view, codeSnippetFirstLine, codeSnippetTitle, panelForCodeSnippet, panelMessage, snackbarActionBtn, snackbarDescription, snackbarIcon, snackbarMessage, snackbarMessageImage, snackbarRoot, videoIcon);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
