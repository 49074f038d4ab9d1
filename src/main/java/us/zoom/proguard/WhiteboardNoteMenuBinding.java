/*
 * View binding for the zm_whiteboard_note_menu layout, holding typed references to a LinearLayout
 * root and six ShapeIconView children. bind resolves the six ids in order and builds the binding
 * only when all six exist. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

public final class WhiteboardNoteMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot; the six icon views are public fields instead.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeIconView ivAlign;

    @NonNull
    public final ShapeIconView ivBold;

    @NonNull
    public final ShapeIconView ivColor;

    @NonNull
    public final ShapeIconView ivItalic;

    @NonNull
    public final ShapeIconView ivMore;

    @NonNull
    public final ShapeIconView ivUnderLine;

    private WhiteboardNoteMenuBinding(@NonNull LinearLayout rootView, @NonNull ShapeIconView ivAlign,
            @NonNull ShapeIconView ivBold, @NonNull ShapeIconView ivColor,
            @NonNull ShapeIconView ivItalic, @NonNull ShapeIconView ivMore,
            @NonNull ShapeIconView ivUnderLine) {
        this.rootView = rootView;
        this.ivAlign = ivAlign;
        this.ivBold = ivBold;
        this.ivColor = ivColor;
        this.ivItalic = ivItalic;
        this.ivMore = ivMore;
        this.ivUnderLine = ivUnderLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhiteboardNoteMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhiteboardNoteMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. A true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.zm_whiteboard_note_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhiteboardNoteMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id pointing at the missing view.
        missingId: {
            id = R.id.ivAlign;
            ShapeIconView ivAlign = ViewBindings.findChildViewById(rootView, id);
            if (ivAlign == null) {
                break missingId;
            }

            id = R.id.ivBold;
            ShapeIconView ivBold = ViewBindings.findChildViewById(rootView, id);
            if (ivBold == null) {
                break missingId;
            }

            id = R.id.ivColor;
            ShapeIconView ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.ivItalic;
            ShapeIconView ivItalic = ViewBindings.findChildViewById(rootView, id);
            if (ivItalic == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ShapeIconView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivUnderLine;
            ShapeIconView ivUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderLine == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout.
            return new WhiteboardNoteMenuBinding((LinearLayout) rootView, ivAlign, ivBold, ivColor,
                    ivItalic, ivMore, ivUnderLine);
        }
        // Only a break reaches here; the id is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
