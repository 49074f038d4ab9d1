/*
 * Binds the zm_polling_list_item_candidates layout, whose ConstraintLayout root contains a Flow
 * helper. bind requires the flow child and throws a NullPointerException naming it if absent. The
 * root view is stored twice, once as rootView and once as content.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PollingListItemCandidatesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, because bind passes the root view for both.
     */
    public final ConstraintLayout content;
    public final Flow flow;

    /**
     * The parameter order is root, flow, content, which differs from the field declaration order;
     * the assignments follow the parameters.
     */
    private PollingListItemCandidatesBinding(ConstraintLayout constraintLayout, Flow flow, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.flow = flow;
        this.content = constraintLayout2;
    }

    public static PollingListItemCandidatesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PollingListItemCandidatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a non-null parent is needed for addView.
        View view = inflater.inflate(R.layout.zm_polling_list_item_candidates, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollingListItemCandidatesBinding bind(View view) {
        // flow is the only looked-up child, so any failure reports this id.
        int id = R.id.flow;
        Flow flow = ViewBindings.findChildViewById(view, id);
        if (flow != null) {
            // The same view is cast twice and passed as both root and content, so it must be a
            // ConstraintLayout.
            return new PollingListItemCandidatesBinding((ConstraintLayout) view, flow, (ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
