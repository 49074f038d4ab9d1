/*
 * View binding for the zm_meeting_chat_participants layout, holding its title bar, two search
 * bars, member list, empty-state text, and back, cancel and close buttons. bind looks up eleven
 * required children in a fixed order and throws as soon as one is missing. The inflate overloads
 * inflate the layout detached, optionally add it to the parent and then call bind. A caller either
 * uses inflate for a new view or calls bind on a view that already holds this layout.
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

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMeetingChatParticipantsBinding implements ViewBinding {
    public final ImageButton backButton;
    public final Button cancelButton;
    public final Button closeButton;
    public final TextView emptyView;
    public final FrameLayout leftButton;
    public final RecyclerView membersRecyclerView;
    /**
     * searchBar and searchBarDummy are both required ZMSearchBar children, found under the IDs
     * edtSearch and edtSearchDummy.
     */
    public final ZMSearchBar searchBar;
    public final ZMSearchBar searchBarDummy;
    public final RelativeLayout searchBarPanel;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;
    /**
     * This is the root of the layout; bind requires it to be a LinearLayout, and getRoot returns
     * it.
     */
    private final LinearLayout rootView;

    /**
     * The parameters follow the exact order in which bind finds the children, so the two
     * ZMSearchBar arguments and the two Button arguments must not be swapped.
     */
    private ZmMeetingChatParticipantsBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, Button button2, ZMSearchBar zMSearchBar, ZMSearchBar zMSearchBar2, FrameLayout frameLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, TextView textView, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.cancelButton = button;
        this.closeButton = button2;
        this.searchBar = zMSearchBar;
        this.searchBarDummy = zMSearchBar2;
        this.leftButton = frameLayout;
        this.membersRecyclerView = recyclerView;
        this.searchBarPanel = relativeLayout;
        this.titleBar = zMIOSStyleTitlebarLayout;
        this.emptyView = textView;
        this.titleText = zMDynTextSizeTextView;
    }

    /**
     * This shortcut inflates without a parent and never attaches.
     */
    public static ZmMeetingChatParticipantsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMeetingChatParticipantsBinding bind(View view) {
        // i always holds the ID of the current lookup, so when a check fails the exception below
        // names exactly the missing child.
        int i = R.id.btnBack;
        // ViewBindings.findChildViewById searches the descendants of the view, so these IDs may
        // sit at any depth under the root.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (backButton != null) {
            i = R.id.btnCancel;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, i);
            if (cancelButton != null) {
                i = R.id.btnClose;
                Button closeButton = (Button) ViewBindings.findChildViewById(view, i);
                if (closeButton != null) {
                    i = R.id.edtSearch;
                    ZMSearchBar searchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                    if (searchBar != null) {
                        i = R.id.edtSearchDummy;
                        ZMSearchBar searchBarDummy = (ZMSearchBar) ViewBindings.findChildViewById(view, i);
                        if (searchBarDummy != null) {
                            i = R.id.leftButton;
                            FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (leftButton != null) {
                                i = R.id.members_recycler_view;
                                RecyclerView membersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (membersRecyclerView != null) {
                                    i = R.id.panelSearchBar;
                                    RelativeLayout searchBarPanel = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                    if (searchBarPanel != null) {
                                        i = R.id.panelTitleBar;
                                        ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                        if (titleBar != null) {
                                            i = R.id.txtEmptyView;
                                            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (emptyView != null) {
                                                i = R.id.txtTitle;
                                                ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                if (titleText != null) {
                                                    // This is reached only when all eleven lookups
                                                    // succeed; the root is cast to LinearLayout here,
                                                    // which throws ClassCastException if the layout's
                                                    // root is another type.
                                                    return new ZmMeetingChatParticipantsBinding((LinearLayout) view, backButton, cancelButton, closeButton, searchBar, searchBarDummy, leftButton, membersRecyclerView, searchBarPanel, titleBar, emptyView, titleText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, and getResourceName turns the ID
        // into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmMeetingChatParticipantsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the view the parent's layout
        // params before bind runs.
        View inflate = layoutInflater.inflate(R.layout.zm_meeting_chat_participants, viewGroup, false);
        // When attachToParent is true, the view is added to viewGroup, which then must not be
        // null; the single-argument overload never attaches.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
