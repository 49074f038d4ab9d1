/*
 * Holds typed references to the views of the zm_invite_local_contacts_list layout, rooted at a
 * LinearLayout. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order, then either returns a fully filled binding or throws,
 * naming the first id it could not find. The imgNoBuddy child is wrapped in its own
 * ImageNoBuddyBinding rather than kept as a raw view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.InviteLocalContactsListView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class InviteLocalContactsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final InviteLocalContactsListView addrBookListView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnClearSearchView;
    @NonNull
    public final EditText edtSearch;
    /**
     * A nested binding built by ImageNoBuddyBinding.bind from the child with id imgNoBuddy, not
     * that child view itself.
     */
    @NonNull
    public final ImageNoBuddyBinding imgNoBuddy;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final LinearLayout panelNoItemMsg;
    @NonNull
    public final LinearLayout panelRight;
    @NonNull
    public final RelativeLayout panelSearchBar;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMCommonTextView txtNoContactsMessage;
    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private InviteLocalContactsBinding(@NonNull LinearLayout rootView, @NonNull InviteLocalContactsListView addrBookListView, @NonNull Button btnBack, @NonNull Button btnClearSearchView, @NonNull EditText edtSearch, @NonNull ImageNoBuddyBinding imgNoBuddy, @NonNull FrameLayout listContainer, @NonNull LinearLayout panelNoItemMsg, @NonNull LinearLayout panelRight, @NonNull RelativeLayout panelSearchBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtNoContactsMessage, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.addrBookListView = addrBookListView;
        this.btnBack = btnBack;
        this.btnClearSearchView = btnClearSearchView;
        this.edtSearch = edtSearch;
        this.imgNoBuddy = imgNoBuddy;
        this.listContainer = listContainer;
        this.panelNoItemMsg = panelNoItemMsg;
        this.panelRight = panelRight;
        this.panelSearchBar = panelSearchBar;
        this.panelTitleBar = panelTitleBar;
        this.txtNoContactsMessage = txtNoContactsMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteLocalContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteLocalContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; attaching is done separately by addView, so parent must
        // be non-null whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.zm_invite_local_contacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteLocalContactsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // A missing view breaks out of this block to the error path below; when all views are
        // found, the method returns from inside the block.
        missingId: {
            id = R.id.addrBookListView;
            InviteLocalContactsListView addrBookListView = ViewBindings.findChildViewById(rootView, id);
            if (addrBookListView == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnClearSearchView;
            Button btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearchView == null) {
                break missingId;
            }
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }
            id = R.id.imgNoBuddy;
            // Fetched as a plain View because it is only needed as input to the nested binding's
            // bind call.
            View imgNoBuddy = ViewBindings.findChildViewById(rootView, id);
            if (imgNoBuddy == null) {
                break missingId;
            }
            ImageNoBuddyBinding binding_imgNoBuddy = ImageNoBuddyBinding.bind(imgNoBuddy);
            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.panelNoItemMsg;
            LinearLayout panelNoItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelNoItemMsg == null) {
                break missingId;
            }
            id = R.id.panelRight;
            LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
            if (panelRight == null) {
                break missingId;
            }
            id = R.id.panelSearchBar;
            RelativeLayout panelSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchBar == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }
            id = R.id.txtNoContactsMessage;
            ZMCommonTextView txtNoContactsMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtNoContactsMessage == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here, so a root of another type fails with
            // ClassCastException even when all children exist.
            return new InviteLocalContactsBinding((LinearLayout) rootView, addrBookListView,
                    btnBack, btnClearSearchView, edtSearch, binding_imgNoBuddy,
                    listContainer, panelNoItemMsg, panelRight, panelSearchBar,
                    panelTitleBar, txtNoContactsMessage, txtTitle);
        }
        // Converts the numeric id into its resource name for the message. For example, if
        // edtSearch is the first missing view, id still holds R.id.edtSearch and the message ends
        // with that view's resource name. Only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
