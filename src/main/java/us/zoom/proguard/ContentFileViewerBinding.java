/*
 * Gives typed access to every child view of one file-viewer layout, so callers use fields instead
 * of repeated id lookups. The two inflate methods build the view tree from a fixed layout resource
 * and pass its root to bind. bind resolves every child by id in a fixed order and then either
 * constructs the binding or throws, naming the first id it could not find. Every field is final
 * and refers to a view inside the same tree. getRoot hands back the top RelativeLayout for the
 * caller to place on screen.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.view.ZMFileReaderView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private, so a caller gets either a
 * binding whose view fields are all non-null or an exception, never a partly filled one.
 */
public final class ContentFileViewerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which lets the ViewBinding contract return it with
     * its concrete RelativeLayout type.
     */
    private final RelativeLayout rootView;
    public final ImageButton backButton;
    public final Button cancelButton;
    public final ImageButton closeButton;
    public final Button mainButton;
    public final ImageButton moreButton;
    public final ImageButton moreOptionButton;
    public final ImageButton shareButton;
    public final RelativeLayout fileContentLayout;
    public final RelativeLayout fileLayout;
    public final TextView fileNameText;
    public final ProgressBar fileProgressBar;
    public final ZMIOSStyleTitlebarLayout fileTitleBar;
    public final ImageView fileTypeIcon;
    public final RelativeLayout imageLayout;
    public final LinearLayout imageProgressPanel;
    /**
     * A library view for large, zoomable images; bind requires it like every other field, so the
     * layout must contain it even when the file shown is not an image.
     */
    public final SubsamplingScaleImageView imageView;
    public final ZMGifView gifView;
    public final LinearLayout bottomBarLayout;
    public final LinearLayout titleBarLayout;
    public final ProgressBar imageProgressBar;
    public final ImageView thumbnailImage;
    public final TextView translateSpeedText;
    public final RelativeLayout contentPanel;
    public final LinearLayout fileProgressPanel;
    public final PDFView pdfView;
    public final ZMFileReaderView textContentView;
    public final TextView fileShareesText;
    public final TextView fileTranslateSpeedText;
    public final TextView imageDescriptionText;
    public final TextView imageNameText;
    public final TextView messageText;
    public final TextView titleText;
    /**
     * Kept as the ViewStub itself, so its real content exists only after a caller inflates the
     * stub; inflation replaces the stub in its parent, and from then on this field no longer
     * refers to a view in the tree.
     */
    public final ViewStub videoLayout;
    public final LinearLayout placeHolderLayout;

    /**
     * Only stores views that bind has already checked and does no lookups or null checks itself,
     * so bind must pass the arguments in exactly this order.
     */
    private ContentFileViewerBinding(RelativeLayout rootView, ImageButton backButton,
            Button cancelButton, ImageButton closeButton, Button mainButton,
            ImageButton moreButton, ImageButton moreOptionButton, ImageButton shareButton,
            RelativeLayout fileContentLayout, RelativeLayout fileLayout, TextView fileNameText,
            ProgressBar fileProgressBar, ZMIOSStyleTitlebarLayout fileTitleBar, ImageView fileTypeIcon,
            RelativeLayout imageLayout, LinearLayout imageProgressPanel,
            SubsamplingScaleImageView imageView, ZMGifView gifView, LinearLayout bottomBarLayout,
            LinearLayout titleBarLayout, ProgressBar imageProgressBar, ImageView thumbnailImage,
            TextView translateSpeedText, RelativeLayout contentPanel, LinearLayout fileProgressPanel,
            PDFView pdfView, ZMFileReaderView textContentView, TextView fileShareesText,
            TextView fileTranslateSpeedText, TextView imageDescriptionText,
            TextView imageNameText, TextView messageText, TextView titleText,
            ViewStub videoLayout, LinearLayout placeHolderLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.mainButton = mainButton;
        this.moreButton = moreButton;
        this.moreOptionButton = moreOptionButton;
        this.shareButton = shareButton;
        this.fileContentLayout = fileContentLayout;
        this.fileLayout = fileLayout;
        this.fileNameText = fileNameText;
        this.fileProgressBar = fileProgressBar;
        this.fileTitleBar = fileTitleBar;
        this.fileTypeIcon = fileTypeIcon;
        this.imageLayout = imageLayout;
        this.imageProgressPanel = imageProgressPanel;
        this.imageView = imageView;
        this.gifView = gifView;
        this.bottomBarLayout = bottomBarLayout;
        this.titleBarLayout = titleBarLayout;
        this.imageProgressBar = imageProgressBar;
        this.thumbnailImage = thumbnailImage;
        this.translateSpeedText = translateSpeedText;
        this.contentPanel = contentPanel;
        this.fileProgressPanel = fileProgressPanel;
        this.pdfView = pdfView;
        this.textContentView = textContentView;
        this.fileShareesText = fileShareesText;
        this.fileTranslateSpeedText = fileTranslateSpeedText;
        this.imageDescriptionText = imageDescriptionText;
        this.imageNameText = imageNameText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.videoLayout = videoLayout;
        this.placeHolderLayout = placeHolderLayout;
    }

    /**
     * Returns the same view that was passed to bind on every call, not a new or copied object.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's own layout attributes have nothing to be
     * resolved against and are dropped, and the returned tree is left detached for the caller to
     * add.
     */
    public static ContentFileViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentFileViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies matching layout
        // parameters and attaching happens separately through addView; when attachToParent is
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.zm_content_file_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a required view is missing the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each child id under rootView in a fixed sequence and stops at the first one not
     * found. The local id always holds the id currently being tried, so the code after the
     * labelled block knows which lookup failed; for example, if btnBack resolves but btnCancel
     * does not, id is left at R.id.btnCancel and the error names that resource.
     */
    public static ContentFileViewerBinding bind(View rootView) {
        int id = R.id.btnBack;
        // Each failed lookup breaks out of this labelled block and skips the constructor call;
        // only a run in which every lookup succeeds reaches the return inside it.
        missing_view: {
            // findChildViewById searches the children of rootView, not rootView itself, and its
            // generic result is cast to the variable's type, so a view that has the right id but
            // the wrong class fails with ClassCastException instead of the missing-view error.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missing_view;
            }
            id = R.id.btnCancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missing_view;
            }
            id = R.id.btnClose;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing_view;
            }
            id = R.id.btnMain;
            Button mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missing_view;
            }
            id = R.id.btnMore;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missing_view;
            }
            id = R.id.btnMoreOption;
            ImageButton moreOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionButton == null) {
                break missing_view;
            }
            id = R.id.btnShare;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missing_view;
            }
            id = R.id.fileContent;
            RelativeLayout fileContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileContentLayout == null) {
                break missing_view;
            }
            id = R.id.fileLayout;
            RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missing_view;
            }
            id = R.id.fileName;
            TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missing_view;
            }
            id = R.id.fileProgressBar;
            ProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fileProgressBar == null) {
                break missing_view;
            }
            id = R.id.fileTitleBar;
            ZMIOSStyleTitlebarLayout fileTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (fileTitleBar == null) {
                break missing_view;
            }
            id = R.id.fileTypeIcon;
            ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeIcon == null) {
                break missing_view;
            }
            id = R.id.imageLayout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missing_view;
            }
            id = R.id.imageProgressPanel;
            LinearLayout imageProgressPanel = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressPanel == null) {
                break missing_view;
            }
            id = R.id.imageview;
            SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missing_view;
            }
            id = R.id.imgGifView;
            ZMGifView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missing_view;
            }
            id = R.id.imgLayoutBottomBar;
            LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missing_view;
            }
            id = R.id.imgLayoutTitleBar;
            LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missing_view;
            }
            id = R.id.imgProgressBar;
            ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imageProgressBar == null) {
                break missing_view;
            }
            id = R.id.imgThumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missing_view;
            }
            id = R.id.imgTranslateSpeed;
            TextView translateSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (translateSpeedText == null) {
                break missing_view;
            }
            id = R.id.panelContent;
            RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missing_view;
            }
            id = R.id.panelFileProgress;
            LinearLayout fileProgressPanel = ViewBindings.findChildViewById(rootView, id);
            if (fileProgressPanel == null) {
                break missing_view;
            }
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missing_view;
            }
            id = R.id.txtContent;
            ZMFileReaderView textContentView = ViewBindings.findChildViewById(rootView, id);
            if (textContentView == null) {
                break missing_view;
            }
            id = R.id.txtFileSharees;
            TextView fileShareesText = ViewBindings.findChildViewById(rootView, id);
            if (fileShareesText == null) {
                break missing_view;
            }
            id = R.id.txtFileTranslateSpeed;
            TextView fileTranslateSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (fileTranslateSpeedText == null) {
                break missing_view;
            }
            id = R.id.txtImgDes;
            TextView imageDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (imageDescriptionText == null) {
                break missing_view;
            }
            id = R.id.txtImgName;
            TextView imageNameText = ViewBindings.findChildViewById(rootView, id);
            if (imageNameText == null) {
                break missing_view;
            }
            id = R.id.txtMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missing_view;
            }
            id = R.id.txtTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing_view;
            }
            id = R.id.videoLayout;
            // A ViewStub can be found only until it is inflated, because inflation swaps it out of
            // its parent; bind therefore needs a tree in which this stub has not been inflated
            // yet.
            ViewStub videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missing_view;
            }
            id = R.id.viewPlaceHolder;
            LinearLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderLayout == null) {
                break missing_view;
            }

            // The root is cast without a check after all child lookups have succeeded, so a layout
            // whose top element is not a RelativeLayout throws ClassCastException at this point.
            return new ContentFileViewerBinding((RelativeLayout) rootView, backButton, cancelButton,
                    closeButton, mainButton, moreButton, moreOptionButton, shareButton, fileContentLayout,
                    fileLayout, fileNameText, fileProgressBar, fileTitleBar, fileTypeIcon, imageLayout,
                    imageProgressPanel, imageView, gifView, bottomBarLayout, titleBarLayout,
                    imageProgressBar, thumbnailImage, translateSpeedText, contentPanel, fileProgressPanel,
                    pdfView, textContentView, fileShareesText, fileTranslateSpeedText, imageDescriptionText,
                    imageNameText, messageText, titleText, videoLayout, placeHolderLayout);
        }

        // getResourceName turns the numeric id back into its full package:type/entry name for a
        // readable message; it throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An incomplete layout is reported as a NullPointerException, which keeps a binding with a
        // null field from ever reaching a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
