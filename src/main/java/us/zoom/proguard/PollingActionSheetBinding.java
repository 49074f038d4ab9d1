/*
 * Gives typed access to the views of an action sheet layout with a ConstraintLayout root. The root
 * holds a cancel button, a learn-more text, a header, a menu RecyclerView, an IdP verification
 * panel with info and loading sub-panels, a progress bar and three info texts. Both inflate
 * overloads create the layout and pass it to bind. bind casts the root, then looks up the eleven
 * children in a fixed order, with each lookup nested inside the previous success. The binding is
 * built only when all eleven are found; the first missing one aborts with a NullPointerException
 * that names it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingActionSheetBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is private, so callers reach it through the ViewBinding
     * interface or through rootLayoutAlias.
     */
    private final ConstraintLayout rootLayout;
    public final Button btnCancel;
    public final ZMCommonTextView btnLearnMore;
    public final ZMCommonTextView header;
    /**
     * Public reference to the same ConstraintLayout object as rootLayout, because bind passes the
     * root for both parameters.
     */
    public final ConstraintLayout rootLayoutAlias;
    public final ZMRecyclerView menuList;
    /**
     * The verification panel container. panelIdpVerifyInfo and panelIdpVerifyLoading are looked up
     * on their own in the same root tree.
     */
    public final FrameLayout panelIdpVerify;
    public final LinearLayout panelIdpVerifyInfo;
    public final LinearLayout panelIdpVerifyLoading;
    public final ProgressBar progressBar;
    public final ZMCommonTextView txtIdpVerifyInfoEmail;
    public final ZMCommonTextView txtIdpVerifyInfoName;
    public final ZMCommonTextView txtIdpVerifyInfoType;

    /**
     * Private: instances come only from bind, which has already checked that every view argument
     * is non-null.
     */
    private PollingActionSheetBinding(ConstraintLayout rootLayout, ConstraintLayout rootLayoutAlias,
                                      Button btnCancel, ZMCommonTextView btnLearnMore,
                                      ZMCommonTextView header, ZMRecyclerView menuList,
                                      FrameLayout panelIdpVerify, LinearLayout panelIdpVerifyInfo,
                                      LinearLayout panelIdpVerifyLoading, ProgressBar progressBar,
                                      ZMCommonTextView txtIdpVerifyInfoEmail,
                                      ZMCommonTextView txtIdpVerifyInfoName,
                                      ZMCommonTextView txtIdpVerifyInfoType) {
        this.rootLayout = rootLayout;
        this.rootLayoutAlias = rootLayoutAlias;
        this.btnCancel = btnCancel;
        this.btnLearnMore = btnLearnMore;
        this.header = header;
        this.menuList = menuList;
        this.panelIdpVerify = panelIdpVerify;
        this.panelIdpVerifyInfo = panelIdpVerifyInfo;
        this.panelIdpVerifyLoading = panelIdpVerifyLoading;
        this.progressBar = progressBar;
        this.txtIdpVerifyInfoEmail = txtIdpVerifyInfoEmail;
        this.txtIdpVerifyInfoName = txtIdpVerifyInfoName;
        this.txtIdpVerifyInfoType = txtIdpVerifyInfoType;
    }

    public static PollingActionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PollingActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is kept false so the inflated root is returned, not the parent; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.zm_plist_item_action_sheet, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollingActionSheetBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-child check can run.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so the exception reports exactly the id that
        // returned null; e.g. if btnCancel, btnLearnMore and header are found but menu_list is
        // not, the message names menu_list and the later views are never searched.
        int id = R.id.btnCancel;
        // Each cast assumes the layout declares that view type for the id; a mismatch throws
        // ClassCastException, not the missing-view error.
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnLearnMore;
            ZMCommonTextView btnLearnMore = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLearnMore != null) {
                id = R.id.header;
                ZMCommonTextView header = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    // The resource id is menu_list, while the field is menuList.
                    id = R.id.menu_list;
                    ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (menuList != null) {
                        id = R.id.panelIdpVerify;
                        FrameLayout panelIdpVerify = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelIdpVerify != null) {
                            id = R.id.panelIdpVerifyInfo;
                            LinearLayout panelIdpVerifyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelIdpVerifyInfo != null) {
                                id = R.id.panelIdpVerifyLoading;
                                LinearLayout panelIdpVerifyLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (panelIdpVerifyLoading != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.txtIdpVerifyInfoEmail;
                                        ZMCommonTextView txtIdpVerifyInfoEmail = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtIdpVerifyInfoEmail != null) {
                                            id = R.id.txtIdpVerifyInfoName;
                                            ZMCommonTextView txtIdpVerifyInfoName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtIdpVerifyInfoName != null) {
                                                id = R.id.txtIdpVerifyInfoType;
                                                ZMCommonTextView txtIdpVerifyInfoType = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtIdpVerifyInfoType != null) {
                                                    // rootLayout is passed twice, filling both
                                                    // rootLayout and rootLayoutAlias.
                                                    return new PollingActionSheetBinding(rootLayout, rootLayout,
                                                            btnCancel, btnLearnMore, header, menuList,
                                                            panelIdpVerify, panelIdpVerifyInfo, panelIdpVerifyLoading,
                                                            progressBar, txtIdpVerifyInfoEmail, txtIdpVerifyInfoName,
                                                            txtIdpVerifyInfoType);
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
        // getResourceName gives the id in package:type/entry form, which turns the int into a
        // readable name in the crash message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
