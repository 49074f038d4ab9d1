/*
 * Binds the search placeholder layout: a FrameLayout root holding a ZMCommonTextView and a
 * LinearLayout panel. inflate builds the layout and calls bind, which checks for both children in
 * order and throws a NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PlistSearchDummyBinding implements ViewBinding {
    public final ZMCommonTextView edtSearchDummy;
    public final LinearLayout panelEditSearchDummy;
    /**
     * Typed FrameLayout because bind casts the root; a root of another class fails there with
     * ClassCastException.
     */
    private final FrameLayout rootView;

    private PlistSearchDummyBinding(FrameLayout frameLayout, ZMCommonTextView zMCommonTextView, LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.edtSearchDummy = zMCommonTextView;
        this.panelEditSearchDummy = linearLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy and the
     * root's layout attributes are not applied.
     */
    public static PlistSearchDummyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null; the view is added only after inflating detached.
     */
    public static PlistSearchDummyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here; attaching by addView keeps the inflated root
        // as the view handed to bind.
        View inflate = layoutInflater.inflate(R.layout.zm_plist_search_dummy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The text view is checked before the panel, so when both are missing the error names the
     * resource of edtSearchDummy.
     */
    public static PlistSearchDummyBinding bind(View view) {
        int id = R.id.edtSearchDummy;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (zMCommonTextView != null) {
            id = R.id.panelEditSearchDummy;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                return new PlistSearchDummyBinding((FrameLayout) view, zMCommonTextView, linearLayout);
            }
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
