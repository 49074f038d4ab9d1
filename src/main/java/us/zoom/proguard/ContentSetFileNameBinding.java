/*
 * Wraps the inflated zm_content_set_file_name layout, a LinearLayout root holding one required
 * EditText, so callers reach the field without their own lookups. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the resource when the field is absent, so a
 * returned instance always has a non-null edtFileName.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ContentSetFileNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final EditText edtFileName;

    private ContentSetFileNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFileName) {
        this.rootView_ = rootView;
        this.edtFileName = edtFileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ContentSetFileNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSetFileNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from parent without attaching it. Attaching is done separately below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_content_set_file_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSetFileNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that breaking out of this block leaves it naming the view
        // that was not found.
        missingId: {
            id = R.id.edtFileName;
            EditText edtFileName = ViewBindings.findChildViewById(rootView, id);
            if (edtFileName == null) {
                break missingId;
            }

            return new ContentSetFileNameBinding((LinearLayout) rootView, edtFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
