/*
 * Binds the fragment_im_search_tab layout, a LinearLayout root, to nine required child views: a
 * back control, title bar, search bar, recent-search panel and list, result view, type tabs, a
 * label and a view pager. inflate builds the hierarchy and hands it to bind, which looks each view
 * up in a fixed order and either returns a fully populated binding or throws. The fields are final
 * and set once in the private constructor, so a binding never changes which views it points at.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.GestureScrollSearchView;
import com.belrozo.videobox.view.mm.MMRecentSearchesRecycleView;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class FragmentImSearchTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final RelativeLayout btnBack;
    @NonNull
    public final LinearLayout panelRecentSearch;
    @NonNull
    public final ZMSearchBar panelSearchBar;
    @NonNull
    public final GestureScrollSearchView panelSearchResult;
    @NonNull
    public final RelativeLayout panelTitleBar;
    @NonNull
    public final MMRecentSearchesRecycleView recentSearchesView;
    @NonNull
    public final TabLayout tabLayoutType;
    @NonNull
    public final TextView txtRecent;
    @NonNull
    public final ZMViewPager viewpagerSearch;

    private FragmentImSearchTabBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
            @NonNull LinearLayout panelRecentSearch, @NonNull ZMSearchBar panelSearchBar,
            @NonNull GestureScrollSearchView panelSearchResult, @NonNull RelativeLayout panelTitleBar,
            @NonNull MMRecentSearchesRecycleView recentSearchesView, @NonNull TabLayout tabLayoutType,
            @NonNull TextView txtRecent, @NonNull ZMViewPager viewpagerSearch) {
        this.rootView_ = rootView;
        this.btnBack = btnBack;
        this.panelRecentSearch = panelRecentSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelSearchResult = panelSearchResult;
        this.panelTitleBar = panelTitleBar;
        this.recentSearchesView = recentSearchesView;
        this.tabLayoutType = tabLayoutType;
        this.txtRecent = txtRecent;
        this.viewpagerSearch = viewpagerSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentImSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImSearchTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by the explicit
        // addView below, and with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_im_search_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. That root must be a LinearLayout because of the
     * final cast, or a ClassCastException is thrown after every lookup succeeds.
     */
    @NonNull
    public static FragmentImSearchTabBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id before searching, so a break carries the failing id out of the
        // block; the search covers the root's descendants but not the root itself. Lookups run in
        // a fixed order and the first absent view ends the search: with btnBack present and
        // panel_recent_search missing, the error names panel_recent_search even if later views are
        // also absent.
        missingId: {
            id = R.id.btnBack;
            // The lookup result is assigned to the declared type with no check here, so a view of
            // another class under this id fails with a ClassCastException rather than the
            // missing-view error.
            RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.panel_recent_search;
            LinearLayout panelRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelRecentSearch == null) {
                break missingId;
            }

            id = R.id.panelSearchBar;
            ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchBar == null) {
                break missingId;
            }

            id = R.id.panel_search_result;
            GestureScrollSearchView panelSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchResult == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            RelativeLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.recent_searches_view;
            MMRecentSearchesRecycleView recentSearchesView = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchesView == null) {
                break missingId;
            }

            id = R.id.tab_layout_type;
            TabLayout tabLayoutType = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutType == null) {
                break missingId;
            }

            id = R.id.txt_recent;
            TextView txtRecent = ViewBindings.findChildViewById(rootView, id);
            if (txtRecent == null) {
                break missingId;
            }

            id = R.id.viewpager_search;
            ZMViewPager viewpagerSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerSearch == null) {
                break missingId;
            }

            return new FragmentImSearchTabBinding((LinearLayout) rootView, btnBack, panelRecentSearch,
                    panelSearchBar, panelSearchResult, panelTitleBar, recentSearchesView, tabLayoutType,
                    txtRecent, viewpagerSearch);
        }
        // getResourceName turns the numeric id into a package:type/entry string for the message;
        // only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
