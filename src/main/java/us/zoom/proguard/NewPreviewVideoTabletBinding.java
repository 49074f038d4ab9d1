/*
 * Binds the tablet video-preview layout, rooted at a NestedScrollView, to nineteen typed fields:
 * buttons, checked text views, a progress bar, images, panels, a preview video view, text views,
 * and one nested binding for an included name-tag layout. inflate produces the view tree and
 * passes its root to bind, which looks up each child in field order and builds the instance only
 * if all are present. The included layout is found as a plain View and wrapped by
 * UnitNameTagBinding.bind before the remaining lookups continue. Any missing view ends the process
 * with a NullPointerException carrying the resource name of the id that failed.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class NewPreviewVideoTabletBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Held privately and returned by getRoot, typed as NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final Button btnJoin;
    public final ImageView btnLeave;
    public final CheckedTextView btnNjfPreAudio;
    public final CheckedTextView btnNjfPreVideo;
    public final ImageView btnVB;
    public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;
    public final LinearLayout containerVB;
    public final ProgressBar downloadProgressBar;
    public final LinearLayout hostSelectVBDownloadPanel;
    public final ImageView imgDownloadStatus;
    public final ImageView imgUserPic;
    public final LinearLayout optionTurnOnVideoWithoutPreview;
    public final FrameLayout panelTopBar;
    public final FrameLayout panelVideoContainer;
    /**
     * Holds a nested binding object rather than a view; bind builds it from the view found under
     * R.id.panelWebinarNameTag.
     */
    public final UnitNameTagBinding panelWebinarNameTag;
    public final ZmPreviewVideoView previewVideoView;
    public final ZMCommonTextView tipVB;
    public final ZMCommonTextView txtDownloadStatus;
    public final ZMCommonTextView txtTitle;

    /**
     * Private; bind is the only caller, and it passes only views that have each passed a null
     * check.
     */
    private NewPreviewVideoTabletBinding(NestedScrollView rootView, Button btnJoin, ImageView btnLeave,
            CheckedTextView btnNjfPreAudio, CheckedTextView btnNjfPreVideo, ImageView btnVB,
            ZMCheckedTextView chkTurnOnVideoWithoutPreview, LinearLayout containerVB,
            ProgressBar downloadProgressBar, LinearLayout hostSelectVBDownloadPanel,
            ImageView imgDownloadStatus, ImageView imgUserPic,
            LinearLayout optionTurnOnVideoWithoutPreview, FrameLayout panelTopBar,
            FrameLayout panelVideoContainer, UnitNameTagBinding panelWebinarNameTag,
            ZmPreviewVideoView previewVideoView, ZMCommonTextView tipVB,
            ZMCommonTextView txtDownloadStatus, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.btnLeave = btnLeave;
        this.btnNjfPreAudio = btnNjfPreAudio;
        this.btnNjfPreVideo = btnNjfPreVideo;
        this.btnVB = btnVB;
        this.chkTurnOnVideoWithoutPreview = chkTurnOnVideoWithoutPreview;
        this.containerVB = containerVB;
        this.downloadProgressBar = downloadProgressBar;
        this.hostSelectVBDownloadPanel = hostSelectVBDownloadPanel;
        this.imgDownloadStatus = imgDownloadStatus;
        this.imgUserPic = imgUserPic;
        this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
        this.panelTopBar = panelTopBar;
        this.panelVideoContainer = panelVideoContainer;
        this.panelWebinarNameTag = panelWebinarNameTag;
        this.previewVideoView = previewVideoView;
        this.tipVB = tipVB;
        this.txtDownloadStatus = txtDownloadStatus;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static NewPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns this layout's root
        // rather than parent, which is what bind expects, while a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.zm_new_preview_video_tablet, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPreviewVideoTabletBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id naming the missing view.
        int id;
        // Control leaves this block either by the return at its end or by a break, and a break
        // carries id to the error path after the block.
        missingId: {
            id = R.id.btnJoin;
            // Lookups go in field order and the first null stops the rest; if containerVB were
            // absent, the six views before it would be found, id would be left at
            // R.id.containerVB, and the remaining twelve lookups would never run.
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.btnLeave;
            ImageView btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.btnNjfPreAudio;
            CheckedTextView btnNjfPreAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnNjfPreAudio == null) {
                break missingId;
            }

            id = R.id.btnNjfPreVideo;
            CheckedTextView btnNjfPreVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnNjfPreVideo == null) {
                break missingId;
            }

            id = R.id.btnVB;
            ImageView btnVB = ViewBindings.findChildViewById(rootView, id);
            if (btnVB == null) {
                break missingId;
            }

            id = R.id.chkTurnOnVideoWithoutPreview;
            ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (chkTurnOnVideoWithoutPreview == null) {
                break missingId;
            }

            id = R.id.containerVB;
            LinearLayout containerVB = ViewBindings.findChildViewById(rootView, id);
            if (containerVB == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.hostSelectVBDownloadPanel;
            LinearLayout hostSelectVBDownloadPanel = ViewBindings.findChildViewById(rootView, id);
            if (hostSelectVBDownloadPanel == null) {
                break missingId;
            }

            id = R.id.imgDownloadStatus;
            ImageView imgDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgDownloadStatus == null) {
                break missingId;
            }

            id = R.id.imgUserPic;
            ImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
            if (imgUserPic == null) {
                break missingId;
            }

            id = R.id.optionTurnOnVideoWithoutPreview;
            LinearLayout optionTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (optionTurnOnVideoWithoutPreview == null) {
                break missingId;
            }

            id = R.id.panelTopBar;
            FrameLayout panelTopBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTopBar == null) {
                break missingId;
            }

            id = R.id.panelVideoContainer;
            FrameLayout panelVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelVideoContainer == null) {
                break missingId;
            }

            id = R.id.panelWebinarNameTag;
            // Typed as a plain View because the included layout is kept as a binding, not as its
            // root widget type.
            View panelWebinarNameTag = ViewBindings.findChildViewById(rootView, id);
            if (panelWebinarNameTag == null) {
                break missingId;
            }
            // The nested bind runs on the view just found, before the remaining lookups; it does
            // not change id.
            UnitNameTagBinding binding_panelWebinarNameTag = UnitNameTagBinding.bind(panelWebinarNameTag);

            id = R.id.previewVideoView;
            ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoView == null) {
                break missingId;
            }

            id = R.id.tipVB;
            ZMCommonTextView tipVB = ViewBindings.findChildViewById(rootView, id);
            if (tipVB == null) {
                break missingId;
            }

            id = R.id.txtDownloadStatus;
            ZMCommonTextView txtDownloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtDownloadStatus == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a NestedScrollView, and it runs
            // only after all nineteen lookups have succeeded.
            return new NewPreviewVideoTabletBinding((NestedScrollView) rootView, btnJoin, btnLeave,
                    btnNjfPreAudio, btnNjfPreVideo, btnVB, chkTurnOnVideoWithoutPreview,
                    containerVB, downloadProgressBar, hostSelectVBDownloadPanel, imgDownloadStatus,
                    imgUserPic, optionTurnOnVideoWithoutPreview, panelTopBar, panelVideoContainer,
                    binding_panelWebinarNameTag, previewVideoView, tipVB, txtDownloadStatus,
                    txtTitle);
        }
        // Resolves id, set just before the failed lookup, to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }
}
