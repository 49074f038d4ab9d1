/*
 * Binds the zm_mm_search_filter_when_fragment layout: a title bar, a ScrollView of options, six
 * option panels with matching images, and from/to rows with time texts. inflate builds the tree
 * and hands its root to bind. bind looks up all twenty-two child views in a fixed order and stores
 * them in public final fields. It returns only when every view is found; otherwise it throws,
 * naming the first missing id. A caller holding a binding can therefore use every field without
 * null checks.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class SearchFilterWhenBinding implements ViewBinding {
    public final ImageButton btnBack;
    /**
     * Six option images, paired by name with the option panels below. The binding only exposes
     * them and sets no state on them.
     */
    public final ImageView imgAnytime;
    public final ImageView imgCustomRange;
    public final ImageView imgLast30Day;
    public final ImageView imgLast7Day;
    public final ImageView imgToday;
    public final ImageView imgYesterday;
    public final ZMSettingsLayout panel;
    /**
     * Option panels paired by name with the images above. imgAnytime pairs with panelAnyTime
     * despite the different casing of the two names.
     */
    public final LinearLayout panelAnyTime;
    public final LinearLayout panelCustomRange;
    public final LinearLayout panelFrom;
    public final LinearLayout panelLast30Day;
    public final LinearLayout panelLast7Day;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelTo;
    public final LinearLayout panelToday;
    public final LinearLayout panelYesterday;
    /**
     * The inflated root itself, reachable only through getRoot, which narrows the ViewBinding
     * return type to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView txtTimeFrom;
    public final TextView txtTimeTo;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Held as a plain View, so bind applies no cast to it and accepts any view type under this id.
     */
    public final View viewRight;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     * Callers cannot build a binding with gaps.
     */
    private SearchFilterWhenBinding(LinearLayout rootView, ImageButton btnBack, ImageView imgAnytime, ImageView imgCustomRange, ImageView imgLast30Day, ImageView imgLast7Day, ImageView imgToday, ImageView imgYesterday, ZMSettingsLayout panel, LinearLayout panelAnyTime, LinearLayout panelCustomRange, LinearLayout panelFrom, LinearLayout panelLast30Day, LinearLayout panelLast7Day, ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout panelTo, LinearLayout panelToday, LinearLayout panelYesterday, TextView txtTimeFrom, TextView txtTimeTo, ZMDynTextSizeTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgAnytime = imgAnytime;
        this.imgCustomRange = imgCustomRange;
        this.imgLast30Day = imgLast30Day;
        this.imgLast7Day = imgLast7Day;
        this.imgToday = imgToday;
        this.imgYesterday = imgYesterday;
        this.panel = panel;
        this.panelAnyTime = panelAnyTime;
        this.panelCustomRange = panelCustomRange;
        this.panelFrom = panelFrom;
        this.panelLast30Day = panelLast30Day;
        this.panelLast7Day = panelLast7Day;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.panelTo = panelTo;
        this.panelToday = panelToday;
        this.panelYesterday = panelYesterday;
        this.txtTimeFrom = txtTimeFrom;
        this.txtTimeTo = txtTimeTo;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller decides later where the root goes.
     */
    public static SearchFilterWhenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
     * root rather than the parent. When attachToParent is true, parent must be non-null.
     */
    public static SearchFilterWhenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_search_filter_when_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id name, and only the first missing view in that order
     * is reported. For example, with panelFrom and txtTimeTo both absent, the message names
     * panelFrom and txtTimeTo is never looked up.
     */
    public static SearchFilterWhenBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int i = R.id.btnBack;
        lookup:
        {
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, i);
            if (btnBack == null) {
                break lookup;
            }
            i = R.id.imgAnytime;
            ImageView imgAnytime = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgAnytime == null) {
                break lookup;
            }
            i = R.id.imgCustomRange;
            ImageView imgCustomRange = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgCustomRange == null) {
                break lookup;
            }
            i = R.id.imgLast30Day;
            ImageView imgLast30Day = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgLast30Day == null) {
                break lookup;
            }
            i = R.id.imgLast7Day;
            ImageView imgLast7Day = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgLast7Day == null) {
                break lookup;
            }
            i = R.id.imgToday;
            ImageView imgToday = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgToday == null) {
                break lookup;
            }
            i = R.id.imgYesterday;
            ImageView imgYesterday = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgYesterday == null) {
                break lookup;
            }
            i = R.id.panel;
            // panel must be a ZMSettingsLayout. A view of another type under this id fails the
            // cast with a ClassCastException instead of the missing-view exception.
            ZMSettingsLayout panel = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, i);
            if (panel == null) {
                break lookup;
            }
            i = R.id.panelAnyTime;
            LinearLayout panelAnyTime = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelAnyTime == null) {
                break lookup;
            }
            i = R.id.panelCustomRange;
            LinearLayout panelCustomRange = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelCustomRange == null) {
                break lookup;
            }
            i = R.id.panelFrom;
            LinearLayout panelFrom = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelFrom == null) {
                break lookup;
            }
            i = R.id.panelLast30Day;
            LinearLayout panelLast30Day = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelLast30Day == null) {
                break lookup;
            }
            i = R.id.panelLast7Day;
            LinearLayout panelLast7Day = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelLast7Day == null) {
                break lookup;
            }
            i = R.id.panelOptions;
            // panelOptions must be a ScrollView, with the same cast rule as the other typed
            // lookups.
            ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(rootView, i);
            if (panelOptions == null) {
                break lookup;
            }
            i = R.id.panelTitleBar;
            // The title bar is a ZMIOSStyleTitlebarLayout, separate from txtTitle, which is looked
            // up on its own further down.
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelTitleBar == null) {
                break lookup;
            }
            i = R.id.panelTo;
            LinearLayout panelTo = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelTo == null) {
                break lookup;
            }
            i = R.id.panelToday;
            LinearLayout panelToday = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelToday == null) {
                break lookup;
            }
            i = R.id.panelYesterday;
            LinearLayout panelYesterday = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelYesterday == null) {
                break lookup;
            }
            i = R.id.txtTimeFrom;
            TextView txtTimeFrom = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtTimeFrom == null) {
                break lookup;
            }
            i = R.id.txtTimeTo;
            TextView txtTimeTo = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtTimeTo == null) {
                break lookup;
            }
            i = R.id.txtTitle;
            // txtTitle must be a ZMDynTextSizeTextView. A plain TextView under this id throws at
            // the cast.
            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, i);
            if (txtTitle == null) {
                break lookup;
            }
            i = R.id.viewRight;
            // The last lookup. Once it passes, every one of the twenty-two views is known to be
            // present.
            View viewRight = ViewBindings.findChildViewById(rootView, i);
            if (viewRight == null) {
                break lookup;
            }
            // The root itself must be a LinearLayout, or this cast throws a ClassCastException
            // even when every child was found.
            return new SearchFilterWhenBinding((LinearLayout) rootView, btnBack, imgAnytime, imgCustomRange, imgLast30Day, imgLast7Day, imgToday, imgYesterday, panel, panelAnyTime, panelCustomRange, panelFrom, panelLast30Day, panelLast7Day, panelOptions, panelTitleBar, panelTo, panelToday, panelYesterday, txtTimeFrom, txtTimeTo, txtTitle, viewRight);
        }
        // Reached only through break lookup. i still holds the failing id because it is assigned
        // before each lookup.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
