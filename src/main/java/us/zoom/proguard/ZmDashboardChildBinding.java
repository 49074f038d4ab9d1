/*
 * Binds the zm_dashboard_child layout, a LinearLayout root, to six required views: a search bar, a
 * swipe-to-refresh container, a main RecyclerView, and a tab indicator made of a frame, a second
 * RecyclerView and a plain View. The static inflate overloads create the hierarchy and pass it to
 * bind, which resolves every view or throws. Holders of an instance can therefore use each field
 * without null checks.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

public final class ZmDashboardChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final FrameLayout flTabIndicator;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final RecyclerView rvTabIndicator;
    @NonNull
    public final ZMSearchBar searchBar;
    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View viewTabIndicator;

    private ZmDashboardChildBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTabIndicator,
            @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
            @NonNull RecyclerView rvTabIndicator, @NonNull ZMSearchBar searchBar, @NonNull View viewTabIndicator) {
        this.rootView_ = rootView;
        this.flTabIndicator = flTabIndicator;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.rvTabIndicator = rvTabIndicator;
        this.searchBar = searchBar;
        this.viewTabIndicator = viewTabIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ZmDashboardChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDashboardChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attachToParent true then adds it explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_dashboard_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any root already inflated from this layout; the final cast requires that root to
     * be a LinearLayout.
     */
    @NonNull
    public static ZmDashboardChildBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so leaving the block by break carries the id of the
        // first view not found; lookups search the root's descendants only. For example, if
        // searchBar is absent, the four earlier lookups succeed, id is left at R.id.searchBar, and
        // viewTabIndicator is never searched.
        missingId: {
            id = R.id.flTabIndicator;
            FrameLayout flTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flTabIndicator == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSwipeRefreshLayout;
            SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rvTabIndicator;
            RecyclerView rvTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rvTabIndicator == null) {
                break missingId;
            }

            id = R.id.searchBar;
            ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.viewTabIndicator;
            View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewTabIndicator == null) {
                break missingId;
            }

            return new ZmDashboardChildBinding((LinearLayout) rootView, flTabIndicator, mRecyclerView,
                    mSwipeRefreshLayout, rvTabIndicator, searchBar, viewTabIndicator);
        }
        // The message gives the resource name of that id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
