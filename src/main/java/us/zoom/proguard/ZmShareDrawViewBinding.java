/*
 * Binds the zm_share_draw_view layout into one object that holds typed references to its root and
 * to seventy required descendant views. Callers use one of the two inflate overloads, and both end
 * in bind, or they pass an already inflated root straight to bind. bind looks up each id beneath
 * the root in a fixed order and throws at the first one that is absent. Otherwise it passes all
 * seventy views by position to the private constructor. The object holds only final fields, so an
 * instance never changes after bind returns it, and its references point into the live view tree
 * rather than at copies.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.videobox.share.ColorSelectedImage;
import com.belrozo.videobox.view.ToolbarButton;
import com.belrozo.videobox.view.panel.ZmLegalNoticeAnnotationPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynamicEditText;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

/**
 * Binds every required view of zm_share_draw_view in one object. Every public field is non-null
 * once an instance exists, because bind throws before construction if any of them is absent.
 * Adding a view means adding a field, a constructor parameter, an assignment, a lookup in bind and
 * an argument at the same position in the constructor call.
 */
public final class ZmShareDrawViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its declared type is ConstraintLayout because
     * bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every field below, this holds the view object found in the inflated tree itself, so
     * anything set through it acts on the view that is on screen.
     */
    @NonNull
    public final AnnoContentView annoContentView;

    @NonNull
    public final AnnoInputView annoInputView;

    /**
     * Bound from the snake-case id annotate_bar. Renaming the field leaves the layout untouched,
     * and renaming the id means changing only its lookup in bind.
     */
    @NonNull
    public final ConstraintLayout annotateBar;

    /**
     * annotateContent and annotatePanel are adjacent ConstraintLayout parameters, so exchanging
     * them in the constructor call would still compile and would silently bind each field to the
     * other's view.
     */
    @NonNull
    public final ConstraintLayout annotateContent;

    @NonNull
    public final ConstraintLayout annotatePanel;

    /**
     * First of fourteen consecutive ToolbarButton fields. They sit side by side in the
     * constructor's parameter list, so any two of them could be exchanged at the call in bind
     * without a compile error.
     */
    @NonNull
    public final ToolbarButton btnArrow;

    @NonNull
    public final ToolbarButton btnAutoLine;

    @NonNull
    public final ToolbarButton btnClear;

    @NonNull
    public final ToolbarButton btnErase;

    @NonNull
    public final ToolbarButton btnHighlight;

    @NonNull
    public final ToolbarButton btnOval;

    @NonNull
    public final ToolbarButton btnPen;

    @NonNull
    public final ToolbarButton btnRectangle;

    @NonNull
    public final ToolbarButton btnRedo;

    @NonNull
    public final ToolbarButton btnSave;

    @NonNull
    public final ToolbarButton btnShape;

    @NonNull
    public final ToolbarButton btnSpotlight;

    @NonNull
    public final ToolbarButton btnText;

    @NonNull
    public final ToolbarButton btnUndo;

    @NonNull
    public final ZMCommonTextView cleanBtn;

    @NonNull
    public final ColorSelectedImage colorImage;

    /**
     * Declared as RelativeLayout. If the layout switches this view to another container class, the
     * field, the parameter and the local in bind must all change together, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout colorIndicator;

    @NonNull
    public final ConstraintLayout drawingTextTools;

    @NonNull
    public final ZMToolbarLayout drawingTools;

    /**
     * Declared as ZMDynamicEditText. A plain platform EditText carrying this id is not an instance
     * of that class, so it would fail the implicit cast in bind.
     */
    @NonNull
    public final ZMDynamicEditText editText;

    @NonNull
    public final HorizontalScrollView hsvCenterBtn;

    /**
     * Bound from id_anno_text_black. Fields built from id_ ids drop that prefix and use camel
     * case, so code refers to annoTextBlack, never to idAnnoTextBlack.
     */
    @NonNull
    public final ZMCommonTextView annoTextBlack;

    @NonNull
    public final ZMCommonTextView annoTextBlue;

    @NonNull
    public final ZMCommonTextView annoTextBold;

    @NonNull
    public final SeekBar annoTextFontSizeSeekbar;

    @NonNull
    public final ZMCommonTextView annoTextGreen;

    @NonNull
    public final ZMCommonTextView annoTextItalic;

    @NonNull
    public final ZMCommonTextView annoTextRed;

    @NonNull
    public final ZMCommonTextView annoTextYellow;

    @NonNull
    public final ZMCommonTextView mobileClean;

    /**
     * ZMImageButton, unlike its neighbour mobileMore, which is a ZMCommonTextView. In the
     * constructor call, swapping mobileClose with mobileMore fails to compile, but swapping it
     * with mobileRedo or mobileUndo compiles and binds the wrong view.
     */
    @NonNull
    public final ZMImageButton mobileClose;

    @NonNull
    public final ZMCommonTextView mobileMore;

    @NonNull
    public final ZMImageButton mobileRedo;

    @NonNull
    public final ZMImageButton mobileUndo;

    @NonNull
    public final LinearLayout wbAnnotateControlLayout;

    /**
     * One of four platform ImageButton fields, together with wbLine, wbOval and wbRectangle. Most
     * other wb fields are ZMCommonTextView, so code that handles the whole wb group in one loop
     * has to work through View.
     */
    @NonNull
    public final ImageButton wbAutoShape;

    @NonNull
    public final ZMCommonTextView wbBlackColor;

    @NonNull
    public final ZMCommonTextView wbBlueColor;

    @NonNull
    public final ZMCommonTextView wbErase;

    @NonNull
    public final ZMCommonTextView wbExtend;

    @NonNull
    public final ZMCommonTextView wbGreenColor;

    @NonNull
    public final ZMCommonTextView wbHighlight;

    @NonNull
    public final ImageButton wbLine;

    @NonNull
    public final ZMCommonTextView wbLineWidth;

    @NonNull
    public final ImageButton wbOval;

    @NonNull
    public final ZMCommonTextView wbPen;

    @NonNull
    public final ImageButton wbRectangle;

    @NonNull
    public final ZMCommonTextView wbRedColor;

    @NonNull
    public final ZMCommonTextView wbRedo;

    @NonNull
    public final ZMCommonTextView wbShrink;

    @NonNull
    public final ZMCommonTextView wbSpotlight;

    @NonNull
    public final ZMCommonTextView wbText;

    @NonNull
    public final ZMCommonTextView wbUndo;

    @NonNull
    public final ZMCommonTextView wbYellowColor;

    /**
     * Typed only as View, so nothing beyond View methods is available on it without a cast.
     */
    @NonNull
    public final View leftPlaceHolder;

    @NonNull
    public final ZMCommonTextView moreBtn;

    @NonNull
    public final ZMCommonTextView newPageBtn;

    @NonNull
    public final ZMCommonTextView pageManagementBtn;

    @NonNull
    public final ConstraintLayout pageManagementLayout;

    @NonNull
    public final ZMCommonTextView pageNumTextView;

    @NonNull
    public final ZmLegalNoticeAnnotationPanel panelAnnotationLegalNotice;

    @NonNull
    public final View rightPlaceHolder;

    /**
     * Declared as ImageView rather than ImageButton. Because ImageButton extends ImageView, the
     * layout may use either class for shareEditBtn and bind still succeeds.
     */
    @NonNull
    public final ImageView shareEditBtn;

    @NonNull
    public final ZMCommonTextView textALeft;

    /**
     * Last field, and also the last lookup in bind. Fields, constructor parameters and lookups all
     * follow the same order, which makes a positional mismatch easier to spot by reading them side
     * by side.
     */
    @NonNull
    public final ZMCommonTextView textARight;

    /**
     * The constructor is private, so bind is the only way to build an instance. This keeps the
     * rule that every field was found in the view tree.
     */
    private ZmShareDrawViewBinding(@NonNull ConstraintLayout rootView, @NonNull AnnoContentView annoContentView,
            @NonNull AnnoInputView annoInputView, @NonNull ConstraintLayout annotateBar,
            @NonNull ConstraintLayout annotateContent, @NonNull ConstraintLayout annotatePanel,
            @NonNull ToolbarButton btnArrow, @NonNull ToolbarButton btnAutoLine,
            @NonNull ToolbarButton btnClear, @NonNull ToolbarButton btnErase,
            @NonNull ToolbarButton btnHighlight, @NonNull ToolbarButton btnOval,
            @NonNull ToolbarButton btnPen, @NonNull ToolbarButton btnRectangle,
            @NonNull ToolbarButton btnRedo, @NonNull ToolbarButton btnSave,
            @NonNull ToolbarButton btnShape, @NonNull ToolbarButton btnSpotlight,
            @NonNull ToolbarButton btnText, @NonNull ToolbarButton btnUndo,
            @NonNull ZMCommonTextView cleanBtn, @NonNull ColorSelectedImage colorImage,
            @NonNull RelativeLayout colorIndicator, @NonNull ConstraintLayout drawingTextTools,
            @NonNull ZMToolbarLayout drawingTools, @NonNull ZMDynamicEditText editText,
            @NonNull HorizontalScrollView hsvCenterBtn, @NonNull ZMCommonTextView annoTextBlack,
            @NonNull ZMCommonTextView annoTextBlue, @NonNull ZMCommonTextView annoTextBold,
            @NonNull SeekBar annoTextFontSizeSeekbar, @NonNull ZMCommonTextView annoTextGreen,
            @NonNull ZMCommonTextView annoTextItalic, @NonNull ZMCommonTextView annoTextRed,
            @NonNull ZMCommonTextView annoTextYellow, @NonNull ZMCommonTextView mobileClean,
            @NonNull ZMImageButton mobileClose, @NonNull ZMCommonTextView mobileMore,
            @NonNull ZMImageButton mobileRedo, @NonNull ZMImageButton mobileUndo,
            @NonNull LinearLayout wbAnnotateControlLayout, @NonNull ImageButton wbAutoShape,
            @NonNull ZMCommonTextView wbBlackColor, @NonNull ZMCommonTextView wbBlueColor,
            @NonNull ZMCommonTextView wbErase, @NonNull ZMCommonTextView wbExtend,
            @NonNull ZMCommonTextView wbGreenColor, @NonNull ZMCommonTextView wbHighlight,
            @NonNull ImageButton wbLine, @NonNull ZMCommonTextView wbLineWidth,
            @NonNull ImageButton wbOval, @NonNull ZMCommonTextView wbPen,
            @NonNull ImageButton wbRectangle, @NonNull ZMCommonTextView wbRedColor,
            @NonNull ZMCommonTextView wbRedo, @NonNull ZMCommonTextView wbShrink,
            @NonNull ZMCommonTextView wbSpotlight, @NonNull ZMCommonTextView wbText,
            @NonNull ZMCommonTextView wbUndo, @NonNull ZMCommonTextView wbYellowColor,
            @NonNull View leftPlaceHolder, @NonNull ZMCommonTextView moreBtn,
            @NonNull ZMCommonTextView newPageBtn, @NonNull ZMCommonTextView pageManagementBtn,
            @NonNull ConstraintLayout pageManagementLayout, @NonNull ZMCommonTextView pageNumTextView,
            @NonNull ZmLegalNoticeAnnotationPanel panelAnnotationLegalNotice,
            @NonNull View rightPlaceHolder, @NonNull ImageView shareEditBtn,
            @NonNull ZMCommonTextView textALeft, @NonNull ZMCommonTextView textARight) {
        // Many parameters share a type, for example dozens of ZMCommonTextView values. The
        // compiler will not notice if two arguments at the call in bind swap places, so the
        // argument order there must match this list exactly.
        this.rootView = rootView;
        // No null check runs here. The androidx @NonNull annotations only inform tools and lint,
        // and they do not reject null at runtime, so the guarantee depends entirely on bind.
        this.annoContentView = annoContentView;
        this.annoInputView = annoInputView;
        this.annotateBar = annotateBar;
        this.annotateContent = annotateContent;
        this.annotatePanel = annotatePanel;
        this.btnArrow = btnArrow;
        this.btnAutoLine = btnAutoLine;
        this.btnClear = btnClear;
        this.btnErase = btnErase;
        this.btnHighlight = btnHighlight;
        this.btnOval = btnOval;
        this.btnPen = btnPen;
        this.btnRectangle = btnRectangle;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnShape = btnShape;
        this.btnSpotlight = btnSpotlight;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.cleanBtn = cleanBtn;
        this.colorImage = colorImage;
        this.colorIndicator = colorIndicator;
        this.drawingTextTools = drawingTextTools;
        this.drawingTools = drawingTools;
        this.editText = editText;
        this.hsvCenterBtn = hsvCenterBtn;
        this.annoTextBlack = annoTextBlack;
        this.annoTextBlue = annoTextBlue;
        this.annoTextBold = annoTextBold;
        this.annoTextFontSizeSeekbar = annoTextFontSizeSeekbar;
        this.annoTextGreen = annoTextGreen;
        this.annoTextItalic = annoTextItalic;
        this.annoTextRed = annoTextRed;
        this.annoTextYellow = annoTextYellow;
        this.mobileClean = mobileClean;
        this.mobileClose = mobileClose;
        this.mobileMore = mobileMore;
        this.mobileRedo = mobileRedo;
        this.mobileUndo = mobileUndo;
        this.wbAnnotateControlLayout = wbAnnotateControlLayout;
        this.wbAutoShape = wbAutoShape;
        this.wbBlackColor = wbBlackColor;
        this.wbBlueColor = wbBlueColor;
        this.wbErase = wbErase;
        this.wbExtend = wbExtend;
        this.wbGreenColor = wbGreenColor;
        this.wbHighlight = wbHighlight;
        this.wbLine = wbLine;
        this.wbLineWidth = wbLineWidth;
        this.wbOval = wbOval;
        this.wbPen = wbPen;
        this.wbRectangle = wbRectangle;
        this.wbRedColor = wbRedColor;
        this.wbRedo = wbRedo;
        this.wbShrink = wbShrink;
        this.wbSpotlight = wbSpotlight;
        this.wbText = wbText;
        this.wbUndo = wbUndo;
        this.wbYellowColor = wbYellowColor;
        this.leftPlaceHolder = leftPlaceHolder;
        this.moreBtn = moreBtn;
        this.newPageBtn = newPageBtn;
        this.pageManagementBtn = pageManagementBtn;
        this.pageManagementLayout = pageManagementLayout;
        this.pageNumTextView = pageNumTextView;
        this.panelAnnotationLegalNotice = panelAnnotationLegalNotice;
        this.rightPlaceHolder = rightPlaceHolder;
        this.shareEditBtn = shareEditBtn;
        this.textALeft = textALeft;
        this.textARight = textARight;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, which Java allows for an
     * override. Callers therefore get ConstraintLayout methods from getRoot without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy or a child.
        return rootView;
    }

    /**
     * Suits callers that place the root themselves, for example by passing getRoot() to
     * setContentView.
     */
    @NonNull
    public static ZmShareDrawViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are generated for the root. Its layout_ attributes have
        // no effect until the caller adds the root to a container with params of its own.
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate overloads finish in bind, so the missing-view NullPointerException can come
     * from either of them as well as from calling bind directly.
     */
    @NonNull
    public static ZmShareDrawViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated with attach set to false, even when attachToParent is true.
        // This way the call returns the layout's own root rather than the parent, which is what
        // bind needs. Passing parent still lets the root's layout_ attributes be turned into
        // layout params that suit that parent.
        View root = inflater.inflate(R.layout.zm_share_draw_view, parent, false);
        // When attachToParent is false, parent only shapes the root's layout params. The root
        // comes back unattached, and the caller must add it to a container before it is shown.
        if (attachToParent) {
            // Attaching is done by hand after inflation. If attachToParent is true and parent is
            // null, this throws a NullPointerException before any binding happens.
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached. Any missing child
        // therefore fails here, after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * The view passed in must be the root of this layout, or of a copy with the same ids. It must
     * be a ConstraintLayout and must contain every id checked below. The lookups run in a fixed
     * order, and that order decides which id the error message names.
     */
    @NonNull
    public static ZmShareDrawViewBinding bind(@NonNull View view) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // This labeled block is the error path for every lookup below. Each failed lookup breaks
        // out of it, which skips the return and falls through to the throw after the block.
        // Because id is reassigned before each lookup, it always holds the id that failed when the
        // block is left early.
        missingId: {
            // Each id is assigned before its lookup rather than after a failure, which lets the
            // single throw after the block read it. The compiler accepts that read of the
            // uninitialized local because every break follows an assignment.
            id = R.id.annoContentView;
            // The target type is inferred from the variable being assigned. If the view with this
            // id has a different class, the failure is a ClassCastException at this line, not the
            // missing-view error. The search looks only beneath view, so an id on the root itself
            // is never matched.
            AnnoContentView annoContentView = ViewBindings.findChildViewById(view, id);
            if (annoContentView == null) {
                // The break skips every later lookup and the return, so once one view is missing,
                // none of the remaining ids are searched.
                break missingId;
            }

            id = R.id.annoInputView;
            AnnoInputView annoInputView = ViewBindings.findChildViewById(view, id);
            if (annoInputView == null) {
                break missingId;
            }

            // The only lookup that uses a snake-case id without the id_ prefix. The field keeps
            // the camel-case form annotateBar.
            id = R.id.annotate_bar;
            ConstraintLayout annotateBar = ViewBindings.findChildViewById(view, id);
            if (annotateBar == null) {
                break missingId;
            }

            id = R.id.annotateContent;
            ConstraintLayout annotateContent = ViewBindings.findChildViewById(view, id);
            if (annotateContent == null) {
                break missingId;
            }

            id = R.id.annotatePanel;
            ConstraintLayout annotatePanel = ViewBindings.findChildViewById(view, id);
            if (annotatePanel == null) {
                break missingId;
            }

            // Worked case: if btnArrow is absent, id has just been set to R.id.btnArrow, the break
            // leaves the block, and the exception text is "Missing required view with ID: "
            // followed by that id's full resource name.
            id = R.id.btnArrow;
            ToolbarButton btnArrow = ViewBindings.findChildViewById(view, id);
            if (btnArrow == null) {
                break missingId;
            }

            id = R.id.btnAutoLine;
            ToolbarButton btnAutoLine = ViewBindings.findChildViewById(view, id);
            if (btnAutoLine == null) {
                break missingId;
            }

            id = R.id.btnClear;
            ToolbarButton btnClear = ViewBindings.findChildViewById(view, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnErase;
            ToolbarButton btnErase = ViewBindings.findChildViewById(view, id);
            if (btnErase == null) {
                break missingId;
            }

            id = R.id.btnHighlight;
            ToolbarButton btnHighlight = ViewBindings.findChildViewById(view, id);
            if (btnHighlight == null) {
                break missingId;
            }

            id = R.id.btnOval;
            ToolbarButton btnOval = ViewBindings.findChildViewById(view, id);
            if (btnOval == null) {
                break missingId;
            }

            id = R.id.btnPen;
            ToolbarButton btnPen = ViewBindings.findChildViewById(view, id);
            if (btnPen == null) {
                break missingId;
            }

            id = R.id.btnRectangle;
            ToolbarButton btnRectangle = ViewBindings.findChildViewById(view, id);
            if (btnRectangle == null) {
                break missingId;
            }

            id = R.id.btnRedo;
            ToolbarButton btnRedo = ViewBindings.findChildViewById(view, id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btnSave;
            ToolbarButton btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShape;
            ToolbarButton btnShape = ViewBindings.findChildViewById(view, id);
            if (btnShape == null) {
                break missingId;
            }

            id = R.id.btnSpotlight;
            ToolbarButton btnSpotlight = ViewBindings.findChildViewById(view, id);
            if (btnSpotlight == null) {
                break missingId;
            }

            id = R.id.btnText;
            ToolbarButton btnText = ViewBindings.findChildViewById(view, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            ToolbarButton btnUndo = ViewBindings.findChildViewById(view, id);
            if (btnUndo == null) {
                break missingId;
            }

            // From here on the declared local type changes from lookup to lookup, so each local
            // must match the class the layout uses for that id.
            id = R.id.cleanBtn;
            ZMCommonTextView cleanBtn = ViewBindings.findChildViewById(view, id);
            if (cleanBtn == null) {
                break missingId;
            }

            // The only ColorSelectedImage in the binding. A view with id colorImage of a different
            // class stops bind here with a ClassCastException.
            id = R.id.colorImage;
            ColorSelectedImage colorImage = ViewBindings.findChildViewById(view, id);
            if (colorImage == null) {
                break missingId;
            }

            id = R.id.colorIndicator;
            RelativeLayout colorIndicator = ViewBindings.findChildViewById(view, id);
            if (colorIndicator == null) {
                break missingId;
            }

            // The resource id is drawingTexttools, with a lowercase t, while the field is
            // drawingTextTools. The lookup must use the id exactly as the layout declares it.
            id = R.id.drawingTexttools;
            ConstraintLayout drawingTextTools = ViewBindings.findChildViewById(view, id);
            if (drawingTextTools == null) {
                break missingId;
            }

            // The resource id is all lowercase, drawingtools, although the field uses camel case.
            id = R.id.drawingtools;
            ZMToolbarLayout drawingTools = ViewBindings.findChildViewById(view, id);
            if (drawingTools == null) {
                break missingId;
            }

            id = R.id.editText;
            ZMDynamicEditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break missingId;
            }

            // Declared as HorizontalScrollView. Any other class carrying the id hsvCenterBtn fails
            // the implicit cast at this assignment.
            id = R.id.hsvCenterBtn;
            HorizontalScrollView hsvCenterBtn = ViewBindings.findChildViewById(view, id);
            if (hsvCenterBtn == null) {
                break missingId;
            }

            // The run of id_anno_text_ lookups starts here. Every one except the font-size seekbar
            // is a ZMCommonTextView, so apart from that seekbar these locals can be reordered in
            // the constructor call without a type error.
            id = R.id.id_anno_text_black;
            ZMCommonTextView annoTextBlack = ViewBindings.findChildViewById(view, id);
            if (annoTextBlack == null) {
                break missingId;
            }

            id = R.id.id_anno_text_blue;
            ZMCommonTextView annoTextBlue = ViewBindings.findChildViewById(view, id);
            if (annoTextBlue == null) {
                break missingId;
            }

            id = R.id.id_anno_text_bold;
            ZMCommonTextView annoTextBold = ViewBindings.findChildViewById(view, id);
            if (annoTextBold == null) {
                break missingId;
            }

            id = R.id.id_anno_text_font_size_seekbar;
            // This is the only SeekBar in the layout. A view with this id of any other class fails
            // at this assignment.
            SeekBar annoTextFontSizeSeekbar = ViewBindings.findChildViewById(view, id);
            if (annoTextFontSizeSeekbar == null) {
                break missingId;
            }

            id = R.id.id_anno_text_green;
            ZMCommonTextView annoTextGreen = ViewBindings.findChildViewById(view, id);
            if (annoTextGreen == null) {
                break missingId;
            }

            id = R.id.id_anno_text_italic;
            ZMCommonTextView annoTextItalic = ViewBindings.findChildViewById(view, id);
            if (annoTextItalic == null) {
                break missingId;
            }

            id = R.id.id_anno_text_red;
            ZMCommonTextView annoTextRed = ViewBindings.findChildViewById(view, id);
            if (annoTextRed == null) {
                break missingId;
            }

            id = R.id.id_anno_text_yellow;
            ZMCommonTextView annoTextYellow = ViewBindings.findChildViewById(view, id);
            if (annoTextYellow == null) {
                break missingId;
            }

            // The id_mobile_ lookups alternate between ZMCommonTextView and ZMImageButton, so a
            // mix-up here is caught by the compiler only when it crosses those two types.
            id = R.id.id_mobile_clean;
            ZMCommonTextView mobileClean = ViewBindings.findChildViewById(view, id);
            if (mobileClean == null) {
                break missingId;
            }

            id = R.id.id_mobile_close;
            ZMImageButton mobileClose = ViewBindings.findChildViewById(view, id);
            if (mobileClose == null) {
                break missingId;
            }

            id = R.id.id_mobile_more;
            ZMCommonTextView mobileMore = ViewBindings.findChildViewById(view, id);
            if (mobileMore == null) {
                break missingId;
            }

            id = R.id.id_mobile_redo;
            ZMImageButton mobileRedo = ViewBindings.findChildViewById(view, id);
            if (mobileRedo == null) {
                break missingId;
            }

            id = R.id.id_mobile_undo;
            ZMImageButton mobileUndo = ViewBindings.findChildViewById(view, id);
            if (mobileUndo == null) {
                break missingId;
            }

            id = R.id.id_wb_annotate_control_layout;
            // This container is a LinearLayout, unlike the other panels, which are
            // ConstraintLayout. The declared type must follow the layout's element.
            LinearLayout wbAnnotateControlLayout = ViewBindings.findChildViewById(view, id);
            if (wbAnnotateControlLayout == null) {
                break missingId;
            }

            // First of the id_wb_ lookups. The mix of ImageButton and ZMCommonTextView locals in
            // this run must mirror the element classes in the layout one for one.
            id = R.id.id_wb_autoShape;
            ImageButton wbAutoShape = ViewBindings.findChildViewById(view, id);
            if (wbAutoShape == null) {
                break missingId;
            }

            // The five id_wb_ colour lookups are scattered alphabetically through this run rather
            // than grouped, so adding a colour means placing it by id name to keep the order
            // consistent.
            id = R.id.id_wb_black_color;
            ZMCommonTextView wbBlackColor = ViewBindings.findChildViewById(view, id);
            if (wbBlackColor == null) {
                break missingId;
            }

            id = R.id.id_wb_blue_color;
            ZMCommonTextView wbBlueColor = ViewBindings.findChildViewById(view, id);
            if (wbBlueColor == null) {
                break missingId;
            }

            id = R.id.id_wb_erase;
            ZMCommonTextView wbErase = ViewBindings.findChildViewById(view, id);
            if (wbErase == null) {
                break missingId;
            }

            id = R.id.id_wb_extend;
            ZMCommonTextView wbExtend = ViewBindings.findChildViewById(view, id);
            if (wbExtend == null) {
                break missingId;
            }

            id = R.id.id_wb_green_color;
            ZMCommonTextView wbGreenColor = ViewBindings.findChildViewById(view, id);
            if (wbGreenColor == null) {
                break missingId;
            }

            // The resource id has a capital H, id_wb_Highlight. Resource ids are case-sensitive,
            // so the lookup must keep this spelling.
            id = R.id.id_wb_Highlight;
            ZMCommonTextView wbHighlight = ViewBindings.findChildViewById(view, id);
            if (wbHighlight == null) {
                break missingId;
            }

            id = R.id.id_wb_line;
            ImageButton wbLine = ViewBindings.findChildViewById(view, id);
            if (wbLine == null) {
                break missingId;
            }

            // The id id_wb_lineWidth mixes camel case into an underscore id, unlike neighbours
            // such as id_wb_black_color. Ids here must be copied from the layout rather than
            // inferred from a pattern.
            id = R.id.id_wb_lineWidth;
            ZMCommonTextView wbLineWidth = ViewBindings.findChildViewById(view, id);
            if (wbLineWidth == null) {
                break missingId;
            }

            id = R.id.id_wb_oval;
            ImageButton wbOval = ViewBindings.findChildViewById(view, id);
            if (wbOval == null) {
                break missingId;
            }

            id = R.id.id_wb_pen;
            ZMCommonTextView wbPen = ViewBindings.findChildViewById(view, id);
            if (wbPen == null) {
                break missingId;
            }

            // The resource id is spelled id_wb_rectange. The field name does not have to match it,
            // but the id must match the layout.
            id = R.id.id_wb_rectange;
            ImageButton wbRectangle = ViewBindings.findChildViewById(view, id);
            if (wbRectangle == null) {
                break missingId;
            }

            id = R.id.id_wb_red_color;
            ZMCommonTextView wbRedColor = ViewBindings.findChildViewById(view, id);
            if (wbRedColor == null) {
                break missingId;
            }

            id = R.id.id_wb_redo;
            ZMCommonTextView wbRedo = ViewBindings.findChildViewById(view, id);
            if (wbRedo == null) {
                break missingId;
            }

            // wbShrink and wbExtend are both ZMCommonTextView, so their two constructor arguments
            // could be swapped without a compile error.
            id = R.id.id_wb_shrink;
            ZMCommonTextView wbShrink = ViewBindings.findChildViewById(view, id);
            if (wbShrink == null) {
                break missingId;
            }

            // The resource id has a capital S, id_wb_Spotlight. Resource ids are case-sensitive,
            // so the lookup must keep this spelling.
            id = R.id.id_wb_Spotlight;
            ZMCommonTextView wbSpotlight = ViewBindings.findChildViewById(view, id);
            if (wbSpotlight == null) {
                break missingId;
            }

            id = R.id.id_wb_text;
            ZMCommonTextView wbText = ViewBindings.findChildViewById(view, id);
            if (wbText == null) {
                break missingId;
            }

            id = R.id.id_wb_undo;
            ZMCommonTextView wbUndo = ViewBindings.findChildViewById(view, id);
            if (wbUndo == null) {
                break missingId;
            }

            id = R.id.id_wb_yellow_color;
            ZMCommonTextView wbYellowColor = ViewBindings.findChildViewById(view, id);
            if (wbYellowColor == null) {
                break missingId;
            }

            // The placeholder views are plain View instances and are still required. Removing one
            // from the layout makes bind throw even though it has no behavior of its own.
            id = R.id.leftPlaceHolder;
            View leftPlaceHolder = ViewBindings.findChildViewById(view, id);
            if (leftPlaceHolder == null) {
                break missingId;
            }

            // From here on the ids are plain camel case with no id_ prefix, and they match their
            // field names except panelAnnotationLegalNotice.
            id = R.id.moreBtn;
            ZMCommonTextView moreBtn = ViewBindings.findChildViewById(view, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.newPageBtn;
            ZMCommonTextView newPageBtn = ViewBindings.findChildViewById(view, id);
            if (newPageBtn == null) {
                break missingId;
            }

            id = R.id.pageManagementBtn;
            ZMCommonTextView pageManagementBtn = ViewBindings.findChildViewById(view, id);
            if (pageManagementBtn == null) {
                break missingId;
            }

            // A ConstraintLayout among ZMCommonTextView lookups. Passing it to a ZMCommonTextView
            // parameter would not compile, so misplacing this one argument in the constructor call
            // is caught.
            id = R.id.pageManagementLayout;
            ConstraintLayout pageManagementLayout = ViewBindings.findChildViewById(view, id);
            if (pageManagementLayout == null) {
                break missingId;
            }

            id = R.id.pageNumTextView;
            ZMCommonTextView pageNumTextView = ViewBindings.findChildViewById(view, id);
            if (pageNumTextView == null) {
                break missingId;
            }

            // The resource id is spelled panelAnnotationLegelNotice. The field name differs from
            // it, so searching the layout for the field name will not find this view.
            id = R.id.panelAnnotationLegelNotice;
            ZmLegalNoticeAnnotationPanel panelAnnotationLegalNotice = ViewBindings.findChildViewById(view, id);
            if (panelAnnotationLegalNotice == null) {
                break missingId;
            }

            // Required just like leftPlaceHolder. Removing either placeholder from the layout
            // makes every bind fail, even though neither view is otherwise used in this code.
            id = R.id.rightPlaceHolder;
            View rightPlaceHolder = ViewBindings.findChildViewById(view, id);
            if (rightPlaceHolder == null) {
                break missingId;
            }

            // ImageButton extends ImageView, so an ImageButton with this id passes the implicit
            // cast and is stored in the ImageView field.
            id = R.id.shareEditBtn;
            ImageView shareEditBtn = ViewBindings.findChildViewById(view, id);
            if (shareEditBtn == null) {
                break missingId;
            }

            id = R.id.textALeft;
            ZMCommonTextView textALeft = ViewBindings.findChildViewById(view, id);
            if (textALeft == null) {
                break missingId;
            }

            // Final lookup. If it succeeds, every id has been found, and only the root cast in the
            // return below can still fail.
            id = R.id.textARight;
            ZMCommonTextView textARight = ViewBindings.findChildViewById(view, id);
            if (textARight == null) {
                // The label and the String local declared after the block share the name
                // missingId. Java keeps labels in a separate namespace from variables, so the two
                // do not clash.
                break missingId;
            }

            // The cast is the only check on the root's type, and it runs only after all child
            // lookups succeed. If the layout root is ever changed to another ViewGroup, this
            // throws ClassCastException instead of the missing-view error.
            return new ZmShareDrawViewBinding((ConstraintLayout) view, annoContentView, annoInputView,
                    annotateBar, annotateContent, annotatePanel, btnArrow, btnAutoLine, btnClear,
                    btnErase, btnHighlight, btnOval, btnPen, btnRectangle, btnRedo, btnSave, btnShape,
                    btnSpotlight, btnText, btnUndo, cleanBtn, colorImage, colorIndicator,
                    drawingTextTools, drawingTools, editText, hsvCenterBtn, annoTextBlack,
                    annoTextBlue, annoTextBold, annoTextFontSizeSeekbar, annoTextGreen,
                    annoTextItalic, annoTextRed, annoTextYellow, mobileClean, mobileClose,
                    mobileMore, mobileRedo, mobileUndo, wbAnnotateControlLayout, wbAutoShape,
                    wbBlackColor, wbBlueColor, wbErase, wbExtend, wbGreenColor, wbHighlight, wbLine,
                    wbLineWidth, wbOval, wbPen, wbRectangle, wbRedColor, wbRedo, wbShrink,
                    wbSpotlight, wbText, wbUndo, wbYellowColor, leftPlaceHolder, moreBtn,
                    newPageBtn, pageManagementBtn, pageManagementLayout, pageNumTextView,
                    panelAnnotationLegalNotice, rightPlaceHolder, shareEditBtn, textALeft, textARight);
        }
        // When several required views are missing, only the first in the order of the checks above
        // is reported. If annoContentView and textARight are both absent, the message names
        // annoContentView only. getResourceName yields the full package:id/name form, not the bare
        // id.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException rather than a null field. Callers
        // never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
