/*
 * Binds the load-more footer layout to typed fields: inflate builds the layout and hands its root
 * to bind, which looks up the panel, progress bar and message text by id and fails fast if any of
 * them is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class LoadMoreFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout panelLoadMoreView;
    public final ProgressBar progressBar;
    public final ZMCommonTextView txtMsg;

    private LoadMoreFooterBinding(LinearLayout rootView, LinearLayout panelLoadMoreView,
            ProgressBar progressBar, ZMCommonTextView txtMsg) {
        this.rootView = rootView;
        this.panelLoadMoreView = panelLoadMoreView;
        this.progressBar = progressBar;
        this.txtMsg = txtMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_ attributes have no parent to resolve against, and
     * the view is not attached anywhere.
     */
    public static LoadMoreFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadMoreFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the layout's own root; inflating
        // with attach would return the parent instead, which bind cannot use.
        View root = inflater.inflate(R.layout.zm_list_load_more_footer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks run in field order; if txtMsg is missing, id still holds R.id.txtMsg when the block
     * is left, and the exception names it as package:id/txtMsg.
     */
    public static LoadMoreFooterBinding bind(View rootView) {
        int id;
        // Breaks out with the id of the first required child view that is missing.
        missingId:
        {
            id = R.id.panelLoadMoreView;
            LinearLayout panelLoadMoreView = ViewBindings.findChildViewById(rootView, id);
            if (panelLoadMoreView == null) break missingId;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.txtMsg;
            ZMCommonTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) break missingId;

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new LoadMoreFooterBinding((LinearLayout)rootView, panelLoadMoreView, progressBar, txtMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
