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

/**
 * View binding for the three-button action row; all three buttons must exist in the layout.
 */
public final class MaterialActionButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZMTextButton negativeButton;

    @NonNull
    public final ZMTextButton neutralButton;

    @NonNull
    public final ZMTextButton positiveButton;

    private MaterialActionButtonBinding(@NonNull RelativeLayout relativeLayout, @NonNull ZMTextButton zMTextButton, @NonNull ZMTextButton zMTextButton2, @NonNull ZMTextButton zMTextButton3) {
        this.rootView = relativeLayout;
        this.negativeButton = zMTextButton;
        this.neutralButton = zMTextButton2;
        this.positiveButton = zMTextButton3;
    }

    @NonNull
    public static MaterialActionButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialActionButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attach false and added by hand, so the binding always holds the inflated
        // root; passing true with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.zm_material_action_button_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MaterialActionButtonBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception names the first missing button in
        // negative, neutral, positive order.
        int i = R.id.txtNegative;
        ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, i);
        if (zMTextButton != null) {
            i = R.id.txtNeutral;
            ZMTextButton zMTextButton2 = (ZMTextButton) ViewBindings.findChildViewById(view, i);
            if (zMTextButton2 != null) {
                i = R.id.txtPositive;
                ZMTextButton zMTextButton3 = (ZMTextButton) ViewBindings.findChildViewById(view, i);
                if (zMTextButton3 != null) {
                    // The root view must be a RelativeLayout or this cast throws.
                    return new MaterialActionButtonBinding((RelativeLayout) view, zMTextButton, zMTextButton2, zMTextButton3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
