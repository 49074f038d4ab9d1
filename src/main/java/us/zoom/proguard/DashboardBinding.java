package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Holds the dashboard layout views: close button, content frame, create row, title radio group and
 * its two options.
 */
public final class DashboardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnClose;
    public final FrameLayout flDashboardContent;
    public final LinearLayout llCreate;
    public final RadioButton rbTemplate;
    public final RadioButton rbWhiteboard;
    public final RadioGroup rgTitle;
    public final TextView txtTitle;

    private DashboardBinding(
            LinearLayout linearLayout,
            Button button,
            FrameLayout frameLayout,
            LinearLayout linearLayout2,
            RadioButton radioButton,
            RadioButton radioButton2,
            RadioGroup radioGroup,
            TextView textView) {
        this.rootView = linearLayout;
        this.btnClose = button;
        this.flDashboardContent = frameLayout;
        this.llCreate = linearLayout2;
        this.rbTemplate = radioButton;
        this.rbWhiteboard = radioButton2;
        this.rgTitle = radioGroup;
        this.txtTitle = textView;
    }

    public static DashboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root view.
        View view = inflater.inflate(R.layout.zm_dashboard, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DashboardBinding bind(View view) {
        // id is updated before each lookup so a failure message names the missing view.
        int id = R.id.btnClose;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.flDashboardContent;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.llCreate;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.rbTemplate;
                    RadioButton radioButton = ViewBindings.findChildViewById(view, id);
                    if (radioButton != null) {
                        id = R.id.rbWhiteboard;
                        RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
                        if (radioButton2 != null) {
                            id = R.id.rgTitle;
                            RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
                            if (radioGroup != null) {
                                id = R.id.txtTitle;
                                TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // Requires a LinearLayout root; other root types fail in the
                                    // cast.
                                    return new DashboardBinding((LinearLayout) view, button, frameLayout, linearLayout, radioButton, radioButton2, radioGroup, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one required child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
