/*
 * Holds typed references to the views of the load-more layout: a FrameLayout root containing
 * complete, end, fail and loading views, plus three text views. inflate creates the layout
 * detached, adds it to parent only on request, and hands it to bind, which looks up all seven
 * children and fails fast when any of them is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadMoreCompleteView;

    @NonNull
    public final FrameLayout loadMoreEndView;

    @NonNull
    public final LinearLayout loadMoreFailView;

    @NonNull
    public final LinearLayout loadMoreLoadingView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final TextView retryText;

    /**
     * Private, so instances come only from bind, which has already checked that every field is
     * non-null.
     */
    private LoadMoreBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadMoreCompleteView,
            @NonNull FrameLayout loadMoreEndView,
            @NonNull LinearLayout loadMoreFailView,
            @NonNull LinearLayout loadMoreLoadingView,
            @NonNull TextView loadingText,
            @NonNull TextView promptText,
            @NonNull TextView retryText) {
        this.rootView = rootView;
        this.loadMoreCompleteView = loadMoreCompleteView;
        this.loadMoreEndView = loadMoreEndView;
        this.loadMoreFailView = loadMoreFailView;
        this.loadMoreLoadingView = loadMoreLoadingView;
        this.loadingText = loadingText;
        this.promptText = promptText;
        this.retryText = retryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so the root is inflated without parent layout params
     * and is not attached.
     */
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always defers attaching to the addView call below; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_dashboard_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null breaks out of the block with id holding the
        // failing ID, so the exception names that view and later views are not searched.
        missingId: {
            id = R.id.load_more_load_complete_view;
            FrameLayout loadMoreCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            FrameLayout loadMoreEndView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            LinearLayout loadMoreFailView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreLoadingView == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a FrameLayout; any other root type
            // throws ClassCastException.
            return new LoadMoreBinding((FrameLayout) rootView, loadMoreCompleteView, loadMoreEndView,
                    loadMoreFailView, loadMoreLoadingView, loadingText, promptText, retryText);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the
        // NullPointerException message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
