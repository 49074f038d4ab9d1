/*
 * Wraps one inflated tip layout, a LinearLayout holding a divider, an icon, a message text and a
 * title text, so callers reach those four children as fields instead of looking them up. inflate
 * creates the view from its layout resource and hands the root to bind. bind resolves each child
 * by id and builds the holder, or throws with the name of the first absent child. getRoot returns
 * the same root that bind received.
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

/**
 * Holds the views of the zm_normal_message_tip_new layout; all four children are required.
 */
public final class ZmNormalMessageTipNewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    public final View divider;
    public final ImageView icon;
    public final ZMCommonTextView messageText;
    public final ZMCommonTextView titleText;

    /**
     * Private, so an instance only comes from bind, after every child has been found non-null.
     */
    private ZmNormalMessageTipNewBinding(LinearLayout rootView, View divider, ImageView icon, ZMCommonTextView messageText, ZMCommonTextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalMessageTipNewBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is inflated without a parent and is
        // left unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ZmNormalMessageTipNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view by hand, so the returned root is the new view
        // and not the parent.
        View root = inflater.inflate(R.layout.zm_normal_message_tip_new, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true fails on this
            // call.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Stops at the first missing child, and id then names that child in the exception.
     */
    public static ZmNormalMessageTipNewBinding bind(View rootView) {
        // Lookups nest in the order divider, icon, message, title. If the divider and icon are
        // found but txtMessage is not, id stays at R.id.txtMessage and the title lookup never
        // runs.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.imgIcon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.txtMessage;
                ZMCommonTextView messageText = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.txtTitle;
                    ZMCommonTextView titleText = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root must be a LinearLayout or this cast throws.
                        return new ZmNormalMessageTipNewBinding((LinearLayout)rootView, divider, icon, messageText, titleText);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
