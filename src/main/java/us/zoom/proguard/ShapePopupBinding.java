/*
 * Binds the whiteboard toolbar's shape popup layout, rooted at a FrameLayout, to typed fields: an
 * expand row, a search row with its text field and icons, five ShapePopupChildView sections, the
 * scroll view holding them, and two labels. inflate always inflates unattached, optionally adds
 * the view to the parent, then defers to bind, which looks up fourteen child IDs in a fixed order.
 * Instances are created only through bind, so a returned binding has every field non-null.
 * Otherwise bind throws, naming the first ID not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.toolbarpopup.ShapePopupChildView;

import us.zoom.videomeetings.R;

public final class ShapePopupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout clExpand;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final AppCompatImageView ivSearch;

    /**
     * The section field names drop the m prefix of their layout IDs (mBasicShapesView,
     * mEquationsView, mFlowChartView, mRecentView, mUMLView), so searching the layout for a field
     * name will not find it.
     */
    @NonNull
    public final ShapePopupChildView basicShapesView;

    @NonNull
    public final ShapePopupChildView equationsView;

    @NonNull
    public final ShapePopupChildView flowChartView;

    @NonNull
    public final ShapePopupChildView recentView;

    @NonNull
    public final ShapePopupChildView umlView;

    /**
     * Bound from the layout ID nsvShapes.
     */
    @NonNull
    public final NestedScrollView shapesScrollView;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvSearchEmptyTip;

    /**
     * Private, so bind is the only path that creates a binding and supplies its non-null
     * arguments.
     */
    private ShapePopupBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ConstraintLayout clExpand,
            @NonNull ConstraintLayout clSearch,
            @NonNull EditText edtSearch,
            @NonNull AppCompatImageView ivClose,
            @NonNull ImageView ivExpand,
            @NonNull AppCompatImageView ivSearch,
            @NonNull ShapePopupChildView basicShapesView,
            @NonNull ShapePopupChildView equationsView,
            @NonNull ShapePopupChildView flowChartView,
            @NonNull ShapePopupChildView recentView,
            @NonNull ShapePopupChildView umlView,
            @NonNull NestedScrollView shapesScrollView,
            @NonNull TextView tvExpand,
            @NonNull TextView tvSearchEmptyTip
    ) {
        this.rootLayout = rootLayout;
        this.clExpand = clExpand;
        this.clSearch = clSearch;
        this.edtSearch = edtSearch;
        this.ivClose = ivClose;
        this.ivExpand = ivExpand;
        this.ivSearch = ivSearch;
        this.basicShapesView = basicShapesView;
        this.equationsView = equationsView;
        this.flowChartView = flowChartView;
        this.recentView = recentView;
        this.umlView = umlView;
        this.shapesScrollView = shapesScrollView;
        this.tvExpand = tvExpand;
        this.tvSearchEmptyTip = tvSearchEmptyTip;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapePopupBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent is passed, so the root's layout params are not generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapePopupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches directly. When attachToParent is true the parent must be
        // non-null, because the view is added to it by hand.
        View root = inflater.inflate(R.layout.zm_whiteboard_toolbar_popup_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapePopupBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call; since id is
        // updated before each lookup, it still holds the failing ID afterwards. For instance, if
        // only ivClose and tvExpand are absent, the break happens at ivClose and that ID is
        // reported.
        missingId: {
            id = R.id.clExpand;
            ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
            if (clExpand == null) {
                break missingId;
            }

            id = R.id.clSearch;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            // ivSearch and ivClose are typed AppCompatImageView while ivExpand is a plain
            // ImageView. The generic lookup result is cast to each declared type, so the layout's
            // view classes must match these.
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.mBasicShapesView;
            ShapePopupChildView basicShapesView = ViewBindings.findChildViewById(rootView, id);
            if (basicShapesView == null) {
                break missingId;
            }

            id = R.id.mEquationsView;
            ShapePopupChildView equationsView = ViewBindings.findChildViewById(rootView, id);
            if (equationsView == null) {
                break missingId;
            }

            id = R.id.mFlowChartView;
            ShapePopupChildView flowChartView = ViewBindings.findChildViewById(rootView, id);
            if (flowChartView == null) {
                break missingId;
            }

            id = R.id.mRecentView;
            ShapePopupChildView recentView = ViewBindings.findChildViewById(rootView, id);
            if (recentView == null) {
                break missingId;
            }

            id = R.id.mUMLView;
            ShapePopupChildView umlView = ViewBindings.findChildViewById(rootView, id);
            if (umlView == null) {
                break missingId;
            }

            id = R.id.nsvShapes;
            NestedScrollView shapesScrollView = ViewBindings.findChildViewById(rootView, id);
            if (shapesScrollView == null) {
                break missingId;
            }

            id = R.id.tvExpand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tvSearchEmptyTip;
            TextView tvSearchEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchEmptyTip == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top-level element must be one.
            // Arguments follow constructor order exactly, with fourteen children after the root.
            return new ShapePopupBinding((FrameLayout) rootView, clExpand, clSearch, edtSearch,
                    ivClose, ivExpand, ivSearch, basicShapesView, equationsView, flowChartView,
                    recentView, umlView, shapesScrollView, tvExpand, tvSearchEmptyTip);
        }
        // The failure is reported as a NullPointerException carrying the resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
