/*
 * Holds direct references to the views of the whiteboard text menu layout: a root LinearLayout and
 * sixteen child views. Callers get an instance either through inflate, which inflates the layout
 * and then calls bind, or by calling bind on an already inflated view. bind looks up every child
 * by ID in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws with the resource name of the first missing ID. After that, the fields are final and are
 * exposed directly, except the root, which getRoot returns.
 */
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

    /**
     * colorLayout and highlightLayout are LinearLayout containers, not ShapeIconView icons.
     */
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

    /**
     * A plain View with no type beyond View.
     */
    @NonNull
    public final View moreSeparator;

    @NonNull
    public final ShapeIconView numberedListIcon;

    /**
     * The only TextView among the children.
     */
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ShapeIconView strikeThroughIcon;

    @NonNull
    public final ShapeIconView textHighlightIcon;

    @NonNull
    public final ShapeIconView underlineIcon;

    /**
     * Only bind calls this constructor. The parameter order differs from the field order:
     * strikeThroughIcon follows underlineIcon, and the separator and size text come last.
     */
    private WhiteboardTextMenuBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeIconView shapeIconView, @NonNull ShapeIconView boldIcon, @NonNull ShapeIconView bulletedListIcon, @NonNull ShapeIconView colorIcon, @NonNull LinearLayout colorLayout, @NonNull ShapeIconView eraseIcon, @NonNull LinearLayout highlightLayout, @NonNull ShapeIconView italicIcon, @NonNull ShapeIconView linkIcon, @NonNull ShapeIconView moreIcon, @NonNull ShapeIconView numberedListIcon, @NonNull ShapeIconView textHighlightIcon, @NonNull ShapeIconView underlineIcon, @NonNull ShapeIconView strikeThroughIcon, @NonNull View view, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.alignIcon = shapeIconView;
        this.boldIcon = boldIcon;
        this.bulletedListIcon = bulletedListIcon;
        this.colorIcon = colorIcon;
        this.colorLayout = colorLayout;
        this.eraseIcon = eraseIcon;
        this.highlightLayout = highlightLayout;
        this.italicIcon = italicIcon;
        this.linkIcon = linkIcon;
        this.moreIcon = moreIcon;
        this.numberedListIcon = numberedListIcon;
        this.textHighlightIcon = textHighlightIcon;
        this.underlineIcon = underlineIcon;
        this.strikeThroughIcon = strikeThroughIcon;
        this.moreSeparator = view;
        this.sizeText = textView;
    }

    @NonNull
    public static WhiteboardTextMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the layout is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true viewGroup must be non-null, otherwise addView throws. Inflation always passes
     * attachToRoot false and attaches manually, so the returned root is the inflated view rather
     * than the parent.
     */
    @NonNull
    public static WhiteboardTextMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is still passed when not attaching, so the inflater can create layout params
        // for the root from it.
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_text_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static WhiteboardTextMenuBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the exception names exactly the
        // child that was not found.
        int id = R.id.ivAlign;
        // The search covers the descendants of view; each result is cast to the declared type when
        // it is assigned.
        ShapeIconView shapeIconView = ViewBindings.findChildViewById(view, R.id.ivAlign);
        if (shapeIconView != null) {
            id = R.id.ivBold;
            ShapeIconView boldIcon = ViewBindings.findChildViewById(view, R.id.ivBold);
            if (boldIcon != null) {
                id = R.id.ivBulletedList;
                ShapeIconView bulletedListIcon = ViewBindings.findChildViewById(view, R.id.ivBulletedList);
                if (bulletedListIcon != null) {
                    id = R.id.ivColor;
                    ShapeIconView colorIcon = ViewBindings.findChildViewById(view, R.id.ivColor);
                    if (colorIcon != null) {
                        id = R.id.ivColorLayout;
                        // Matching ID here must belong to a LinearLayout, or the assignment's cast
                        // fails.
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ivColorLayout);
                        if (linearLayout != null) {
                            id = R.id.ivErase;
                            ShapeIconView eraseIcon = ViewBindings.findChildViewById(view, R.id.ivErase);
                            if (eraseIcon != null) {
                                id = R.id.ivHighLightLayout;
                                LinearLayout highlightLayout = ViewBindings.findChildViewById(view, R.id.ivHighLightLayout);
                                if (highlightLayout != null) {
                                    id = R.id.ivItalic;
                                    ShapeIconView italicIcon = ViewBindings.findChildViewById(view, R.id.ivItalic);
                                    if (italicIcon != null) {
                                        id = R.id.ivLink;
                                        ShapeIconView linkIcon = ViewBindings.findChildViewById(view, R.id.ivLink);
                                        if (linkIcon != null) {
                                            id = R.id.ivMore;
                                            ShapeIconView moreIcon = ViewBindings.findChildViewById(view, R.id.ivMore);
                                            if (moreIcon != null) {
                                                id = R.id.ivNumberedList;
                                                ShapeIconView numberedListIcon = ViewBindings.findChildViewById(view, R.id.ivNumberedList);
                                                if (numberedListIcon != null) {
                                                    id = R.id.ivTextHightlight;
                                                    ShapeIconView textHighlightIcon = ViewBindings.findChildViewById(view, R.id.ivTextHightlight);
                                                    if (textHighlightIcon != null) {
                                                        id = R.id.ivUnderLine;
                                                        ShapeIconView underlineIcon = ViewBindings.findChildViewById(view, R.id.ivUnderLine);
                                                        if (underlineIcon != null) {
                                                            id = R.id.ivmIvStrikeThrough;
                                                            ShapeIconView strikeThroughIcon = ViewBindings.findChildViewById(view, R.id.ivmIvStrikeThrough);
                                                            if (strikeThroughIcon != null) {
                                                                id = R.id.moreSeperater;
                                                                View moreSeparator = ViewBindings.findChildViewById(view, R.id.moreSeperater);
                                                                if (moreSeparator != null) {
                                                                    id = R.id.tvSize;
                                                                    TextView textView = ViewBindings.findChildViewById(view, R.id.tvSize);
                                                                    if (textView != null) {
                                                                        // The root itself must be a LinearLayout, or this
                                                                        // cast throws ClassCastException.
                                                                        return new WhiteboardTextMenuBinding((LinearLayout) view, shapeIconView, boldIcon, bulletedListIcon, colorIcon, linearLayout, eraseIcon, highlightLayout, italicIcon, linkIcon, moreIcon, numberedListIcon, textHighlightIcon, underlineIcon, strikeThroughIcon, moreSeparator, textView);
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
        // Reached when any lookup returns null. getResourceName gives the full package, type and
        // entry name of the ID left in id, which is the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received.
        return this.rootView;
    }
}
