/*
 * Binds the four child views of the livestream bottom-sheet item layout to final fields, and
 * getRoot returns the layout's ConstraintLayout root. Callers either inflate through one of the
 * inflate overloads, both of which end in bind, or call bind directly on a view that is already
 * inflated.
 */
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

public final class LivestreamBottomSheetItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView stopLivestreamButton;

    public final AppCompatImageView livestreamIconView;

    public final TextView livestreamOnText;

    public final TextView livestreamUserText;

    private LivestreamBottomSheetItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView livestreamIconView, TextView textView, TextView livestreamUserText) {
        this.rootView = constraintLayout;
        this.stopLivestreamButton = appCompatImageView;
        this.livestreamIconView = livestreamIconView;
        this.livestreamOnText = textView;
        this.livestreamUserText = livestreamUserText;
    }

    /**
     * Inflates with a null parent and without attaching, so the parent generates no layout params
     * for the root view.
     */
    public static LivestreamBottomSheetItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated without attaching, then added to viewGroup only when attachToParent is true.
     * viewGroup must be non-null when attachToParent is true.
     */
    public static LivestreamBottomSheetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.zm_livestream_bottom_sheet_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static LivestreamBottomSheetItemBinding bind(View view) {
        // Looks up the stop button, icon, "on" text and user text in that order. id is updated
        // before each lookup, so the first missing view is the one reported.
        int id = R.id.btn_stop_livestream;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.livestream_icon;
            AppCompatImageView livestreamIconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (livestreamIconView != null) {
                id = R.id.livestream_on;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.livestream_user;
                    TextView livestreamUserText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (livestreamUserText != null) {
                        // The cast assumes view is the layout's ConstraintLayout root; any other
                        // view type throws ClassCastException.
                        return new LivestreamBottomSheetItemBinding((ConstraintLayout) view, appCompatImageView, livestreamIconView, textView, livestreamUserText);
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. The message carries the full resource name
        // of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
