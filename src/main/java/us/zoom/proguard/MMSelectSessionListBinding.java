/*
 * View binding for the zm_mm_select_session_list layout, holding typed references to a
 * LinearLayout root and eight child views. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only when every child is found. The first missing
 * child aborts with a NullPointerException that names its resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMSelectSessionAndBuddyListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MMSelectSessionListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnNewChat;

    @NonNull
    public final Button btnNewGroup;

    @NonNull
    public final MMSelectSessionAndBuddyListView chatsListView;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final MMConnectAlertView panelConnectionAlert;

    @NonNull
    public final ZMSearchBar panelSearch;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private MMSelectSessionListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNewChat,
            @NonNull Button btnNewGroup, @NonNull MMSelectSessionAndBuddyListView chatsListView,
            @NonNull FrameLayout listContainer, @NonNull MMConnectAlertView panelConnectionAlert,
            @NonNull ZMSearchBar panelSearch, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnNewChat = btnNewChat;
        this.btnNewGroup = btnNewGroup;
        this.chatsListView = chatsListView;
        this.listContainer = listContainer;
        this.panelConnectionAlert = panelConnectionAlert;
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
    public static MMSelectSessionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MMSelectSessionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and adding happens
        // explicitly. attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.zm_mm_select_session_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MMSelectSessionListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so that after a break it still holds the id of the
        // view that was not found.
        missingId: {
            id = R.id.btnNewChat;
            ImageButton btnNewChat = ViewBindings.findChildViewById(rootView, id);
            if (btnNewChat == null) {
                break missingId;
            }

            id = R.id.btnNewGroup;
            Button btnNewGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnNewGroup == null) {
                break missingId;
            }

            id = R.id.chatsListView;
            MMSelectSessionAndBuddyListView chatsListView = ViewBindings.findChildViewById(rootView, id);
            if (chatsListView == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            ZMSearchBar panelSearch = ViewBindings.findChildViewById(rootView, id);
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

            // The root is cast to LinearLayout, so bind needs a view of that type; any other type
            // throws ClassCastException.
            return new MMSelectSessionListBinding((LinearLayout) rootView, btnNewChat, btnNewGroup,
                    chatsListView, listContainer, panelConnectionAlert, panelSearch, panelTitleBar,
                    txtTitle);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
