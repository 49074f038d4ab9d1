/*
 * Wraps the rooted-device warning dialog layout with typed references to its continue and quit
 * buttons and its continue title and description texts. The inflate overloads create the layout
 * and pass it to bind, which can also take an existing view. bind finds each required child and
 * builds the object only once all four are present; otherwise it throws and names the first one
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RootedWarningDialogBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final TextView continueButton;

    @androidx.annotation.NonNull
    public final TextView continueDesc;

    @androidx.annotation.NonNull
    public final TextView continueTitle;

    @androidx.annotation.NonNull
    public final TextView quitButton;

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private RootedWarningDialogBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView continueButton,
            @androidx.annotation.NonNull TextView quitButton,
            @androidx.annotation.NonNull TextView continueDesc,
            @androidx.annotation.NonNull TextView continueTitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.quitButton = quitButton;
        this.continueDesc = continueDesc;
        this.continueTitle = continueTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RootedWarningDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RootedWarningDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. Adding the view
        // by hand afterwards keeps bind working on the same root either way. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_rooted_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RootedWarningDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the lookup in progress, so a break leaves it on the missing view. For example, a
        // layout without the quit button leaves id at R.id.rooted_warning_dialog_quit_btn.
        @SuppressWarnings("ConstantConditions")
        int id;
        missingId: {
            id = R.id.rooted_warning_dialog_continue_btn;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.rooted_warning_dialog_quit_btn;
            TextView quitButton = ViewBindings.findChildViewById(rootView, id);
            if (quitButton == null) {
                break missingId;
            }

            id = R.id.warning_dialog_continue_desc;
            TextView continueDesc = ViewBindings.findChildViewById(rootView, id);
            if (continueDesc == null) {
                break missingId;
            }

            id = R.id.warning_dialog_continue_title;
            TextView continueTitle = ViewBindings.findChildViewById(rootView, id);
            if (continueTitle == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new RootedWarningDialogBinding((LinearLayout) rootView, continueButton,
                    quitButton, continueDesc, continueTitle);
        }
        // Reached only through a break; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
