/*
 * View binding for the zm_encrypt_data_new_backup_key_top_bar layout, exposing its approve button.
 * inflate builds the view and passes it to bind, which either returns a binding with btnApprove
 * set or throws a NullPointerException naming the missing id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EncryptBackupKeyTopBarBinding implements ViewBinding{

    private final ConstraintLayout root;

    public final Button btnApprove;

    private EncryptBackupKeyTopBarBinding(ConstraintLayout root, Button btnApprove) {
        this.root = root;
        this.btnApprove = btnApprove;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EncryptBackupKeyTopBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only so inflation can use its layout params. The view is added to it
     * only when attachToParent is true, which then needs a non-null parent.
     */
    public static EncryptBackupKeyTopBarBinding inflate(LayoutInflater layoutInflater,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_encrypt_data_new_backup_key_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EncryptBackupKeyTopBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnApprove;
            Button btnApprove = ViewBindings.findChildViewById(rootView, id);
            if (btnApprove == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new EncryptBackupKeyTopBarBinding((ConstraintLayout) rootView, btnApprove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
