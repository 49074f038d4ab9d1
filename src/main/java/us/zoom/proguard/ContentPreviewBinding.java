/*
 * Holds typed references to the 27 child views of the zm_pbx_content_preview layout and to its
 * RelativeLayout root. inflate loads that layout without attaching it, adds it to the parent if
 * asked, and hands it to bind. bind looks up each child by id in a fixed order and passes them all
 * to the private constructor. Lookup stops at the first missing child and throws a
 * NullPointerException naming that id, so a built instance never holds a null field. The children
 * include a SubsamplingScaleImageView, a ZMGifView and a PDFView alongside buttons, progress bars,
 * text views and layout containers.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ContentPreviewBinding implements ViewBinding {
    /**
     * Fields are declared in alphabetical order of their ids, the same order bind looks them up in
     * and the constructor takes them. Each public field is final and set once in the constructor,
     * so swapping a view means building a new binding.
     */
    public final ImageButton btnBack;
    public final Button btnCancel;
    public final ImageButton btnCloseForImage;
    public final Button btnMain;
    public final ImageButton btnMoreForImage;
    public final ImageButton btnMoreOption;
    public final LinearLayout fileLayout;
    public final TextView fileName;
    public final ProgressBar fileProgressBar;
    public final ImageView fileTypeIcon;
    public final RelativeLayout imageLayout;
    public final LinearLayout imageProgressPanel;
    /**
     * SubsamplingScaleImageView comes from the subsampling-scale-image-view library, which decodes
     * large images in tiles. The view with id imageview must be that class or a subclass, or bind
     * fails with a ClassCastException.
     */
    public final SubsamplingScaleImageView imageview;
    public final ZMGifView imgGifView;
    public final RelativeLayout imgLayoutBottomBar;
    public final LinearLayout imgLayoutTitleBar;
    public final ProgressBar imgProgressBar;
    public final ImageView imgThumbnail;
    public final TextView imgTranslateSpeed;
    public final LinearLayout panelFileProgress;
    public final PDFView pdfView;
    /**
     * Private; callers reach the root through getRoot, which returns it typed as RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView txtFileTranslateSpeed;
    public final TextView txtImgDes;
    public final TextView txtImgName;
    public final TextView txtMessage;
    public final TextView txtTitle;
    public final LinearLayout viewPlaceHolder;

    /**
     * Only bind calls this constructor. Several parameters share a type: seven TextViews, five
     * LinearLayouts and four ImageButtons. Swapping two of them in the call at the end of bind
     * still compiles but wires the wrong view to a field, so keep that argument list in exactly
     * this order.
     */
    private ContentPreviewBinding(RelativeLayout rootView, ImageButton btnBack, Button btnCancel, ImageButton btnCloseForImage, Button btnMain, ImageButton btnMoreForImage, ImageButton btnMoreOption, LinearLayout fileLayout, TextView fileName, ProgressBar fileProgressBar, ImageView fileTypeIcon, RelativeLayout imageLayout, LinearLayout imageProgressPanel, SubsamplingScaleImageView imageview, ZMGifView imgGifView, RelativeLayout imgLayoutBottomBar, LinearLayout imgLayoutTitleBar, ProgressBar imgProgressBar, ImageView imgThumbnail, TextView imgTranslateSpeed, LinearLayout panelFileProgress, PDFView pdfView, TextView txtFileTranslateSpeed, TextView txtImgDes, TextView txtImgName, TextView txtMessage, TextView txtTitle, LinearLayout viewPlaceHolder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnCloseForImage = btnCloseForImage;
        this.btnMain = btnMain;
        this.btnMoreForImage = btnMoreForImage;
        this.btnMoreOption = btnMoreOption;
        this.fileLayout = fileLayout;
        this.fileName = fileName;
        this.fileProgressBar = fileProgressBar;
        this.fileTypeIcon = fileTypeIcon;
        this.imageLayout = imageLayout;
        this.imageProgressPanel = imageProgressPanel;
        this.imageview = imageview;
        this.imgGifView = imgGifView;
        this.imgLayoutBottomBar = imgLayoutBottomBar;
        this.imgLayoutTitleBar = imgLayoutTitleBar;
        this.imgProgressBar = imgProgressBar;
        this.imgThumbnail = imgThumbnail;
        this.imgTranslateSpeed = imgTranslateSpeed;
        this.panelFileProgress = panelFileProgress;
        this.pdfView = pdfView;
        this.txtFileTranslateSpeed = txtFileTranslateSpeed;
        this.txtImgDes = txtImgDes;
        this.txtImgName = txtImgName;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentPreviewBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the inflater creates no parent-derived layout params for the root.
        // The caller must add the returned root to a container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it
     * directly. The parent is passed to the inflater only so the root receives layout params
     * suited to that parent type.
     */
    public static ContentPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself rather than the
        // parent. bind relies on this, since it casts that root to RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_content_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Works on any view whose subtree holds these ids, including one inflated elsewhere.
     * ViewBindings.findChildViewById searches only inside the children of a ViewGroup. As a result
     * the root's own id is never matched, and a view that is not a ViewGroup makes the first
     * lookup return null.
     */
    public static ContentPreviewBinding bind(View view) {
        // id is reassigned before every lookup, so after a failed check it still holds the id that
        // was not found, and the throw at the end names exactly that view.
        int id = R.id.btnBack;
        // Each cast assumes the view under that id has the declared class. A view of a different
        // class throws ClassCastException here rather than the NullPointerException at the end.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.btnCloseForImage;
                ImageButton btnCloseForImage = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (btnCloseForImage != null) {
                    id = R.id.btnMain;
                    Button btnMain = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnMain != null) {
                        id = R.id.btnMoreForImage;
                        ImageButton btnMoreForImage = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (btnMoreForImage != null) {
                            id = R.id.btnMoreOption;
                            ImageButton btnMoreOption = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (btnMoreOption != null) {
                                id = R.id.fileLayout;
                                LinearLayout fileLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (fileLayout != null) {
                                    id = R.id.fileName;
                                    TextView fileName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (fileName != null) {
                                        id = R.id.fileProgressBar;
                                        ProgressBar fileProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (fileProgressBar != null) {
                                            id = R.id.fileTypeIcon;
                                            ImageView fileTypeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (fileTypeIcon != null) {
                                                id = R.id.imageLayout;
                                                RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (imageLayout != null) {
                                                    id = R.id.imageProgressPanel;
                                                    LinearLayout imageProgressPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (imageProgressPanel != null) {
                                                        id = R.id.imageview;
                                                        // For imageview, imgGifView and pdfView the cast
                                                        // targets a specialised view class, so the layout
                                                        // must declare that class or a subclass under these
                                                        // ids.
                                                        SubsamplingScaleImageView imageview = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageview != null) {
                                                            id = R.id.imgGifView;
                                                            ZMGifView imgGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                                                            if (imgGifView != null) {
                                                                id = R.id.imgLayoutBottomBar;
                                                                RelativeLayout imgLayoutBottomBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (imgLayoutBottomBar != null) {
                                                                    id = R.id.imgLayoutTitleBar;
                                                                    LinearLayout imgLayoutTitleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (imgLayoutTitleBar != null) {
                                                                        id = R.id.imgProgressBar;
                                                                        ProgressBar imgProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                        if (imgProgressBar != null) {
                                                                            id = R.id.imgThumbnail;
                                                                            ImageView imgThumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imgThumbnail != null) {
                                                                                id = R.id.imgTranslateSpeed;
                                                                                TextView imgTranslateSpeed = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (imgTranslateSpeed != null) {
                                                                                    id = R.id.panelFileProgress;
                                                                                    LinearLayout panelFileProgress = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (panelFileProgress != null) {
                                                                                        id = R.id.pdfView;
                                                                                        PDFView pdfView = (PDFView) ViewBindings.findChildViewById(view, id);
                                                                                        if (pdfView != null) {
                                                                                            id = R.id.txtFileTranslateSpeed;
                                                                                            TextView txtFileTranslateSpeed = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtFileTranslateSpeed != null) {
                                                                                                id = R.id.txtImgDes;
                                                                                                TextView txtImgDes = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtImgDes != null) {
                                                                                                    id = R.id.txtImgName;
                                                                                                    TextView txtImgName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtImgName != null) {
                                                                                                        id = R.id.txtMessage;
                                                                                                        TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtMessage != null) {
                                                                                                            id = R.id.txtTitle;
                                                                                                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtTitle != null) {
                                                                                                                id = R.id.viewPlaceHolder;
                                                                                                                // This is the last of the 27 lookups. Construction
                                                                                                                // happens only when every earlier lookup was
                                                                                                                // non-null, so none of the public fields needs a
                                                                                                                // null check by callers.
                                                                                                                LinearLayout viewPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (viewPlaceHolder != null) {
                                                                                                                    // The root is cast to RelativeLayout only here,
                                                                                                                    // after all children are found. A layout with a
                                                                                                                    // different root type therefore passes every lookup
                                                                                                                    // and then fails at this point with
                                                                                                                    // ClassCastException.
                                                                                                                    return new ContentPreviewBinding((RelativeLayout) view, btnBack, btnCancel, btnCloseForImage, btnMain, btnMoreForImage, btnMoreOption, fileLayout, fileName, fileProgressBar, fileTypeIcon, imageLayout, imageProgressPanel, imageview, imgGifView, imgLayoutBottomBar, imgLayoutTitleBar, imgProgressBar, imgThumbnail, imgTranslateSpeed, panelFileProgress, pdfView, txtFileTranslateSpeed, txtImgDes, txtImgName, txtMessage, txtTitle, viewPlaceHolder);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check above falls through to this single throw. getResourceName turns the
        // numeric id into its qualified resource name, so a missing txtTitle appears as a name
        // ending in id/txtTitle rather than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
