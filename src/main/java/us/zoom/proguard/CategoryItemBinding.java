package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binds the non-clickable settings category item, whose single required child is its title.
 */
public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtTitle;

    private CategoryItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.txtTitle = zMCommonTextView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached. It is added to viewGroup only when z is true, and
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_setting_category_item_unclick, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        int i = R.id.txtTitle;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
        if (zMCommonTextView != null) {
            // The root must be a LinearLayout, or this cast throws.
            return new CategoryItemBinding((LinearLayout) view, zMCommonTextView);
        }
        // Thrown when txtTitle is absent. The message names the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
