/*
 * Holds typed references to the views of the zm_new_preview_video layout, whose top view is a
 * ScrollView. inflate creates the layout and passes it to bind. bind looks up all nineteen
 * children in a fixed order and binds the name-tag view through UnitNameTagBinding. It then either
 * constructs the binding or throws for the first id not found. Callers reach the views through the
 * public final fields and the root through getRoot(), with every field set once construction
 * succeeds.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class NewPreviewVideoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root is typed as ScrollView, so bind requires the layout's top view to be one; getRoot()
     * returns this same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final ImageView btnLeave;

    @NonNull
    public final CheckedTextView btnNjfPreAudio;

    @NonNull
    public final CheckedTextView btnNjfPreVideo;

    @NonNull
    public final ImageView btnVB;

    /**
     * Typed as ZMCheckedTextView rather than the platform CheckedTextView used for the two toggles
     * above it.
     */
    @NonNull
    public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;

    @NonNull
    public final LinearLayout containerVB;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final LinearLayout hostSelectVBDownloadPanel;

    @NonNull
    public final ImageView imgDownloadStatus;

    @NonNull
    public final ImageView imgUserPic;

    @NonNull
    public final LinearLayout optionTurnOnVideoWithoutPreview;

    @NonNull
    public final LinearLayout panelTopBar;

    @NonNull
    public final FrameLayout panelVideoContainer;

    /**
     * Not a view but the binding of a nested layout. UnitNameTagBinding.bind builds it from the
     * view found under panelWebinarNameTag, and its own views are reached through it.
     */
    @NonNull
    public final UnitNameTagBinding panelWebinarNameTag;

    @NonNull
    public final ZmPreviewVideoView previewVideoView;

    @NonNull
    public final ZMCommonTextView tipVB;

    @NonNull
    public final ZMCommonTextView txtDownloadStatus;

    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null once the
     * binding exists.
     */
    private NewPreviewVideoBinding(@NonNull ScrollView rootView, @NonNull Button btnJoin,
                                   @NonNull ImageView btnLeave, @NonNull CheckedTextView btnNjfPreAudio,
                                   @NonNull CheckedTextView btnNjfPreVideo, @NonNull ImageView btnVB,
                                   @NonNull ZMCheckedTextView chkTurnOnVideoWithoutPreview, @NonNull LinearLayout containerVB,
                                   @NonNull ProgressBar downloadProgressBar, @NonNull LinearLayout hostSelectVBDownloadPanel,
                                   @NonNull ImageView imgDownloadStatus, @NonNull ImageView imgUserPic,
                                   @NonNull LinearLayout optionTurnOnVideoWithoutPreview, @NonNull LinearLayout panelTopBar,
                                   @NonNull FrameLayout panelVideoContainer, @NonNull UnitNameTagBinding panelWebinarNameTag,
                                   @NonNull ZmPreviewVideoView previewVideoView, @NonNull ZMCommonTextView tipVB,
                                   @NonNull ZMCommonTextView txtDownloadStatus, @NonNull ZMCommonTextView txtTitle) {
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

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView passed to the constructor, the same view that bind received.
        return rootView;
    }

    @NonNull
    public static NewPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflated with attachToRoot false. When attachToParent is true the view is added
        // by addView instead, which needs a non-null parent or throws NullPointerException.
        View root = inflater.inflate(R.layout.zm_new_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so inflate never returns a binding
        // with a view missing.
        return bind(root);
    }

    @NonNull
    public static NewPreviewVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the error at the end. Because
        // id is assigned before each search, it names the view that was not found.
        missingId:
        {
            // Lookups run in field order, so when several views are missing only the first one in
            // this order is reported. With both btnLeave and txtTitle absent, the error names
            // btnLeave.
            id = R.id.btnJoin;
            // findChildViewById is generic, so a view that has this id but a different type fails
            // with ClassCastException at the assignment instead of producing the missing-view
            // message.
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin != null) {
                id = R.id.btnLeave;
                ImageView btnLeave = ViewBindings.findChildViewById(rootView, id);
                if (btnLeave != null) {
                    id = R.id.btnNjfPreAudio;
                    CheckedTextView btnNjfPreAudio = ViewBindings.findChildViewById(rootView, id);
                    if (btnNjfPreAudio != null) {
                        id = R.id.btnNjfPreVideo;
                        CheckedTextView btnNjfPreVideo = ViewBindings.findChildViewById(rootView, id);
                        if (btnNjfPreVideo != null) {
                            id = R.id.btnVB;
                            ImageView btnVB = ViewBindings.findChildViewById(rootView, id);
                            if (btnVB != null) {
                                id = R.id.chkTurnOnVideoWithoutPreview;
                                // This lookup succeeds only if the view under this id is a
                                // ZMCheckedTextView; a plain CheckedTextView here would fail the
                                // cast rather than return null.
                                ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
                                if (chkTurnOnVideoWithoutPreview != null) {
                                    id = R.id.containerVB;
                                    LinearLayout containerVB = ViewBindings.findChildViewById(rootView, id);
                                    if (containerVB != null) {
                                        id = R.id.downloadProgressBar;
                                        ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (downloadProgressBar != null) {
                                            id = R.id.hostSelectVBDownloadPanel;
                                            LinearLayout hostSelectVBDownloadPanel = ViewBindings.findChildViewById(rootView, id);
                                            if (hostSelectVBDownloadPanel != null) {
                                                id = R.id.imgDownloadStatus;
                                                ImageView imgDownloadStatus = ViewBindings.findChildViewById(rootView, id);
                                                if (imgDownloadStatus != null) {
                                                    id = R.id.imgUserPic;
                                                    ImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgUserPic != null) {
                                                        id = R.id.optionTurnOnVideoWithoutPreview;
                                                        LinearLayout optionTurnOnVideoWithoutPreview =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        if (optionTurnOnVideoWithoutPreview != null) {
                                                            id = R.id.panelTopBar;
                                                            LinearLayout panelTopBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (panelTopBar != null) {
                                                                id = R.id.panelVideoContainer;
                                                                // Typed as FrameLayout; the preview video view is
                                                                // searched separately under its own id, not taken
                                                                // from inside this container.
                                                                FrameLayout panelVideoContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (panelVideoContainer != null) {
                                                                    id = R.id.panelWebinarNameTag;
                                                                    // Looked up as a plain View because it is handed to
                                                                    // UnitNameTagBinding.bind as that binding's root
                                                                    // rather than stored directly.
                                                                    View panelWebinarNameTag = ViewBindings.findChildViewById(rootView, id);
                                                                    if (panelWebinarNameTag != null) {
                                                                        // The nested binding is created here, before
                                                                        // previewVideoView and the text views are searched.
                                                                        // It is what the constructor receives in place of
                                                                        // the raw view.
                                                                        UnitNameTagBinding uimBinding0 = UnitNameTagBinding.bind(panelWebinarNameTag);
                                                                        id = R.id.previewVideoView;
                                                                        ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (previewVideoView != null) {
                                                                            id = R.id.tipVB;
                                                                            ZMCommonTextView tipVB = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tipVB != null) {
                                                                                id = R.id.txtDownloadStatus;
                                                                                ZMCommonTextView txtDownloadStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtDownloadStatus != null) {
                                                                                    id = R.id.txtTitle;
                                                                                    ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtTitle != null) {
                                                                                        // Reached only when all nineteen lookups succeed.
                                                                                        // Casting the root to ScrollView throws
                                                                                        // ClassCastException if the layout's top view is of
                                                                                        // another type.
                                                                                        return new NewPreviewVideoBinding((ScrollView) rootView, btnJoin, btnLeave,
                                                                                                btnNjfPreAudio, btnNjfPreVideo, btnVB, chkTurnOnVideoWithoutPreview,
                                                                                                containerVB, downloadProgressBar, hostSelectVBDownloadPanel, imgDownloadStatus,
                                                                                                imgUserPic, optionTurnOnVideoWithoutPreview, panelTopBar, panelVideoContainer,
                                                                                                uimBinding0, previewVideoView, tipVB, txtDownloadStatus, txtTitle);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The numeric id is turned into its resource name,
        // and a NullPointerException carrying that name is thrown, so callers never receive a
        // partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
