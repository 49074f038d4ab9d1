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
 * Holds typed references to every view of the share-session buddy list layout; all fields are
 * non-null once bind returns.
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
    private final LinearLayout rootView;

    private ShareSessionBuddyListBinding(LinearLayout linearLayout, Button button,
                                         Button button2, ZMSearchBar zMSearchBar, EditText editText,
                                         LinearLayout linearLayout2, FrameLayout frameLayout,
                                         MMConnectAlertView mMConnectAlertView, LinearLayout linearLayout3,
                                         RelativeLayout relativeLayout,
                                         ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout,
                                         ZMSearchBar zMSearchBar2, View view, MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView, TextView textView,
                                         TextView textView2, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.btnClose = button2;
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

    /**
     * Inflates without a parent, so root layout params from the XML are not applied.
     */
    public static ShareSessionBuddyListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so layout params still come from the parent, then adds the
     * view by hand when z is true; z true with a null viewGroup throws.
     */
    public static ShareSessionBuddyListBinding inflate(LayoutInflater layoutInflater,
                                                       ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_share_session_buddy_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every required child by ID in a fixed order and fails on the first one that is
     * absent, so the layout and this class must agree on all sixteen IDs.
     */
    public static ShareSessionBuddyListBinding bind(View view) {
        int i = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnClose;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.edtSearchDummy;
                ZMSearchBar zMSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                if (zMSearchBar != null) {
                    i = R.id.edtUnVisible;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        i = R.id.emptyLinear;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.listContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.panelConnectionAlert;
                                MMConnectAlertView mMConnectAlertView = (MMConnectAlertView) ViewBindings.findChildViewById(view, i);
                                if (mMConnectAlertView != null) {
                                    i = R.id.panelRight;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.panelSearchBar;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout != null) {
                                            i = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                            if (zMIOSStyleTitlebarLayout != null) {
                                                i = R.id.searchBar;
                                                ZMSearchBar zMSearchBar2 = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                                                if (zMSearchBar2 != null) {
                                                    i = R.id.searchBarDivideLine;
                                                    // Kept as a plain View, so any view type with this
                                                    // ID satisfies the lookup.
                                                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                    if (findChildViewById != null) {
                                                        i = R.id.sessionsListView;
                                                        MMSelectSessionAndBuddyListView mMSelectSessionAndBuddyListView = (MMSelectSessionAndBuddyListView) ViewBindings.findChildViewById(view, i);
                                                        if (mMSelectSessionAndBuddyListView != null) {
                                                            i = R.id.txtEmptyView;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView != null) {
                                                                i = R.id.txtIBTipsCenter;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView2 != null) {
                                                                    i = R.id.txtTitle;
                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (zMDynTextSizeTextView != null) {
                                                                        // The root is cast to LinearLayout with no check, so
                                                                        // the layout's top element must stay a LinearLayout
                                                                        // or this throws ClassCastException.
                                                                        return new ShareSessionBuddyListBinding((LinearLayout) view, button, button2, zMSearchBar, editText, linearLayout, frameLayout, mMConnectAlertView, linearLayout2, relativeLayout, zMIOSStyleTitlebarLayout, zMSearchBar2, findChildViewById, mMSelectSessionAndBuddyListView, textView, textView2, zMDynTextSizeTextView);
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
        // Reached only when a lookup returned null; i still holds the ID of that lookup, so the
        // message names the first missing view rather than the last one tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
