/*
 * Gives typed access to the views of the share web view layout: back, bookmark, forward, refresh
 * and loading-stop image views, a URL EditText with its delete image, a progress bar, header,
 * toolbar, a WebView and its container. The inflate overloads create the root view and pass it to
 * bind. bind looks up the twelve children by id in a fixed order and builds the binding only when
 * every one of them is found. The first missing id ends the lookup and is named in a
 * NullPointerException, so ids later in the chain are not checked.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ShareWebViewBinding implements ViewBinding {
    /**
     * The inflated root itself, which getRoot returns so callers can place it in a container or
     * window.
     */
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView bookmarkButton;
    public final EditText urlEditText;
    public final ImageView forwardButton;
    /**
     * Held as a plain View, so any widget type carrying the shareWebToolbar id satisfies bind.
     */
    public final View shareWebToolbar;
    public final AppCompatImageView urlDeleteButton;
    public final ImageView urlLoadingStopButton;
    public final ImageView urlRefreshButton;
    public final ProgressBar webLoadingProgress;
    public final LinearLayout webHeaderLayout;
    public final WebView webView;
    public final LinearLayout webViewContainer;

    private ShareWebViewBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, EditText editText, ImageView imageView3, View view, AppCompatImageView appCompatImageView, ImageView imageView4, ImageView imageView5, ProgressBar progressBar, LinearLayout linearLayout2, WebView webView, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.backButton = imageView;
        this.bookmarkButton = imageView2;
        this.urlEditText = editText;
        this.forwardButton = imageView3;
        this.shareWebToolbar = view;
        this.urlDeleteButton = appCompatImageView;
        this.urlLoadingStopButton = imageView4;
        this.urlRefreshButton = imageView5;
        this.webLoadingProgress = progressBar;
        this.webHeaderLayout = linearLayout2;
        this.webView = webView;
        this.webViewContainer = linearLayout3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ShareWebViewBinding inflate(LayoutInflater layoutInflater) {
        // Same as inflating with no parent and no attachment, so the root gets no layout params
        // from a parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ShareWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added to it by
        // hand after inflating with attachToParent false.
        View inflate = layoutInflater.inflate(R.layout.zm_share_webview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById on the given view. The casts assume the
     * layout declares matching widget types, and a mismatch throws ClassCastException instead of
     * the missing-view error.
     */
    public static ShareWebViewBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.back;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.bookmark;
            ImageView bookmarkButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bookmarkButton != null) {
                id = R.id.editurl;
                EditText urlEditText = (EditText) ViewBindings.findChildViewById(view, id);
                if (urlEditText != null) {
                    id = R.id.forward;
                    ImageView forwardButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (forwardButton != null) {
                        id = R.id.shareWebToolbar;
                        View shareWebToolbar = ViewBindings.findChildViewById(view, id);
                        if (shareWebToolbar != null) {
                            id = R.id.urlDelete;
                            AppCompatImageView urlDeleteButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (urlDeleteButton != null) {
                                id = R.id.urlLoadingStop;
                                ImageView urlLoadingStopButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (urlLoadingStopButton != null) {
                                    id = R.id.urlRefresh;
                                    ImageView urlRefreshButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (urlRefreshButton != null) {
                                        id = R.id.webLoadingProgress;
                                        ProgressBar webLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (webLoadingProgress != null) {
                                            id = R.id.webheader;
                                            LinearLayout webHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (webHeaderLayout != null) {
                                                id = R.id.webview;
                                                // The WebView is found like any other child. Binding
                                                // applies no settings or clients to it, so that
                                                // setup is left to callers.
                                                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                                if (webView != null) {
                                                    id = R.id.webviewContainer;
                                                    LinearLayout webViewContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (webViewContainer != null) {
                                                        // All twelve children were found. The root must
                                                        // itself be a LinearLayout for this cast to succeed.
                                                        return new ShareWebViewBinding((LinearLayout) view, backButton, bookmarkButton, urlEditText, forwardButton, shareWebToolbar, urlDeleteButton, urlLoadingStopButton, urlRefreshButton, webLoadingProgress, webHeaderLayout, webView, webViewContainer);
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
        }
        // Reached from any failed lookup, with id still holding the last id tried. For example, a
        // layout with every earlier view but no webview fails naming webview, and webviewContainer
        // is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
