/*
 * Binds the zm_qa_list_item_waiting_live_answer layout to a typed holder for a Q&A list item. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and hand it
 * to bind. bind resolves the text view and the action button layout by id, in that order, and
 * throws a NullPointerException naming the first id it cannot find. getRoot returns the same root
 * view that the other fields were resolved from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMMaterialActionButtonLayout;
import us.zoom.videomeetings.R;

public final class QaListItemWaitingLiveAnswerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final ZMCommonTextView waitingLiveAnswerText;

    public final ZMMaterialActionButtonLayout actionButtonLayout;

    private QaListItemWaitingLiveAnswerBinding(LinearLayout rootView, LinearLayout contentLayout,
            ZMCommonTextView waitingLiveAnswerText,
            ZMMaterialActionButtonLayout actionButtonLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.waitingLiveAnswerText = waitingLiveAnswerText;
        this.actionButtonLayout = actionButtonLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QaListItemWaitingLiveAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static QaListItemWaitingLiveAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_qa_list_item_waiting_live_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QaListItemWaitingLiveAnswerBinding bind(View rootView) {
        // contentLayout is the root view itself, cast to LinearLayout, so contentLayout and
        // getRoot() return the same object; a root of another type throws ClassCastException here.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id = R.id.txtWaitingLiveAnswer;
        ZMCommonTextView waitingLiveAnswerText = ViewBindings.findChildViewById(rootView, id);
        if (waitingLiveAnswerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The id variable is reused, so the exception message always names the id of the lookup
        // that failed.
        id = R.id.zmMaterialActionButtonLayout;
        ZMMaterialActionButtonLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionButtonLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new QaListItemWaitingLiveAnswerBinding((LinearLayout) rootView, contentLayout, waitingLiveAnswerText,
                actionButtonLayout);
    }
}
