/*
 * View binding for the zm_polling_list_item_question layout, holding a question text view and a
 * RecyclerView for its answers. inflate builds the item and passes it to bind. bind looks up
 * answerRv first and questionText second, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingQuestionItemBinding implements ViewBinding{

    private final LinearLayout root;

    public final RecyclerView answerRv;

    public final ZMCommonTextView questionText;

    private PollingQuestionItemBinding(LinearLayout root, RecyclerView answerRv,
                                       ZMCommonTextView questionText) {
        this.root = root;
        this.answerRv = answerRv;
        this.questionText = questionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PollingQuestionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation, so the parent only supplies layout params. The
     * view is added afterwards when attachToParent is true, which requires a non-null parent.
     */
    public static PollingQuestionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_polling_list_item_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PollingQuestionItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.answerRv;
            RecyclerView answerRv = ViewBindings.findChildViewById(rootView, id);
            if (answerRv == null) {
                break missingId;
            }

            id = R.id.questionText;
            ZMCommonTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // The item's root view must be a LinearLayout, or this cast throws ClassCastException
            // after both lookups have succeeded.
            return new PollingQuestionItemBinding((LinearLayout) rootView, answerRv, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
