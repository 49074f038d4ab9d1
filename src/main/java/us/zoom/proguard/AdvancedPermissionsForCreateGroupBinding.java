/*
 * Binds the widgets of the zm_advanced_permissions_for_create_group layout to typed public fields,
 * so callers reach each view without their own findViewById calls. Callers get an instance in one
 * of two ways: through one of the two inflate methods, which inflate the layout and pass its root
 * to bind, or by calling bind on a tree that is already inflated. bind looks up every required id
 * in a fixed order. It then either builds the instance through the private constructor or throws
 * NullPointerException naming the first id it could not find. All fields are final, so each
 * instance stays tied to the one view tree it was bound from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Holds no state beyond references to views that already exist in the tree: rootView plus 31
 * public view fields, none of which it creates or changes.
 */
public final class AdvancedPermissionsForCreateGroupBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the same view object that bind received,
     * narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the R.id constant of the same name. Its
     * declared type must match the widget class in the layout, because the assignment in bind
     * casts the looked-up view to that type, and a mismatch fails there with ClassCastException.
     */
    @NonNull
    public final ImageView addExternalByAdminImg;

    @NonNull
    public final LinearLayout addExternalByAdminPanel;

    @NonNull
    public final TextView addExternalByAdminText;

    @NonNull
    public final ImageView addExternalByAllImg;

    @NonNull
    public final LinearLayout addExternalByAllPanel;

    @NonNull
    public final ImageView addExternalBySameOrgImg;

    @NonNull
    public final LinearLayout addExternalBySameOrgPanel;

    @NonNull
    public final ImageView addMemberByAdminImg;

    @NonNull
    public final LinearLayout addMemberByAdminPanel;

    @NonNull
    public final TextView addMemberByAdminText;

    @NonNull
    public final ImageView addMemberByAllImg;

    @NonNull
    public final LinearLayout addMemberByAllPanel;

    @NonNull
    public final LinearLayout addMemberPermissionsViewGroup;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ZMCheckedTextView chkSetExternal;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final LinearLayout optionIncludeExternal;

    @NonNull
    public final ZMSettingsCategory panelAddMembers;

    @NonNull
    public final ZMSettingsCategory panelNotificationFor;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMSettingsCategory panelSetExternal;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ImageView postByAdminImg;

    @NonNull
    public final LinearLayout postByAdminPanel;

    @NonNull
    public final TextView postByAdminText;

    @NonNull
    public final ImageView postByAllImg;

    @NonNull
    public final LinearLayout postByAllPanel;

    @NonNull
    public final TextView txtNotificationFor;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Typed as plain View, so any widget class carrying this id is accepted.
     */
    @NonNull
    public final View viewRight;

    private AdvancedPermissionsForCreateGroupBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView addExternalByAdminImg,
            @NonNull LinearLayout addExternalByAdminPanel,
            @NonNull TextView addExternalByAdminText,
            @NonNull ImageView addExternalByAllImg,
            @NonNull LinearLayout addExternalByAllPanel,
            @NonNull ImageView addExternalBySameOrgImg,
            @NonNull LinearLayout addExternalBySameOrgPanel,
            @NonNull ImageView addMemberByAdminImg,
            @NonNull LinearLayout addMemberByAdminPanel,
            @NonNull TextView addMemberByAdminText,
            @NonNull ImageView addMemberByAllImg,
            @NonNull LinearLayout addMemberByAllPanel,
            @NonNull LinearLayout addMemberPermissionsViewGroup,
            @NonNull ImageButton btnBack,
            @NonNull Button btnClose,
            @NonNull ZMCheckedTextView chkSetExternal,
            @NonNull FrameLayout leftButton,
            @NonNull LinearLayout optionIncludeExternal,
            @NonNull ZMSettingsCategory panelAddMembers,
            @NonNull ZMSettingsCategory panelNotificationFor,
            @NonNull ScrollView panelOptions,
            @NonNull ZMSettingsCategory panelSetExternal,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ImageView postByAdminImg,
            @NonNull LinearLayout postByAdminPanel,
            @NonNull TextView postByAdminText,
            @NonNull ImageView postByAllImg,
            @NonNull LinearLayout postByAllPanel,
            @NonNull TextView txtNotificationFor,
            @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull View viewRight) {
        // Plain reference assignments; no view is modified, re-parented or configured here.
        this.rootView = rootView;
        this.addExternalByAdminImg = addExternalByAdminImg;
        this.addExternalByAdminPanel = addExternalByAdminPanel;
        this.addExternalByAdminText = addExternalByAdminText;
        this.addExternalByAllImg = addExternalByAllImg;
        this.addExternalByAllPanel = addExternalByAllPanel;
        this.addExternalBySameOrgImg = addExternalBySameOrgImg;
        this.addExternalBySameOrgPanel = addExternalBySameOrgPanel;
        this.addMemberByAdminImg = addMemberByAdminImg;
        this.addMemberByAdminPanel = addMemberByAdminPanel;
        this.addMemberByAdminText = addMemberByAdminText;
        this.addMemberByAllImg = addMemberByAllImg;
        this.addMemberByAllPanel = addMemberByAllPanel;
        this.addMemberPermissionsViewGroup = addMemberPermissionsViewGroup;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.chkSetExternal = chkSetExternal;
        this.leftButton = leftButton;
        this.optionIncludeExternal = optionIncludeExternal;
        this.panelAddMembers = panelAddMembers;
        this.panelNotificationFor = panelNotificationFor;
        this.panelOptions = panelOptions;
        this.panelSetExternal = panelSetExternal;
        this.panelTitleBar = panelTitleBar;
        this.postByAdminImg = postByAdminImg;
        this.postByAdminPanel = postByAdminPanel;
        this.postByAdminText = postByAdminText;
        this.postByAllImg = postByAllImg;
        this.postByAllPanel = postByAllPanel;
        this.txtNotificationFor = txtNotificationFor;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The covariant LinearLayout return type narrows ViewBinding's View, so callers need no
        // cast to use the root as a LinearLayout.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached. The caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static AdvancedPermissionsForCreateGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. When it is false, parent may be null
     * and serves only to size the root's layout params.
     */
    @NonNull
    public static AdvancedPermissionsForCreateGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot on purpose. With true, LayoutInflater.inflate returns
        // parent instead of the inflated layout root, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.zm_advanced_permissions_for_create_group, parent, false);
        // Adding the view by hand gives the same attachment as attachToRoot=true while root keeps
        // pointing at the layout's own root. A null parent at this point throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree already inflated from this layout, for example a fragment's view. rootView
     * must be a LinearLayout, or the cast before the constructor call fails.
     */
    @NonNull
    public static AdvancedPermissionsForCreateGroupBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null, which the error message reports.
        int id;
        // Any failed lookup breaks out of this block to the throw below. The return inside runs
        // only when all 31 lookups succeed, so the method never returns a binding with a null
        // field.
        missingId: {
            id = R.id.addExternalByAdminImg;
            // findChildViewById searches the descendants of rootView. Lookups run in field order
            // and stop at the first miss. For example, if addExternalByAdminImg is found but
            // addExternalByAdminPanel is not, id holds R.id.addExternalByAdminPanel when the block
            // is left, and the remaining ids are never checked.
            ImageView addExternalByAdminImg = ViewBindings.findChildViewById(rootView, id);
            if (addExternalByAdminImg == null) {
                break missingId;
            }

            id = R.id.addExternalByAdminPanel;
            LinearLayout addExternalByAdminPanel = ViewBindings.findChildViewById(rootView, id);
            if (addExternalByAdminPanel == null) {
                break missingId;
            }

            id = R.id.addExternalByAdminText;
            TextView addExternalByAdminText = ViewBindings.findChildViewById(rootView, id);
            if (addExternalByAdminText == null) {
                break missingId;
            }

            id = R.id.addExternalByAllImg;
            ImageView addExternalByAllImg = ViewBindings.findChildViewById(rootView, id);
            if (addExternalByAllImg == null) {
                break missingId;
            }

            id = R.id.addExternalByAllPanel;
            LinearLayout addExternalByAllPanel = ViewBindings.findChildViewById(rootView, id);
            if (addExternalByAllPanel == null) {
                break missingId;
            }

            id = R.id.addExternalBySameOrgImg;
            ImageView addExternalBySameOrgImg = ViewBindings.findChildViewById(rootView, id);
            if (addExternalBySameOrgImg == null) {
                break missingId;
            }

            id = R.id.addExternalBySameOrgPanel;
            LinearLayout addExternalBySameOrgPanel = ViewBindings.findChildViewById(rootView, id);
            if (addExternalBySameOrgPanel == null) {
                break missingId;
            }

            id = R.id.addMemberByAdminImg;
            ImageView addMemberByAdminImg = ViewBindings.findChildViewById(rootView, id);
            if (addMemberByAdminImg == null) {
                break missingId;
            }

            id = R.id.addMemberByAdminPanel;
            LinearLayout addMemberByAdminPanel = ViewBindings.findChildViewById(rootView, id);
            if (addMemberByAdminPanel == null) {
                break missingId;
            }

            id = R.id.addMemberByAdminText;
            TextView addMemberByAdminText = ViewBindings.findChildViewById(rootView, id);
            if (addMemberByAdminText == null) {
                break missingId;
            }

            id = R.id.addMemberByAllImg;
            ImageView addMemberByAllImg = ViewBindings.findChildViewById(rootView, id);
            if (addMemberByAllImg == null) {
                break missingId;
            }

            id = R.id.addMemberByAllPanel;
            LinearLayout addMemberByAllPanel = ViewBindings.findChildViewById(rootView, id);
            if (addMemberByAllPanel == null) {
                break missingId;
            }

            id = R.id.addMemberPermissionsViewGroup;
            LinearLayout addMemberPermissionsViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (addMemberPermissionsViewGroup == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.chkSetExternal;
            ZMCheckedTextView chkSetExternal = ViewBindings.findChildViewById(rootView, id);
            if (chkSetExternal == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.optionIncludeExternal;
            LinearLayout optionIncludeExternal = ViewBindings.findChildViewById(rootView, id);
            if (optionIncludeExternal == null) {
                break missingId;
            }

            id = R.id.panelAddMembers;
            ZMSettingsCategory panelAddMembers = ViewBindings.findChildViewById(rootView, id);
            if (panelAddMembers == null) {
                break missingId;
            }

            id = R.id.panelNotificationFor;
            ZMSettingsCategory panelNotificationFor = ViewBindings.findChildViewById(rootView, id);
            if (panelNotificationFor == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelSetExternal;
            ZMSettingsCategory panelSetExternal = ViewBindings.findChildViewById(rootView, id);
            if (panelSetExternal == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.postByAdminImg;
            ImageView postByAdminImg = ViewBindings.findChildViewById(rootView, id);
            if (postByAdminImg == null) {
                break missingId;
            }

            id = R.id.postByAdminPanel;
            LinearLayout postByAdminPanel = ViewBindings.findChildViewById(rootView, id);
            if (postByAdminPanel == null) {
                break missingId;
            }

            id = R.id.postByAdminText;
            TextView postByAdminText = ViewBindings.findChildViewById(rootView, id);
            if (postByAdminText == null) {
                break missingId;
            }

            id = R.id.postByAllImg;
            ImageView postByAllImg = ViewBindings.findChildViewById(rootView, id);
            if (postByAllImg == null) {
                break missingId;
            }

            id = R.id.postByAllPanel;
            LinearLayout postByAllPanel = ViewBindings.findChildViewById(rootView, id);
            if (postByAllPanel == null) {
                break missingId;
            }

            id = R.id.txtNotificationFor;
            TextView txtNotificationFor = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationFor == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            // Last lookup. Reaching the return below means every earlier lookup also returned
            // non-null.
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // rootView is cast only here, after all child lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException even when every child is present.
            return new AdvancedPermissionsForCreateGroupBinding((LinearLayout) rootView,
                    addExternalByAdminImg, addExternalByAdminPanel, addExternalByAdminText,
                    addExternalByAllImg, addExternalByAllPanel, addExternalBySameOrgImg,
                    addExternalBySameOrgPanel, addMemberByAdminImg, addMemberByAdminPanel,
                    addMemberByAdminText, addMemberByAllImg, addMemberByAllPanel,
                    addMemberPermissionsViewGroup, btnBack, btnClose, chkSetExternal, leftButton,
                    optionIncludeExternal, panelAddMembers, panelNotificationFor, panelOptions,
                    panelSetExternal, panelTitleBar, postByAdminImg, postByAdminPanel,
                    postByAdminText, postByAllImg, postByAllPanel, txtNotificationFor, txtTitle,
                    viewRight);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so a missing btnClose is reported with a name ending in
        // id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout variant that lacks any required view fails here at bind time, not later when
        // the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
