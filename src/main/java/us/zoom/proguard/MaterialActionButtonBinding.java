/*
 * Holds typed references to the three text buttons of the material action button layout, whose
 * root is a RelativeLayout. inflate creates the layout and delegates to bind, which looks up each
 * button by id and builds the binding only when all three are found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class MaterialActionButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZMTextButton negativeButton;

    @NonNull
    public final ZMTextButton neutralButton;

    @NonNull
    public final ZMTextButton positiveButton;

    /**
     * Private, so instances come only from bind, which has already checked that none of the views
     * are null.
     */
    private MaterialActionButtonBinding(@NonNull RelativeLayout relativeLayout, @NonNull ZMTextButton zMTextButton, @NonNull ZMTextButton neutralButton, @NonNull ZMTextButton positiveButton) {
        this.rootView = relativeLayout;
        this.negativeButton = zMTextButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static MaterialActionButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialActionButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false, and attached afterwards by addView only when
        // requested; when attachToParent is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.zm_material_action_button_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MaterialActionButtonBinding bind(@NonNull View view) {
        // id tracks the id being looked up, so the exception names the first missing button in
        // negative, neutral, positive order.
        int id = R.id.txtNegative;
        ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
        if (zMTextButton != null) {
            id = R.id.txtNeutral;
            ZMTextButton neutralButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
            if (neutralButton != null) {
                id = R.id.txtPositive;
                ZMTextButton positiveButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
                if (positiveButton != null) {
                    // The root view is cast to RelativeLayout, so binding a view of another type
                    // throws ClassCastException.
                    return new MaterialActionButtonBinding((RelativeLayout) view, zMTextButton, neutralButton, positiveButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
