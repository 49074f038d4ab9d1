/*
 * Inflates the fragment_encrypt_data_input_key layout, or wraps one already inflated, and exposes
 * its root ConstraintLayout and eight required child views as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id beneath the root and either builds the binding or
 * throws, naming the first id it could not find. The binding keeps no state beyond these
 * references and does no lookups once built.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.voicemail.encryption.BackupKeyEditText;

import us.zoom.videomeetings.R;

public final class EncryptDataInputKeyBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. bind casts the root view to this type, so the
     * layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final View divider;

    @NonNull
    public final BackupKeyEditText etBackupKey;

    @NonNull
    public final ImageView ivInputLoading;

    @NonNull
    public final TextView prompt;

    @NonNull
    public final RecyclerView rvInputListView;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null. The
     * arguments are positional and several share a type, so swapping two Buttons or two TextViews
     * would still compile.
     */
    private EncryptDataInputKeyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel,
            @NonNull Button btnNext,
            @NonNull View divider,
            @NonNull BackupKeyEditText etBackupKey,
            @NonNull ImageView ivInputLoading,
            @NonNull TextView prompt,
            @NonNull RecyclerView rvInputListView,
            @NonNull TextView title) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.divider = divider;
        this.etBackupKey = etBackupKey;
        this.ivInputLoading = ivInputLoading;
        this.prompt = prompt;
        this.rvInputListView = rvInputListView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EncryptDataInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EncryptDataInputKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The addView below is the only attach step, and parent may be
        // null when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_encrypt_data_input_key, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EncryptDataInputKeyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id is set before each lookup, so a break that jumps past the return leaves it holding
        // the id that failed. A child of the wrong type fails differently: findChildViewById casts
        // to the target type, so the assignment throws a ClassCastException.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etBackupKey;
            BackupKeyEditText etBackupKey = ViewBindings.findChildViewById(rootView, id);
            if (etBackupKey == null) {
                break missingId;
            }

            id = R.id.ivInputLoading;
            ImageView ivInputLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivInputLoading == null) {
                break missingId;
            }

            id = R.id.prompt;
            TextView prompt = ViewBindings.findChildViewById(rootView, id);
            if (prompt == null) {
                break missingId;
            }

            id = R.id.rvInputListView;
            RecyclerView rvInputListView = ViewBindings.findChildViewById(rootView, id);
            if (rvInputListView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new EncryptDataInputKeyBinding((ConstraintLayout) rootView, btnCancel, btnNext,
                    divider, etBackupKey, ivInputLoading, prompt, rvInputListView, title);
        }
        // getResourceName yields a full name such as package:id/btnNext. If btnNext and title were
        // both missing, only btnNext would be reported, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
