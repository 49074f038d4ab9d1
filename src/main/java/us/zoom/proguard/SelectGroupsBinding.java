/*
 * View binding for the select-groups screen. inflate builds the layout, and bind resolves six
 * required children into final fields next to the root LinearLayout: the back and OK buttons, the
 * search field, the group list, the title bar and the title text. bind checks them in a fixed
 * order and fails on the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMSelectGroupListView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectGroupsBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnOk;
    public final MMSelectGroupListView groupListView;
    private final LinearLayout rootView;
    public final ZMEditText searchEdit;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final ZMDynTextSizeTextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked that every child is
     * non-null.
     */
    private SelectGroupsBinding(LinearLayout linearLayout, Button button, Button btnOk, ZMEditText zMEditText, MMSelectGroupListView mMSelectGroupListView, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.btnOk = btnOk;
        this.searchEdit = zMEditText;
        this.groupListView = mMSelectGroupListView;
        this.titleBar = zMIOSStyleTitlebarLayout;
        this.titleText = zMDynTextSizeTextView;
    }

    public static SelectGroupsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent: the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added only when attachToParent is true. With attachToParent true, viewGroup must not
     * be null.
     */
    public static SelectGroupsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the root take layout params from
        // viewGroup, and attaching stays under the caller's flag.
        View inflate = layoutInflater.inflate(R.layout.zm_select_groups, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SelectGroupsBinding bind(View view) {
        // Lookups run in the order btnBack, btnOK, edtSearch, listView, panelTitleBar, txtTitle,
        // and id is updated before each one. When a lookup returns null, the exception names that
        // ID and later ones are not checked. Example: if btnOK is missing, the message names btnOK
        // even when txtTitle is missing too.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // The layout ID is btnOK, while the field is btnOk.
            id = R.id.btnOK;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, id);
            if (btnOk != null) {
                id = R.id.edtSearch;
                ZMEditText zMEditText = (ZMEditText) ViewBindings.findChildViewById(view, id);
                if (zMEditText != null) {
                    id = R.id.listView;
                    MMSelectGroupListView mMSelectGroupListView = (MMSelectGroupListView) ViewBindings.findChildViewById(view, id);
                    if (mMSelectGroupListView != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (zMIOSStyleTitlebarLayout != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (zMDynTextSizeTextView != null) {
                                // The root is cast to LinearLayout, so the layout's top-level view
                                // must be one.
                                return new SelectGroupsBinding((LinearLayout) view, button, btnOk, zMEditText, mMSelectGroupListView, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
