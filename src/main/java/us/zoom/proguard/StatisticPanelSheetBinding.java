/*
 * Binds the statistic panel sheet layout to typed fields: a LinearLayout tab container, a
 * ViewPager and a TabLayout under a RelativeLayout root. inflate inflates detached, adds to a
 * parent only when attachToParent is true, and calls bind. bind finds the three children in order,
 * throws with the resource name of the first one absent, and otherwise casts the root and builds
 * the binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

/**
 * Public fields are final and non-null, set only through bind.
 */
public final class StatisticPanelSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout bottomTabParent;
    public final ViewPager statisticalPanel;
    public final TabLayout tabLayout;

    private StatisticPanelSheetBinding(RelativeLayout rootView, LinearLayout bottomTabParent, ViewPager statisticalPanel, TabLayout tabLayout) {
        this.rootView = rootView;
        this.bottomTabParent = bottomTabParent;
        this.statisticalPanel = statisticalPanel;
        this.tabLayout = tabLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StatisticPanelSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatisticPanelSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.statistic_panel_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticPanelSheetBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids use underscores while the fields are camelCase: bottom_tab_parent,
            // statistical_panel and tab_layout map to bottomTabParent, statisticalPanel and
            // tabLayout.
            id = R.id.bottom_tab_parent;
            LinearLayout bottomTabParent = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabParent == null) {
                break missingId;
            }

            id = R.id.statistical_panel;
            ViewPager statisticalPanel = ViewBindings.findChildViewById(rootView, id);
            if (statisticalPanel == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed; a root that is not a
            // RelativeLayout fails with a ClassCastException.
            return new StatisticPanelSheetBinding((RelativeLayout) rootView, bottomTabParent,
                    statisticalPanel, tabLayout);
        }
        // Names the failing id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
