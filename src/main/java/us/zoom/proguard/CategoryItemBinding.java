/*
 * Holds a typed reference to the single title text of the unclickable setting category item, with
 * its LinearLayout root. inflate always goes through bind, which finds the title by id and throws
 * with that id's resource name when it is absent.
 */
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

public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtTitle;

    private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
    }

    /**
     * Inflates without a parent; the returned root is not attached and gets no container layout
     * params.
     */
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached. It is added to viewGroup only when attachToParent is true, and
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_setting_category_item_unclick, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        // Only one child is required, so id is fixed here and the exception always names txtTitle.
        int id = R.id.txtTitle;
        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (txtTitle != null) {
            // Casting assumes the layout root is a LinearLayout; another type throws
            // ClassCastException.
            return new CategoryItemBinding((LinearLayout) view, txtTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind.
     */
    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
