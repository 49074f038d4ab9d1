/*
 * View binding for the whiteboard rename dialog layout. inflate loads the layout detached, adds it
 * to the parent if asked, and passes it to bind. bind looks up the required EditText and wraps the
 * root with it. A missing EditText fails at once with a NullPointerException naming the resource,
 * so no binding is ever returned without its field.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardRenameDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtWbName;

    private WhiteboardRenameDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edtWbName) {
        this.rootView = rootView;
        this.edtWbName = edtWbName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteboardRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteboardRenameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand afterwards. Passing attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.zm_whiteboard_renanme_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteboardRenameDialogBinding bind(@NonNull View rootView) {
        int id = R.id.edtWbName;
        EditText edtWbName = ViewBindings.findChildViewById(rootView, id);
        if (edtWbName == null) {
            // Resolves the numeric ID to its resource name so the exception message says which
            // view is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException here.
        return new WhiteboardRenameDialogBinding((LinearLayout) rootView, edtWbName);
    }

}
