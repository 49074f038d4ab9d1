/*
 * Caches typed references to the seventy named children of the share drawing layout, plus its
 * root, so callers reach each view without repeated id searches. Both inflate overloads inflate
 * the layout unattached and pass the new root to bind. bind checks each id in a fixed order
 * through nested null tests, and only when every child is found does it cast the root and call the
 * private constructor. A missing child ends in a NullPointerException naming its id, while a child
 * or root of the wrong class ends in a ClassCastException.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.videobox.conference.ui.view.share.ZmNewLegalNoticeAnnotationPanel;
import com.belrozo.videobox.share.ColorSelectedImage;
import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynamicEditText;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

/**
 * This class holds direct references to the views of R.layout.zm_new_share_draw_view. Every field
 * is final and non-null once an instance exists, because the only construction path checks each
 * lookup first. The binding keeps no other state. It stays valid as long as the inflated hierarchy
 * it was built from is in use.
 */
public final class ZmNewShareDrawViewBinding implements ViewBinding {
    /**
     * Looked up first, so a layout lacking every expected child is reported as missing
     * annoContentView.
     */
    public final AnnoContentView annoContentView;
    public final AnnoInputView annoInputView;
    /**
     * Bound from the snake case id annotate_bar, unlike its camel case neighbours annotateContent
     * and annotatePanel.
     */
    public final ConstraintLayout annotateBar;
    public final ConstraintLayout annotateContent;
    public final ConstraintLayout annotatePanel;
    /**
     * First of fourteen ToolbarButton fields, btnArrow through btnUndo, which bind fills in the
     * same alphabetical order of id.
     */
    public final ToolbarButton btnArrow;
    public final ToolbarButton btnAutoLine;
    public final ToolbarButton btnClear;
    public final ToolbarButton btnErase;
    public final ToolbarButton btnHighlight;
    public final ToolbarButton btnOval;
    public final ToolbarButton btnPen;
    public final ToolbarButton btnRectangle;
    public final ToolbarButton btnRedo;
    public final ToolbarButton btnSave;
    public final ToolbarButton btnShape;
    public final ToolbarButton btnSpotlight;
    public final ToolbarButton btnText;
    public final ToolbarButton btnUndo;
    /**
     * A ZMCommonTextView held separately from the btnClear ToolbarButton; both ids must exist for
     * bind to succeed.
     */
    public final ZMCommonTextView cleanBtn;
    /**
     * Must be a ColorSelectedImage or a subclass at R.id.colorImage.
     */
    public final ColorSelectedImage colorImage;
    /**
     * The only RelativeLayout in the binding; the layout must keep that class, or a subclass, at
     * this id.
     */
    public final RelativeLayout colorIndicator;
    /**
     * The field is camel cased, while the id used in bind is not.
     */
    public final ConstraintLayout drawingTextTools;
    /**
     * The field is camel cased, while the id used in bind is all lower case.
     */
    public final ZMToolbarLayout drawingTools;
    /**
     * The only editable text view in the binding, typed ZMDynamicEditText rather than a plain
     * EditText.
     */
    public final ZMDynamicEditText editText;
    /**
     * The only HorizontalScrollView in the binding.
     */
    public final HorizontalScrollView hsvCenterBtn;
    /**
     * First of eight fields bound from the consecutive id_anno_text ids. For example,
     * id_anno_text_black fills idAnnoTextBlack.
     */
    public final ZMCommonTextView idAnnoTextBlack;
    public final ZMCommonTextView idAnnoTextBlue;
    public final ZMCommonTextView idAnnoTextBold;
    /**
     * This is the only SeekBar in the binding. It is looked up and cast like the text views, so
     * the layout must declare a SeekBar or a subclass at this id.
     */
    public final SeekBar idAnnoTextFontSizeSeekbar;
    public final ZMCommonTextView idAnnoTextGreen;
    public final ZMCommonTextView idAnnoTextItalic;
    public final ZMCommonTextView idAnnoTextRed;
    public final ZMCommonTextView idAnnoTextYellow;
    /**
     * The id_mobile group mixes types: clean and more are ZMCommonTextView, while close, redo and
     * undo are ZMImageButton.
     */
    public final ZMCommonTextView idMobileClean;
    /**
     * Typed ZMImageButton, so a plain ImageButton at id_mobile_close fails the cast.
     */
    public final ZMImageButton idMobileClose;
    public final ZMCommonTextView idMobileMore;
    public final ZMImageButton idMobileRedo;
    public final ZMImageButton idMobileUndo;
    /**
     * The only LinearLayout in the binding, bound from id_wb_annotate_control_layout.
     */
    public final LinearLayout idWbAnnotateControlLayout;
    /**
     * One of four plain ImageButton fields among the id_wb views, with idWbLine, idWbOval and
     * idWbRectangle; the rest of that group are ZMCommonTextView.
     */
    public final ImageButton idWbAutoShape;
    public final ZMCommonTextView idWbBlackColor;
    public final ZMCommonTextView idWbBlueColor;
    public final ZMCommonTextView idWbErase;
    public final ZMCommonTextView idWbExtend;
    public final ZMCommonTextView idWbGreenColor;
    public final ZMCommonTextView idWbHighlight;
    /**
     * A plain ImageButton, unlike idWbLineWidth just after it, which is a ZMCommonTextView.
     */
    public final ImageButton idWbLine;
    public final ZMCommonTextView idWbLineWidth;
    public final ImageButton idWbOval;
    public final ZMCommonTextView idWbPen;
    /**
     * The field name is spelled differently from its resource id. Renaming the field does not
     * change the id used in bind.
     */
    public final ImageButton idWbRectangle;
    public final ZMCommonTextView idWbRedColor;
    public final ZMCommonTextView idWbRedo;
    public final ZMCommonTextView idWbShrink;
    public final ZMCommonTextView idWbSpotlight;
    public final ZMCommonTextView idWbText;
    public final ZMCommonTextView idWbUndo;
    public final ZMCommonTextView idWbYellowColor;
    /**
     * The field is declared as plain View, so no type is assumed for this layout entry.
     */
    public final View leftPlaceHolder;
    /**
     * Separate from idMobileMore; the two are looked up under different ids and never share a
     * view.
     */
    public final ZMCommonTextView moreBtn;
    public final ZMCommonTextView newPageBtn;
    public final ZMCommonTextView pageManagementBtn;
    /**
     * One of five ConstraintLayout children, with annotateBar, annotateContent, annotatePanel and
     * drawingTextTools. Since these share a type, a swap among them compiles without complaint.
     */
    public final ConstraintLayout pageManagementLayout;
    /**
     * Bound from R.id.pageNumTextView and typed ZMCommonTextView like most text views here.
     */
    public final ZMCommonTextView pageNumTextView;
    /**
     * The field name is spelled differently from its resource id. The id spelling used in bind
     * must be kept as the layout declares it.
     */
    public final ZmNewLegalNoticeAnnotationPanel panelAnnotationLegalNotice;
    /**
     * The root is private and reachable only through getRoot. It is the same object that was
     * handed to bind, not a copy or a new inflation.
     */
    private final ConstraintLayout rootView;
    /**
     * The field is declared as plain View, for the same reason as leftPlaceHolder.
     */
    public final View rightPlaceHolder;
    /**
     * The only ImageView field; the cast accepts any ImageView subclass, ImageButton included.
     */
    public final ImageView shareEditBtn;
    public final ZMCommonTextView textALeft;
    /**
     * Filled by the last lookup in bind, so it is reported as missing only when every earlier
     * child exists.
     */
    public final ZMCommonTextView textARight;

    /**
     * The constructor is private, so bind is the only way to build an instance, and it checks
     * every view first. Adding a view means changing four places that must agree: the field, this
     * parameter list, a lookup in bind, and the argument list of the final constructor call.
     */
    private ZmNewShareDrawViewBinding(ConstraintLayout rootView2, AnnoContentView annoContentView2, AnnoInputView annoInputView2, ConstraintLayout annotateBar2, ConstraintLayout annotateContent2, ConstraintLayout annotatePanel2, ToolbarButton btnArrow2, ToolbarButton btnAutoLine2, ToolbarButton btnClear2, ToolbarButton btnErase2, ToolbarButton btnHighlight2, ToolbarButton btnOval2, ToolbarButton btnPen2, ToolbarButton btnRectangle2, ToolbarButton btnRedo2, ToolbarButton btnSave2, ToolbarButton btnShape2, ToolbarButton btnSpotlight2, ToolbarButton btnText2, ToolbarButton btnUndo2, ZMCommonTextView cleanBtn2, ColorSelectedImage colorImage2, RelativeLayout colorIndicator2, ConstraintLayout drawingTextTools2, ZMToolbarLayout drawingTools2, ZMDynamicEditText editText2, HorizontalScrollView hsvCenterBtn2, ZMCommonTextView idAnnoTextBlack2, ZMCommonTextView idAnnoTextBlue2, ZMCommonTextView idAnnoTextBold2, SeekBar idAnnoTextFontSizeSeekbar2, ZMCommonTextView idAnnoTextGreen2, ZMCommonTextView idAnnoTextItalic2, ZMCommonTextView idAnnoTextRed2, ZMCommonTextView idAnnoTextYellow2, ZMCommonTextView idMobileClean2, ZMImageButton idMobileClose2, ZMCommonTextView idMobileMore2, ZMImageButton idMobileRedo2, ZMImageButton idMobileUndo2, LinearLayout idWbAnnotateControlLayout2, ImageButton idWbAutoShape2, ZMCommonTextView idWbBlackColor2, ZMCommonTextView idWbBlueColor2, ZMCommonTextView idWbErase2, ZMCommonTextView idWbExtend2, ZMCommonTextView idWbGreenColor2, ZMCommonTextView idWbHighlight2, ImageButton idWbLine2, ZMCommonTextView idWbLineWidth2, ImageButton idWbOval2, ZMCommonTextView idWbPen2, ImageButton idWbRectangle2, ZMCommonTextView idWbRedColor2, ZMCommonTextView idWbRedo2, ZMCommonTextView idWbShrink2, ZMCommonTextView idWbSpotlight2, ZMCommonTextView idWbText2, ZMCommonTextView idWbUndo2, ZMCommonTextView idWbYellowColor2, View leftPlaceHolder2, ZMCommonTextView moreBtn2, ZMCommonTextView newPageBtn2, ZMCommonTextView pageManagementBtn2, ConstraintLayout pageManagementLayout2, ZMCommonTextView pageNumTextView2, ZmNewLegalNoticeAnnotationPanel panelAnnotationLegalNotice2, View rightPlaceHolder2, ImageView shareEditBtn2, ZMCommonTextView textALeft2, ZMCommonTextView textARight2) {
        // Parameters are stored without any null check or copy, so the non-null guarantee rests on
        // bind being the only caller.
        this.rootView = rootView2;
        this.annoContentView = annoContentView2;
        this.annoInputView = annoInputView2;
        this.annotateBar = annotateBar2;
        this.annotateContent = annotateContent2;
        this.annotatePanel = annotatePanel2;
        this.btnArrow = btnArrow2;
        this.btnAutoLine = btnAutoLine2;
        this.btnClear = btnClear2;
        this.btnErase = btnErase2;
        this.btnHighlight = btnHighlight2;
        this.btnOval = btnOval2;
        this.btnPen = btnPen2;
        this.btnRectangle = btnRectangle2;
        this.btnRedo = btnRedo2;
        this.btnSave = btnSave2;
        this.btnShape = btnShape2;
        this.btnSpotlight = btnSpotlight2;
        this.btnText = btnText2;
        this.btnUndo = btnUndo2;
        this.cleanBtn = cleanBtn2;
        this.colorImage = colorImage2;
        this.colorIndicator = colorIndicator2;
        this.drawingTextTools = drawingTextTools2;
        this.drawingTools = drawingTools2;
        this.editText = editText2;
        this.hsvCenterBtn = hsvCenterBtn2;
        this.idAnnoTextBlack = idAnnoTextBlack2;
        this.idAnnoTextBlue = idAnnoTextBlue2;
        this.idAnnoTextBold = idAnnoTextBold2;
        // The SeekBar is stored as bind found it; no listener or range is set up by the binding.
        this.idAnnoTextFontSizeSeekbar = idAnnoTextFontSizeSeekbar2;
        this.idAnnoTextGreen = idAnnoTextGreen2;
        this.idAnnoTextItalic = idAnnoTextItalic2;
        this.idAnnoTextRed = idAnnoTextRed2;
        this.idAnnoTextYellow = idAnnoTextYellow2;
        this.idMobileClean = idMobileClean2;
        this.idMobileClose = idMobileClose2;
        this.idMobileMore = idMobileMore2;
        this.idMobileRedo = idMobileRedo2;
        this.idMobileUndo = idMobileUndo2;
        this.idWbAnnotateControlLayout = idWbAnnotateControlLayout2;
        this.idWbAutoShape = idWbAutoShape2;
        this.idWbBlackColor = idWbBlackColor2;
        this.idWbBlueColor = idWbBlueColor2;
        this.idWbErase = idWbErase2;
        this.idWbExtend = idWbExtend2;
        this.idWbGreenColor = idWbGreenColor2;
        this.idWbHighlight = idWbHighlight2;
        this.idWbLine = idWbLine2;
        this.idWbLineWidth = idWbLineWidth2;
        this.idWbOval = idWbOval2;
        this.idWbPen = idWbPen2;
        this.idWbRectangle = idWbRectangle2;
        this.idWbRedColor = idWbRedColor2;
        this.idWbRedo = idWbRedo2;
        this.idWbShrink = idWbShrink2;
        this.idWbSpotlight = idWbSpotlight2;
        this.idWbText = idWbText2;
        this.idWbUndo = idWbUndo2;
        this.idWbYellowColor = idWbYellowColor2;
        this.leftPlaceHolder = leftPlaceHolder2;
        this.moreBtn = moreBtn2;
        this.newPageBtn = newPageBtn2;
        this.pageManagementBtn = pageManagementBtn2;
        this.pageManagementLayout = pageManagementLayout2;
        this.pageNumTextView = pageNumTextView2;
        this.panelAnnotationLegalNotice = panelAnnotationLegalNotice2;
        this.rightPlaceHolder = rightPlaceHolder2;
        this.shareEditBtn = shareEditBtn2;
        this.textALeft = textALeft2;
        this.textARight = textARight2;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Return type ConstraintLayout narrows the interface's return type. This matches the cast
        // made in bind. When inflate was called with attachToParent true, this view is already a
        // child of that parent.
        return this.rootView;
    }

    public static ZmNewShareDrawViewBinding inflate(LayoutInflater inflater) {
        // The parent is null here, so the root's own layout_* attributes produce no LayoutParams.
        // Whoever later adds the root to a container supplies those. The result is never attached
        // to anything.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. attachToParent false with a null parent
     * behaves like the one-argument overload. In every case the returned binding's root is the
     * freshly inflated view.
     */
    public static ZmNewShareDrawViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, even when the caller asked to
        // attach. With true, LayoutInflater.inflate returns the parent instead of the new root,
        // and bind would then search the wrong view. The parent is still passed so the root's
        // layout_* attributes become LayoutParams that fit that parent type.
        View root = inflater.inflate(R.layout.zm_new_share_draw_view, parent, false);
        if (attachToParent) {
            // The root is added to the parent before bind runs. If bind then throws for a missing
            // child, the root stays attached to the parent. A null parent with attachToParent true
            // fails here with a NullPointerException before any lookup happens.
            parent.addView(root);
        }
        // bind receives the inflated root itself, not the parent. The child searches then start
        // from the layout's own top-level view.
        return bind(root);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    public static ZmNewShareDrawViewBinding bind(View rootView2) {
        // The single id variable is overwritten before each lookup. When a lookup returns null,
        // control falls through every enclosing if to the throw, and id still holds the id that
        // failed. The order of these lookups therefore decides which view is reported when several
        // are missing. Only the first missing one in this sequence is named.
        int id = R.id.annoContentView;
        // The cast applies only when a view with this id exists. A child with the right id but a
        // different class causes a ClassCastException here, not the NullPointerException below.
        // The search covers the descendants of rootView2, not rootView2 itself.
        AnnoContentView annoContentView2 = (AnnoContentView) ViewBindings.findChildViewById(rootView2, id);
        // A null at any level skips every later lookup, so the views after the first missing one
        // are never searched.
        if (annoContentView2 != null) {
            // Searched only after annoContentView has been found.
            id = R.id.annoInputView;
            AnnoInputView annoInputView2 = (AnnoInputView) ViewBindings.findChildViewById(rootView2, id);
            if (annoInputView2 != null) {
                // The snake case id has to match the layout even though the field is camel cased
                // as annotateBar.
                id = R.id.annotate_bar;
                ConstraintLayout annotateBar2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                if (annotateBar2 != null) {
                    // annotateContent and annotatePanel are both ConstraintLayouts looked up back
                    // to back. No cast can tell them apart, so each id must stay on its own view.
                    id = R.id.annotateContent;
                    ConstraintLayout annotateContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (annotateContent2 != null) {
                        id = R.id.annotatePanel;
                        ConstraintLayout annotatePanel2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (annotatePanel2 != null) {
                            // From here to btnUndo every result is cast to ToolbarButton, so any
                            // toolbar id that holds a different view class fails here.
                            id = R.id.btnArrow;
                            ToolbarButton btnArrow2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                            if (btnArrow2 != null) {
                                id = R.id.btnAutoLine;
                                ToolbarButton btnAutoLine2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                if (btnAutoLine2 != null) {
                                    id = R.id.btnClear;
                                    ToolbarButton btnClear2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                    if (btnClear2 != null) {
                                        id = R.id.btnErase;
                                        ToolbarButton btnErase2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                        if (btnErase2 != null) {
                                            id = R.id.btnHighlight;
                                            ToolbarButton btnHighlight2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                            if (btnHighlight2 != null) {
                                                id = R.id.btnOval;
                                                ToolbarButton btnOval2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                if (btnOval2 != null) {
                                                    id = R.id.btnPen;
                                                    ToolbarButton btnPen2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                    if (btnPen2 != null) {
                                                        id = R.id.btnRectangle;
                                                        ToolbarButton btnRectangle2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                        if (btnRectangle2 != null) {
                                                            id = R.id.btnRedo;
                                                            ToolbarButton btnRedo2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                            if (btnRedo2 != null) {
                                                                // For example, a layout missing both btnSave and
                                                                // editText reports btnSave, because btnSave comes
                                                                // earlier in this sequence.
                                                                id = R.id.btnSave;
                                                                ToolbarButton btnSave2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                                if (btnSave2 != null) {
                                                                    id = R.id.btnShape;
                                                                    ToolbarButton btnShape2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (btnShape2 != null) {
                                                                        id = R.id.btnSpotlight;
                                                                        ToolbarButton btnSpotlight2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (btnSpotlight2 != null) {
                                                                            id = R.id.btnText;
                                                                            ToolbarButton btnText2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (btnText2 != null) {
                                                                                id = R.id.btnUndo;
                                                                                ToolbarButton btnUndo2 = (ToolbarButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (btnUndo2 != null) {
                                                                                    // Looked up under its own id, apart from btnClear
                                                                                    // above; a layout with only one of the two fails
                                                                                    // bind.
                                                                                    id = R.id.cleanBtn;
                                                                                    ZMCommonTextView cleanBtn2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (cleanBtn2 != null) {
                                                                                        // A view at this id that is not a ColorSelectedImage
                                                                                        // fails with ClassCastException before
                                                                                        // colorIndicator is searched.
                                                                                        id = R.id.colorImage;
                                                                                        ColorSelectedImage colorImage2 = (ColorSelectedImage) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (colorImage2 != null) {
                                                                                            // Cast to RelativeLayout, so a layout that changes
                                                                                            // this container to another ViewGroup fails here.
                                                                                            id = R.id.colorIndicator;
                                                                                            RelativeLayout colorIndicator2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (colorIndicator2 != null) {
                                                                                                // The resource name is cased differently from the
                                                                                                // field name. The lookup has to use the layout's
                                                                                                // spelling, so renaming the field does not touch
                                                                                                // this line, and renaming the id means renaming it
                                                                                                // in the layout too.
                                                                                                id = R.id.drawingTexttools;
                                                                                                ConstraintLayout drawingTextTools2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (drawingTextTools2 != null) {
                                                                                                    // The id is all lower case while the field is camel
                                                                                                    // case. Only the id has to match the layout.
                                                                                                    id = R.id.drawingtools;
                                                                                                    ZMToolbarLayout drawingTools2 = (ZMToolbarLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (drawingTools2 != null) {
                                                                                                        // The cast needs ZMDynamicEditText or a subclass; a
                                                                                                        // framework EditText at this id fails.
                                                                                                        id = R.id.editText;
                                                                                                        ZMDynamicEditText editText2 = (ZMDynamicEditText) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (editText2 != null) {
                                                                                                            // The cast needs a HorizontalScrollView or a
                                                                                                            // subclass at this id.
                                                                                                            id = R.id.hsvCenterBtn;
                                                                                                            HorizontalScrollView hsvCenterBtn2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (hsvCenterBtn2 != null) {
                                                                                                                // The eight id_anno_text lookups run in a row,
                                                                                                                // ordered black, blue, bold, font size seekbar,
                                                                                                                // green, italic, red and yellow.
                                                                                                                id = R.id.id_anno_text_black;
                                                                                                                ZMCommonTextView idAnnoTextBlack2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (idAnnoTextBlack2 != null) {
                                                                                                                    id = R.id.id_anno_text_blue;
                                                                                                                    ZMCommonTextView idAnnoTextBlue2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (idAnnoTextBlue2 != null) {
                                                                                                                        id = R.id.id_anno_text_bold;
                                                                                                                        ZMCommonTextView idAnnoTextBold2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                        if (idAnnoTextBold2 != null) {
                                                                                                                            id = R.id.id_anno_text_font_size_seekbar;
                                                                                                                            SeekBar idAnnoTextFontSizeSeekbar2 = (SeekBar) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                            if (idAnnoTextFontSizeSeekbar2 != null) {
                                                                                                                                id = R.id.id_anno_text_green;
                                                                                                                                ZMCommonTextView idAnnoTextGreen2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                if (idAnnoTextGreen2 != null) {
                                                                                                                                    id = R.id.id_anno_text_italic;
                                                                                                                                    ZMCommonTextView idAnnoTextItalic2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                    if (idAnnoTextItalic2 != null) {
                                                                                                                                        id = R.id.id_anno_text_red;
                                                                                                                                        ZMCommonTextView idAnnoTextRed2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                        if (idAnnoTextRed2 != null) {
                                                                                                                                            id = R.id.id_anno_text_yellow;
                                                                                                                                            ZMCommonTextView idAnnoTextYellow2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                            if (idAnnoTextYellow2 != null) {
                                                                                                                                                // First of the five id_mobile lookups; the next
                                                                                                                                                // three alternate between ZMImageButton and
                                                                                                                                                // ZMCommonTextView casts.
                                                                                                                                                id = R.id.id_mobile_clean;
                                                                                                                                                ZMCommonTextView idMobileClean2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                if (idMobileClean2 != null) {
                                                                                                                                                    // Cast to ZMImageButton, while id_mobile_clean just
                                                                                                                                                    // before it is a text view.
                                                                                                                                                    id = R.id.id_mobile_close;
                                                                                                                                                    ZMImageButton idMobileClose2 = (ZMImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                    if (idMobileClose2 != null) {
                                                                                                                                                        id = R.id.id_mobile_more;
                                                                                                                                                        ZMCommonTextView idMobileMore2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                        if (idMobileMore2 != null) {
                                                                                                                                                            id = R.id.id_mobile_redo;
                                                                                                                                                            ZMImageButton idMobileRedo2 = (ZMImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                            if (idMobileRedo2 != null) {
                                                                                                                                                                id = R.id.id_mobile_undo;
                                                                                                                                                                ZMImageButton idMobileUndo2 = (ZMImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                if (idMobileUndo2 != null) {
                                                                                                                                                                    // The only LinearLayout cast in bind.
                                                                                                                                                                    id = R.id.id_wb_annotate_control_layout;
                                                                                                                                                                    LinearLayout idWbAnnotateControlLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                    if (idWbAnnotateControlLayout2 != null) {
                                                                                                                                                                        // The resource name uses a camel case entry, unlike
                                                                                                                                                                        // its snake case neighbours. Keep it exactly as the
                                                                                                                                                                        // layout declares it.
                                                                                                                                                                        id = R.id.id_wb_autoShape;
                                                                                                                                                                        ImageButton idWbAutoShape2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                        if (idWbAutoShape2 != null) {
                                                                                                                                                                            // The id_wb colour lookups are not contiguous:
                                                                                                                                                                            // black, blue and green come before red and yellow,
                                                                                                                                                                            // with other controls in between.
                                                                                                                                                                            id = R.id.id_wb_black_color;
                                                                                                                                                                            ZMCommonTextView idWbBlackColor2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                            if (idWbBlackColor2 != null) {
                                                                                                                                                                                id = R.id.id_wb_blue_color;
                                                                                                                                                                                ZMCommonTextView idWbBlueColor2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                if (idWbBlueColor2 != null) {
                                                                                                                                                                                    id = R.id.id_wb_erase;
                                                                                                                                                                                    ZMCommonTextView idWbErase2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                    if (idWbErase2 != null) {
                                                                                                                                                                                        // id_wb_extend and id_wb_shrink are separate
                                                                                                                                                                                        // lookups, so both must be present for bind to
                                                                                                                                                                                        // succeed.
                                                                                                                                                                                        id = R.id.id_wb_extend;
                                                                                                                                                                                        ZMCommonTextView idWbExtend2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                        if (idWbExtend2 != null) {
                                                                                                                                                                                            id = R.id.id_wb_green_color;
                                                                                                                                                                                            ZMCommonTextView idWbGreenColor2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                            if (idWbGreenColor2 != null) {
                                                                                                                                                                                                // The resource name uses a capital letter inside the
                                                                                                                                                                                                // entry, unlike most ids here. The lookup must keep
                                                                                                                                                                                                // that exact casing to match the layout.
                                                                                                                                                                                                id = R.id.id_wb_Highlight;
                                                                                                                                                                                                ZMCommonTextView idWbHighlight2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                if (idWbHighlight2 != null) {
                                                                                                                                                                                                    // Cast to a plain ImageButton, so ZMImageButton or
                                                                                                                                                                                                    // any other ImageButton subclass is accepted here.
                                                                                                                                                                                                    id = R.id.id_wb_line;
                                                                                                                                                                                                    ImageButton idWbLine2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                    if (idWbLine2 != null) {
                                                                                                                                                                                                        // The resource name uses a camel case entry, unlike
                                                                                                                                                                                                        // its snake case neighbours. The spelling must
                                                                                                                                                                                                        // follow the layout, not the field.
                                                                                                                                                                                                        id = R.id.id_wb_lineWidth;
                                                                                                                                                                                                        ZMCommonTextView idWbLineWidth2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                        if (idWbLineWidth2 != null) {
                                                                                                                                                                                                            // Another plain ImageButton cast, like id_wb_line
                                                                                                                                                                                                            // and id_wb_autoShape.
                                                                                                                                                                                                            id = R.id.id_wb_oval;
                                                                                                                                                                                                            ImageButton idWbOval2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                            if (idWbOval2 != null) {
                                                                                                                                                                                                                id = R.id.id_wb_pen;
                                                                                                                                                                                                                ZMCommonTextView idWbPen2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                if (idWbPen2 != null) {
                                                                                                                                                                                                                    // The resource name is spelled differently from the
                                                                                                                                                                                                                    // field name idWbRectangle. Keep the id exactly as
                                                                                                                                                                                                                    // the layout declares it, or this lookup returns
                                                                                                                                                                                                                    // null and bind throws for this id.
                                                                                                                                                                                                                    id = R.id.id_wb_rectange;
                                                                                                                                                                                                                    ImageButton idWbRectangle2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                    if (idWbRectangle2 != null) {
                                                                                                                                                                                                                        id = R.id.id_wb_red_color;
                                                                                                                                                                                                                        ZMCommonTextView idWbRedColor2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                        if (idWbRedColor2 != null) {
                                                                                                                                                                                                                            id = R.id.id_wb_redo;
                                                                                                                                                                                                                            ZMCommonTextView idWbRedo2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                            if (idWbRedo2 != null) {
                                                                                                                                                                                                                                id = R.id.id_wb_shrink;
                                                                                                                                                                                                                                ZMCommonTextView idWbShrink2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                if (idWbShrink2 != null) {
                                                                                                                                                                                                                                    // The resource name keeps a capital letter inside
                                                                                                                                                                                                                                    // the entry. Id lookups are case sensitive, so it
                                                                                                                                                                                                                                    // must stay as the layout declares it.
                                                                                                                                                                                                                                    id = R.id.id_wb_Spotlight;
                                                                                                                                                                                                                                    ZMCommonTextView idWbSpotlight2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                    if (idWbSpotlight2 != null) {
                                                                                                                                                                                                                                        // id_wb_text is a ZMCommonTextView and is separate
                                                                                                                                                                                                                                        // from the btnText ToolbarButton found earlier.
                                                                                                                                                                                                                                        id = R.id.id_wb_text;
                                                                                                                                                                                                                                        ZMCommonTextView idWbText2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                        if (idWbText2 != null) {
                                                                                                                                                                                                                                            id = R.id.id_wb_undo;
                                                                                                                                                                                                                                            ZMCommonTextView idWbUndo2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                            if (idWbUndo2 != null) {
                                                                                                                                                                                                                                                id = R.id.id_wb_yellow_color;
                                                                                                                                                                                                                                                ZMCommonTextView idWbYellowColor2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                if (idWbYellowColor2 != null) {
                                                                                                                                                                                                                                                    id = R.id.leftPlaceHolder;
                                                                                                                                                                                                                                                    // No cast is applied here, so the layout may put any
                                                                                                                                                                                                                                                    // view class at this id. Only the absence of the id
                                                                                                                                                                                                                                                    // makes bind fail.
                                                                                                                                                                                                                                                    View leftPlaceHolder2 = ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                    if (leftPlaceHolder2 != null) {
                                                                                                                                                                                                                                                        // moreBtn is searched separately from
                                                                                                                                                                                                                                                        // id_mobile_more; both must exist.
                                                                                                                                                                                                                                                        id = R.id.moreBtn;
                                                                                                                                                                                                                                                        ZMCommonTextView moreBtn2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                        if (moreBtn2 != null) {
                                                                                                                                                                                                                                                            // newPageBtn and pageManagementBtn are both
                                                                                                                                                                                                                                                            // ZMCommonTextView, so a swap between them would go
                                                                                                                                                                                                                                                            // unnoticed by any cast.
                                                                                                                                                                                                                                                            id = R.id.newPageBtn;
                                                                                                                                                                                                                                                            ZMCommonTextView newPageBtn2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                            if (newPageBtn2 != null) {
                                                                                                                                                                                                                                                                id = R.id.pageManagementBtn;
                                                                                                                                                                                                                                                                ZMCommonTextView pageManagementBtn2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                if (pageManagementBtn2 != null) {
                                                                                                                                                                                                                                                                    // Last of the five ConstraintLayout child lookups.
                                                                                                                                                                                                                                                                    id = R.id.pageManagementLayout;
                                                                                                                                                                                                                                                                    ConstraintLayout pageManagementLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                    if (pageManagementLayout2 != null) {
                                                                                                                                                                                                                                                                        id = R.id.pageNumTextView;
                                                                                                                                                                                                                                                                        ZMCommonTextView pageNumTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                        if (pageNumTextView2 != null) {
                                                                                                                                                                                                                                                                            // The resource name is spelled differently from the
                                                                                                                                                                                                                                                                            // field name panelAnnotationLegalNotice. The id must
                                                                                                                                                                                                                                                                            // stay in step with the layout, not with the field.
                                                                                                                                                                                                                                                                            id = R.id.panelAnnotationLegelNotice;
                                                                                                                                                                                                                                                                            ZmNewLegalNoticeAnnotationPanel panelAnnotationLegalNotice2 = (ZmNewLegalNoticeAnnotationPanel) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                            if (panelAnnotationLegalNotice2 != null) {
                                                                                                                                                                                                                                                                                id = R.id.rightPlaceHolder;
                                                                                                                                                                                                                                                                                // As with leftPlaceHolder, the result stays a plain
                                                                                                                                                                                                                                                                                // View, so changing the view class in the layout
                                                                                                                                                                                                                                                                                // cannot cause a cast failure here.
                                                                                                                                                                                                                                                                                View rightPlaceHolder2 = ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                if (rightPlaceHolder2 != null) {
                                                                                                                                                                                                                                                                                    // The cast to ImageView also accepts an ImageButton
                                                                                                                                                                                                                                                                                    // at this id.
                                                                                                                                                                                                                                                                                    id = R.id.shareEditBtn;
                                                                                                                                                                                                                                                                                    ImageView shareEditBtn2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                    if (shareEditBtn2 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.textALeft;
                                                                                                                                                                                                                                                                                        ZMCommonTextView textALeft2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                        if (textALeft2 != null) {
                                                                                                                                                                                                                                                                                            // For example, a layout with every child except
                                                                                                                                                                                                                                                                                            // textARight passes 69 lookups and then fails,
                                                                                                                                                                                                                                                                                            // naming textARight.
                                                                                                                                                                                                                                                                                            id = R.id.textARight;
                                                                                                                                                                                                                                                                                            ZMCommonTextView textARight2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                                                                                                                                                                                            // This is the last of the lookups. Any null before
                                                                                                                                                                                                                                                                                            // here skips the constructor entirely and reaches
                                                                                                                                                                                                                                                                                            // the throw with id set to the failing view.
                                                                                                                                                                                                                                                                                            if (textARight2 != null) {
                                                                                                                                                                                                                                                                                                // This call runs only after all 71 lookups are
                                                                                                                                                                                                                                                                                                // non-null, so every field of a constructed binding
                                                                                                                                                                                                                                                                                                // is non-null. The root is cast to ConstraintLayout
                                                                                                                                                                                                                                                                                                // only at this point. A root of another class passes
                                                                                                                                                                                                                                                                                                // all child checks and then fails here with a
                                                                                                                                                                                                                                                                                                // ClassCastException. Many arguments share a type,
                                                                                                                                                                                                                                                                                                // such as the ToolbarButton and ZMCommonTextView
                                                                                                                                                                                                                                                                                                // groups. Swapping two of them still compiles but
                                                                                                                                                                                                                                                                                                // binds the wrong view, so the order must match the
                                                                                                                                                                                                                                                                                                // constructor.
                                                                                                                                                                                                                                                                                                return new ZmNewShareDrawViewBinding((ConstraintLayout) rootView2, annoContentView2, annoInputView2, annotateBar2, annotateContent2, annotatePanel2, btnArrow2, btnAutoLine2, btnClear2, btnErase2, btnHighlight2, btnOval2, btnPen2, btnRectangle2, btnRedo2, btnSave2, btnShape2, btnSpotlight2, btnText2, btnUndo2, cleanBtn2, colorImage2, colorIndicator2, drawingTextTools2, drawingTools2, editText2, hsvCenterBtn2, idAnnoTextBlack2, idAnnoTextBlue2, idAnnoTextBold2, idAnnoTextFontSizeSeekbar2, idAnnoTextGreen2, idAnnoTextItalic2, idAnnoTextRed2, idAnnoTextYellow2, idMobileClean2, idMobileClose2, idMobileMore2, idMobileRedo2, idMobileUndo2, idWbAnnotateControlLayout2, idWbAutoShape2, idWbBlackColor2, idWbBlueColor2, idWbErase2, idWbExtend2, idWbGreenColor2, idWbHighlight2, idWbLine2, idWbLineWidth2, idWbOval2, idWbPen2, idWbRectangle2, idWbRedColor2, idWbRedo2, idWbShrink2, idWbSpotlight2, idWbText2, idWbUndo2, idWbYellowColor2, leftPlaceHolder2, moreBtn2, newPageBtn2, pageManagementBtn2, pageManagementLayout2, pageNumTextView2, panelAnnotationLegalNotice2, rightPlaceHolder2, shareEditBtn2, textALeft2, textARight2);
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
        // The message carries the full resource name, in the form "package:id/entry". For example,
        // a layout without annoContentView produces "Missing required view with ID:
        // <package>:id/annoContentView". Callers that catch other exception types will not see
        // this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
