/*
 * A view binding for a polling short-answer list item, with a ConstraintLayout root holding an
 * "available" TextView, a divider View and an EditText for the answer. inflate passes false to
 * LayoutInflater, adds the view to root by hand when attachToRoot is true (root must then be
 * non-null), and hands the view to bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPollingShortAnswerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView availableView;

    public final View dividerView;

    public final EditText shortAnswerInput;

    private ZmPollingShortAnswerItemBinding(ConstraintLayout constraintLayout, TextView textView, View view, EditText editText) {
        this.rootView = constraintLayout;
        this.availableView = textView;
        this.dividerView = view;
        this.shortAnswerInput = editText;
    }

    public static ZmPollingShortAnswerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmPollingShortAnswerItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.zm_polling_list_item_short_answer, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up available, then divider, then shortAnswer, updating i before each lookup. The
     * exception thus names the first id not found, for example "divider" when only the text view
     * exists. Only when all three are found is the binding built.
     */
    public static ZmPollingShortAnswerItemBinding bind(View view) {
        int i = R.id.available;
        TextView availableView = (TextView) ViewBindings.findChildViewById(view, i);
        if (availableView != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = R.id.shortAnswer;
                EditText shortAnswerInput = (EditText) ViewBindings.findChildViewById(view, i);
                if (shortAnswerInput != null) {
                    return new ZmPollingShortAnswerItemBinding((ConstraintLayout) view, availableView, dividerView, shortAnswerInput);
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
