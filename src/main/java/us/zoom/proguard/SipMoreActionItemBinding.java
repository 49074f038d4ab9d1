/*
 * Binds the zm_sip_more_action_item layout: a LinearLayout root with an icon, a label and a
 * sub-label. inflate builds the layout and passes it to bind. bind looks up the iv, txtLabel and
 * txtSubLabel children in that order and builds the binding only if all three exist. The first one
 * missing is named in a NullPointerException.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipMoreActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Required like the other views: a layout without txtSubLabel fails in bind even if the
     * sub-label is never shown.
     */
    @NonNull
    public final TextView subLabel;

    private SipMoreActionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label, @NonNull TextView subLabel) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.subLabel = subLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SipMoreActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipMoreActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflating, so bind always receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.zm_sip_more_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipMoreActionItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception after the block names the view whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.txtSubLabel;
            TextView subLabel = ViewBindings.findChildViewById(rootView, id);
            if (subLabel == null) {
                break missingId;
            }

            // rootView is cast, not searched; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new SipMoreActionItemBinding((LinearLayout) rootView, icon, label, subLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
