/*
 * Binds the select-contact ringtone layout's views to typed fields. Both inflate methods lead into
 * bind, which looks up fifteen required children in turn and throws an exception naming the first
 * one that is absent. Only when all fifteen are present does it build the binding, whose fields
 * are final and set once.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.fragment.settings.ringtone.SelectContactListView;
import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectContactRingtoneFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout at the constructor call, after all fifteen lookups. A
     * root of another type therefore fails with ClassCastException only when every child was
     * found.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnCancelSearch;
    public final Button btnClose;
    public final SelectContactListView directoryListView;
    public final FrameLayout leftButton;
    /**
     * listForeground and searchBarDivideLine are kept as plain View, so bind applies no cast to
     * them and a view of any type with those IDs is accepted.
     */
    public final View listForeground;
    /**
     * Looked up by R.id.mListContainer, not by an ID matching the field name, so renaming either
     * the field or the ID must keep that pairing.
     */
    public final FrameLayout listContainer;
    /**
     * panelSearch and panelSearchBar share a type, so swapping them in the constructor call would
     * compile without any error.
     */
    public final ZMSearchBar panelSearch;
    public final ZMSearchBar panelSearchBar;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout searchBarContainer;
    public final View searchBarDivideLine;
    public final RelativeLayout titleBar;
    public final TextView txtEmptyView;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Called only from bind. The parameter order must match the argument order there, which
     * matters most for same-typed pairs such as btnCancelSearch and btnClose.
     */
    private SelectContactRingtoneFragmentBinding(LinearLayout rootView, ImageButton btnBack, Button btnCancelSearch, Button btnClose, SelectContactListView directoryListView, FrameLayout leftButton, View listForeground, FrameLayout listContainer, ZMSearchBar panelSearch, ZMSearchBar panelSearchBar, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout searchBarContainer, View searchBarDivideLine, RelativeLayout titleBar, TextView txtEmptyView, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancelSearch = btnCancelSearch;
        this.btnClose = btnClose;
        this.directoryListView = directoryListView;
        this.leftButton = leftButton;
        this.listForeground = listForeground;
        this.listContainer = listContainer;
        this.panelSearch = panelSearch;
        this.panelSearchBar = panelSearchBar;
        this.panelTitleBar = panelTitleBar;
        this.searchBarContainer = searchBarContainer;
        this.searchBarDivideLine = searchBarDivideLine;
        this.titleBar = titleBar;
        this.txtEmptyView = txtEmptyView;
        this.txtTitle = txtTitle;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and the caller
     * must add it to a hierarchy.
     */
    public static SelectContactRingtoneFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup. The inflater itself never attaches; the
     * root is added by hand so that bind receives the layout root instead of the parent that an
     * attaching inflate would return.
     */
    public static SelectContactRingtoneFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_select_contact_ringtone_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws, a root added above stays attached to viewGroup.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, so only the innermost block returns.
     * id is updated before each lookup so the final exception names the view that was missing.
     */
    public static SelectContactRingtoneFragmentBinding bind(View view) {
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnCancelSearch;
            Button btnCancelSearch = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancelSearch != null) {
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.directoryListView;
                    SelectContactListView directoryListView = (SelectContactListView) ViewBindings.findChildViewById(view, id);
                    if (directoryListView != null) {
                        id = R.id.leftButton;
                        FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (leftButton != null) {
                            id = R.id.listForeground;
                            View listForeground = ViewBindings.findChildViewById(view, id);
                            if (listForeground != null) {
                                // The local is named listContainer, but the ID is mListContainer;
                                // a failure here shows the mListContainer resource name in the
                                // message.
                                id = R.id.mListContainer;
                                FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (listContainer != null) {
                                    id = R.id.panelSearch;
                                    ZMSearchBar panelSearch = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                    if (panelSearch != null) {
                                        id = R.id.panelSearchBar;
                                        ZMSearchBar panelSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
                                        if (panelSearchBar != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.searchBarContainer;
                                                LinearLayout searchBarContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (searchBarContainer != null) {
                                                    id = R.id.searchBarDivideLine;
                                                    View searchBarDivideLine = ViewBindings.findChildViewById(view, id);
                                                    if (searchBarDivideLine != null) {
                                                        id = R.id.titleBar;
                                                        RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (titleBar != null) {
                                                            id = R.id.txtEmptyView;
                                                            TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtEmptyView != null) {
                                                                id = R.id.txtTitle;
                                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtTitle != null) {
                                                                    return new SelectContactRingtoneFragmentBinding((LinearLayout) view, btnBack, btnCancelSearch, btnClose, directoryListView, leftButton, listForeground, listContainer, panelSearch, panelSearchBar, panelTitleBar, searchBarContainer, searchBarDivideLine, titleBar, txtEmptyView, txtTitle);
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
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, with titleBar absent the message
        // names the titleBar resource, and the later txtEmptyView and txtTitle lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
