/*
 * Holds typed references into the zm_preview_video layout: a ScrollView root, seventeen child
 * views and a nested UnitNameTagBinding for the included name tag. Instances come only from bind,
 * which both inflate overloads call after inflating. bind looks up each ID in one fixed order and
 * stops at the first miss, throwing a NullPointerException that names the missing resource.
 * Callers then read the views straight from the public fields.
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
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PreviewVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to ScrollView.
     */
    private final ScrollView rootView;
    /**
     * Every public field is final and set once in the constructor, so a binding keeps referring to
     * the views found at bind time.
     */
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
    /**
     * A nested binding rather than a view, built on the root of the included layout, so that
     * layout's own children are reached through its fields.
     */
    public final UnitNameTagBinding panelWebinarNameTag;
    public final ZmPreviewVideoView previewVideoView;
    public final ZMCommonTextView tipVB;
    public final ZMCommonTextView txtDownloadStatus;
    public final ZMCommonTextView txtTitle;

    /**
     * bind passes every argument by position, and several share a type (two Buttons, three
     * ImageViews, four LinearLayouts, three ZMCommonTextViews), so swapping two of them still
     * compiles but binds the wrong view to a field.
     */
    private PreviewVideoBinding(ScrollView scrollView, Button button, Button btnJoinWithoutVideo, ImageView imageView, ImageView btnVB, ZMCheckedTextView zMCheckedTextView, LinearLayout linearLayout, ProgressBar progressBar, LinearLayout hostSelectVBDownloadPanel, ImageView imgDownloadStatus, LinearLayout optionTurnOnVideoWithoutPreview, LinearLayout panelBottom, FrameLayout frameLayout, FrameLayout panelVideoContainer, UnitNameTagBinding panelWebinarNameTagBinding, ZmPreviewVideoView zmPreviewVideoView, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtDownloadStatus, ZMCommonTextView txtTitle) {
        this.rootView = scrollView;
        this.btnJoinWithVideo = button;
        this.btnJoinWithoutVideo = btnJoinWithoutVideo;
        this.btnLeave = imageView;
        this.btnVB = btnVB;
        this.chkTurnOnVideoWithoutPreview = zMCheckedTextView;
        this.containerVB = linearLayout;
        this.downloadProgressBar = progressBar;
        this.hostSelectVBDownloadPanel = hostSelectVBDownloadPanel;
        this.imgDownloadStatus = imgDownloadStatus;
        this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
        this.panelBottom = panelBottom;
        this.panelTopBar = frameLayout;
        this.panelVideoContainer = panelVideoContainer;
        this.panelWebinarNameTag = panelWebinarNameTagBinding;
        this.previewVideoView = zmPreviewVideoView;
        this.tipVB = zMCommonTextView;
        this.txtDownloadStatus = txtDownloadStatus;
        this.txtTitle = txtTitle;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the root without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the
     * returned root has no layout params until it is added somewhere.
     */
    public static PreviewVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds manually, so the binding is built on the
     * inflated root whether or not it gets attached. viewGroup must be non-null when attachToParent is true.
     */
    public static PreviewVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup is still used to generate layout params for the root from its
        // layout_ attributes, while attaching is left to the addView call below.
        View inflate = layoutInflater.inflate(R.layout.zm_preview_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookup order matches the field order; if, say, btnJoinWithVideo is found but
     * btnJoinWithoutVideo is not, the exception names btnJoinWithoutVideo and no later IDs are
     * checked, so one call reports at most one missing view.
     */
    public static PreviewVideoBinding bind(View view) {
        int id = R.id.btnJoinWithVideo;
        // ViewBindings.findChildViewById searches the children of view and their descendants,
        // never view itself; a view of the wrong class under an ID fails here with
        // ClassCastException, not with the missing-view error.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnJoinWithoutVideo;
            Button btnJoinWithoutVideo = (Button) ViewBindings.findChildViewById(view, id);
            if (btnJoinWithoutVideo != null) {
                id = R.id.btnLeave;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.btnVB;
                    ImageView btnVB = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (btnVB != null) {
                        id = R.id.chkTurnOnVideoWithoutPreview;
                        ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (zMCheckedTextView != null) {
                            id = R.id.containerVB;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.downloadProgressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.hostSelectVBDownloadPanel;
                                    LinearLayout hostSelectVBDownloadPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (hostSelectVBDownloadPanel != null) {
                                        id = R.id.imgDownloadStatus;
                                        ImageView imgDownloadStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgDownloadStatus != null) {
                                            id = R.id.optionTurnOnVideoWithoutPreview;
                                            LinearLayout optionTurnOnVideoWithoutPreview = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (optionTurnOnVideoWithoutPreview != null) {
                                                id = R.id.panelBottom;
                                                LinearLayout panelBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelBottom != null) {
                                                    id = R.id.panelTopBar;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (frameLayout != null) {
                                                        id = R.id.panelVideoContainer;
                                                        FrameLayout panelVideoContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        // Declared outside the condition so the value
                                                        // assigned inside it is still in scope for the
                                                        // UnitNameTagBinding.bind call below.
                                                        View findChildViewById;
                                                        // The name tag is an included layout, so it is found
                                                        // as a plain View and wrapped in its own binding; id
                                                        // is assigned inside the condition so a miss here
                                                        // still reports the right ID.
                                                        if (panelVideoContainer != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.panelWebinarNameTag))) != null) {
                                                            // Only the include's root is checked here; whatever
                                                            // UnitNameTagBinding.bind needs inside it is checked
                                                            // by that method.
                                                            UnitNameTagBinding bind = UnitNameTagBinding.bind(findChildViewById);
                                                            id = R.id.previewVideoView;
                                                            ZmPreviewVideoView zmPreviewVideoView = (ZmPreviewVideoView) ViewBindings.findChildViewById(view, id);
                                                            if (zmPreviewVideoView != null) {
                                                                id = R.id.tipVB;
                                                                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                if (zMCommonTextView != null) {
                                                                    id = R.id.txtDownloadStatus;
                                                                    ZMCommonTextView txtDownloadStatus = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtDownloadStatus != null) {
                                                                        id = R.id.txtTitle;
                                                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtTitle != null) {
                                                                            // The root is cast only after every lookup succeeds,
                                                                            // so a layout whose root is not a ScrollView passes
                                                                            // all checks and then fails with ClassCastException.
                                                                            return new PreviewVideoBinding((ScrollView) view, button, btnJoinWithoutVideo, imageView, btnVB, zMCheckedTextView, linearLayout, progressBar, hostSelectVBDownloadPanel, imgDownloadStatus, optionTurnOnVideoWithoutPreview, panelBottom, frameLayout, panelVideoContainer, bind, zmPreviewVideoView, zMCommonTextView, txtDownloadStatus, txtTitle);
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
        // Reached from any failed check; id then holds the last ID tried, and getResourceName
        // turns it into the package:type/entry form used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
