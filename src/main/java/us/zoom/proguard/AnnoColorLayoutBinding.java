package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.share.ColorSelectedImage;

import us.zoom.videomeetings.R;

/**
 * Binds R.layout.zm_annocolorlayout: five ColorSelectedImage swatches, the colorTable
 * ConstraintLayout, two arrows and four width images, with the root LinearLayout also exposed as
 * rootLayout.
 */
public final class AnnoColorLayoutBinding implements ViewBinding {
    public final ColorSelectedImage color1;
    public final ColorSelectedImage color2;
    public final ColorSelectedImage color3;
    public final ColorSelectedImage color4;
    public final ColorSelectedImage color5;
    public final ConstraintLayout colorTable;
    public final LinearLayout rootLayout;
    public final ImageView showArrowDown;
    public final ImageView showArrowUp;
    public final ImageView showWidth12;
    public final ImageView showWidth2;
    public final ImageView showWidth4;
    public final ImageView showWidth8;
    private final LinearLayout rootView;

    /**
     * The argument order here differs from the field order: rootLayout comes before colorTable,
     * and the arrows come before the widths, so a caller must follow this order, not the
     * declarations.
     */
    private AnnoColorLayoutBinding(LinearLayout linearLayout, ColorSelectedImage colorSelectedImage, ColorSelectedImage colorSelectedImage2, ColorSelectedImage colorSelectedImage3, ColorSelectedImage colorSelectedImage4, ColorSelectedImage colorSelectedImage5, LinearLayout linearLayout2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        this.rootView = linearLayout;
        this.color1 = colorSelectedImage;
        this.color2 = colorSelectedImage2;
        this.color3 = colorSelectedImage3;
        this.color4 = colorSelectedImage4;
        this.color5 = colorSelectedImage5;
        this.rootLayout = linearLayout2;
        this.colorTable = constraintLayout;
        this.showArrowDown = imageView;
        this.showArrowUp = imageView2;
        this.showWidth12 = imageView3;
        this.showWidth2 = imageView4;
        this.showWidth4 = imageView5;
        this.showWidth8 = imageView6;
    }

    public static AnnoColorLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflated view is only added to viewGroup when z is true, which then requires a non-null
     * viewGroup.
     */
    public static AnnoColorLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_annocolorlayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing ID, so the exception names only
     * the earliest absent view even if several are missing.
     */
    public static AnnoColorLayoutBinding bind(View view) {
        // i holds the ID currently being looked up so a missing view can be reported by name
        int i = R.id.color_1;
        ColorSelectedImage colorSelectedImage = (ColorSelectedImage) ViewBindings.findChildViewById(view, i);
        if (colorSelectedImage != null) {
            i = R.id.color_2;
            ColorSelectedImage colorSelectedImage2 = (ColorSelectedImage) ViewBindings.findChildViewById(view, i);
            if (colorSelectedImage2 != null) {
                i = R.id.color_3;
                ColorSelectedImage colorSelectedImage3 = (ColorSelectedImage) ViewBindings.findChildViewById(view, i);
                if (colorSelectedImage3 != null) {
                    i = R.id.color_4;
                    ColorSelectedImage colorSelectedImage4 = (ColorSelectedImage) ViewBindings.findChildViewById(view, i);
                    if (colorSelectedImage4 != null) {
                        i = R.id.color_5;
                        ColorSelectedImage colorSelectedImage5 = (ColorSelectedImage) ViewBindings.findChildViewById(view, i);
                        if (colorSelectedImage5 != null) {
                            // The root is cast partway through the lookups; a non-LinearLayout
                            // root throws ClassCastException only after all five swatches were
                            // found.
                            LinearLayout linearLayout = (LinearLayout) view;
                            i = R.id.colorTable;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.show_arrow_down;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.show_arrow_up;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        // The width views are bound in the order 12, 2, 4, 8,
                                        // which is the order of the constructor's last four
                                        // ImageView parameters.
                                        i = R.id.show_width_12;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = R.id.show_width_2;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView4 != null) {
                                                i = R.id.show_width_4;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView5 != null) {
                                                    i = R.id.show_width_8;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView6 != null) {
                                                        // linearLayout is passed twice, filling both
                                                        // rootView and rootLayout.
                                                        return new AnnoColorLayoutBinding(linearLayout, colorSelectedImage, colorSelectedImage2, colorSelectedImage3, colorSelectedImage4, colorSelectedImage5, linearLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
