/*
 * Binds the bottom sheet header layout to typed references for its title and description text
 * views, so callers reach both without looking them up again. The inflate overloads always inflate
 * the layout detached, add it to the parent by hand when asked, and hand the root to bind. A
 * caller can also pass an already inflated view straight to bind, which resolves both required
 * children by ID and throws if either is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AppsWithRealTimeAccessBottomSheetHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ZMCommonTextView descriptionView;
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final ZMCommonTextView titleView;

    private AppsWithRealTimeAccessBottomSheetHeaderBinding(LinearLayout rootView, ZMCommonTextView descriptionView, ZMCommonTextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppsWithRealTimeAccessBottomSheetHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated unattached and added by hand when attachToParent is true, so viewGroup must be
     * non-null in that case.
     */
    public static AppsWithRealTimeAccessBottomSheetHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppsWithRealTimeAccessBottomSheetHeaderBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names the resource ID that was not found; for example, a missing title leaves id at
        // R.id.txtAppsTitle.
        int id = R.id.txtAppsDesc;
        ZMCommonTextView descriptionView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (descriptionView != null) {
            id = R.id.txtAppsTitle;
            ZMCommonTextView titleView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The root view is cast to LinearLayout here, so a layout whose root is another
                // view type fails with ClassCastException rather than the missing-view exception.
                return new AppsWithRealTimeAccessBottomSheetHeaderBinding((LinearLayout) view, descriptionView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
