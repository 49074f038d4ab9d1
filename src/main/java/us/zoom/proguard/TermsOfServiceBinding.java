/*
 * Holds typed references to the views of the terms-of-service layout under a LinearLayout root: a
 * back button, a title bar with its title text and a right-hand view, a progress bar and a web
 * view. Both inflate methods inflate the layout and end in bind. bind looks up each view by id and
 * builds the binding only when all six are found; otherwise it throws, naming the first id that
 * was missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class TermsOfServiceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    @NonNull
    public final ZMDynTextSizeTextView titleText;

    @NonNull
    public final View rightView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, which has already checked that each view exists.
     */
    private TermsOfServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton zmArrowLeft,
            @NonNull ZMIOSStyleTitlebarLayout titleBarLayout, @NonNull ZMDynTextSizeTextView textViewTitle,
            @NonNull View rightView, @NonNull ProgressBar progressBar, @NonNull WebView webView1) {
        this.root = rootView;
        this.backButton = zmArrowLeft;
        this.titleBar = titleBarLayout;
        this.titleText = textViewTitle;
        this.rightView = rightView;
        this.loadingProgress = progressBar;
        this.webView = webView1;
    }

    @NonNull
    public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent generate layout params
        // for the root, while attaching is left to the attachToParent flag.
        View rootView = inflater.inflate(R.layout.zm_terms_of_service, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static TermsOfServiceBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when the nested checks fall through it holds the
        // id that failed; for example, with btnBack found but panelTitleBar absent, id is
        // panelTitleBar when the exception is built.
        id = R.id.btnBack;
        ImageButton zmArrowLeft = ViewBindings.findChildViewById(rootView, id);
        if (zmArrowLeft != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.txtTitle;
                ZMDynTextSizeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                if (textViewTitle != null) {
                    id = R.id.viewRight;
                    View rightView = ViewBindings.findChildViewById(rootView, id);
                    if (rightView != null) {
                        id = R.id.webLoadingProgress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.webviewPage;
                            WebView webView = ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                // The root is cast to LinearLayout, so a layout with any other
                                // root type would throw ClassCastException here.
                                return new TermsOfServiceBinding((LinearLayout) rootView,
                                        zmArrowLeft, titleBar, textViewTitle, rightView,
                                        progressBar, webView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
