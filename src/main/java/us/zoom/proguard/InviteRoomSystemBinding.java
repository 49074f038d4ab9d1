/*
 * Binds the room-system invite layout, a title bar with a close button above a tabbed area, to
 * typed fields. inflate builds the tree and delegates to bind. bind resolves the app-defined ids
 * and the platform tab ids, then constructs the binding or throws naming the first id it could not
 * find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class InviteRoomSystemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnClose;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * The three tab fields come from framework ids rather than app ids, so the layout must declare
     * them under android:id.
     */
    public final FrameLayout tabContent;
    public final TabHost tabHost;
    public final TabWidget tabs;
    public final View viewRight;

    private InviteRoomSystemBinding(LinearLayout rootView, Button btnClose,
            ZMIOSStyleTitlebarLayout panelTitleBar, FrameLayout tabContent,
            TabHost tabHost, TabWidget tabs,
            View viewRight) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.panelTitleBar = panelTitleBar;
        this.tabContent = tabContent;
        this.tabHost = tabHost;
        this.tabs = tabs;
        this.viewRight = viewRight;
    }

    public static InviteRoomSystemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteRoomSystemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_invite_room_system_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InviteRoomSystemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            // Uses android.R ids because TabHost locates its tab strip and content frame by these
            // framework ids when it sets up.
            id = android.R.id.tabcontent;
            FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
            if (tabContent == null) {
                break missingId;
            }

            // The TabHost sits below the root, so the root is not the host. The content frame and
            // tab strip found before it are searched from the root as well, not from the host.
            id = android.R.id.tabhost;
            TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
            if (tabHost == null) {
                break missingId;
            }

            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Typed as plain View, so any widget carrying this id satisfies the lookup.
            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast requires the layout root to be a
            // LinearLayout.
            return new InviteRoomSystemBinding((LinearLayout) rootView, btnClose, panelTitleBar,
                    tabContent, tabHost, tabs, viewRight);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
