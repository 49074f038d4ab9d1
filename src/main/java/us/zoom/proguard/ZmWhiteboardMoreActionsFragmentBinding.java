/*
 * View binding for the whiteboard more-actions screen. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up all fifteen child views in a fixed
 * order and either returns a binding with every field set or throws for the first missing one. The
 * public fields are meant to be read after binding; the class holds no other state.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * View binding for the whiteboard more-actions screen; every listed child view is required.
 */
public final class ZmWhiteboardMoreActionsFragmentBinding
        implements ViewBinding {
    /**
     * The screen root; every child field below was found under it by bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivExport;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final ImageView ivTrash;

    @NonNull
    public final ImageView ivViewCheck;

    @NonNull
    public final LinearLayout llExport;

    @NonNull
    public final LinearLayout llFeedback;

    /**
     * Its type is ZMSettingsCategory despite the ll prefix, and it is bound from the id
     * ll_settings.
     */
    @NonNull
    public final ZMSettingsCategory llSettings;

    @NonNull
    public final LinearLayout llTrash;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtExport;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private and called only after every lookup in bind succeeded, so none of these fields is
     * ever null.
     */
    private ZmWhiteboardMoreActionsFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull Button btnRight,
            @NonNull FrameLayout flLoading,
            @NonNull ImageView ivExport,
            @NonNull ImageView ivFeedback,
            @NonNull ImageView ivTrash,
            @NonNull ImageView ivViewCheck,
            @NonNull LinearLayout llExport,
            @NonNull LinearLayout llFeedback,
            @NonNull ZMSettingsCategory llSettings,
            @NonNull LinearLayout llTrash,
            @NonNull LinearLayout llView,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull TextView txtExport,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRight = btnRight;
        this.flLoading = flLoading;
        this.ivExport = ivExport;
        this.ivFeedback = ivFeedback;
        this.ivTrash = ivTrash;
        this.ivViewCheck = ivViewCheck;
        this.llExport = llExport;
        this.llFeedback = llFeedback;
        this.llSettings = llSettings;
        this.llTrash = llTrash;
        this.llView = llView;
        this.panelTitleBar = panelTitleBar;
        this.txtExport = txtExport;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmWhiteboardMoreActionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmWhiteboardMoreActionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attach false and added by hand afterwards, so bind gets the screen
        // root and not the parent.
        View root = inflater.inflate(R.layout.zm_whiteboard_more_actions_fragment, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws when any child is missing, so inflate either returns a complete binding or
        // throws.
        return bind(root);
    }

    /**
     * Looks up each required child in turn; the first missing one stops the search.
     */
    @NonNull
    public static ZmWhiteboardMoreActionsFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it is still in scope on the error path after
        // the block.
        int id;
        // id always holds the ID of the view being looked up, so after a break it names the
        // missing view.
        missingId: {
            id = R.id.btnBack;
            // Each lookup yields null when no view with that id is under the root. The generic
            // result is cast on assignment, so a view of the wrong type throws ClassCastException
            // instead of being reported as missing.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            // Resource IDs mix underscores (iv_export, ll_settings, txt_export) with camel case;
            // field names are camel case either way.
            id = R.id.iv_export;
            ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
            if (ivExport == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivTrash;
            ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
            if (ivTrash == null) {
                break missingId;
            }

            id = R.id.ivViewCheck;
            ImageView ivViewCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivViewCheck == null) {
                break missingId;
            }

            id = R.id.llExport;
            LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
            if (llExport == null) {
                break missingId;
            }

            id = R.id.llFeedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            // A view with id ll_settings that is not a ZMSettingsCategory throws
            // ClassCastException here.
            ZMSettingsCategory llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.llTrash;
            LinearLayout llTrash = ViewBindings.findChildViewById(rootView, id);
            if (llTrash == null) {
                break missingId;
            }

            id = R.id.llView;
            LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
            if (llView == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            // The title bar must be a ZMIOSStyleTitlebarLayout; any other type fails the cast on
            // assignment.
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txt_export;
            TextView txtExport = ViewBindings.findChildViewById(rootView, id);
            if (txtExport == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            // The last required view. Reaching past this check means all fifteen lookups
            // succeeded.
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; another root type throws
            // ClassCastException.
            return new ZmWhiteboardMoreActionsFragmentBinding((RelativeLayout) rootView, btnBack, btnRight,
                    flLoading, ivExport, ivFeedback, ivTrash, ivViewCheck, llExport, llFeedback,
                    llSettings, llTrash, llView, panelTitleBar, txtExport, txtTitle);
        }
        // Turns the ID into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookup order decides which view is named. If btnRight and ivTrash are both missing, id
        // still holds R.id.btnRight after the first break, so only btnRight appears in the message
        // and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
