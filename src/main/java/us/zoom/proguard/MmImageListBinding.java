/*
 * View binding for a layout whose root is a `LinearLayout` and that contains a required
 * `ViewPager`. The `inflate` overloads create the view and delegate to `bind()`, which looks up
 * the pager and wraps both views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class MmImageListBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;

    private MmImageListBinding(LinearLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    public static MmImageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attach `false` and then calls `addView()` itself when `attachToParent` is
     * `true`; in that case `viewGroup` must be non-null.
     */
    public static MmImageListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.activity_mmimage_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * If the pager child is missing, this throws a `NullPointerException` naming that id's
     * resource. A root that is not a `LinearLayout` fails the cast with a `ClassCastException`.
     */
    public static MmImageListBinding bind(View rootView) {
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.mm_image_list_viewPager);
        if (viewPager != null) {
            return new MmImageListBinding((LinearLayout) rootView, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mm_image_list_viewPager)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
