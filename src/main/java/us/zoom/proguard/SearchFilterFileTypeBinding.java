/*
 * Binds the views of one inflated layout to typed fields in a single pass. inflate() builds
 * R.layout.zm_mm_search_filter_file_type_fragment and hands its root to bind(). bind() looks up
 * twenty-one child views by ID and passes them, with the root, to the private constructor only
 * when every lookup succeeds. A missing view stops binding with a NullPointerException that names
 * that ID, so a caller gets either a fully filled binding or none.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class SearchFilterFileTypeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root is private and read only through getRoot(), while the child views are public final
     * fields that the constructor sets once.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * btnBack is the only field typed as ImageButton, and the eight img fields are ImageViews.
     */
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageView imgAllType;
    @NonNull
    public final ImageView imgDocument;
    @NonNull
    public final ImageView imgImage;
    @NonNull
    public final ImageView imgOther;
    @NonNull
    public final ImageView imgPresentation;
    @NonNull
    public final ImageView imgSpreadSheet;
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final ImageView imgWhiteboard;
    @NonNull
    public final LinearLayout panelAllType;
    @NonNull
    public final LinearLayout panelDocument;
    @NonNull
    public final LinearLayout panelImage;
    @NonNull
    public final LinearLayout panelOther;
    @NonNull
    public final LinearLayout panelPresentation;
    @NonNull
    public final LinearLayout panelSpreadSheet;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * bind() casts the view found for this ID to ZMSettingsLayout, so the layout must declare that
     * class or a subclass of it here.
     */
    @NonNull
    public final ZMSettingsLayout panelTurnOnNotification;
    @NonNull
    public final LinearLayout panelVideo;
    @NonNull
    public final LinearLayout panelWhiteboard;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * viewRight is held as a plain View, so bind() accepts any view class for this ID without a
     * cast.
     */
    @NonNull
    public final View viewRight;

    /**
     * The arguments are positional and map one-to-one onto the fields in declaration order. The
     * panel layouts arrive as panelAllType to panelWhiteboard, with the title bar and settings
     * layout between them, so reordering them silently binds the wrong views.
     */
    private SearchFilterFileTypeBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull ImageView imageView, @NonNull ImageView imgDocument, @NonNull ImageView imgImage, @NonNull ImageView imgOther, @NonNull ImageView imgPresentation, @NonNull ImageView imgSpreadSheet, @NonNull ImageView imgVideo, @NonNull ImageView imgWhiteboard, @NonNull LinearLayout panelAllType, @NonNull LinearLayout panelDocument, @NonNull LinearLayout panelImage, @NonNull LinearLayout panelOther, @NonNull LinearLayout panelPresentation, @NonNull LinearLayout panelSpreadSheet, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMSettingsLayout zMSettingsLayout, @NonNull LinearLayout panelVideo, @NonNull LinearLayout panelWhiteboard, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView, @NonNull View view) {
        // rootView receives the first argument, which is the bound root and not one of the child
        // views that were looked up.
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.imgAllType = imageView;
        this.imgDocument = imgDocument;
        this.imgImage = imgImage;
        this.imgOther = imgOther;
        this.imgPresentation = imgPresentation;
        this.imgSpreadSheet = imgSpreadSheet;
        this.imgVideo = imgVideo;
        this.imgWhiteboard = imgWhiteboard;
        this.panelAllType = panelAllType;
        this.panelDocument = panelDocument;
        this.panelImage = panelImage;
        this.panelOther = panelOther;
        this.panelPresentation = panelPresentation;
        this.panelSpreadSheet = panelSpreadSheet;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelTurnOnNotification = zMSettingsLayout;
        this.panelVideo = panelVideo;
        this.panelWhiteboard = panelWhiteboard;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = view;
    }

    /**
     * Inflating with a null parent gives the root no LayoutParams from its XML layout_ attributes,
     * and the result is not attached anywhere.
     */
    public static SearchFilterFileTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflation always passes attachToRoot=false and attaches manually when attachToParent is true, so bind()
     * receives the layout root rather than the parent. When attachToParent is true, viewGroup must be non-null,
     * otherwise addView throws.
     */
    public static SearchFilterFileTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup as parent while attachToRoot is false lets the inflater build
        // LayoutParams for the root from the parent's type without adding it yet.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_search_filter_file_type_fragment, viewGroup, false);
        if (attachToParent) {
            // addView uses the LayoutParams set during inflation, so the root keeps its XML sizing
            // inside viewGroup.
            viewGroup.addView(inflate);
        }
        // bind() runs after any addView, so when binding fails the inflated view is still attached
        // to viewGroup.
        return bind(inflate);
    }

    /**
     * Lookups run in field declaration order, so when several views are missing only the first in
     * that order, starting with btnBack, is reported.
     */
    public static SearchFilterFileTypeBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // message names exactly the missing view.
        int id = R.id.btnBack;
        // Each found view is cast to its field type, so a view with the right ID but a class that
        // does not match raises ClassCastException here and not the missing-view error.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.imgAllType;
            // A null at any level skips every deeper block and drops straight to the throw below,
            // so no later view is looked up.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.imgDocument;
                ImageView imgDocument = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgDocument != null) {
                    id = R.id.imgImage;
                    ImageView imgImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgImage != null) {
                        id = R.id.imgOther;
                        ImageView imgOther = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imgOther != null) {
                            id = R.id.imgPresentation;
                            ImageView imgPresentation = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imgPresentation != null) {
                                id = R.id.imgSpreadSheet;
                                ImageView imgSpreadSheet = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imgSpreadSheet != null) {
                                    id = R.id.imgVideo;
                                    ImageView imgVideo = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imgVideo != null) {
                                        id = R.id.imgWhiteboard;
                                        ImageView imgWhiteboard = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgWhiteboard != null) {
                                            id = R.id.panelAllType;
                                            // This local linearLayout is the panelAllType view,
                                            // not the root, and it fills the panelAllType slot of
                                            // the constructor.
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.panelDocument;
                                                // The casts check assignability, so a subclass of
                                                // LinearLayout under this ID also binds.
                                                LinearLayout panelDocument = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (panelDocument != null) {
                                                    id = R.id.panelImage;
                                                    LinearLayout panelImage = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (panelImage != null) {
                                                        id = R.id.panelOther;
                                                        LinearLayout panelOther = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (panelOther != null) {
                                                            id = R.id.panelPresentation;
                                                            LinearLayout panelPresentation = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (panelPresentation != null) {
                                                                id = R.id.panelSpreadSheet;
                                                                LinearLayout panelSpreadSheet = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelSpreadSheet != null) {
                                                                    id = R.id.panelTitleBar;
                                                                    // The title bar and the notification panel are
                                                                    // looked up between panelSpreadSheet and panelVideo,
                                                                    // in the same alphabetical order as the fields.
                                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                                        id = R.id.panelTurnOnNotification;
                                                                        ZMSettingsLayout zMSettingsLayout = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (zMSettingsLayout != null) {
                                                                            id = R.id.panelVideo;
                                                                            LinearLayout panelVideo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (panelVideo != null) {
                                                                                id = R.id.panelWhiteboard;
                                                                                LinearLayout panelWhiteboard = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (panelWhiteboard != null) {
                                                                                    id = R.id.txtTitle;
                                                                                    // txtTitle must be a ZMDynTextSizeTextView, so a
                                                                                    // plain TextView with this ID would fail the cast.
                                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (zMDynTextSizeTextView != null) {
                                                                                        id = R.id.viewRight;
                                                                                        // This is the last lookup, so reaching its non-null
                                                                                        // branch means all twenty-one child views were
                                                                                        // found.
                                                                                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                                                        if (findChildViewById != null) {
                                                                                            // The root is cast to LinearLayout only after every
                                                                                            // child lookup succeeds, so a root of another class
                                                                                            // passes all the lookups and then throws
                                                                                            // ClassCastException here.
                                                                                            return new SearchFilterFileTypeBinding((LinearLayout) view, imageButton, imageView, imgDocument, imgImage, imgOther, imgPresentation, imgSpreadSheet, imgVideo, imgWhiteboard, linearLayout, panelDocument, panelImage, panelOther, panelPresentation, panelSpreadSheet, zMIOSStyleTitlebarLayout, zMSettingsLayout, panelVideo, panelWhiteboard, zMDynTextSizeTextView, findChildViewById);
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
        // This is reached only when some lookup returned null. It reports the resource name of id,
        // for example the panelVideo entry if that view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the exact view that was passed to bind(), cast to LinearLayout, so it is the
        // same object that inflate() produced.
        return this.rootView;
    }
}
