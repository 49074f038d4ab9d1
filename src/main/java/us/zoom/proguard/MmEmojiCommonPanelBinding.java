/*
 * Holds typed references to eighteen child views of the zm_mm_emoji_common_panel layout: its
 * buttons, the download, install and emoji panels, the emoji RecyclerView, a progress bar and two
 * text views. Both inflate overloads end in bind, which looks up every child by ID in a fixed
 * order. It then either builds the binding or throws, naming the first ID it could not find.
 * Construction happens only after every lookup has succeeded, so each public field is non-null for
 * as long as the binding exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MmEmojiCommonPanelBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout, returned by getRoot; it is the view bind was given, not
     * one found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout anchorView;

    /**
     * Typed as TextView, unlike retryButton, so the view with ID btnCancel must be a TextView or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView startUseButton;

    @NonNull
    public final RelativeLayout downloadErrorPanel;

    /**
     * Bound from R.id.panelDownloadIng; several fields have names that differ from their IDs, so
     * search the layout by the ID used in bind, not by the field name.
     */
    @NonNull
    public final LinearLayout downloadingPanel;

    @NonNull
    public final LinearLayout emojiCategoriesPanel;

    @NonNull
    public final LinearLayout emojiOnePanel;

    @NonNull
    public final RelativeLayout emojiOneUninstallPanel;

    @NonNull
    public final RecyclerView emojiRecyclerView;

    @NonNull
    public final LinearLayout emojisPanel;

    @NonNull
    public final LinearLayout installPanel;

    @NonNull
    public final LinearLayout installingPanel;

    @NonNull
    public final LinearLayout noInstallPanel;

    @NonNull
    public final LinearLayout zoomEmojisPanel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView downloadErrorText;

    @NonNull
    public final TextView processText;

    /**
     * Only stores the references it is handed and does no lookups; because it is private, it is
     * reached only through bind after every view was found.
     */
    private MmEmojiCommonPanelBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout anchorView, @NonNull TextView cancelButton,
            @NonNull Button retryButton, @NonNull TextView startUseButton,
            @NonNull RelativeLayout downloadErrorPanel, @NonNull LinearLayout downloadingPanel,
            @NonNull LinearLayout emojiCategoriesPanel, @NonNull LinearLayout emojiOnePanel,
            @NonNull RelativeLayout emojiOneUninstallPanel,
            @NonNull RecyclerView emojiRecyclerView, @NonNull LinearLayout emojisPanel,
            @NonNull LinearLayout installPanel, @NonNull LinearLayout installingPanel,
            @NonNull LinearLayout noInstallPanel, @NonNull LinearLayout zoomEmojisPanel,
            @NonNull ProgressBar progressBar, @NonNull TextView downloadErrorText,
            @NonNull TextView processText) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.startUseButton = startUseButton;
        this.downloadErrorPanel = downloadErrorPanel;
        this.downloadingPanel = downloadingPanel;
        this.emojiCategoriesPanel = emojiCategoriesPanel;
        this.emojiOnePanel = emojiOnePanel;
        this.emojiOneUninstallPanel = emojiOneUninstallPanel;
        this.emojiRecyclerView = emojiRecyclerView;
        this.emojisPanel = emojisPanel;
        this.installPanel = installPanel;
        this.installingPanel = installingPanel;
        this.noInstallPanel = noInstallPanel;
        this.zoomEmojisPanel = zoomEmojisPanel;
        this.progressBar = progressBar;
        this.downloadErrorText = downloadErrorText;
        this.processText = processText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmEmojiCommonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; the
     * inflater itself never attaches, so the root is added once.
     */
    @NonNull
    public static MmEmojiCommonPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater with attachToRoot false gives the root layout params
        // suited to parent and returns the inflated root rather than parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.zm_mm_emoji_common_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmEmojiCommonPanelBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single exit for failures: every null check breaks out to the
        // throw below, with id still set to the ID just looked up.
        missingId: {
            // Lookups run in field order and the first missing one wins: if both btnRetry and
            // txtProcess were absent, the break after btnRetry fires and the error names btnRetry
            // without reaching txtProcess.
            id = R.id.anchorView;
            // findChildViewById searches the views under rootView, not rootView itself, so an ID
            // placed on the root would not be found here.
            FrameLayout anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnRetry;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.btnStartUse;
            TextView startUseButton = ViewBindings.findChildViewById(rootView, id);
            if (startUseButton == null) {
                break missingId;
            }

            id = R.id.panelDownloadError;
            RelativeLayout downloadErrorPanel = ViewBindings.findChildViewById(rootView, id);
            if (downloadErrorPanel == null) {
                break missingId;
            }

            id = R.id.panelDownloadIng;
            LinearLayout downloadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (downloadingPanel == null) {
                break missingId;
            }

            id = R.id.panelEmojiCategories;
            LinearLayout emojiCategoriesPanel = ViewBindings.findChildViewById(rootView, id);
            if (emojiCategoriesPanel == null) {
                break missingId;
            }

            id = R.id.panelEmojiOne;
            LinearLayout emojiOnePanel = ViewBindings.findChildViewById(rootView, id);
            if (emojiOnePanel == null) {
                break missingId;
            }

            id = R.id.panelEmojiOneUninstall;
            RelativeLayout emojiOneUninstallPanel = ViewBindings.findChildViewById(rootView, id);
            if (emojiOneUninstallPanel == null) {
                break missingId;
            }

            id = R.id.panelEmojiRecyclerView;
            RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (emojiRecyclerView == null) {
                break missingId;
            }

            id = R.id.panelEmojis;
            LinearLayout emojisPanel = ViewBindings.findChildViewById(rootView, id);
            if (emojisPanel == null) {
                break missingId;
            }

            id = R.id.panelInstall;
            LinearLayout installPanel = ViewBindings.findChildViewById(rootView, id);
            if (installPanel == null) {
                break missingId;
            }

            id = R.id.panelInstallIng;
            LinearLayout installingPanel = ViewBindings.findChildViewById(rootView, id);
            if (installingPanel == null) {
                break missingId;
            }

            id = R.id.panelNoInstall;
            LinearLayout noInstallPanel = ViewBindings.findChildViewById(rootView, id);
            if (noInstallPanel == null) {
                break missingId;
            }

            id = R.id.panelZoomEmojis;
            LinearLayout zoomEmojisPanel = ViewBindings.findChildViewById(rootView, id);
            if (zoomEmojisPanel == null) {
                break missingId;
            }

            // R.id.progressBar is also bound by PbxVideoEffectItemBinding; each search is limited
            // to its own root, so the shared name does not mix the two up.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtDownloadError;
            TextView downloadErrorText = ViewBindings.findChildViewById(rootView, id);
            if (downloadErrorText == null) {
                break missingId;
            }

            id = R.id.txtProcess;
            TextView processText = ViewBindings.findChildViewById(rootView, id);
            if (processText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here, even after all lookups succeeded.
            return new MmEmojiCommonPanelBinding((LinearLayout) rootView, anchorView, cancelButton,
                    retryButton, startUseButton, downloadErrorPanel, downloadingPanel,
                    emojiCategoriesPanel, emojiOnePanel, emojiOneUninstallPanel, emojiRecyclerView,
                    emojisPanel, installPanel, installingPanel, noInstallPanel, zoomEmojisPanel,
                    progressBar, downloadErrorText, processText);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
