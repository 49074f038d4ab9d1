/*
 * View binding for the whiteboard shape fill popup, whose root is a LinearLayout holding a seek
 * bar, the seek bar's container and a RecyclerView. bind checks the three ids in order and throws
 * a NullPointerException naming the first one missing. The inflate overloads inflate without
 * attaching and pass the root to bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ShapeColorFillPopupBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView rvList;
    public final SeekBar seekBar;
    public final LinearLayout seekbarLayout;
    private final LinearLayout rootView;

    private ShapeColorFillPopupBinding(LinearLayout linearLayout, SeekBar seekBar, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.seekBar = seekBar;
        this.seekbarLayout = linearLayout2;
        this.rvList = recyclerView;
    }

    public static ShapeColorFillPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ShapeColorFillPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so the returned view is the popup's root; it is added to
        // viewGroup only when attachToParent is true, and that case requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_menu_popup_shape_color_fill, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ShapeColorFillPopupBinding bind(View view) {
        // The field names differ from the ids: seekBar comes from iv_Shape_ColorFill_Seekbar and
        // seekbarLayout from iv_Shape_ColorFill_Seekbar_layout.
        int i = R.id.iv_Shape_ColorFill_Seekbar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
        if (seekBar != null) {
            i = R.id.iv_Shape_ColorFill_Seekbar_layout;
            LinearLayout seekbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (seekbarLayout != null) {
                i = R.id.rvList;
                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (rvList != null) {
                    // view must be a LinearLayout here or the cast throws.
                    return new ShapeColorFillPopupBinding((LinearLayout) view, seekBar, seekbarLayout, rvList);
                }
            }
        }
        // i holds the id of the lookup that failed; if rvList is absent, for example, the message
        // names the rvList resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
