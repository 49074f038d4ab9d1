/*
 * Binds a bottom-sheet layout whose LinearLayout root holds one required ImageView, the top image.
 * Callers either inflate the layout through an inflate method or pass an already inflated view to
 * bind. Both paths end in bind, which finds the image and builds the holder with final fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class BaseBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView topImg;

    private BaseBottomSheetBinding(LinearLayout rootView, ImageView topImg) {
        this.rootView = rootView;
        this.topImg = topImg;
    }

    public static BaseBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and attached only when attachToParent is true, which needs a non-null
     * viewGroup.
     */
    public static BaseBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_base_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the top image under the given root. If it is absent, bind throws a
     * NullPointerException naming the id's resource name rather than returning null. The root cast
     * fails if the layout root is not a LinearLayout.
     */
    public static BaseBottomSheetBinding bind(View view) {
        int id = R.id.zm_bottom_sheet_top_img;
        ImageView topImg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (topImg != null) {
            return new BaseBottomSheetBinding((LinearLayout) view, topImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
