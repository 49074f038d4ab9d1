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

/**
 * Binding for the chat list footer layout. All five child views are required.
 */
public final class ChatListFooterBinding implements ViewBinding {

    private final LinearLayout root;
    public final FrameLayout contactRequestsPanel;
    public final FrameLayout contentsPanel;
    public final TextView contentsSearchView;
    public final FrameLayout messagePanel;
    public final TextView messageSearchView;

    private ChatListFooterBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.contactRequestsPanel = frameLayout;
        this.contentsPanel = frameLayout2;
        this.messagePanel = frameLayout3;
        this.contentsSearchView = textView;
        this.messageSearchView = textView2;
    }

    public static ChatListFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is always inflated unattached and only added afterwards when requested. Passing
     * true with a null parent throws.
     */
    public static ChatListFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_chat_list_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required id in turn. i holds the last id tried, so the exception names the
     * first view that was missing.
     */
    public static ChatListFooterBinding bind(View view) {
        int i = R.id.panel_contact_requests;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.panel_contents_include;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.panel_message_include;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout3 != null) {
                    i = R.id.zm_contents_search_include;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.zm_message_search_include;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new ChatListFooterBinding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, textView, textView2);
                        }
                    }
                }
            }
        }
        // Thrown when the layout lacks any of the expected children, or when the root is not a
        // LinearLayout (ClassCastException from the constructor call).
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
