/*
 * Binds the encrypt data label item layout to a typed holder that exposes its FrameLayout root and
 * the label TextView. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked. bind looks up the label and fails at once when the layout lacks it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataLabelItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView label;

    private ZmItemEncryptDataLabelItemBinding(@NonNull FrameLayout rootView,
                                              @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmItemEncryptDataLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemEncryptDataLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding afterwards keeps the inflated view as the returned root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.zm_item_encrypt_data_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmItemEncryptDataLabelItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            // The exception message includes the resource name of the missing id, so the layout
            // that lacks the label can be identified.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new ZmItemEncryptDataLabelItemBinding((FrameLayout) rootView, label);
    }
}
