/*
 * Inflates or binds a layout holding five ColorSelectedImage views, a ConstraintLayout colour
 * table, two arrow images and four width images, and exposes each one as a typed public field.
 * Both inflate overloads end in bind, which looks up every child by resource ID in a fixed order
 * and builds the binding only when all twelve lookups return non-null. The first absent view stops
 * the chain and raises a NullPointerException naming its resource, so a constructed instance holds
 * no null view fields. The root LinearLayout is stored twice: privately for getRoot and publicly
 * as rootLayout.
 */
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
    /**
     * Private and reached only through getRoot; bind sets it to the same object as rootLayout.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind after every argument has been checked. Note that
     * rootLayout comes before colorTable here, unlike the field declaration order.
     */
    private AnnoColorLayoutBinding(LinearLayout rootView, ColorSelectedImage color1, ColorSelectedImage color2, ColorSelectedImage color3, ColorSelectedImage color4, ColorSelectedImage color5, LinearLayout rootLayout, ConstraintLayout colorTable, ImageView showArrowDown, ImageView showArrowUp, ImageView showWidth12, ImageView showWidth2, ImageView showWidth4, ImageView showWidth8) {
        this.rootView = rootView;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.rootLayout = rootLayout;
        this.colorTable = colorTable;
        this.showArrowDown = showArrowDown;
        this.showArrowUp = showArrowUp;
        this.showWidth12 = showWidth12;
        this.showWidth2 = showWidth2;
        this.showWidth4 = showWidth4;
        this.showWidth8 = showWidth8;
    }

    /**
     * No parent is given, so the result is never attached; the caller must add getRoot() to a
     * hierarchy itself.
     */
    public static AnnoColorLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflated view is only added to viewGroup when attachToParent is true, which then requires a non-null
     * viewGroup.
     */
    public static AnnoColorLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters
        // suited to that parent while leaving the view detached. Adding it happens below, and only
        // on request.
        View inflate = layoutInflater.inflate(R.layout.zm_annocolorlayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is added before bind runs, so if bind throws, the view already added to
        // viewGroup stays there.
        return bind(inflate);
    }

    public static AnnoColorLayoutBinding bind(View view) {
        // id holds the ID currently being looked up so a missing view can be reported by name
        int id = R.id.color_1;
        // Each lookup searches the descendants of view by ID, and a null result skips every later
        // lookup. For example, if color_3 is missing, color_1 and color_2 are found and id is
        // R.id.color_3 when the exception is built.
        ColorSelectedImage color1 = (ColorSelectedImage) ViewBindings.findChildViewById(view, id);
        if (color1 != null) {
            id = R.id.color_2;
            ColorSelectedImage color2 = (ColorSelectedImage) ViewBindings.findChildViewById(view, id);
            if (color2 != null) {
                id = R.id.color_3;
                ColorSelectedImage color3 = (ColorSelectedImage) ViewBindings.findChildViewById(view, id);
                if (color3 != null) {
                    id = R.id.color_4;
                    ColorSelectedImage color4 = (ColorSelectedImage) ViewBindings.findChildViewById(view, id);
                    if (color4 != null) {
                        id = R.id.color_5;
                        ColorSelectedImage color5 = (ColorSelectedImage) ViewBindings.findChildViewById(view, id);
                        if (color5 != null) {
                            // The cast assumes the bound view is itself a LinearLayout. Any other
                            // root type throws ClassCastException here rather than the
                            // missing-view exception.
                            LinearLayout rootView = (LinearLayout) view;
                            id = R.id.colorTable;
                            ConstraintLayout colorTable = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (colorTable != null) {
                                id = R.id.show_arrow_down;
                                ImageView showArrowDown = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (showArrowDown != null) {
                                    id = R.id.show_arrow_up;
                                    ImageView showArrowUp = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (showArrowUp != null) {
                                        id = R.id.show_width_12;
                                        ImageView showWidth12 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (showWidth12 != null) {
                                            id = R.id.show_width_2;
                                            ImageView showWidth2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (showWidth2 != null) {
                                                id = R.id.show_width_4;
                                                ImageView showWidth4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (showWidth4 != null) {
                                                    id = R.id.show_width_8;
                                                    ImageView showWidth8 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (showWidth8 != null) {
                                                        // rootView is passed twice, filling both
                                                        // rootView and rootLayout.
                                                        return new AnnoColorLayoutBinding(rootView, color1, color2, color3, color4, color5, rootView, colorTable, showArrowDown, showArrowUp, showWidth12, showWidth2, showWidth4, showWidth8);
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
        // Reached only when some lookup returned null. getResourceName turns the last ID tried
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
