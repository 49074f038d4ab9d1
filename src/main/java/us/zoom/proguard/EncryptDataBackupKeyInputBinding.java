/*
 * Wraps one inflated item layout whose root is a FrameLayout holding a backup-key text field, and
 * gives typed access to both. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up the field by id and either returns a binding or throws an error naming the missing id.
 * The binding holds only these two references and keeps no other state.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.voicemail.encryption.BackupKeyEditText;

import us.zoom.videomeetings.R;

public final class EncryptDataBackupKeyInputBinding implements ViewBinding {
    public final BackupKeyEditText backupKeyInput;
    private final FrameLayout rootLayout;

    private EncryptDataBackupKeyInputBinding(FrameLayout rootLayout,
                                             BackupKeyEditText backupKeyInput) {
        this.rootLayout = rootLayout;
        this.backupKeyInput = backupKeyInput;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static EncryptDataBackupKeyInputBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EncryptDataBackupKeyInputBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root the parent's layout params, while false
        // holds off attaching. The attach happens below only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_item_encrypt_data_backup_key_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EncryptDataBackupKeyInputBinding bind(View rootView) {
        // Every required child must be present; otherwise the missing id is reported.
        int id;
        missingId: {
            id = R.id.etBackupKey;
            BackupKeyEditText backupKeyInput = ViewBindings.findChildViewById(rootView, id);
            if (backupKeyInput == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout or a subclass of it.
            return new EncryptDataBackupKeyInputBinding((FrameLayout) rootView, backupKeyInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
