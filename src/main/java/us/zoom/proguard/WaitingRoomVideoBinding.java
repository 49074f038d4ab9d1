/*
 * Inflates the zm_new_joinflow_waiting_room_video layout and binds its LinearLayout root plus
 * twelve required children. They are a reload button, four ConstraintLayout guidelines, two
 * images, a description panel, a loading ProgressBar, two text views and an ExoPlayer PlayerView.
 * bind checks each id in a fixed order inside nested null checks and throws a NullPointerException
 * naming the first missing one. A returned binding therefore never has a null field, and callers
 * reach the views through these public fields and the root through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class WaitingRoomVideoBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnReloadVideo;
    /**
     * The four Guideline fields are ConstraintLayout positioning helpers, yet bind still treats
     * each one as required.
     */
    public final Guideline guideline;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineLow;
    public final ImageView imgTitleIcon;
    /**
     * layoutDivider, pbLoadingVideo and tvVideoStatus are bound from ids spelled layourDivider,
     * pbLoadingVidoe and tvVidoeStatus. Renaming a field does not change which resource it needs.
     */
    public final ImageView layoutDivider;
    private final LinearLayout rootView;
    public final ConstraintLayout panelDescriptionView;
    public final ProgressBar pbLoadingVideo;
    public final ZMCommonTextView tvVideoStatus;
    public final ZMCommonTextView txtDescription;
    public final PlayerView videoView;

    private WaitingRoomVideoBinding(LinearLayout rootView, Button btnReloadVideo, Guideline guideline, Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineLow, ImageView imgTitleIcon, ImageView layoutDivider, ConstraintLayout panelDescriptionView, ProgressBar pbLoadingVideo, ZMCommonTextView tvVideoStatus, ZMCommonTextView txtDescription, PlayerView videoView) {
        this.rootView = rootView;
        this.btnReloadVideo = btnReloadVideo;
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineLow = guidelineLow;
        this.imgTitleIcon = imgTitleIcon;
        this.layoutDivider = layoutDivider;
        this.panelDescriptionView = panelDescriptionView;
        this.pbLoadingVideo = pbLoadingVideo;
        this.tvVideoStatus = tvVideoStatus;
        this.txtDescription = txtDescription;
        this.videoView = videoView;
    }

    public static WaitingRoomVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToParent false and then calling addView lets the parent supply layout
     * params while still returning this binding. Passing true with a null parent throws at
     * addView.
     */
    public static WaitingRoomVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_new_joinflow_waiting_room_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WaitingRoomVideoBinding bind(View view) {
        // id is overwritten before every lookup so the exception names the failing one. If
        // everything through panelDescriptionView is found but R.id.pbLoadingVidoe is not, the
        // message reports that id and the eight views already found are discarded.
        int id = R.id.btnReloadVideo;
        Button btnReloadVideo = (Button) ViewBindings.findChildViewById(view, id);
        if (btnReloadVideo != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.guidelineBottom;
                Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guidelineBottom != null) {
                    id = R.id.guidelineCenter;
                    Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guidelineCenter != null) {
                        id = R.id.guidelineLow;
                        Guideline guidelineLow = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guidelineLow != null) {
                            id = R.id.imgTitleIcon;
                            ImageView imgTitleIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imgTitleIcon != null) {
                                id = R.id.layourDivider;
                                ImageView layoutDivider = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (layoutDivider != null) {
                                    id = R.id.panelDescriptionView;
                                    ConstraintLayout panelDescriptionView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelDescriptionView != null) {
                                        id = R.id.pbLoadingVidoe;
                                        ProgressBar pbLoadingVideo = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (pbLoadingVideo != null) {
                                            id = R.id.tvVidoeStatus;
                                            ZMCommonTextView tvVideoStatus = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvVideoStatus != null) {
                                                id = R.id.txtDescription;
                                                ZMCommonTextView txtDescription = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtDescription != null) {
                                                    // The player view is the last check, so reaching the
                                                    // constructor means all twelve lookups succeeded.
                                                    id = R.id.video_view;
                                                    PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, id);
                                                    if (videoView != null) {
                                                        // The root is cast rather than looked up, and must
                                                        // be a LinearLayout. Otherwise this throws
                                                        // ClassCastException even after every child was
                                                        // found.
                                                        return new WaitingRoomVideoBinding((LinearLayout) view, btnReloadVideo, guideline, guidelineBottom, guidelineCenter, guidelineLow, imgTitleIcon, layoutDivider, panelDescriptionView, pbLoadingVideo, tvVideoStatus, txtDescription, videoView);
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
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException itself if these resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
