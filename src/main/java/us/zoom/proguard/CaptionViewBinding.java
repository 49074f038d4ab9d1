/*
 * Binds the caption layout's views to typed fields. inflate expands the caption layout resource
 * and passes the result to bind, which looks up the two required caption text views by ID and
 * wraps them together with the root. The root LinearLayout serves both as the binding's root and
 * as captionLayout. A missing child view makes bind throw rather than return a partial binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.CaptionTextView;
import us.zoom.videomeetings.R;

public final class CaptionViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CaptionTextView original;

    @NonNull
    public final CaptionTextView translated;

    @NonNull
    public final LinearLayout captionLayout;

    private CaptionViewBinding(@NonNull LinearLayout root, @NonNull CaptionTextView original, @NonNull CaptionTextView translated, @NonNull LinearLayout captionLayout) {
        this.root = root;
        this.original = original;
        this.translated = translated;
        this.captionLayout = captionLayout;
    }

    @NonNull
    public static CaptionViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaptionViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attachment is always false at this
        // point. When attachToParent is true the view is added afterwards with addView, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_caption_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CaptionViewBinding bind(@NonNull View view) {
        // id tracks the ID being looked up, so the exception names the first required view that was
        // missing.
        int id = R.id.original;
        CaptionTextView original = (CaptionTextView) ViewBindings.findChildViewById(view, id);
        if (original != null) {
            id = R.id.translated;
            CaptionTextView translated = (CaptionTextView) ViewBindings.findChildViewById(view, id);
            if (translated != null) {
                // The view passed in is itself cast to LinearLayout, so bind only works on the
                // layout's root view, and that same object fills both root and captionLayout.
                LinearLayout root = (LinearLayout) view;
                return new CaptionViewBinding(root, original, translated, root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
