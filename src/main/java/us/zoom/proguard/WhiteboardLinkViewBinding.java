/*
 * Inflates the whiteboard_link_view layout and binds its LinearLayout root plus eight required
 * children found by resource ID. contentLayout is not a separate child: bind sets it to the root,
 * so contentLayout and getRoot return the same view. inflate produces the view tree and delegates
 * to bind. bind either returns a complete binding or throws a NullPointerException naming the
 * first missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardLinkViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView; bind assigns it from the root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imgTitleIcon;

    @NonNull
    public final ImageView imgWhiteboard;

    @NonNull
    public final ImageView imgWhiteboardError;

    @NonNull
    public final LinearLayout panelLoadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout titlePanel;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtWhiteboardTitle;

    /**
     * contentLayout comes last in the parameter list, though it is declared first among the public
     * fields, so callers must pass arguments in parameter order.
     */
    private WhiteboardLinkViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgTitleIcon,
            @NonNull ImageView imgWhiteboard,
            @NonNull ImageView imgWhiteboardError,
            @NonNull LinearLayout panelLoadingView,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout titlePanel,
            @NonNull TextView txtMsg,
            @NonNull TextView txtWhiteboardTitle,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.imgTitleIcon = imgTitleIcon;
        this.imgWhiteboard = imgWhiteboard;
        this.imgWhiteboardError = imgWhiteboardError;
        this.panelLoadingView = panelLoadingView;
        this.progressBar = progressBar;
        this.titlePanel = titlePanel;
        this.txtMsg = txtMsg;
        this.txtWhiteboardTitle = txtWhiteboardTitle;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteboardLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteboardLinkViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs the layout params here. Attaching happens through addView, so the
        // root is never added twice.
        View root = inflater.inflate(R.layout.whiteboard_link_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteboardLinkViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id first, so a break leaves id on the missing child and the
        // message below can name it. When several children are missing, only the earliest in this
        // order is reported.
        int id;
        missingId: {
            id = R.id.imgTitleIcon;
            ImageView imgTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTitleIcon == null) {
                break missingId;
            }

            // The resource names use underscores here (img_whiteboard, img_whiteboard_error,
            // txt_whiteboard_title) while the matching fields are camelCase.
            id = R.id.img_whiteboard;
            ImageView imgWhiteboard = ViewBindings.findChildViewById(rootView, id);
            if (imgWhiteboard == null) {
                break missingId;
            }

            id = R.id.img_whiteboard_error;
            ImageView imgWhiteboardError = ViewBindings.findChildViewById(rootView, id);
            if (imgWhiteboardError == null) {
                break missingId;
            }

            id = R.id.panelLoadingView;
            LinearLayout panelLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (panelLoadingView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titlePanel;
            LinearLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
            if (titlePanel == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_whiteboard_title;
            TextView txtWhiteboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtWhiteboardTitle == null) {
                break missingId;
            }

            // There is no lookup here: the root doubles as contentLayout, so this step cannot
            // report a missing ID. The cast still throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new WhiteboardLinkViewBinding((LinearLayout) rootView, imgTitleIcon, imgWhiteboard,
                    imgWhiteboardError, panelLoadingView, progressBar, titlePanel, txtMsg, txtWhiteboardTitle,
                    contentLayout);
        }
        // Reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
