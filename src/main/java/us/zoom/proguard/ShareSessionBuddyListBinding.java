/*
 * View binding for a layout with a title bar, two search bars, a session and buddy list, an empty
 * state and a connection alert panel. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order, then either builds the binding with every
 * view or throws, naming the first one missing. The root must be a LinearLayout, and getRoot
 * returns it; the public fields give callers direct access to each child.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMSelectSessionAndBuddyListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Holds final references to the root and to 16 child views, all non-null once built through bind.
 */
public final class ShareSessionBuddyListBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnClose;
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
    public final TextView txtEmptyView;
    public final TextView txtIBTipsCenter;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * The inflated root view itself, kept private and exposed through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, which has checked every argument for null;
     * the root comes first, then the children in field order.
     */
    private ShareSessionBuddyListBinding(LinearLayout linearLayout, Button button,
                                         Button btnClose, ZMSearchBar zMSearchBar, EditText editText,
                                         LinearLayout emptyLinear, FrameLayout frameLayout,
                                         MMConnectAlertView mMConnectAlertView, LinearLayout panelRight,
                                         RelativeLayout relativeLayout,
                                         ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
                                         ZMSearchBar searchBar, View view, MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView, TextView textView,
                                         TextView txtIBTipsCenter, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        // The root is stored apart from the children, and only getRoot returns it.
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.btnClose = btnClose;
        this.edtSearchDummy = zMSearchBar;
        this.edtUnVisible = editText;
        this.emptyLinear = emptyLinear;
        this.listContainer = frameLayout;
        this.panelConnectionAlert = mMConnectAlertView;
        this.panelRight = panelRight;
        this.panelSearchBar = relativeLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.searchBar = searchBar;
        this.searchBarDivideLine = view;
        this.sessionsListView = mMSelectSessionAndBuddyListView;
        this.txtEmptyView = textView;
        this.txtIBTipsCenter = txtIBTipsCenter;
        this.txtTitle = zMDynTextSizeTextView;
    }

    public static ShareSessionBuddyListBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so layout params still come from the parent, then adds the
     * view by hand when attachToParent is true; attachToParent true with a null viewGroup throws.
     */
    public static ShareSessionBuddyListBinding inflate(LayoutInflater layoutInflater,
                                                       ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_share_session_buddy_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the inflated tree and throws before returning if the layout lacks a required
        // child.
        return bind(inflate);
    }

    /**
     * Accepts any view already inflated from this layout; the root must be a LinearLayout, or the
     * final cast throws ClassCastException.
     */
    public static ShareSessionBuddyListBinding bind(View view) {
        // Each step writes the next ID into id before its lookup, which is how the final throw
        // knows which view failed.
        int id = R.id.btnCancel;
        // findChildViewById searches the children of view rather than view itself; a child with
        // the right ID but another class makes the cast throw ClassCastException instead of the
        // NullPointerException below.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnClose;
            // When any lookup returns null, the nesting skips every later lookup and falls through
            // to the throw.
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.edtSearchDummy;
                // Two children are ZMSearchBar instances, edtSearchDummy here and searchBar later,
                // and only their IDs tell them apart.
                ZMSearchBar zMSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                if (zMSearchBar != null) {
                    id = R.id.edtUnVisible;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.emptyLinear;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.listContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.panelConnectionAlert;
                                MMConnectAlertView mMConnectAlertView = (MMConnectAlertView) ViewBindings.findChildViewById(view, id);
                                if (mMConnectAlertView != null) {
                                    id = R.id.panelRight;
                                    LinearLayout panelRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelRight != null) {
                                        id = R.id.panelSearchBar;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (zMIOSStyleTitlebarLayout != null) {
                                                id = R.id.searchBar;
                                                ZMSearchBar searchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                                if (searchBar != null) {
                                                    id = R.id.searchBarDivideLine;
                                                    // The divider is bound as a plain View, so a view of
                                                    // any type with this ID passes.
                                                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                    if (findChildViewById != null) {
                                                        id = R.id.sessionsListView;
                                                        // bind only checks that the list view is present and
                                                        // of the right type; no setup happens here.
                                                        MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView = (MMSelectSessionAndBuddyListView) ViewBindings.findChildViewById(view, id);
                                                        if (mMSelectSessionAndBuddyListView != null) {
                                                            id = R.id.txtEmptyView;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = R.id.txtIBTipsCenter;
                                                                TextView txtIBTipsCenter = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtIBTipsCenter != null) {
                                                                    id = R.id.txtTitle;
                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (zMDynTextSizeTextView != null) {
                                                                        // Arguments must follow the constructor's parameter
                                                                        // order; swapping two views of the same type, such
                                                                        // as the two buttons or the two ZMSearchBar
                                                                        // instances, would compile but bind the wrong
                                                                        // fields.
                                                                        return new ShareSessionBuddyListBinding((LinearLayout) view, button, btnClose, zMSearchBar, editText, linearLayout, frameLayout, mMConnectAlertView, panelRight, relativeLayout, zMIOSStyleTitlebarLayout, searchBar, findChildViewById, mMSelectSessionAndBuddyListView, textView, txtIBTipsCenter, zMDynTextSizeTextView);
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
        }
        // Reached only when a lookup returned null; id still holds the ID of that lookup, so the
        // message names the first missing view rather than the last one tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that was handed to bind.
        return this.rootView;
    }
}
