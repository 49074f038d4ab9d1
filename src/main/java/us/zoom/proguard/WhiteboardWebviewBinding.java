/*
 * View binding for a layout with a title bar and back button, a ZmPairRoomPanel, a loading frame
 * with a progress bar, and a WebView page. inflate builds the layout under an optional parent and
 * hands the root to bind. bind looks up the seven required children in a fixed order, then either
 * returns a binding holding all of them or throws, naming the first missing ID. getRoot gives back
 * the LinearLayout root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmPairRoomPanel;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances exist only through bind, so each public field holds a non-null view of its declared
 * type.
 */
public final class WhiteboardWebviewBinding implements ViewBinding {
    public final Button btnBack;
    public final FrameLayout flLoading;
    public final ZmPairRoomPanel panelPairRoom;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMDynTextSizeTextView txtTitle;
    public final ProgressBar webLoadingProgress;
    public final WebView webviewPage;
    /**
     * Root of the inflated tree, reachable only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Arguments arrive in field order after the root; bind passes them only after checking each
     * one for null.
     */
    private WhiteboardWebviewBinding(LinearLayout linearLayout, Button button,
                                     FrameLayout frameLayout, ZmPairRoomPanel zmPairRoomPanel,
                                     ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMDynTextSizeTextView zMDynTextSizeTextView,
                                     ProgressBar progressBar, WebView webView) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.flLoading = frameLayout;
        this.panelPairRoom = zmPairRoomPanel;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
        this.webLoadingProgress = progressBar;
        this.webviewPage = webView;
    }

    public static WhiteboardWebviewBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is created detached and without layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the view is added to viewGroup after inflation, so viewGroup must not be null
     * then.
     */
    public static WhiteboardWebviewBinding inflate(LayoutInflater layoutInflater,
                                                   ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup here only supplies layout params; attaching happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_webview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WhiteboardWebviewBinding bind(View view) {
        // The seven lookups run in a fixed order from btnBack to webviewPage, and a null at any
        // step skips every later step.
        int id = R.id.btnBack;
        // A child with the expected ID but a different class makes this cast throw
        // ClassCastException instead of the NullPointerException below.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.flLoading;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.panelPairRoom;
                ZmPairRoomPanel zmPairRoomPanel = (ZmPairRoomPanel) ViewBindings.findChildViewById(view, id);
                if (zmPairRoomPanel != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (zMIOSStyleTitlebarLayout != null) {
                        id = R.id.txtTitle;
                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                        if (zMDynTextSizeTextView != null) {
                            id = R.id.webLoadingProgress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.webviewPage;
                                // The WebView is only located here; bind applies no settings and
                                // loads no page.
                                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                                if (webView != null) {
                                    // Casting the root assumes the layout's top element is a
                                    // LinearLayout.
                                    return new WhiteboardWebviewBinding((LinearLayout) view, button, frameLayout, zmPairRoomPanel, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView, progressBar, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the ID held in id, which is the first lookup that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was handed to bind.
        return this.rootView;
    }
}
