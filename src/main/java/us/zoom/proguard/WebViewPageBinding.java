/*
 * Gives typed access to the views of the zm_webview layout: a back button, a title bar with its
 * title text and right-hand view, a loading progress bar and a WebView. inflate builds the layout
 * without attaching it, adds it to the parent when asked, and passes the new root to bind. bind
 * looks up the six required children by ID in a fixed order and throws on the first one it cannot
 * find. Several fields have names that differ from their layout IDs, such as titleBar for
 * panelTitleBar and webView for webviewPage.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class WebViewPageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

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
     * Private, so instances come only from bind after all six views are found. The parameters keep
     * the layout ID names and are stored under the shorter field names.
     */
    private WebViewPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight, @NonNull ProgressBar webLoadingProgress, @NonNull WebView webviewPage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleBar = panelTitleBar;
        this.titleText = txtTitle;
        this.rightView = viewRight;
        this.loadingProgress = webLoadingProgress;
        this.webView = webviewPage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root instead of
        // the parent, so bind is given the layout's own root; attaching is then done by hand.
        View root = inflater.inflate(R.layout.zm_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewPageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching, so a break out of this labeled block leaves
        // id holding the ID that was not found.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The title bar is looked up from the root like the other views, not from inside its
            // own parent, so these IDs must be unique in the whole layout.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            id = R.id.webLoadingProgress;
            ProgressBar webLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (webLoadingProgress == null) {
                break missingId;
            }

            id = R.id.webviewPage;
            WebView webviewPage = ViewBindings.findChildViewById(rootView, id);
            if (webviewPage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other view type fails here with a
            // ClassCastException.
            return new WebViewPageBinding((LinearLayout) rootView, btnBack, panelTitleBar, txtTitle,
                    viewRight, webLoadingProgress, webviewPage);
        }
        // Turns the numeric ID into its resource name, such as one ending in webviewPage, so the
        // error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
