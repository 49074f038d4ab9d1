/*
 * View binding for the session search-and-select screen: it inflates the layout and resolves
 * sixteen required child views, plus the root LinearLayout, into final fields. bind looks up each
 * child by id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names that id's resource. The inflate overloads always inflate without attaching,
 * optionally add the view to the parent afterwards, and pass the result to bind, so any call that
 * returns gives a fully populated binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMSelectSessionAndBuddyListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SearchSelectSessionBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton btnBack;
    public final Button btnCancel;
    public final ZMSearchBar edtSearchDummy;
    public final EditText edtUnVisible;
    public final LinearLayout emptyLinear;
    public final FrameLayout listContainer;
    public final MMConnectAlertView panelConnectionAlert;
    public final LinearLayout panelRight;
    public final RelativeLayout panelSearchBar;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMSearchBar searchBar;
    public final View searchBarDivideLine;
    public final MMSelectSessionAndBuddyListView sessionsListView;
    /**
     * The inflated root itself, exposed through getRoot instead of as a public field.
     */
    private final LinearLayout rootView;
    public final TextView txtEmptyView;
    public final TextView txtIBTipsCenter;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private SearchSelectSessionBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, ZMSearchBar zMSearchBar, EditText editText, LinearLayout linearLayout2, FrameLayout frameLayout, MMConnectAlertView mMConnectAlertView, LinearLayout linearLayout3, RelativeLayout relativeLayout, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMSearchBar zMSearchBar2, View view, MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView, TextView textView, TextView textView2, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnCancel = button;
        this.edtSearchDummy = zMSearchBar;
        this.edtUnVisible = editText;
        this.emptyLinear = linearLayout2;
        this.listContainer = frameLayout;
        this.panelConnectionAlert = mMConnectAlertView;
        this.panelRight = linearLayout3;
        this.panelSearchBar = relativeLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.searchBar = zMSearchBar2;
        this.searchBarDivideLine = view;
        this.sessionsListView = mMSelectSessionAndBuddyListView;
        this.txtEmptyView = textView;
        this.txtIBTipsCenter = textView2;
        this.txtTitle = zMDynTextSizeTextView;
    }

    public static SearchSelectSessionBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, LayoutInflater creates no layout params for the root, and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static SearchSelectSessionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind casts to
        // LinearLayout; a given parent only supplies the layout params here.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_search_select_session, viewGroup, false);
        // When this is true, viewGroup must be non-null, because addView is called on it directly.
        if (attachToParent) {
            // The view is added after inflation so that bind still receives the layout root and
            // not the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds to an already inflated view that must itself be the layout's root LinearLayout; only
     * its descendants are searched, each id once, in the same order as the fields.
     */
    public static SearchSelectSessionBinding bind(View view) {
        // i always holds the id being checked, so after any failed lookup it names the missing
        // view for the exception below.
        int i = R.id.btnBack;
        View searchBarDivideLine;
        // findChildViewById searches the descendants of view and returns null when no view has
        // that id.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (btnBack != null) {
            i = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, i);
            if (btnCancel != null) {
                i = R.id.edtSearchDummy;
                ZMSearchBar edtSearchDummy = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                if (edtSearchDummy != null) {
                    i = R.id.edtUnVisible;
                    EditText edtUnVisible = (EditText) ViewBindings.findChildViewById(view, i);
                    if (edtUnVisible != null) {
                        i = R.id.emptyLinear;
                        LinearLayout emptyLinear = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (emptyLinear != null) {
                            i = R.id.listContainer;
                            FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (listContainer != null) {
                                i = R.id.panelConnectionAlert;
                                MMConnectAlertView panelConnectionAlert = (MMConnectAlertView) ViewBindings.findChildViewById(view, i);
                                if (panelConnectionAlert != null) {
                                    i = R.id.panelRight;
                                    LinearLayout panelRight = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (panelRight != null) {
                                        i = R.id.panelSearchBar;
                                        RelativeLayout panelSearchBar = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (panelSearchBar != null) {
                                            i = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                            if (panelTitleBar != null) {
                                                i = R.id.searchBar;
                                                ZMSearchBar searchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                                                // The divider lookup assigns i inside the condition
                                                // so the id stays correct: if searchBar is null,
                                                // short-circuiting leaves i at R.id.searchBar, and
                                                // if the divider is missing, i is
                                                // R.id.searchBarDivideLine.
                                                if (searchBar != null && (searchBarDivideLine = ViewBindings.findChildViewById(view, (i = R.id.searchBarDivideLine))) != null) {
                                                    i = R.id.sessionsListView;
                                                    MMSelectSessionAndBuddyListView sessionsListView = (MMSelectSessionAndBuddyListView) ViewBindings.findChildViewById(view, i);
                                                    if (sessionsListView != null) {
                                                        i = R.id.txtEmptyView;
                                                        TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (txtEmptyView != null) {
                                                            i = R.id.txtIBTipsCenter;
                                                            TextView txtIBTipsCenter = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (txtIBTipsCenter != null) {
                                                                i = R.id.txtTitle;
                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                                if (txtTitle != null) {
                                                                    // Reached only when every lookup succeeded; view
                                                                    // must be a LinearLayout here or the cast throws
                                                                    // ClassCastException.
                                                                    return new SearchSelectSessionBinding((LinearLayout) view, btnBack, btnCancel, edtSearchDummy, edtUnVisible, emptyLinear, listContainer, panelConnectionAlert, panelRight, panelSearchBar, panelTitleBar, searchBar, searchBarDivideLine, sessionsListView, txtEmptyView, txtIBTipsCenter, txtTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without btnCancel stops at the second lookup, and the message
        // carries that id's full resource name as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
