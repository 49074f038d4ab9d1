/*
 * View binding for a layout rooted at a LinearLayout with eighteen required child views: buttons,
 * panels, a search bar, a message list view and several status text views. inflate builds the
 * layout detached, adds it to a parent if asked, then calls bind. bind looks up each child by ID
 * in a fixed order and stops at the first one that is missing, throwing a NullPointerException
 * that carries its resource name. The binding is built only when all eighteen lookups succeed, so
 * every public field is non-null.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMContentSearchMessagesListView;

import us.zoom.videomeetings.R;

public final class MessageSearchBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name, this is a RelativeLayout and not a Button; it is bound from R.id.btnBack.
     */
    @NonNull
    public final RelativeLayout btnBack;

    /**
     * An ImageButton, unlike btnSearch and filtersButton, which are plain Buttons.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnSearch;

    /**
     * Bound as a plain View, so any widget class with this ID is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Bound from R.id.encryptionLinearLayout; the field name differs from the ID.
     */
    @NonNull
    public final LinearLayout encryptionLayout;

    /**
     * Bound from R.id.filters_btn.
     */
    @NonNull
    public final Button filtersButton;

    /**
     * A FrameLayout bound from R.id.listContainer, kept apart from the message list view field.
     */
    @NonNull
    public final FrameLayout listContainer;

    /**
     * The element with this ID must be an MMContentSearchMessagesListView or a subclass of it,
     * otherwise bind fails with a ClassCastException.
     */
    @NonNull
    public final MMContentSearchMessagesListView listViewContentMessages;

    @NonNull
    public final TextView messageTextView;

    /**
     * A LinearLayout, while txtEmptyView is a separate TextView; both are required.
     */
    @NonNull
    public final LinearLayout panelEmptyView;

    /**
     * Bound from R.id.panel_listview_message_title.
     */
    @NonNull
    public final RelativeLayout panelListviewMessageTitle;

    @NonNull
    public final RelativeLayout panelSearch;

    /**
     * Typed as ZMSearchBar, so bind requires that class for R.id.panelSearchBar.
     */
    @NonNull
    public final ZMSearchBar panelSearchBar;

    /**
     * Despite its name, this is a TextView; it is bound from R.id.sort_by_button.
     */
    @NonNull
    public final TextView sortByButton;

    /**
     * Bound from R.id.txtBlockedByIB; only the case of the last letter differs from the field
     * name.
     */
    @NonNull
    public final TextView txtBlockedByIb;

    @NonNull
    public final TextView txtContentLoading;

    @NonNull
    public final TextView txtEmptyView;

    @NonNull
    public final TextView txtLoadingError;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded.
     */
    private MessageSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
            @NonNull ImageButton btnClose, @NonNull Button btnSearch, @NonNull View divider,
            @NonNull LinearLayout encryptionLayout, @NonNull Button filtersButton, @NonNull FrameLayout listContainer,
            @NonNull MMContentSearchMessagesListView listViewContentMessages, @NonNull TextView messageTextView,
            @NonNull LinearLayout panelEmptyView, @NonNull RelativeLayout panelListviewMessageTitle,
            @NonNull RelativeLayout panelSearch, @NonNull ZMSearchBar panelSearchBar, @NonNull TextView sortByButton,
            @NonNull TextView txtBlockedByIb, @NonNull TextView txtContentLoading, @NonNull TextView txtEmptyView,
            @NonNull TextView txtLoadingError) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnSearch = btnSearch;
        this.divider = divider;
        this.encryptionLayout = encryptionLayout;
        this.filtersButton = filtersButton;
        this.listContainer = listContainer;
        this.listViewContentMessages = listViewContentMessages;
        this.messageTextView = messageTextView;
        this.panelEmptyView = panelEmptyView;
        this.panelListviewMessageTitle = panelListviewMessageTitle;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.sortByButton = sortByButton;
        this.txtBlockedByIb = txtBlockedByIb;
        this.txtContentLoading = txtContentLoading;
        this.txtEmptyView = txtEmptyView;
        this.txtLoadingError = txtLoadingError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root's XML layout_ attributes produce
        // no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that suit the parent
        // but returns the root itself; attaching, if wanted, happens on the next line.
        View root = inflater.inflate(R.layout.zm_mm_message_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null result breaks out with id set to that view's
        // ID, so only the first missing view is reported even if several are absent.
        missingId: {
            id = R.id.btnBack;
            RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.encryptionLinearLayout;
            LinearLayout encryptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (encryptionLayout == null) {
                break missingId;
            }

            id = R.id.filters_btn;
            Button filtersButton = ViewBindings.findChildViewById(rootView, id);
            if (filtersButton == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listViewContentMessages;
            // findChildViewById is generic, so each result is cast to the type of its local
            // variable. A view of the wrong class fails with a ClassCastException, not with the
            // missing-ID message.
            MMContentSearchMessagesListView listViewContentMessages = ViewBindings.findChildViewById(rootView, id);
            if (listViewContentMessages == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.panelEmptyView;
            LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (panelEmptyView == null) {
                break missingId;
            }

            id = R.id.panel_listview_message_title;
            RelativeLayout panelListviewMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelListviewMessageTitle == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                break missingId;
            }

            id = R.id.panelSearchBar;
            ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (panelSearchBar == null) {
                break missingId;
            }

            id = R.id.sort_by_button;
            TextView sortByButton = ViewBindings.findChildViewById(rootView, id);
            if (sortByButton == null) {
                break missingId;
            }

            id = R.id.txtBlockedByIB;
            TextView txtBlockedByIb = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockedByIb == null) {
                break missingId;
            }

            id = R.id.txtContentLoading;
            TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtContentLoading == null) {
                break missingId;
            }

            id = R.id.txtEmptyView;
            TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyView == null) {
                break missingId;
            }

            id = R.id.txtLoadingError;
            TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingError == null) {
                break missingId;
            }

            // The cast requires the root element of the layout to be a LinearLayout.
            return new MessageSearchBinding((LinearLayout) rootView, btnBack, btnClose, btnSearch, divider,
                    encryptionLayout, filtersButton, listContainer, listViewContentMessages, messageTextView,
                    panelEmptyView, panelListviewMessageTitle, panelSearch, panelSearchBar, sortByButton,
                    txtBlockedByIb, txtContentLoading, txtEmptyView, txtLoadingError);
        }
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
