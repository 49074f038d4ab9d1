/*
 * Binds the views of the zm_sip_directory_search layout to typed final fields so callers avoid
 * repeated findViewById calls. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up each of the fourteen required child views by id in a fixed order. If every
 * lookup succeeds, the private constructor stores the references. The first missing view stops the
 * lookup and raises a NullPointerException naming its resource. Instances hold no other state, and
 * the fields never change after construction.
 */
package us.zoom.proguard;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.sip.PBXDirectorySearchListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SipDirectorySearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnCancelSearch;
    @NonNull
    public final PBXDirectorySearchListView directoryListView;
    @NonNull
    public final View listForeground;
    /**
     * Looked up under the id mListContainer, not listContainer, so renaming either side must keep
     * this pairing in bind.
     */
    @NonNull
    public final FrameLayout listContainer;
    /**
     * There are two separate search bars. panelSearch and panelSearchBar come from distinct ids
     * and cannot be swapped for each other.
     */
    @NonNull
    public final ZMSearchBar panelSearch;
    @NonNull
    public final ZMSearchBar panelSearchBar;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final LinearLayout panelTitleLeft;
    @NonNull
    public final LinearLayout searchBarContainer;
    @NonNull
    public final View searchBarDivideLine;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView txtEmptyView;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private SipDirectorySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
                                      @NonNull Button btnCancelSearch,
                                      @NonNull PBXDirectorySearchListView directoryListView,
                                      @NonNull View listForeground, @NonNull FrameLayout listContainer,
                                      @NonNull ZMSearchBar panelSearch,
                                      @NonNull ZMSearchBar panelSearchBar,
                                      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                      @NonNull LinearLayout panelTitleLeft, @NonNull LinearLayout searchBarContainer,
                                      @NonNull View searchBarDivideLine, @NonNull RelativeLayout titleBar,
                                      @NonNull TextView txtEmptyView, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCancelSearch = btnCancelSearch;
        this.directoryListView = directoryListView;
        this.listForeground = listForeground;
        this.listContainer = listContainer;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleLeft = panelTitleLeft;
        this.searchBarContainer = searchBarContainer;
        this.searchBarDivideLine = searchBarDivideLine;
        this.titleBar = titleBar;
        this.txtEmptyView = txtEmptyView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, typed as the layout's LinearLayout root.
        return rootView;
    }

    @NonNull
    public static SipDirectorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipDirectorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Always inflated with attach false, so the call returns the layout's own root rather than
        // the parent. The parent still supplies layout params, and attaching is done by hand
        // below. When attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.zm_sip_directory_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
     * LinearLayout and holds all fourteen ids.
     */
    @NonNull
    public static SipDirectorySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores its id before the lookup, so after a break the variable names exactly
        // the view that was not found. Example: if btnCancel and btnCancelSearch resolve but
        // directoryListView does not, id is R.id.directoryListView and the remaining lookups are
        // skipped.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCancelSearch;
            Button btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSearch == null) {
                break missingId;
            }

            id = R.id.directoryListView;
            PBXDirectorySearchListView directoryListView = ViewBindings.findChildViewById(rootView, id);
            if (directoryListView == null) {
                break missingId;
            }

            id = R.id.listForeground;
            View listForeground = ViewBindings.findChildViewById(rootView, id);
            if (listForeground == null) {
                break missingId;
            }

            id = R.id.mListContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            ZMSearchBar panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.panelSearchBar;
            ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchBar == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.panelTitleLeft;
            LinearLayout panelTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleLeft == null) {
                break missingId;
            }

            id = R.id.searchBarContainer;
            LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchBarContainer == null) {
                break missingId;
            }

            id = R.id.searchBarDivideLine;
            View searchBarDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (searchBarDivideLine == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. A root that is not a
            // LinearLayout fails here with a ClassCastException.
            return new SipDirectorySearchBinding((LinearLayout) rootView, btnCancel, btnCancelSearch,
                    directoryListView, listForeground, listContainer, panelSearch, panelSearchBar, panelTitleBar,
                    panelTitleLeft, searchBarContainer, searchBarDivideLine, titleBar, txtEmptyView, txtTitle);
        }
        // Turns the numeric id into its full resource name so the exception message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
