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

/**
 * View binding for R.layout.zm_mm_search_filter_file_type_fragment. It holds the root LinearLayout
 * and one non-null reference for each required child view, one image and one panel per file-type
 * filter plus the title bar widgets.
 */
public final class SearchFilterFileTypeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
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
    @NonNull
    public final ZMSettingsLayout panelTurnOnNotification;
    @NonNull
    public final LinearLayout panelVideo;
    @NonNull
    public final LinearLayout panelWhiteboard;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final View viewRight;

    /**
     * The arguments are positional and map one-to-one onto the fields in declaration order. The
     * panel layouts arrive as linearLayout2 to linearLayout9, with the title bar and settings
     * layout between them, so reordering them silently binds the wrong views.
     */
    private SearchFilterFileTypeBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMSettingsLayout zMSettingsLayout, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView, @NonNull View view) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.imgAllType = imageView;
        this.imgDocument = imageView2;
        this.imgImage = imageView3;
        this.imgOther = imageView4;
        this.imgPresentation = imageView5;
        this.imgSpreadSheet = imageView6;
        this.imgVideo = imageView7;
        this.imgWhiteboard = imageView8;
        this.panelAllType = linearLayout2;
        this.panelDocument = linearLayout3;
        this.panelImage = linearLayout4;
        this.panelOther = linearLayout5;
        this.panelPresentation = linearLayout6;
        this.panelSpreadSheet = linearLayout7;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelTurnOnNotification = zMSettingsLayout;
        this.panelVideo = linearLayout8;
        this.panelWhiteboard = linearLayout9;
        this.txtTitle = zMDynTextSizeTextView;
        this.viewRight = view;
    }

    /**
     * Inflates without a parent, so the root gets no parent LayoutParams and is not attached.
     */
    public static SearchFilterFileTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflation always passes attachToRoot=false and attaches manually when z is true, so bind()
     * receives the layout root rather than the parent. When z is true, viewGroup must be non-null,
     * otherwise addView throws.
     */
    public static SearchFilterFileTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_search_filter_file_type_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every required child by ID in a fixed order and stops at the first one that is
     * missing. The cast of view to LinearLayout assumes the root of this layout is a LinearLayout.
     */
    public static SearchFilterFileTypeBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so when a lookup fails the exception
        // message names exactly the missing view.
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.imgAllType;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.imgDocument;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.imgImage;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.imgOther;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView4 != null) {
                            i = R.id.imgPresentation;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView5 != null) {
                                i = R.id.imgSpreadSheet;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView6 != null) {
                                    i = R.id.imgVideo;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView7 != null) {
                                        i = R.id.imgWhiteboard;
                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView8 != null) {
                                            i = R.id.panelAllType;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.panelDocument;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.panelImage;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.panelOther;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.panelPresentation;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout5 != null) {
                                                                i = R.id.panelSpreadSheet;
                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (linearLayout6 != null) {
                                                                    i = R.id.panelTitleBar;
                                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                                        i = R.id.panelTurnOnNotification;
                                                                        ZMSettingsLayout zMSettingsLayout = (ZMSettingsLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (zMSettingsLayout != null) {
                                                                            i = R.id.panelVideo;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout7 != null) {
                                                                                i = R.id.panelWhiteboard;
                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout8 != null) {
                                                                                    i = R.id.txtTitle;
                                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (zMDynTextSizeTextView != null) {
                                                                                        i = R.id.viewRight;
                                                                                        // viewRight is bound as a plain View, so any view
                                                                                        // type carrying this ID is accepted.
                                                                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                        if (findChildViewById != null) {
                                                                                            return new SearchFilterFileTypeBinding((LinearLayout) view, imageButton, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, zMIOSStyleTitlebarLayout, zMSettingsLayout, linearLayout7, linearLayout8, zMDynTextSizeTextView, findChildViewById);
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
        // This is reached only when some lookup returned null. It reports the resource name of i,
        // for example the panelVideo entry if that view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
