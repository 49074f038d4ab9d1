/*
 * Binds the views of the poll-result list item layout: an answer text, a percent text and a
 * multi-color progress bar under a ConstraintLayout root. inflate creates the layout and hands it
 * to bind, which looks up each child by ID and throws if any is absent. Callers then use the
 * public fields directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.bar.ZmMultiColorProgressBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingResultItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMCommonTextView answerContent;

    @NonNull
    public final ZMCommonTextView answerPercent;

    @NonNull
    public final ZmMultiColorProgressBar progressBar;

    private PollingResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZMCommonTextView answerContent, @NonNull ZMCommonTextView answerPercent, @NonNull ZmMultiColorProgressBar progressBar) {
        this.rootView = rootView;
        this.answerContent = answerContent;
        this.answerPercent = answerPercent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PollingResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params generated from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollingResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches. Attaching is done by addView below, so the returned
        // view is always the item root rather than the parent.
        View root = inflater.inflate(R.layout.zm_polling_list_item_custom_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollingResultItemBinding bind(@NonNull View rootView) {
        // i holds the ID of the lookup in progress, so the exception names the first missing view;
        // lookups stop at the first null.
        int i = R.id.answerContent;
        ZMCommonTextView answerContent = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, i);
        if (answerContent != null) {
            i = R.id.answerPercent;
            ZMCommonTextView answerPercent = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, i);
            if (answerPercent != null) {
                i = R.id.progressBar;
                ZmMultiColorProgressBar progressBar = (ZmMultiColorProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (progressBar != null) {
                    // rootView is cast to ConstraintLayout, so binding any other root type throws
                    // ClassCastException.
                    return new PollingResultItemBinding((ConstraintLayout) rootView, answerContent, answerPercent, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
