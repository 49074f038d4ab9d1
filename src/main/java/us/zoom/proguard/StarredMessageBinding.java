/*
 * Binds the starred-message screen layout to its RelativeLayout root and eight required child
 * views: the title-bar buttons and containers, the title text, an empty-state layout and the
 * message list. Both inflate overloads inflate without attaching, add the view to root themselves
 * if asked, and then pass it to bind. bind looks up each id in a fixed order and builds the
 * binding only when every view is found; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class StarredMessageBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final FrameLayout leftButton;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout viewRight;
    /**
     * The inflated view itself, returned by getRoot; bind casts it to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final LinearLayout emptyView;
    public final ListView listView;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Parameters come in the order bind finds the views, not the order the fields are declared, so
     * txtTitle is the sixth argument. Of the two LinearLayout arguments, the first is viewRight
     * and the second is emptyView.
     */
    private StarredMessageBinding(RelativeLayout relativeLayout, ImageButton imageButton, Button button, FrameLayout frameLayout, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMDynTextSizeTextView zMDynTextSizeTextView, LinearLayout linearLayout, LinearLayout linearLayout2, ListView listView) {
        this.rootView     = relativeLayout;
        this.btnBack      = imageButton;
        this.btnClose     = button;
        this.leftButton   = frameLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle     = zMDynTextSizeTextView;
        this.viewRight    = linearLayout;
        this.emptyView    = linearLayout2;
        this.listView     = listView;
    }

    public static StarredMessageBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so LayoutInflater does not resolve the layout's root layout
        // params against a container.
        return StarredMessageBinding.inflate(layoutInflater, null, false);
    }

    /**
     * root must be non-null when attachToParent is true, because the view is inflated detached and
     * then added with addView.
     */
    public static StarredMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_starred_message, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return StarredMessageBinding.bind(view);
    }

    public static StarredMessageBinding bind(View view) {
        // id holds the last looked-up view id so the error can name the missing one
        int id;
        // Lookups run in the order btnBack, btnClose, leftButton, panelTitleBar, txtTitle,
        // viewRight, then the empty view and the list; the first null ends the chain.
        id = R.id.btnBack;
        ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button)ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.leftButton;
                FrameLayout leftButton = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (leftButton != null) {
                    id = R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        id = R.id.txtTitle;
                        ZMDynTextSizeTextView titleView = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            id = R.id.viewRight;
                            LinearLayout rightLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (rightLayout != null) {
                                id = R.id.zm_fragment_starred_message_emptyView;
                                LinearLayout emptyLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                if (emptyLayout != null) {
                                    id = R.id.zm_fragment_starred_message_listView;
                                    ListView messageList = (ListView)ViewBindings.findChildViewById(view, id);
                                    if (messageList != null) {
                                        // Every lookup succeeded here; the root cast throws
                                        // ClassCastException if the layout's top view is not a
                                        // RelativeLayout.
                                        return new StarredMessageBinding((RelativeLayout)view, btnBack, btnClose, leftButton, titleBar, titleView, rightLayout, emptyLayout, messageList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the list view is missing, id still holds
        // zm_fragment_starred_message_listView, and that name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
