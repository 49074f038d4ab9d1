/*
 * Binds the zm_dialog_default_msg_view layout: a LinearLayout root holding a link text view, a
 * message text view and a title text view. inflate creates the layout and hands it to bind. bind
 * requires all three children and throws a NullPointerException naming the first missing id;
 * otherwise it returns a binding whose fields are all non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class DialogDefaultMsgBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMTextView txtLink;
    public final ZMCommonTextView txtMsg;
    public final ZMCommonTextView txtTitle;

    /**
     * Arguments arrive in the order bind finds them: link, then message, then title.
     */
    private DialogDefaultMsgBinding(LinearLayout linearLayout, ZMTextView zMTextView, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2) {
        this.rootView = linearLayout;
        this.txtLink = zMTextView;
        this.txtMsg = zMCommonTextView;
        this.txtTitle = zMCommonTextView2;
    }

    public static DialogDefaultMsgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogDefaultMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.zm_dialog_default_msg_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogDefaultMsgBinding bind(View view) {
        // Lookups run txtLink, txtMsg, txtTitle. The first one that returns null stops the chain,
        // so later ids are never checked.
        int id = R.id.txtLink;
        ZMTextView zMTextView = ViewBindings.findChildViewById(view, id);
        if (zMTextView != null) {
            id = R.id.txtMsg;
            ZMCommonTextView zMCommonTextView = ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                id = R.id.txtTitle;
                ZMCommonTextView zMCommonTextView2 = ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView2 != null) {
                    // The root is cast to LinearLayout; any other root type throws a
                    // ClassCastException here instead of the NullPointerException below.
                    return new DialogDefaultMsgBinding((LinearLayout) view, zMTextView, zMCommonTextView, zMCommonTextView2);
                }
            }
        }
        // id holds the lookup that failed, so the message names exactly one missing view even if
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
