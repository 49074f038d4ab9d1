/*
 * Binds the share save-button layout, a LinearLayout containing one required button, to a typed
 * field. The inflate methods create the layout unattached, optionally add it to the parent, and
 * then call bind. bind throws an exception naming the button's resource when the button is
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SaveButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button savePhotoButton;

    private SaveButtonBinding(@NonNull LinearLayout rootView,
                              @NonNull Button savePhotoButton) {
        this.rootView = rootView;
        this.savePhotoButton = savePhotoButton;
    }

    @NonNull
    public static SaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveButtonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflation never attaches the layout. When attachToParent is true, the parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_share_savebtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveButtonBinding bind(@NonNull View rootView) {
        int id = R.id.savePhotoBtn;
        Button button = ViewBindings.findChildViewById(rootView, id);
        // Only one view is required here, so there is no chain of lookups, and the id in the
        // message is always savePhotoBtn.
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        return new SaveButtonBinding((LinearLayout) rootView, button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
