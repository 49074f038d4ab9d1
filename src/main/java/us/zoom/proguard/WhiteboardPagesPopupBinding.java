package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.pages.PagesView;

import us.zoom.videomeetings.R;

/**
 * View binding for the whiteboard pages popup. All three child views are required.
 */
public final class WhiteboardPagesPopupBinding implements ViewBinding {
    /**
     * The root layout rootView of the whiteboard paging popup panel.
     */
    private final LinearLayout rootView;
    /**
     * Pages view.
     */
    public final PagesView pagesView;
    /**
     * Create tip.
     */
    public final TextView tvCreateTip;
    /**
     * Page indicator.
     */
    public final TextView tvPageIndicator;

    /**
     * Private constructor for view binding.
     *
     * @param rootView Root layout
     * @param pagesView Pages view
     * @param tvCreateTip Create tip
     * @param tvPageIndicator Page indicator
     */
    private WhiteboardPagesPopupBinding(LinearLayout rootView, PagesView pagesView, TextView tvCreateTip,
            TextView tvPageIndicator) {
        this.rootView = rootView;
        this.pagesView = pagesView;
        this.tvCreateTip = tvCreateTip;
        this.tvPageIndicator = tvPageIndicator;
    }

    /**
     * Get an instance of layout binding context by LayoutInflater.
     *
     * @param layoutInflater The layout loader for loading layouts
     * @return {@link WhiteboardPagesPopupBinding}
     */
    public static WhiteboardPagesPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Get an instance of layout binding context by LayoutInflater and ParentView.
     * @param layoutInflater Layout loader for loading layouts
     * @param parentView Parent view, used for layout parsing
     * @param needAttach Whether the inflated view is added to parentView
     * @return {@link WhiteboardPagesPopupBinding}
     */
    public static WhiteboardPagesPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView,
            boolean needAttach) {
        View rootView = layoutInflater.inflate(R.layout.zm_whiteboard_pages_popup, parentView, false);
        if (needAttach) {
            // Add to parent container.
            parentView.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Get an instance of layout binding context by the view.
     *
     * @param rootView Root view
     * @return {@link WhiteboardPagesPopupBinding}
     */
    public static WhiteboardPagesPopupBinding bind(View rootView) {
        // After a break, id holds the first required ID that was not found. That ID is reported in
        // the exception.
        int id;
        missingId: {
            // The layout ID is mPagesView while the field is named pagesView. A rename in the
            // layout has to be made here as well.
            id = R.id.mPagesView;
            PagesView pagesView = ViewBindings.findChildViewById(rootView, id);
            if (pagesView == null) {
                break missingId;
            }
            id = R.id.tvCreateTip;
            TextView tvCreateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTip == null) {
                break missingId;
            }
            id = R.id.tvPageIndicator;
            TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndicator == null) {
                break missingId;
            }
            // The root view must be a LinearLayout, otherwise this cast throws.
            return new WhiteboardPagesPopupBinding((LinearLayout) rootView, pagesView, tvCreateTip, tvPageIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Get the root view of the layout.
     *
     * @return the root {@link LinearLayout}
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
