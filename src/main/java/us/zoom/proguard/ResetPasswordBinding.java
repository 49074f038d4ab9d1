/*
 * Inflates the zm_resetpwd layout and binds its LinearLayout root with nine required children: two
 * Buttons, three EditTexts, the panelTitleBar LinearLayout and three TextViews. inflate creates
 * the tree and passes it to bind. bind resolves every child by resource ID in a fixed order and
 * either returns a complete binding or throws a NullPointerException carrying the resource name of
 * the first ID not found. No field is null in a returned binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtVerifyPassword;

    @NonNull
    public final LinearLayout panelTitleBar;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    private ResetPasswordBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnBack,
            @NonNull Button btnOK,
            @NonNull EditText edtEmail,
            @NonNull EditText edtPassword,
            @NonNull EditText edtVerifyPassword,
            @NonNull LinearLayout panelTitleBar,
            @NonNull TextView txtError,
            @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOK = btnOK;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.edtVerifyPassword = edtVerifyPassword;
        this.panelTitleBar = panelTitleBar;
        this.txtError = txtError;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view tree with no parent, so no layout params from a container are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added by addView,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.zm_resetpwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up. Breaking out of the labeled block leaves it set to the
        // missing one, which getResourceName turns into a readable name for the message.
        int id;
        missingId: {
            // Lookups run in the declared order, so if both btnBack and txtTitle are absent, only
            // btnBack is reported.
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edtVerifyPassword;
            EditText edtVerifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtVerifyPassword == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // All nine children are non-null here. Casting the root to LinearLayout throws
            // ClassCastException if the layout's top view is another type.
            return new ResetPasswordBinding((LinearLayout) rootView, btnBack, btnOK, edtEmail, edtPassword,
                    edtVerifyPassword, panelTitleBar, txtError, txtMessage, txtTitle);
        }
        // Reached only through a break, so id is the ID of a child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
