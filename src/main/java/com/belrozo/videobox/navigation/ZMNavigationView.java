package com.belrozo.videobox.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigationrail.NavigationRailView;

/** The tablet's navigation rail: the main tabs down the left side. */
public class ZMNavigationView extends NavigationRailView implements INavigation {
    /**
     * The constructors only pass on to NavigationRailView, so the rail inflates from layouts with
     * or without a style attribute.
     */
    public ZMNavigationView(Context context) {
        super(context);
    }

    public ZMNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Redraws the rail after its menu items' visibility changed. */
    public void refreshMenu() {
        ((NavigationBarMenuView) getMenuView()).updateMenuView();
    }
}
