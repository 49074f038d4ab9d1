package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * Holds the five shape icons of the whiteboard scribble menu; all are non-null once bind returns.
 */
public final class WhiteboardScribbleMenuBinding implements ViewBinding {
    public final ShapeIconView ivColor;
    public final ShapeIconView ivMore;
    public final ShapeIconView ivRegular;
    public final ShapeIconView ivThick;
    public final ShapeIconView ivThin;
    private final LinearLayout rootView;

    private WhiteboardScribbleMenuBinding(LinearLayout linearLayout, ShapeIconView shapeIconView,
                                          ShapeIconView shapeIconView2, ShapeIconView shapeIconView3,
                                          ShapeIconView shapeIconView4, ShapeIconView shapeIconView5) {
        this.rootView = linearLayout;
        this.ivColor = shapeIconView;
        this.ivMore = shapeIconView2;
        this.ivRegular = shapeIconView3;
        this.ivThick = shapeIconView4;
        this.ivThin = shapeIconView5;
    }

    public static WhiteboardScribbleMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false during inflation; the view is added afterwards only when z is true,
     * which needs a non-null viewGroup.
     */
    public static WhiteboardScribbleMenuBinding inflate(LayoutInflater layoutInflater,
                                                        ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_scribble_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Requires all five icon IDs under the given view; the first one missing aborts binding.
     */
    public static WhiteboardScribbleMenuBinding bind(View view) {
        int i = R.id.ivColor;
        ShapeIconView shapeIconView = (ShapeIconView) ViewBindings.findChildViewById(view, i);
        if (shapeIconView != null) {
            i = R.id.ivMore;
            ShapeIconView shapeIconView2 = (ShapeIconView) ViewBindings.findChildViewById(view, i);
            if (shapeIconView2 != null) {
                i = R.id.ivRegular;
                ShapeIconView shapeIconView3 = (ShapeIconView) ViewBindings.findChildViewById(view, i);
                if (shapeIconView3 != null) {
                    i = R.id.ivThick;
                    ShapeIconView shapeIconView4 = (ShapeIconView) ViewBindings.findChildViewById(view, i);
                    if (shapeIconView4 != null) {
                        i = R.id.ivThin;
                        ShapeIconView shapeIconView5 = (ShapeIconView) ViewBindings.findChildViewById(view, i);
                        if (shapeIconView5 != null) {
                            // The root is cast to LinearLayout without a check, so the layout root
                            // must stay that type.
                            return new WhiteboardScribbleMenuBinding((LinearLayout) view, shapeIconView, shapeIconView2, shapeIconView3, shapeIconView4, shapeIconView5);
                        }
                    }
                }
            }
        }
        // i still names the lookup that failed, which is the ID reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
