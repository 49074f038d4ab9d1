package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;


import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * View binding for the whiteboard text menu layout; every child view is required and is resolved
 * once in bind, so fields are never null after construction.
 */
public final class WhiteboardTextMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeIconView alignIcon;

    @NonNull
    public final ShapeIconView boldIcon;

    @NonNull
    public final ShapeIconView bulletedListIcon;

    @NonNull
    public final ShapeIconView colorIcon;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final ShapeIconView eraseIcon;

    @NonNull
    public final LinearLayout highlightLayout;

    @NonNull
    public final ShapeIconView italicIcon;

    @NonNull
    public final ShapeIconView linkIcon;

    @NonNull
    public final ShapeIconView moreIcon;

    @NonNull
    public final View moreSeparator;

    @NonNull
    public final ShapeIconView numberedListIcon;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ShapeIconView strikeThroughIcon;

    @NonNull
    public final ShapeIconView textHighlightIcon;

    @NonNull
    public final ShapeIconView underlineIcon;

    /**
     * Parameter order differs from field declaration order: the two LinearLayouts sit at positions
     * 5 and 7, and the last three icons map to textHighlight, underline, strikeThrough. Keep
     * bind's call in the same order.
     */
    private WhiteboardTextMenuBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeIconView shapeIconView, @NonNull ShapeIconView shapeIconView2, @NonNull ShapeIconView shapeIconView3, @NonNull ShapeIconView shapeIconView4, @NonNull LinearLayout linearLayout2, @NonNull ShapeIconView shapeIconView5, @NonNull LinearLayout linearLayout3, @NonNull ShapeIconView shapeIconView6, @NonNull ShapeIconView shapeIconView7, @NonNull ShapeIconView shapeIconView8, @NonNull ShapeIconView shapeIconView9, @NonNull ShapeIconView shapeIconView10, @NonNull ShapeIconView shapeIconView11, @NonNull ShapeIconView shapeIconView12, @NonNull View view, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.alignIcon = shapeIconView;
        this.boldIcon = shapeIconView2;
        this.bulletedListIcon = shapeIconView3;
        this.colorIcon = shapeIconView4;
        this.colorLayout = linearLayout2;
        this.eraseIcon = shapeIconView5;
        this.highlightLayout = linearLayout3;
        this.italicIcon = shapeIconView6;
        this.linkIcon = shapeIconView7;
        this.moreIcon = shapeIconView8;
        this.numberedListIcon = shapeIconView9;
        this.textHighlightIcon = shapeIconView10;
        this.underlineIcon = shapeIconView11;
        this.strikeThroughIcon = shapeIconView12;
        this.moreSeparator = view;
        this.sizeText = textView;
    }

    /**
     * Inflates without a parent, so layout params of the root are not resolved against any
     * container.
     */
    @NonNull
    public static WhiteboardTextMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true viewGroup must be non-null, otherwise addView throws. Inflation always passes
     * attachToRoot false and attaches manually, so the returned root is the inflated view rather
     * than the parent.
     */
    @NonNull
    public static WhiteboardTextMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_text_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order; the first missing one stops the search and
     * its id is reported. The root itself must be a LinearLayout or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static WhiteboardTextMenuBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception names exactly the
        // child that was not found.
        int i = R.id.ivAlign;
        ShapeIconView shapeIconView = ViewBindings.findChildViewById(view, R.id.ivAlign);
        if (shapeIconView != null) {
            i = R.id.ivBold;
            ShapeIconView shapeIconView2 = ViewBindings.findChildViewById(view, R.id.ivBold);
            if (shapeIconView2 != null) {
                i = R.id.ivBulletedList;
                ShapeIconView shapeIconView3 = ViewBindings.findChildViewById(view, R.id.ivBulletedList);
                if (shapeIconView3 != null) {
                    i = R.id.ivColor;
                    ShapeIconView shapeIconView4 = ViewBindings.findChildViewById(view, R.id.ivColor);
                    if (shapeIconView4 != null) {
                        i = R.id.ivColorLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ivColorLayout);
                        if (linearLayout != null) {
                            i = R.id.ivErase;
                            ShapeIconView shapeIconView5 = ViewBindings.findChildViewById(view, R.id.ivErase);
                            if (shapeIconView5 != null) {
                                i = R.id.ivHighLightLayout;
                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.ivHighLightLayout);
                                if (linearLayout2 != null) {
                                    i = R.id.ivItalic;
                                    ShapeIconView shapeIconView6 = ViewBindings.findChildViewById(view, R.id.ivItalic);
                                    if (shapeIconView6 != null) {
                                        i = R.id.ivLink;
                                        ShapeIconView shapeIconView7 = ViewBindings.findChildViewById(view, R.id.ivLink);
                                        if (shapeIconView7 != null) {
                                            i = R.id.ivMore;
                                            ShapeIconView shapeIconView8 = ViewBindings.findChildViewById(view, R.id.ivMore);
                                            if (shapeIconView8 != null) {
                                                i = R.id.ivNumberedList;
                                                ShapeIconView shapeIconView9 = ViewBindings.findChildViewById(view, R.id.ivNumberedList);
                                                if (shapeIconView9 != null) {
                                                    i = R.id.ivTextHightlight;
                                                    ShapeIconView shapeIconView10 = ViewBindings.findChildViewById(view, R.id.ivTextHightlight);
                                                    if (shapeIconView10 != null) {
                                                        i = R.id.ivUnderLine;
                                                        ShapeIconView shapeIconView11 = ViewBindings.findChildViewById(view, R.id.ivUnderLine);
                                                        if (shapeIconView11 != null) {
                                                            i = R.id.ivmIvStrikeThrough;
                                                            ShapeIconView shapeIconView12 = ViewBindings.findChildViewById(view, R.id.ivmIvStrikeThrough);
                                                            if (shapeIconView12 != null) {
                                                                // The resource id is spelled moreSeperater in the
                                                                // layout while the field is moreSeparator; both must
                                                                // stay as they are to match.
                                                                i = R.id.moreSeperater;
                                                                View view2 = ViewBindings.findChildViewById(view, R.id.moreSeperater);
                                                                if (view2 != null) {
                                                                    i = R.id.tvSize;
                                                                    TextView textView = ViewBindings.findChildViewById(view, R.id.tvSize);
                                                                    if (textView != null) {
                                                                        // Argument order must match the private
                                                                        // constructor's parameter order, not the field
                                                                        // order.
                                                                        return new WhiteboardTextMenuBinding((LinearLayout) view, shapeIconView, shapeIconView2, shapeIconView3, shapeIconView4, linearLayout, shapeIconView5, linearLayout2, shapeIconView6, shapeIconView7, shapeIconView8, shapeIconView9, shapeIconView10, shapeIconView11, shapeIconView12, view2, textView);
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
        // Reached only when some lookup returned null; getResourceName turns the int id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the LinearLayout that bind received as its view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
