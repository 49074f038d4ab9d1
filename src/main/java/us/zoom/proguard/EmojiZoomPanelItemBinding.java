/*
 * View binding for a layout whose root is the item panel LinearLayout itself, so bind looks up no
 * children and exposes the same view as both root and itemPanel. inflate builds the layout
 * detached and adds it to a parent only when asked.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public final class EmojiZoomPanelItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemPanel;

    private EmojiZoomPanelItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemPanel) {
        this.rootView = rootView;
        this.itemPanel = itemPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiZoomPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiZoomPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_emoji_zoom_panel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiZoomPanelItemBinding bind(@NonNull View rootView) {
        // This explicit null check is the only validation, because there are no child lookups that
        // could fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and itemPanel are the same object. A root that is not a LinearLayout fails here
        // with a ClassCastException.
        LinearLayout itemPanel = (LinearLayout) rootView;

        return new EmojiZoomPanelItemBinding((LinearLayout) rootView, itemPanel);
    }
}
