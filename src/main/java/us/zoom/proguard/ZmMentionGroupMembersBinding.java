/*
 * Gives typed access to sixteen child views of the zm_mm_mention_group_members layout: four
 * buttons, two search bars, the title bar pieces, a members RecyclerView, a connection alert and
 * the empty-state views. inflate creates the tree without attaching it and passes it to bind. bind
 * looks up every view by ID before calling the constructor, so an instance never holds a null
 * reference. If a layout change renames or drops any of these IDs, bind throws a
 * NullPointerException naming that ID instead of returning.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMentionGroupMembersBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot; every public field below is a
     * descendant of it, found in bind.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnCancel;
    public final Button btnClose;
    public final Button btnJoin;
    public final ZMDynTextSizeTextView description;
    public final LinearLayout emptyLayout;
    public final TextView emptyView;
    public final FrameLayout leftButton;
    public final FrameLayout listContainer;
    public final MMConnectAlertView connectionAlert;
    public final RelativeLayout searchBarPanel;
    public final ZMSearchBar searchBar;
    public final ZMSearchBar searchBarDummy;
    public final RecyclerView membersRecyclerView;
    public final ZMDynTextSizeTextView title;
    public final ZMIOSStyleTitlebarLayout titleBar;

    /**
     * The parameters follow bind's lookup order, not the order the fields are declared in. A new
     * view must be added at the same position both here and in the constructor call inside bind.
     */
    private ZmMentionGroupMembersBinding(LinearLayout rootView,
            ImageButton btnBack,
            Button btnCancel,
            Button btnClose,
            Button btnJoin,
            ZMSearchBar searchBar,
            ZMSearchBar searchBarDummy,
            LinearLayout emptyLayout,
            FrameLayout leftButton,
            FrameLayout listContainer,
            RecyclerView membersRecyclerView,
            MMConnectAlertView connectionAlert,
            RelativeLayout searchBarPanel,
            ZMIOSStyleTitlebarLayout titleBar,
            ZMDynTextSizeTextView description,
            TextView emptyView,
            ZMDynTextSizeTextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnJoin = btnJoin;
        this.searchBar = searchBar;
        this.searchBarDummy = searchBarDummy;
        this.emptyLayout = emptyLayout;
        this.leftButton = leftButton;
        this.listContainer = listContainer;
        this.membersRecyclerView = membersRecyclerView;
        this.connectionAlert = connectionAlert;
        this.searchBarPanel = searchBarPanel;
        this.titleBar = titleBar;
        this.description = description;
        this.emptyView = emptyView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    public static ZmMentionGroupMembersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters while still
     * returning the layout root, not the parent, for bind. addView then attaches it only when
     * asked, so a true flag with a null parent throws there.
     */
    public static ZmMentionGroupMembersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_mention_group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMentionGroupMembersBinding bind(View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnJoin;
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            // Some field names differ from their IDs: edtSearch and edtSearchDummy fill searchBar
            // and searchBarDummy, and emptyLinear fills emptyLayout.
            id = R.id.edtSearch;
            ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.edtSearchDummy;
            ZMSearchBar searchBarDummy = ViewBindings.findChildViewById(rootView, id);
            if (searchBarDummy == null) {
                break missingId;
            }

            id = R.id.emptyLinear;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            // mg_members_recycler_view, panelConnectionAlert, panelSearchBar and panelTitleBar
            // fill membersRecyclerView, connectionAlert, searchBarPanel and titleBar.
            id = R.id.mg_members_recycler_view;
            RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (membersRecyclerView == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            MMConnectAlertView connectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (connectionAlert == null) {
                break missingId;
            }

            id = R.id.panelSearchBar;
            RelativeLayout searchBarPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPanel == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // findChildViewById infers its return type from the assignment. If a view with this ID
            // has a different class, the lookup fails with ClassCastException rather than
            // returning null.
            id = R.id.txtDescription;
            ZMDynTextSizeTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the LinearLayout cast requires the
            // layout root to be a LinearLayout.
            return new ZmMentionGroupMembersBinding((LinearLayout) rootView, btnBack, btnCancel,
                    btnClose, btnJoin, searchBar, searchBarDummy, emptyLayout, leftButton,
                    listContainer, membersRecyclerView, connectionAlert, searchBarPanel, titleBar,
                    description, emptyView, title);
        }
        // Turns the failing ID into its resource name for the message; for example, a layout that
        // lacks only txtTitle reaches this point after fifteen successful lookups and reports
        // txtTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
