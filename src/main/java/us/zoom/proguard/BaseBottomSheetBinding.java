package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binding for the base bottom sheet layout. The root is a LinearLayout and the top image is
 * required.
 */
public final class BaseBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView topImg;

    private BaseBottomSheetBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.topImg = imageView;
    }

    public static BaseBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and attached only when z is true, which needs a non-null
     * viewGroup.
     */
    public static BaseBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_base_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Throws NullPointerException naming the top image id when it is absent. A non-LinearLayout
     * root fails the cast.
     */
    public static BaseBottomSheetBinding bind(View view) {
        int i = R.id.zm_bottom_sheet_top_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new BaseBottomSheetBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
