/*
 * Binds the rejoin panel layout's views to typed fields. inflate() builds the view tree and passes
 * it to bind(). bind() finds the progress bar and the two text views by ID and throws a
 * NullPointerException naming the first ID it cannot find. The root view serves as both the
 * binding root and the public content layout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class RejoinPanelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final ZMCommonTextView messageView;

    public final ZMCommonTextView titleView;

    private RejoinPanelBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            ProgressBar progressBar, ZMCommonTextView messageView, ZMCommonTextView titleView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /**
     * Inflates with no parent container, so nothing is attached and the root's layout params are
     * not resolved against any parent.
     */
    public static RejoinPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RejoinPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root itself and attaching
        // is done by hand. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.zm_dynamic_rejoin_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RejoinPanelBinding bind(View rootView) {
        // The cast expects the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // missing view, and the error message reports that ID.
        int id = R.id.progressBar3;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.txtRejoinMsgMessage;
            ZMCommonTextView messageView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageView != null) {
                id = R.id.txtRejoinMsgTitle;
                ZMCommonTextView titleView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The same root object is passed twice, so getRoot() and contentLayout return
                    // one view.
                    return new RejoinPanelBinding(contentLayout, contentLayout, progressBar, messageView, titleView);
                }
            }
        }

        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
