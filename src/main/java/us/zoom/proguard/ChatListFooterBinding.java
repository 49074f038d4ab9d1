/*
 * Wraps the chat list footer layout: it inflates the layout, finds five required child views by id
 * and keeps them as final fields next to the LinearLayout root. Both inflate overloads end in
 * bind, which either returns a fully filled binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChatListFooterBinding implements ViewBinding {

    private final LinearLayout root;
    public final FrameLayout contactRequestsPanel;
    public final FrameLayout contentsPanel;
    public final TextView contentsSearchView;
    public final FrameLayout messagePanel;
    public final TextView messageSearchView;

    /**
     * Parameters come in a different order from the field declarations: the three FrameLayout
     * panels first, then the two TextViews. Call sites must follow this order, not the field
     * order.
     */
    private ChatListFooterBinding(LinearLayout root, FrameLayout contactRequestsPanel, FrameLayout contentsPanel, FrameLayout messagePanel, TextView contentsSearchView, TextView messageSearchView) {
        this.root = root;
        this.contactRequestsPanel = contactRequestsPanel;
        this.contentsPanel = contentsPanel;
        this.messagePanel = messagePanel;
        this.contentsSearchView = contentsSearchView;
        this.messageSearchView = messageSearchView;
    }

    /**
     * Inflates with no parent, so the view comes back detached and no parent layout params are
     * applied to it.
     */
    public static ChatListFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand, so bind
     * receives the footer view itself rather than the parent. When attachToParent is true,
     * viewGroup must be non-null or the addView call fails with a NullPointerException.
     */
    public static ChatListFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_chat_list_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required id in turn. id holds the last id tried, so the exception names the
     * first view that was missing.
     */
    public static ChatListFooterBinding bind(View view) {
        int id = R.id.panel_contact_requests;
        FrameLayout contactRequestsPanel = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (contactRequestsPanel != null) {
            id = R.id.panel_contents_include;
            FrameLayout contentsPanel = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentsPanel != null) {
                id = R.id.panel_message_include;
                FrameLayout messagePanel = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (messagePanel != null) {
                    id = R.id.zm_contents_search_include;
                    TextView contentsSearchView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (contentsSearchView != null) {
                        id = R.id.zm_message_search_include;
                        TextView messageSearchView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (messageSearchView != null) {
                            // The root is cast to LinearLayout, so a layout whose top element is
                            // any other type fails here with a ClassCastException.
                            return new ChatListFooterBinding((LinearLayout) view, contactRequestsPanel, contentsPanel, messagePanel, contentsSearchView, messageSearchView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
