/*
 * View binding for the toolbar recycle button layout, exposing its icon, its title and three badge
 * views as final fields. inflate loads the layout, may add it to the parent, and then hands the
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * five are present. The first missing view stops the lookup with a NullPointerException naming its
 * resource id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ToolbarRecycleButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final ZMCommonTextView title;
    /**
     * noteBubble and numberBubble are both text views but of different classes, while unreadBubble
     * is an image view.
     */
    public final ZMCommonTextView noteBubble;
    public final AppCompatTextView numberBubble;
    public final ImageView unreadBubble;

    private ToolbarRecycleButtonBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon, @NonNull ZMCommonTextView title, @NonNull ZMCommonTextView noteBubble, @NonNull AppCompatTextView numberBubble, @NonNull ImageView unreadBubble) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.noteBubble = noteBubble;
        this.numberBubble = numberBubble;
        this.unreadBubble = unreadBubble;
    }

    public static ToolbarRecycleButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ToolbarRecycleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind always
        // receives the layout root itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_toolbar_recycle_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ToolbarRecycleButtonBinding bind(@NonNull View rootView) {
        // Lookups run in the order icon, title, txtNoteBubble, txtNumberBubble, unreadBubble. If
        // title and unreadBubble were both missing, for example, the exception would name only
        // title.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        } else {
            ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            } else {
                ZMCommonTextView noteBubble = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.txtNoteBubble);
                if (noteBubble == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtNoteBubble)));
                } else {
                    AppCompatTextView numberBubble = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtNumberBubble);
                    if (numberBubble == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtNumberBubble)));
                    } else {
                        ImageView unreadBubble = (ImageView) ViewBindings.findChildViewById(rootView, R.id.unreadBubble);
                        if (unreadBubble == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unreadBubble)));
                        } else {
                            // The root is cast to RelativeLayout only after all five children are
                            // found, so a layout with a different root type throws
                            // ClassCastException here.
                            return new ToolbarRecycleButtonBinding((RelativeLayout) rootView, icon, title, noteBubble, numberBubble, unreadBubble);
                        }
                    }
                }
            }
        }
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind passed to the constructor as the layout's
        // root.
        return this.rootView;
    }
}
