/*
 * Binds a privacy disclaimer layout: inflate() creates the view tree and hands it to bind(), which
 * looks up six required children by id and wraps them with the LinearLayout root. bind() either
 * returns a binding with every field set or throws, so callers never see a partly filled binding.
 * The lookups run in a fixed order, and the first id that cannot be found is the one reported.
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
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PrivacyDisclaimerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;
    @NonNull
    public final ZMDynTextSizeTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    private PrivacyDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull Button agreeButton,
            @NonNull Button cancelButton, @NonNull ZMIOSStyleTitlebarLayout titleBar,
            @NonNull ZMDynTextSizeTextView titleText, @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only for layout params; the root is attached by the
        // addView call below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_privacy_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDisclaimerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after any break, it still holds the id
        // whose lookup failed, and the error message can name that id.
        int id;
        missingId: {
            id = R.id.btnAgree;
            // ViewBindings.findChildViewById returns null when no view with this id lies below
            // rootView, and that null is what triggers the break.
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.webLoadingProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webviewPage;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached when all six lookups succeed; the cast assumes the layout's root is a
            // LinearLayout.
            return new PrivacyDisclaimerBinding((LinearLayout) rootView, agreeButton, cancelButton,
                    titleBar, titleText, progressBar, webView);
        }
        // getResourceName turns the numeric id into its resource name. For example, if btnCancel
        // is missing, id still holds R.id.btnCancel from the second step, so the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
