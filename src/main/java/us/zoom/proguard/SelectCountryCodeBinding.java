/*
 * Holds typed references to the views of the country code picker layout under a LinearLayout root:
 * the cancel button, the list and its container, and the title bar with its title text and a
 * right-hand view. Both inflate overloads end in bind, which looks up six children by id in a
 * fixed order and throws naming the first one that is missing. A view inflated elsewhere can be
 * passed to bind directly; the fields then stay fixed.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectCountryCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ListView countryCodeListView;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final LinearLayout viewRight;

    /**
     * Parameters follow the field order; bind passes the root first and then the six children in
     * lookup order. The constructor is private, so bind is the only way to create an instance.
     */
    private SelectCountryCodeBinding(@NonNull LinearLayout linearLayout, @NonNull Button button,
            @NonNull ListView listView, @NonNull FrameLayout frameLayout,
            @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
            @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView, @NonNull LinearLayout viewRight) {
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.countryCodeListView = listView;
        this.listContainer = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = viewRight;
    }

    /**
     * Inflates without a parent, so the root is unattached and gets no container layout params.
     */
    @NonNull
    public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup is used only to build the root's layout params here, since
        // attaching is handled separately below.
        View inflate = layoutInflater.inflate(R.layout.zm_select_country_code, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws while the view is already added
        // to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static SelectCountryCodeBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing child.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.countryCodeListView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = R.id.listContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                    if (zMIOSStyleTitlebarLayout != null) {
                        id = R.id.txtTitle;
                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                        if (zMDynTextSizeTextView != null) {
                            id = R.id.viewRight;
                            // This LinearLayout is the child named viewRight, distinct from the
                            // root LinearLayout cast below.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException once all six children are found.
                                return new SelectCountryCodeBinding((LinearLayout) view, button, listView,
                                        frameLayout, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking only txtTitle passes four lookups, and the message names
        // txtTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind.
     */
    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
