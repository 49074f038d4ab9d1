/*
 * Binds the views of the zm_conf_crm layout: a title bar holding a back button, a title and a
 * right-hand view, plus a progress bar and a web view. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up each required child by ID and returns a binding
 * holding all of them, or throws if any one is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, so every public field refers to a view found in the same
 * hierarchy that getRoot() returns.
 */
public final class ConfCrmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final View viewRight;

    @NonNull
    public final ProgressBar webLoadingProgress;

    @NonNull
    public final WebView webviewPage;

    private ConfCrmBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight,
            @NonNull ProgressBar webLoadingProgress, @NonNull WebView webviewPage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfCrmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfCrmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached by hand afterwards. With
        // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_conf_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfCrmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path. id always holds the
        // ID being looked up, so after a break it names the first view that was not found.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the views below rootView, not rootView itself.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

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

            // The cast requires the inflated root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ConfCrmBinding((LinearLayout) rootView, btnBack, panelTitleBar, txtTitle,
                    viewRight, webLoadingProgress, webviewPage);
        }
        // For example, if btnBack and panelTitleBar are found but txtTitle is not, id still equals
        // R.id.txtTitle, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
