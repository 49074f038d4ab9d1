/*
 * Binds the zm_chatapp_webview layout to typed fields so callers can reach its title bar, cancel
 * button, progress bar and web view without looking them up by id. inflate builds the view tree
 * and hands its root to bind, which finds each required child in a fixed order and only then calls
 * the private constructor. The root must be a LinearLayout, because bind casts it to one. If any
 * child is absent, bind throws a NullPointerException that names the resource id it could not
 * find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ChatAppWebViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final Button btnCancel;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final LinearLayout titleLayout;

    public final ZMDynTextSizeTextView txtAction;

    public final TextView txtAppName;

    public final View viewRight;

    public final ProgressBar webLoadingProgress;

    public final WebView webviewPage;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the public
     * fields is ever null.
     */
    private ChatAppWebViewBinding(LinearLayout rootView, Button btnCancel,
                                  ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout titleLayout,
                                  ZMDynTextSizeTextView txtAction, TextView txtAppName, View viewRight,
                                  ProgressBar webLoadingProgress, WebView webviewPage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.panelTitleBar = panelTitleBar;
        this.titleLayout = titleLayout;
        this.txtAction = txtAction;
        this.txtAppName = txtAppName;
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
    public static ChatAppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAppWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand afterwards. A true
        // attachToParent therefore needs a non-null parent, or the addView call below fails.
        View root = inflater.inflate(R.layout.zm_chatapp_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAppWebViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error message names the
        // first view that was missing.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the return and falls
        // through to the throw below.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            // The titleLayout field is bound to the view whose id is title.
            id = R.id.title;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txtAction;
            ZMDynTextSizeTextView txtAction = ViewBindings.findChildViewById(rootView, id);
            if (txtAction == null) {
                break missingId;
            }

            id = R.id.txtAppName;
            TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
            if (txtAppName == null) {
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

            // Casts the root, so a layout whose root is not a LinearLayout fails here with a
            // ClassCastException.
            return new ChatAppWebViewBinding((LinearLayout) rootView, btnCancel, panelTitleBar,
                    titleLayout, txtAction, txtAppName, viewRight, webLoadingProgress, webviewPage);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
