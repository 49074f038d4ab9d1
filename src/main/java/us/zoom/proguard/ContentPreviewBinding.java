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

/**
 * Binds the content-preview layout for file, image, GIF and PDF content. Every view listed here
 * must exist in the layout.
 */
public final class ContentPreviewBinding implements ViewBinding {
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
    public final SubsamplingScaleImageView imageview;
    public final ZMGifView imgGifView;
    public final RelativeLayout imgLayoutBottomBar;
    public final LinearLayout imgLayoutTitleBar;
    public final ProgressBar imgProgressBar;
    public final ImageView imgThumbnail;
    public final TextView imgTranslateSpeed;
    public final LinearLayout panelFileProgress;
    public final PDFView pdfView;
    private final RelativeLayout rootView;
    public final TextView txtFileTranslateSpeed;
    public final TextView txtImgDes;
    public final TextView txtImgName;
    public final TextView txtMessage;
    public final TextView txtTitle;
    public final LinearLayout viewPlaceHolder;

    private ContentPreviewBinding(RelativeLayout relativeLayout, ImageButton imageButton, Button button, ImageButton imageButton2, Button button2, ImageButton imageButton3, ImageButton imageButton4, LinearLayout linearLayout, TextView textView, ProgressBar progressBar, ImageView imageView, RelativeLayout relativeLayout2, LinearLayout linearLayout2, SubsamplingScaleImageView subsamplingScaleImageView, ZMGifView zMGifView, RelativeLayout relativeLayout3, LinearLayout linearLayout3, ProgressBar progressBar2, ImageView imageView2, TextView textView2, LinearLayout linearLayout4, PDFView pDFView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout5) {
        this.rootView = relativeLayout;
        this.btnBack = imageButton;
        this.btnCancel = button;
        this.btnCloseForImage = imageButton2;
        this.btnMain = button2;
        this.btnMoreForImage = imageButton3;
        this.btnMoreOption = imageButton4;
        this.fileLayout = linearLayout;
        this.fileName = textView;
        this.fileProgressBar = progressBar;
        this.fileTypeIcon = imageView;
        this.imageLayout = relativeLayout2;
        this.imageProgressPanel = linearLayout2;
        this.imageview = subsamplingScaleImageView;
        this.imgGifView = zMGifView;
        this.imgLayoutBottomBar = relativeLayout3;
        this.imgLayoutTitleBar = linearLayout3;
        this.imgProgressBar = progressBar2;
        this.imgThumbnail = imageView2;
        this.imgTranslateSpeed = textView2;
        this.panelFileProgress = linearLayout4;
        this.pdfView = pDFView;
        this.txtFileTranslateSpeed = textView3;
        this.txtImgDes = textView4;
        this.txtImgName = textView5;
        this.txtMessage = textView6;
        this.txtTitle = textView7;
        this.viewPlaceHolder = linearLayout5;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root that bind() casts to
        // RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_content_preview, viewGroup, false);
        if (attachToParent) {
            // attachToParent needs a non-null viewGroup; the one-argument overload avoids this by
            // passing false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks all 27 child views in field order. The nesting means the constructor runs only when
     * every lookup succeeded.
     */
    public static ContentPreviewBinding bind(View view) {
        // id always holds the ID being looked up, so a failure message names exactly that view.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnCancel;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.btnCloseForImage;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton2 != null) {
                    id = R.id.btnMain;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button2 != null) {
                        id = R.id.btnMoreForImage;
                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (imageButton3 != null) {
                            id = R.id.btnMoreOption;
                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton4 != null) {
                                id = R.id.fileLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.fileName;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.fileProgressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R.id.fileTypeIcon;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = R.id.imageLayout;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (relativeLayout != null) {
                                                    id = R.id.imageProgressPanel;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.imageview;
                                                        // This lookup needs the scale-image library class to
                                                        // match the layout's declared view type.
                                                        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view, id);
                                                        if (subsamplingScaleImageView != null) {
                                                            id = R.id.imgGifView;
                                                            ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                                                            if (zMGifView != null) {
                                                                id = R.id.imgLayoutBottomBar;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (relativeLayout2 != null) {
                                                                    id = R.id.imgLayoutTitleBar;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout3 != null) {
                                                                        id = R.id.imgProgressBar;
                                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                        if (progressBar2 != null) {
                                                                            id = R.id.imgThumbnail;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imageView2 != null) {
                                                                                id = R.id.imgTranslateSpeed;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.panelFileProgress;
                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (linearLayout4 != null) {
                                                                                        id = R.id.pdfView;
                                                                                        // The cast holds only if the layout declares this
                                                                                        // exact PDFView class at pdfView.
                                                                                        PDFView pDFView = (PDFView) ViewBindings.findChildViewById(view, id);
                                                                                        if (pDFView != null) {
                                                                                            id = R.id.txtFileTranslateSpeed;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView3 != null) {
                                                                                                id = R.id.txtImgDes;
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView4 != null) {
                                                                                                    id = R.id.txtImgName;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView5 != null) {
                                                                                                        id = R.id.txtMessage;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView6 != null) {
                                                                                                            id = R.id.txtTitle;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView7 != null) {
                                                                                                                id = R.id.viewPlaceHolder;
                                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (linearLayout5 != null) {
                                                                                                                    // The root cast requires the layout's top element to
                                                                                                                    // be a RelativeLayout.
                                                                                                                    return new ContentPreviewBinding((RelativeLayout) view, imageButton, button, imageButton2, button2, imageButton3, imageButton4, linearLayout, textView, progressBar, imageView, relativeLayout, linearLayout2, subsamplingScaleImageView, zMGifView, relativeLayout2, linearLayout3, progressBar2, imageView2, textView2, linearLayout4, pDFView, textView3, textView4, textView5, textView6, textView7, linearLayout5);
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
        // Any missing child ends here with its resource name instead of leaving a null field in
        // the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
