/*
 * Binds the views of the zm_pbx_reaction_context_menu_dialog layout to typed final fields. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent by hand, and then
 * call bind. bind looks up each required child by id in a fixed order and fails on the first one
 * it cannot find. The layout root itself is cast to RelativeLayout and stored twice, as rootView
 * and as relativeRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.sms.PBXReactionContextMenuHeaderView;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class PbxReactionContextMenuDialogBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnCancel;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout relativeRoot;
    public final FrameLayout extraInfoSlot;
    public final PBXReactionContextMenuHeaderView headerView;
    public final ZMRecyclerView menuList;

    public static PbxReactionContextMenuDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, no parent layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    public static PbxReactionContextMenuDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so bind receives the layout's own root rather
        // than the parent. A true attachToParent with a null parent would throw at addView.
        View view = inflater.inflate(R.layout.zm_pbx_reaction_context_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static PbxReactionContextMenuDialogBinding bind(View view) {
        // The variable id is updated before every lookup. On failure it therefore holds the id of
        // the first missing view, which is the one the exception names.
        int id = R.id.btnCancel;
        Button btnCancel = (Button)ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // The root must be a RelativeLayout; any other root type throws ClassCastException
                // here.
                RelativeLayout relativeRoot = (RelativeLayout)view;
                id = R.id.extra_info_slot;
                FrameLayout extraInfoSlot = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (extraInfoSlot != null) {
                    id = R.id.header_view;
                    PBXReactionContextMenuHeaderView headerView = (PBXReactionContextMenuHeaderView)ViewBindings.findChildViewById(view, id);
                    if (headerView != null) {
                        id = R.id.menu_list;
                        ZMRecyclerView menuList = (ZMRecyclerView)ViewBindings.findChildViewById(view, id);
                        if (menuList != null) {
                            // This point is reached only when all five required children were
                            // found.
                            return new PbxReactionContextMenuDialogBinding((RelativeLayout)view, btnCancel, contentLayout, relativeRoot, extraInfoSlot, headerView, menuList);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        // The message includes the full resource name of the missing id, not just its number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private PbxReactionContextMenuDialogBinding(RelativeLayout rootView, Button btnCancel, ConstraintLayout contentLayout, RelativeLayout relativeRoot, FrameLayout extraInfoSlot, PBXReactionContextMenuHeaderView headerView, ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.contentLayout = contentLayout;
        this.relativeRoot = relativeRoot;
        this.extraInfoSlot = extraInfoSlot;
        this.headerView = headerView;
        this.menuList = menuList;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
