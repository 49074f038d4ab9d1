/*
 * Typed view holder for zm_polling_list_item_question_result with one required child,
 * questionText; bind either returns the binding or throws a NullPointerException naming that ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingQuestionResultItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView questionText;

    private ZmPollingQuestionResultItemBinding(LinearLayout rootView,
            ZMCommonTextView questionText) {
        this.rootView = rootView;
        this.questionText = questionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmPollingQuestionResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmPollingQuestionResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the inflated root is
        // returned; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_polling_list_item_question_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmPollingQuestionResultItemBinding bind(View rootView) {
        int id;
        missingId: {
            // With only one lookup, a break here always leaves id as R.id.questionText for the
            // error text.
            id = R.id.questionText;
            ZMCommonTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after the child is found, so a different root type
            // throws ClassCastException here instead.
            return new ZmPollingQuestionResultItemBinding((LinearLayout) rootView, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
