/*
 * Holds typed references to the title text, cancel and invite buttons, search field, search bar,
 * contact list and three panels of the zm_invite_phone_contacts layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind looks up the nine
 * required children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * A view binding holder using the view binding APIs.
 */
public final class InvitePhoneContactsBinding implements ViewBinding {
    /**
     * This is the inflated root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnInvite;
    @NonNull
    public final QuickSearchListView contactListView;
    @NonNull
    public final EditText edtSearch;
    /**
     * Bound to R.id.invite_phone_contact_search_bar. It is the only field whose name does not
     * match its layout ID, so search the layout for that ID, not for "searchBar".
     */
    @NonNull
    public final ZMSearchBar searchBar;
    @NonNull
    public final FrameLayout panelListViews;
    @NonNull
    public final RelativeLayout panelSearch;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private: only bind creates instances, after all nine lookups have succeeded.
     */
    private InvitePhoneContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnInvite, @NonNull QuickSearchListView contactListView,
            @NonNull EditText edtSearch, @NonNull ZMSearchBar searchBar,
            @NonNull FrameLayout panelListViews, @NonNull RelativeLayout panelSearch,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnInvite = btnInvite;
        this.contactListView = contactListView;
        this.edtSearch = edtSearch;
        this.searchBar = searchBar;
        this.panelListViews = panelListViews;
        this.panelSearch = panelSearch;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitePhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitePhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attach false so that parent only supplies layout params. The explicit
        // addView attaches the root once, and it throws a NullPointerException if attachToParent
        // is true while parent is null.
        View root = inflater.inflate(R.layout.zm_invite_phone_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvitePhoneContactsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so the error path below can report exactly which
        // view was absent.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnInvite;
            Button btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.contactListView;
            QuickSearchListView contactListView = ViewBindings.findChildViewById(rootView, id);
            if (contactListView == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.invite_phone_contact_search_bar;
            ZMSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.panelListViews;
            FrameLayout panelListViews = ViewBindings.findChildViewById(rootView, id);
            if (panelListViews == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type causes a ClassCastException
            // here, after all children have been found.
            return new InvitePhoneContactsBinding((LinearLayout) rootView, btnCancel, btnInvite,
                    contactListView, edtSearch, searchBar, panelListViews, panelSearch, panelTitleBar,
                    txtTitle);
        }
        // Example: if panelSearch is missing, the lookups stop at R.id.panelSearch and the
        // exception message names that resource, so panelTitleBar and txtTitle are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
