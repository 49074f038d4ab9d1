package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for the zm_livestream_bottom_sheet_item layout. The root view must be a
 * ConstraintLayout.
 */
public final class LivestreamBottomSheetItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView stopLivestreamButton;

    public final AppCompatImageView livestreamIconView;

    public final TextView livestreamOnText;

    public final TextView livestreamUserText;

    private LivestreamBottomSheetItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.stopLivestreamButton = appCompatImageView;
        this.livestreamIconView = appCompatImageView2;
        this.livestreamOnText = textView;
        this.livestreamUserText = textView2;
    }

    public static LivestreamBottomSheetItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated without attaching, then added to viewGroup only when z is true.
     * viewGroup must be non-null when z is true.
     */
    public static LivestreamBottomSheetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_livestream_bottom_sheet_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Looks up each child in turn. The first missing one ends the search, and its resource name is
     * given in the NullPointerException. i always holds the ID being looked up so the message
     * names the right view.
     */
    public static LivestreamBottomSheetItemBinding bind(View view) {
        int i = R.id.btn_stop_livestream;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.livestream_icon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.livestream_on;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.livestream_user;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new LivestreamBottomSheetItemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
