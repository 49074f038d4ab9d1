/*
 * Binds the zm_preview_video_tablet layout, whose root must be a NestedScrollView, to typed
 * fields. inflate creates the layout and hands its root to bind. bind looks up eighteen child
 * views by id in a fixed order, wraps the webinar name tag view in a UnitNameTagBinding, and
 * builds an instance only when every lookup succeeds. The first missing view stops the search and
 * raises a NullPointerException naming its resource id, so every field of a built instance is
 * non-null.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PreviewVideoTabletBinding implements ViewBinding {
    /**
     * Root view of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Bound from R.id.btnJoinWithVideo; each other view field likewise comes from the id looked up
     * for it in bind.
     */
    @NonNull
    public final Button joinWithVideoButton;

    @NonNull
    public final Button joinWithoutVideoButton;

    @NonNull
    public final ImageView leaveButton;

    /**
     * Bound from R.id.btnVB.
     */
    @NonNull
    public final ImageView vbButton;

    /**
     * Bound from R.id.chkTurnOnVideoWithoutPreview and typed as ZMCheckedTextView, so the layout
     * must declare that view type under this id.
     */
    @NonNull
    public final ZMCheckedTextView turnOnVideoWithoutPreviewCheck;

    /**
     * Bound from R.id.containerVB.
     */
    @NonNull
    public final LinearLayout vbContainer;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final LinearLayout hostSelectVBDownloadPanel;

    @NonNull
    public final ImageView downloadStatusImage;

    /**
     * Bound from R.id.optionTurnOnVideoWithoutPreview, a separate view from the checked text view
     * above.
     */
    @NonNull
    public final LinearLayout turnOnVideoWithoutPreviewOption;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final FrameLayout topBarPanel;

    @NonNull
    public final FrameLayout videoContainerPanel;

    /**
     * Nested binding built from the view found at R.id.panelWebinarNameTag rather than a plain
     * view reference.
     */
    @NonNull
    public final UnitNameTagBinding webinarNameTagBinding;

    @NonNull
    public final ZmPreviewVideoView previewVideoView;

    /**
     * Bound from R.id.tipVB.
     */
    @NonNull
    public final ZMCommonTextView tipVBText;

    @NonNull
    public final ZMCommonTextView downloadStatusText;

    @NonNull
    public final ZMCommonTextView titleText;

    /**
     * Private, so instances come only from bind, after each argument has been found.
     */
    private PreviewVideoTabletBinding(@NonNull NestedScrollView rootView,
            @NonNull Button joinWithVideoButton,
            @NonNull Button joinWithoutVideoButton,
            @NonNull ImageView leaveButton,
            @NonNull ImageView vbButton,
            @NonNull ZMCheckedTextView turnOnVideoWithoutPreviewCheck,
            @NonNull LinearLayout vbContainer,
            @NonNull ProgressBar downloadProgressBar,
            @NonNull LinearLayout hostSelectVBDownloadPanel,
            @NonNull ImageView downloadStatusImage,
            @NonNull LinearLayout turnOnVideoWithoutPreviewOption,
            @NonNull LinearLayout bottomPanel,
            @NonNull FrameLayout topBarPanel,
            @NonNull FrameLayout videoContainerPanel,
            @NonNull UnitNameTagBinding webinarNameTagBinding,
            @NonNull ZmPreviewVideoView previewVideoView,
            @NonNull ZMCommonTextView tipVBText,
            @NonNull ZMCommonTextView downloadStatusText,
            @NonNull ZMCommonTextView titleText) {
        this.rootView = rootView;
        this.joinWithVideoButton = joinWithVideoButton;
        this.joinWithoutVideoButton = joinWithoutVideoButton;
        this.leaveButton = leaveButton;
        this.vbButton = vbButton;
        this.turnOnVideoWithoutPreviewCheck = turnOnVideoWithoutPreviewCheck;
        this.vbContainer = vbContainer;
        this.downloadProgressBar = downloadProgressBar;
        this.hostSelectVBDownloadPanel = hostSelectVBDownloadPanel;
        this.downloadStatusImage = downloadStatusImage;
        this.turnOnVideoWithoutPreviewOption = turnOnVideoWithoutPreviewOption;
        this.bottomPanel = bottomPanel;
        this.topBarPanel = topBarPanel;
        this.videoContainerPanel = videoContainerPanel;
        this.webinarNameTagBinding = webinarNameTagBinding;
        this.previewVideoView = previewVideoView;
        this.tipVBText = tipVBText;
        this.downloadStatusText = downloadStatusText;
        this.titleText = titleText;
    }

    /**
     * Returns the NestedScrollView that bind received, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static PreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and, when asked, adds the root to parent
     * afterwards, so bind receives the layout root and not the parent. parent must be non-null
     * whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static PreviewVideoTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_preview_video_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first one that is missing. Lookups go
     * through ViewBindings.findChildViewById, which searches the views below rootView.
     */
    @NonNull
    public static PreviewVideoTabletBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a failed lookup it still names the missing
        // view for the error message.
        int id;
        id = R.id.btnJoinWithVideo;
        Button joinWithVideoButton = ViewBindings.findChildViewById(rootView, id);
        if (joinWithVideoButton != null) {
          id = R.id.btnJoinWithoutVideo;
          Button joinWithoutVideoButton = ViewBindings.findChildViewById(rootView, id);
          if (joinWithoutVideoButton != null) {
            id = R.id.btnLeave;
            ImageView leaveButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveButton != null) {
              id = R.id.btnVB;
              ImageView vbButton = ViewBindings.findChildViewById(rootView, id);
              if (vbButton != null) {
                id = R.id.chkTurnOnVideoWithoutPreview;
                ZMCheckedTextView turnOnVideoWithoutPreviewCheck = ViewBindings.findChildViewById(rootView, id);
                if (turnOnVideoWithoutPreviewCheck != null) {
                  id = R.id.containerVB;
                  LinearLayout vbContainer = ViewBindings.findChildViewById(rootView, id);
                  if (vbContainer != null) {
                    id = R.id.downloadProgressBar;
                    ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
                    if (downloadProgressBar != null) {
                      id = R.id.hostSelectVBDownloadPanel;
                      LinearLayout hostSelectVBDownloadPanel = ViewBindings.findChildViewById(rootView, id);
                      if (hostSelectVBDownloadPanel != null) {
                        id = R.id.imgDownloadStatus;
                        ImageView downloadStatusImage = ViewBindings.findChildViewById(rootView, id);
                        if (downloadStatusImage != null) {
                          id = R.id.optionTurnOnVideoWithoutPreview;
                          LinearLayout turnOnVideoWithoutPreviewOption = ViewBindings.findChildViewById(rootView, id);
                          if (turnOnVideoWithoutPreviewOption != null) {
                            id = R.id.panelBottom;
                            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                            if (bottomPanel != null) {
                              id = R.id.panelTopBar;
                              FrameLayout topBarPanel = ViewBindings.findChildViewById(rootView, id);
                              if (topBarPanel != null) {
                                id = R.id.panelVideoContainer;
                                FrameLayout videoContainerPanel = ViewBindings.findChildViewById(rootView, id);
                                if (videoContainerPanel != null) {
                                  id = R.id.panelWebinarNameTag;
                                  // Found as a plain View and passed to UnitNameTagBinding.bind to
                                  // build the nested binding before the search continues.
                                  View webinarNameTag = ViewBindings.findChildViewById(rootView, id);
                                  if (webinarNameTag != null) {
                                    UnitNameTagBinding webinarNameTagBinding = UnitNameTagBinding.bind(webinarNameTag);
                                    id = R.id.previewVideoView;
                                    ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
                                    if (previewVideoView != null) {
                                      id = R.id.tipVB;
                                      ZMCommonTextView tipVBText = ViewBindings.findChildViewById(rootView, id);
                                      if (tipVBText != null) {
                                        id = R.id.txtDownloadStatus;
                                        ZMCommonTextView downloadStatusText = ViewBindings.findChildViewById(rootView, id);
                                        if (downloadStatusText != null) {
                                          id = R.id.txtTitle;
                                          ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                          if (titleText != null) {
                                            // The cast requires the layout root to be a
                                            // NestedScrollView; any other root type fails here
                                            // with a ClassCastException even after all lookups
                                            // succeed.
                                            return new PreviewVideoTabletBinding((NestedScrollView) rootView, joinWithVideoButton,
                                                joinWithoutVideoButton, leaveButton, vbButton, turnOnVideoWithoutPreviewCheck,
                                                vbContainer, downloadProgressBar, hostSelectVBDownloadPanel, downloadStatusImage,
                                                turnOnVideoWithoutPreviewOption, bottomPanel, topBarPanel, videoContainerPanel,
                                                webinarNameTagBinding, previewVideoView, tipVBText, downloadStatusText, titleText);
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
        // Reached only when a lookup returned null. For example, if every view up to panelBottom
        // is found but panelTopBar is missing, id is R.id.panelTopBar and the message ends with
        // its full resource name in package:type/entry form, ending in id/panelTopBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
