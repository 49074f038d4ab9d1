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

/**
 * View binding for zm_caption_view, whose root LinearLayout is also exposed as captionLayout.
 */
public final class CaptionViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CaptionTextView original;

    @NonNull
    public final CaptionTextView translated;

    @NonNull
    public final LinearLayout captionLayout;

    private CaptionViewBinding(@NonNull LinearLayout linearLayout, @NonNull CaptionTextView captionTextView, @NonNull CaptionTextView captionTextView2, @NonNull LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.original = captionTextView;
        this.translated = captionTextView2;
        this.captionLayout = linearLayout2;
    }

    @NonNull
    public static CaptionViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaptionViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and added by hand, so attaching with a null
        // parent throws.
        View inflate = layoutInflater.inflate(R.layout.zm_caption_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CaptionViewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception names the first required view that was
        // missing.
        int i = R.id.original;
        CaptionTextView captionTextView = (CaptionTextView) ViewBindings.findChildViewById(view, i);
        if (captionTextView != null) {
            i = R.id.translated;
            CaptionTextView captionTextView2 = (CaptionTextView) ViewBindings.findChildViewById(view, i);
            if (captionTextView2 != null) {
                // The root must itself be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                return new CaptionViewBinding(linearLayout, captionTextView, captionTextView2, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
