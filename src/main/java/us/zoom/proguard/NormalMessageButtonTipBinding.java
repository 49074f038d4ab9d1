/*
 * Inflates the zm_normal_message_button_tip_new layout and keeps typed references to its
 * LinearLayout root, its icon, its content panel and three text views for title, message and
 * button. bind requires all five children and looks them up in a fixed order. It throws a
 * NullPointerException naming the first absent id, so inflate only returns a binding whose fields
 * are all set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class NormalMessageButtonTipBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView imgIcon;
    public final LinearLayout panelContent;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtButton;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    private NormalMessageButtonTipBinding(LinearLayout rootView, ImageView imgIcon, LinearLayout panelContent, ZMCommonTextView txtButton, ZMCommonTextView txtMessage, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.panelContent = panelContent;
        this.txtButton = txtButton;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    public static NormalMessageButtonTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching so the parent's layout params apply, then added
     * explicitly if attachToParent is true. That path needs a non-null parent.
     */
    public static NormalMessageButtonTipBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_normal_message_button_tip_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NormalMessageButtonTipBinding bind(View view) {
        // id tracks the current lookup so the error message can report it. If txtButton is
        // missing, for example, the message names R.id.txtButton even though imgIcon and
        // panelContent were already found.
        int id = R.id.imgIcon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgIcon != null) {
            id = R.id.panelContent;
            LinearLayout panelContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (panelContent != null) {
                id = R.id.txtButton;
                ZMCommonTextView txtButton = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtButton != null) {
                    id = R.id.txtMessage;
                    ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtMessage != null) {
                        id = R.id.txtTitle;
                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtTitle != null) {
                            // The root is cast rather than searched for, and must be a
                            // LinearLayout or this cast throws ClassCastException.
                            return new NormalMessageButtonTipBinding((LinearLayout) view, imgIcon, panelContent, txtButton, txtMessage, txtTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
