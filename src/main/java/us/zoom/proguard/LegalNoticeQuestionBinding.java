/*
 * Binds the legal-notice question layout. inflate loads the layout and passes its root to bind.
 * bind looks up the single required text view and wraps it with the root in this holder, throwing
 * when that view is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LegalNoticeQuestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView questionText;

    private LegalNoticeQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView questionText) {
        this.rootView = rootView;
        this.questionText = questionText;
    }

    @NonNull
    public static LegalNoticeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegalNoticeQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so a parent, if given, only supplies
        // layout parameters; attaching is done separately below.
        View root=inflater.inflate(R.layout.zm_layout_legal_notice_question, parent, false);
        if(attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here; the
            // one-argument inflate passes false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegalNoticeQuestionBinding bind(@NonNull View rootView) {
        int id;
        id=R.id.tvLegalNoticeQuestion;
        TextView questionText=(TextView) ViewBindings.findChildViewById(rootView, id);
        if(questionText == null) {
            // The missing view is reported by its resource name rather than by the raw integer id.
            String missingId=rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new LegalNoticeQuestionBinding((FrameLayout) rootView, questionText);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
