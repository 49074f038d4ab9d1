/*
 * Binds the share toolbar layout, whose root is a ToolbarDragView, and exposes twenty child views
 * as typed fields. Callers inflate through either inflate overload, which creates the view tree
 * and hands it to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id. Each instance
 * holds fixed references set once in the constructor and nothing else, so it stays valid as long
 * as the view tree it was bound to.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.share.ColorSelectedImage;
import com.belrozo.videobox.view.ToolbarButton;
import com.belrozo.videobox.view.ToolbarDragView;
import com.belrozo.videobox.view.panel.ZmLegalNoticeAnnotationShareScreenPanel;

import us.zoom.videomeetings.R;

public final class ShareToolbarBinding implements ViewBinding {
    /**
     * These public final references keep pointing at the views found during bind; they are not
     * looked up again if the layout changes later.
     */
    public final ToolbarButton annotationButton;
    public final ToolbarButton autoLineButton;
    public final ToolbarButton clearButton;
    public final ColorSelectedImage colorImage;
    public final RelativeLayout colorIndicator;
    public final ZmLegalNoticeAnnotationShareScreenPanel annotationLegalNoticePanel;
    public final ToolbarButton highlightButton;
    public final ToolbarButton ovalButton;
    public final ToolbarButton penButton;
    public final ToolbarButton rectangleButton;
    public final ToolbarButton redoButton;
    public final ToolbarButton shareAudioButton;
    public final ToolbarButton spotlightButton;
    public final ToolbarButton stopShareButton;
    public final LinearLayout toolBar;
    public final FrameLayout toggleToolbarButton;
    public final ImageView toggleToolbarArrow;
    public final View toggleToolbarBackground;
    public final View toolbarBackground;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ToolbarDragView.
     */
    private final ToolbarDragView toolbarDragView;
    public final ToolbarButton undoButton;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Twelve
     * parameters share the ToolbarButton type, so swapping two of them in a call would still
     * compile and silently wire the wrong button.
     */
    private ShareToolbarBinding(ToolbarDragView toolbarDragView,
                                ToolbarButton annotationButton,
                                ToolbarButton autoLineButton,
                                ToolbarButton clearButton,
                                RelativeLayout colorIndicator,
                                ToolbarButton highlightButton,
                                ToolbarButton ovalButton,
                                ToolbarButton penButton,
                                ToolbarButton rectangleButton,
                                ToolbarButton redoButton,
                                ToolbarButton shareAudioButton,
                                ToolbarButton spotlightButton,
                                ToolbarButton stopShareButton,
                                FrameLayout toggleToolbarButton,
                                ImageView toggleToolbarArrow,
                                View toggleToolbarBackground,
                                ToolbarButton undoButton,
                                ColorSelectedImage colorImage,
                                ZmLegalNoticeAnnotationShareScreenPanel annotationLegalNoticePanel,
                                LinearLayout toolBar,
                                View toolbarBackground) {
        this.toolbarDragView = toolbarDragView;
        this.annotationButton = annotationButton;
        this.autoLineButton = autoLineButton;
        this.clearButton = clearButton;
        this.colorIndicator = colorIndicator;
        this.highlightButton = highlightButton;
        this.ovalButton = ovalButton;
        this.penButton = penButton;
        this.rectangleButton = rectangleButton;
        this.redoButton = redoButton;
        this.shareAudioButton = shareAudioButton;
        this.spotlightButton = spotlightButton;
        this.stopShareButton = stopShareButton;
        this.toggleToolbarButton = toggleToolbarButton;
        this.toggleToolbarArrow = toggleToolbarArrow;
        this.toggleToolbarBackground = toggleToolbarBackground;
        this.undoButton = undoButton;
        this.colorImage = colorImage;
        this.annotationLegalNoticePanel = annotationLegalNoticePanel;
        this.toolBar = toolBar;
        this.toolbarBackground = toolbarBackground;
    }

    @Override
    public ToolbarDragView getRoot() {
        return toolbarDragView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a parent and is left
     * detached.
     */
    public static ShareToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareToolbarBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself; a
        // given parent only supplies layout params. Attaching is done by hand below, and a null
        // parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.zm_share_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root may
        // already be in the parent.
        return bind(root);
    }

    public static ShareToolbarBinding bind(View rootView) {
        // Every required child must be present; otherwise the missing id is reported.
        int id;
        // Leaving this labeled block skips the return and falls through to the throw. Each lookup
        // exits at its first null, so only the first missing id in the order below is reported;
        // for example, with btnPen and btnUndo both absent, the error names btnPen.
        missingId: {
            id = R.id.btnAnnotation;
            // findChildViewById searches the views under rootView, not rootView itself. The result
            // type is inferred from the assignment, so a view with this id but of another class
            // fails with a ClassCastException rather than the missing-view error.
            ToolbarButton annotationButton = ViewBindings.findChildViewById(rootView, id);
            if (annotationButton == null) {
                break missingId;
            }

            id = R.id.btnAutoLine;
            ToolbarButton autoLineButton = ViewBindings.findChildViewById(rootView, id);
            if (autoLineButton == null) {
                break missingId;
            }

            id = R.id.btnClear;
            ToolbarButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.btnColorIndicator;
            // For the same reason, the view with this id must be a RelativeLayout or a subclass of
            // it.
            RelativeLayout colorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (colorIndicator == null) {
                break missingId;
            }

            id = R.id.btnHighlight;
            ToolbarButton highlightButton = ViewBindings.findChildViewById(rootView, id);
            if (highlightButton == null) {
                break missingId;
            }

            id = R.id.btnOval;
            ToolbarButton ovalButton = ViewBindings.findChildViewById(rootView, id);
            if (ovalButton == null) {
                break missingId;
            }

            id = R.id.btnPen;
            ToolbarButton penButton = ViewBindings.findChildViewById(rootView, id);
            if (penButton == null) {
                break missingId;
            }

            id = R.id.btnRectangle;
            ToolbarButton rectangleButton = ViewBindings.findChildViewById(rootView, id);
            if (rectangleButton == null) {
                break missingId;
            }

            id = R.id.btnRedo;
            ToolbarButton redoButton = ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.btnShareAudio;
            ToolbarButton shareAudioButton = ViewBindings.findChildViewById(rootView, id);
            if (shareAudioButton == null) {
                break missingId;
            }

            id = R.id.btnSpotlight;
            ToolbarButton spotlightButton = ViewBindings.findChildViewById(rootView, id);
            if (spotlightButton == null) {
                break missingId;
            }

            id = R.id.btnStopShare;
            ToolbarButton stopShareButton = ViewBindings.findChildViewById(rootView, id);
            if (stopShareButton == null) {
                break missingId;
            }

            id = R.id.btnToggleToolbar;
            // This toggle is a FrameLayout; its arrow and background are looked up as separate
            // views in the next two steps.
            FrameLayout toggleToolbarButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleToolbarButton == null) {
                break missingId;
            }

            id = R.id.btnToggleToolbarArrow;
            ImageView toggleToolbarArrow = ViewBindings.findChildViewById(rootView, id);
            if (toggleToolbarArrow == null) {
                break missingId;
            }

            id = R.id.btnToggleToolbarBg;
            View toggleToolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toggleToolbarBackground == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            ToolbarButton undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = R.id.colorImage;
            ColorSelectedImage colorImage = ViewBindings.findChildViewById(rootView, id);
            if (colorImage == null) {
                break missingId;
            }

            id = R.id.panelScreenAnnotationLegelNotice;
            // The id name here differs from the field name; renaming either one does not affect
            // the other.
            ZmLegalNoticeAnnotationShareScreenPanel annotationLegalNoticePanel = ViewBindings.findChildViewById(rootView, id);
            if (annotationLegalNoticePanel == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolbar_bg;
            View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast requires the layout root to
            // be a ToolbarDragView, and the arguments must stay in the constructor's parameter
            // order.
            return new ShareToolbarBinding((ToolbarDragView) rootView, annotationButton, autoLineButton,
                    clearButton, colorIndicator, highlightButton, ovalButton, penButton, rectangleButton,
                    redoButton, shareAudioButton, spotlightButton, stopShareButton, toggleToolbarButton,
                    toggleToolbarArrow, toggleToolbarBackground, undoButton, colorImage,
                    annotationLegalNoticePanel, toolBar, toolbarBackground);
        }
        // getResourceName returns the full package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/btnPen". A NullPointerException is thrown
        // to signal the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
