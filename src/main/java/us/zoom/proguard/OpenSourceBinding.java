/*
 * Binds the zm_open_source layout. Its root is a LinearLayout whose subtree holds two buttons, a
 * FrameLayout, a ZMIOSStyleTitlebarLayout, a ZMDynTextSizeTextView, a plain View, a ProgressBar
 * and a WebView. inflate creates the root without attaching it, adds it to the parent if asked,
 * and passes it to bind. bind fetches the eight children by id and throws a NullPointerException
 * naming the first missing one, so a built instance holds a non-null reference to every child.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class OpenSourceBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final FrameLayout leftButton;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    private final LinearLayout rootView;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Typed as plain View, so any view class may carry the viewRight id; bind applies no cast to
     * it.
     */
    public final View viewRight;
    public final ProgressBar webLoadingProgress;
    public final WebView webviewPage;

    /**
     * Only bind calls this constructor. The root comes first, followed by the children in the same
     * alphabetical order as the fields, and the call in bind must keep that order.
     */
    private OpenSourceBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, FrameLayout frameLayout, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMDynTextSizeTextView zMDynTextSizeTextView, View view, ProgressBar progressBar, WebView webView) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.leftButton = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = view;
        this.webLoadingProgress = progressBar;
        this.webviewPage = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OpenSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. Passing it with attachToRoot false
     * gives the root layout params for that parent and makes inflate return the root itself, which
     * bind casts to LinearLayout.
     */
    public static OpenSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_open_source, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static OpenSourceBinding bind(View view) {
        // id is updated before each lookup so the final exception names the view that was missing.
        // findChildViewById searches only the descendants of view, never view itself.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.leftButton;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (zMIOSStyleTitlebarLayout != null) {
                        id = R.id.txtTitle;
                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                        if (zMDynTextSizeTextView != null) {
                            id = R.id.viewRight;
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                id = R.id.webLoadingProgress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.webviewPage;
                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                    if (webView != null) {
                                        // The root cast happens last, so a layout whose root is
                                        // not a LinearLayout fails here with ClassCastException
                                        // even though every child was found.
                                        return new OpenSourceBinding((LinearLayout) view, imageButton, button, frameLayout, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView, findChildViewById, progressBar, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
