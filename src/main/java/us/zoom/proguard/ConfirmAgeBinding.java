/*
 * Binds the zm_confirm_age layout to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up six required child views by ID and builds the binding. A
 * missing child ends in a NullPointerException naming that ID, so every field is non-null once an
 * instance exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ConfirmAgeBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final Button btnSignupContinue;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
     * a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtBirth;

    @NonNull
    public final EditText txtBirthEditText;

    @NonNull
    public final TextView txtTitle;

    /**
     * Inflates without a parent, so no container layout parameters are generated and nothing is
     * attached.
     */
    @NonNull
    public static ConfirmAgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConfirmAgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attach set to false and added manually. viewGroup may
        // therefore be null only when attachToParent is false; null with true throws when addView
        // is called.
        View inflate = layoutInflater.inflate(R.layout.zm_confirm_age, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ConfirmAgeBinding bind(@NonNull View view) {
        // id always holds the ID looked up last, so when a lookup returns null the exception below
        // names that view. For example, a layout without txtBirth reports the resource name of
        // R.id.txtBirth.
        int id = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnSignupContinue;
            Button btnSignupContinue = (Button) ViewBindings.findChildViewById(view, id);
            if (btnSignupContinue != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleBar != null) {
                    id = R.id.txtBirth;
                    TextView txtBirth = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtBirth != null) {
                        id = R.id.txtBirthEditText;
                        EditText txtBirthEditText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (txtBirthEditText != null) {
                            id = R.id.txtTitle;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new ConfirmAgeBinding((LinearLayout) view, btnCancel, btnSignupContinue, panelTitleBar, txtBirth, txtBirthEditText, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private ConfirmAgeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancel, @NonNull Button btnSignupContinue, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtBirth, @NonNull EditText txtBirthEditText, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSignupContinue = btnSignupContinue;
        this.panelTitleBar = panelTitleBar;
        this.txtBirth = txtBirth;
        this.txtBirthEditText = txtBirthEditText;
        this.txtTitle = txtTitle;
    }
}
