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

/**
 * View binding for the age confirmation screen: title bar, birth date field, cancel and continue
 * buttons.
 */
public final class ConfirmAgeBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final Button btnSignupContinue;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtBirth;

    @NonNull
    public final EditText txtBirthEditText;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ConfirmAgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConfirmAgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_confirm_age, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ConfirmAgeBinding bind(@NonNull View view) {
        // Each lookup updates id before searching, so on failure the message names the first
        // missing view in this order.
        int id = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnSignupContinue;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                if (zMIOSStyleTitlebarLayout != null) {
                    id = R.id.txtBirth;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.txtBirthEditText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.txtTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // The cast assumes the layout root is a LinearLayout.
                                return new ConfirmAgeBinding((LinearLayout) view, imageButton, button, zMIOSStyleTitlebarLayout, textView, editText, textView2);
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

    private ConfirmAgeBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull TextView textView, @NonNull EditText editText, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnCancel = imageButton;
        this.btnSignupContinue = button;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtBirth = textView;
        this.txtBirthEditText = editText;
        this.txtTitle = textView2;
    }
}
