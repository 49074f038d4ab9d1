/*
 * Typed view binding for the channel search layout: inflate creates the layout and hands its root
 * to bind, which looks up each of the fourteen required child views by ID and wraps them with the
 * root in an instance. Lookups stop at the first one that returns null, and that view's resource
 * name is reported in a NullPointerException, so a layout missing any child cannot produce a
 * binding. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMSearchView;
import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

public final class IMSearchChannelBinding implements ViewBinding {
    /**
     * Inflated layout root, kept private and exposed only through getRoot; bind casts it to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final RelativeLayout btnBack;
    public final LinearLayout channelSearchError;
    public final LinearLayout panelEmptyView;
    public final ZMSearchBar panelSearchBar;
    public final FrameLayout panelSearchResult;
    public final RelativeLayout panelTitleBar;
    public final Button searchAgain;
    public final IMSearchView searchResultListView;
    public final TextView txtContentLoading;
    public final TextView txtEmpty;
    public final TextView txtEmptyView;
    public final TextView txtIBTipsCenter;
    public final TextView txtLoadingError;
    public final TextView txtSearchInputKey;

    /**
     * Private so that instances come only from bind, which passes views it has already checked for
     * null. The call in bind passes its arguments by position, so it must keep this parameter
     * order.
     */
    private IMSearchChannelBinding(LinearLayout rootView, RelativeLayout btnBack,
            LinearLayout channelSearchError, LinearLayout panelEmptyView, ZMSearchBar panelSearchBar,
            FrameLayout panelSearchResult, RelativeLayout panelTitleBar, Button searchAgain,
            IMSearchView searchResultListView, TextView txtContentLoading, TextView txtEmpty,
            TextView txtEmptyView, TextView txtIBTipsCenter, TextView txtLoadingError, TextView txtSearchInputKey) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.channelSearchError = channelSearchError;
        this.panelEmptyView = panelEmptyView;
        this.panelSearchBar = panelSearchBar;
        this.panelSearchResult = panelSearchResult;
        this.panelTitleBar = panelTitleBar;
        this.searchAgain = searchAgain;
        this.searchResultListView = searchResultListView;
        this.txtContentLoading = txtContentLoading;
        this.txtEmpty = txtEmpty;
        this.txtEmptyView = txtEmptyView;
        this.txtIBTipsCenter = txtIBTipsCenter;
        this.txtLoadingError = txtLoadingError;
        this.txtSearchInputKey = txtSearchInputKey;
    }

    @NonNull
    public static IMSearchChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Same as the one-argument form when viewGroup is null and attachToParent is false.
     */
    @NonNull
    public static IMSearchChannelBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. When attachToParent is true, viewGroup must be non-null because the root is
        // then added to it by hand.
        View root = layoutInflater.inflate(R.layout.zm_im_search_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding happens after any attachment, so when a parent was requested the returned fields
        // refer to views already inside it.
        return bind(root);
    }

    @NonNull
    public static IMSearchChannelBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress. When a lookup fails the nested ifs
        // fall through with that value, so the exception below names exactly the first missing
        // view.
        int id = R.id.btnBack;
        // findChildViewById searches the views under the root, not the root itself.
        RelativeLayout btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.channelSearchError;
            LinearLayout channelSearchError = ViewBindings.findChildViewById(view, id);
            if (channelSearchError != null) {
                id = R.id.panelEmptyView;
                LinearLayout panelEmptyView = ViewBindings.findChildViewById(view, id);
                if (panelEmptyView != null) {
                    id = R.id.panelSearchBar;
                    ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(view, id);
                    if (panelSearchBar != null) {
                        // The layout ID for this view is panel_search_result, unlike the
                        // camel-case field it fills.
                        id = R.id.panel_search_result;
                        FrameLayout panelSearchResult = ViewBindings.findChildViewById(view, id);
                        if (panelSearchResult != null) {
                            id = R.id.panelTitleBar;
                            RelativeLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
                            if (panelTitleBar != null) {
                                id = R.id.searchAgain;
                                Button searchAgain = ViewBindings.findChildViewById(view, id);
                                if (searchAgain != null) {
                                    id = R.id.searchResultListView;
                                    IMSearchView searchResultListView = ViewBindings.findChildViewById(view, id);
                                    if (searchResultListView != null) {
                                        id = R.id.txtContentLoading;
                                        TextView txtContentLoading = ViewBindings.findChildViewById(view, id);
                                        if (txtContentLoading != null) {
                                            id = R.id.txtEmpty;
                                            TextView txtEmpty = ViewBindings.findChildViewById(view, id);
                                            if (txtEmpty != null) {
                                                id = R.id.txtEmptyView;
                                                TextView txtEmptyView = ViewBindings.findChildViewById(view, id);
                                                if (txtEmptyView != null) {
                                                    id = R.id.txtIBTipsCenter;
                                                    TextView txtIBTipsCenter = ViewBindings.findChildViewById(view, id);
                                                    if (txtIBTipsCenter != null) {
                                                        id = R.id.txtLoadingError;
                                                        TextView txtLoadingError = ViewBindings.findChildViewById(view, id);
                                                        if (txtLoadingError != null) {
                                                            id = R.id.txtSearchInputKey;
                                                            TextView txtSearchInputKey = ViewBindings.findChildViewById(view, id);
                                                            if (txtSearchInputKey != null) {
                                                                // Reached only when all fourteen lookups succeeded;
                                                                // the cast assumes the layout root is a LinearLayout
                                                                // and throws ClassCastException otherwise.
                                                                return new IMSearchChannelBinding(
                                                                        (LinearLayout) view,
                                                                        btnBack,
                                                                        channelSearchError,
                                                                        panelEmptyView,
                                                                        panelSearchBar, panelSearchResult,
                                                                        panelTitleBar, searchAgain,
                                                                        searchResultListView, txtContentLoading,
                                                                        txtEmpty, txtEmptyView,
                                                                        txtIBTipsCenter, txtLoadingError,
                                                                        txtSearchInputKey);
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
        // Example: if btnBack through panelSearchBar are found but panelSearchResult is not, id is
        // still R.id.panel_search_result, so the message ends with that resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view passed to bind, which is the same object the binding's fields live
        // under.
        return this.rootView;
    }
}
