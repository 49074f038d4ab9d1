package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binds every required child of the preview video layout, whose root must be a ScrollView or the
 * cast in bind fails.
 */
public final class PreviewVideoBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button btnJoinWithVideo;
    public final Button btnJoinWithoutVideo;
    public final ImageView btnLeave;
    public final ImageView btnVB;
    public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;
    public final LinearLayout containerVB;
    public final ProgressBar downloadProgressBar;
    public final LinearLayout hostSelectVBDownloadPanel;
    public final ImageView imgDownloadStatus;
    public final LinearLayout optionTurnOnVideoWithoutPreview;
    public final LinearLayout panelBottom;
    public final FrameLayout panelTopBar;
    public final FrameLayout panelVideoContainer;
    public final UnitNameTagBinding panelWebinarNameTag;
    public final ZmPreviewVideoView previewVideoView;
    public final ZMCommonTextView tipVB;
    public final ZMCommonTextView txtDownloadStatus;
    public final ZMCommonTextView txtTitle;

    private PreviewVideoBinding(ScrollView scrollView, Button button, Button button2, ImageView imageView, ImageView imageView2, ZMCheckedTextView zMCheckedTextView, LinearLayout linearLayout, ProgressBar progressBar, LinearLayout linearLayout2, ImageView imageView3, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout, FrameLayout frameLayout2, UnitNameTagBinding panelWebinarNameTagBinding, ZmPreviewVideoView zmPreviewVideoView, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3) {
        this.rootView = scrollView;
        this.btnJoinWithVideo = button;
        this.btnJoinWithoutVideo = button2;
        this.btnLeave = imageView;
        this.btnVB = imageView2;
        this.chkTurnOnVideoWithoutPreview = zMCheckedTextView;
        this.containerVB = linearLayout;
        this.downloadProgressBar = progressBar;
        this.hostSelectVBDownloadPanel = linearLayout2;
        this.imgDownloadStatus = imageView3;
        this.optionTurnOnVideoWithoutPreview = linearLayout3;
        this.panelBottom = linearLayout4;
        this.panelTopBar = frameLayout;
        this.panelVideoContainer = frameLayout2;
        this.panelWebinarNameTag = panelWebinarNameTagBinding;
        this.previewVideoView = zmPreviewVideoView;
        this.tipVB = zMCommonTextView;
        this.txtDownloadStatus = zMCommonTextView2;
        this.txtTitle = zMCommonTextView3;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params come from no parent and nothing is
     * attached.
     */
    public static PreviewVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds manually, so the binding is built on the
     * inflated root whether or not it gets attached. viewGroup must be non-null when z is true.
     */
    public static PreviewVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_preview_video, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up children in a fixed order and stops at the first missing one; i is reassigned
     * before each lookup so the exception names exactly that ID.
     */
    public static PreviewVideoBinding bind(View view) {
        int i = R.id.btnJoinWithVideo;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnJoinWithoutVideo;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.btnLeave;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.btnVB;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.chkTurnOnVideoWithoutPreview;
                        ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                        if (zMCheckedTextView != null) {
                            i = R.id.containerVB;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.downloadProgressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    i = R.id.hostSelectVBDownloadPanel;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.imgDownloadStatus;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = R.id.optionTurnOnVideoWithoutPreview;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.panelBottom;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout4 != null) {
                                                    i = R.id.panelTopBar;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                    if (frameLayout != null) {
                                                        i = R.id.panelVideoContainer;
                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        View findChildViewById;
                                                        // The name tag is an included layout, so it is found
                                                        // as a plain View and wrapped in its own binding; i
                                                        // is assigned inside the condition so a miss here
                                                        // still reports the right ID.
                                                        if (frameLayout2 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.panelWebinarNameTag))) != null) {
                                                            UnitNameTagBinding bind = UnitNameTagBinding.bind(findChildViewById);
                                                            i = R.id.previewVideoView;
                                                            ZmPreviewVideoView zmPreviewVideoView = (ZmPreviewVideoView) ViewBindings.findChildViewById(view, i);
                                                            if (zmPreviewVideoView != null) {
                                                                i = R.id.tipVB;
                                                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                if (zMCommonTextView != null) {
                                                                    i = R.id.txtDownloadStatus;
                                                                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (zMCommonTextView2 != null) {
                                                                        i = R.id.txtTitle;
                                                                        ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (zMCommonTextView3 != null) {
                                                                            // Casting view to ScrollView assumes bind is given
                                                                            // this layout's root; another root type throws
                                                                            // ClassCastException instead of the missing-view
                                                                            // error.
                                                                            return new PreviewVideoBinding((ScrollView) view, button, button2, imageView, imageView2, zMCheckedTextView, linearLayout, progressBar, linearLayout2, imageView3, linearLayout3, linearLayout4, frameLayout, frameLayout2, bind, zmPreviewVideoView, zMCommonTextView, zMCommonTextView2, zMCommonTextView3);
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
        // Only reached when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
