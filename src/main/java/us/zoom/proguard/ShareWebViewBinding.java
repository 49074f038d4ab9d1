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

/**
 * View binding for the shared web view screen; each public field is a child view resolved once by
 * bind, so none of them is ever null.
 */
public final class ShareWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView bookmarkButton;
    public final EditText urlEditText;
    public final ImageView forwardButton;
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
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The layout is always inflated with attachToParent false so the root view is returned rather
     * than the parent; it is added by hand afterwards. With attachToParent true, parent must be
     * non-null or addView throws.
     */
    public static ShareWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_share_webview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every required child in a fixed order and stops at the first one missing. The root
     * is cast to LinearLayout, so binding a view of another type throws ClassCastException.
     */
    public static ShareWebViewBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.bookmark;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.editurl;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.forward;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.shareWebToolbar;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            id = R.id.urlDelete;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.urlLoadingStop;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView4 != null) {
                                    id = R.id.urlRefresh;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView5 != null) {
                                        id = R.id.webLoadingProgress;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R.id.webheader;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.webview;
                                                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                                if (webView != null) {
                                                    id = R.id.webviewContainer;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        // Reached only when all twelve children were found;
                                                        // the constructor order must match the field order,
                                                        // since several arguments share the type ImageView.
                                                        return new ShareWebViewBinding((LinearLayout) view, imageView, imageView2, editText, imageView3, findChildViewById, appCompatImageView, imageView4, imageView5, progressBar, linearLayout, webView, linearLayout2);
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
        // id still holds the last id tried, so the message names exactly the view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
