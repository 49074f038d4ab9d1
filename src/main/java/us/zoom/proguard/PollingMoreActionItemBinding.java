/*
 * Binds the zm_polling_more_action_item layout: a ConstraintLayout root with a check box, a name
 * text view and a divider view. inflate creates the layout and passes it to bind. bind finds the
 * three children in order and builds the binding only if all exist. The first missing child causes
 * a NullPointerException naming its id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingMoreActionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox actionChecker;
    public final ZMCommonTextView actionName;
    /**
     * Typed as a plain View, so only the base View API is available through this field.
     */
    public final View divider;

    private PollingMoreActionItemBinding(ConstraintLayout constraintLayout, CheckBox checkBox, ZMCommonTextView zMCommonTextView, View view) {
        this.rootView = constraintLayout;
        this.actionChecker = checkBox;
        this.actionName = zMCommonTextView;
        this.divider = view;
    }

    public static PollingMoreActionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PollingMoreActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches by hand only when asked; parent must be non-null in
        // that case.
        View view = inflater.inflate(R.layout.zm_polling_more_action_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollingMoreActionItemBinding bind(View view) {
        // Lookups run actionChecker, actionName, divider. A null result skips the remaining checks
        // and falls through to the throw.
        int id = R.id.actionChecker;
        CheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.actionName;
            ZMCommonTextView zMCommonTextView = ViewBindings.findChildViewById(view, id);
            if (zMCommonTextView != null) {
                id = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView != null) {
                    // The root cast requires a ConstraintLayout. All three children are non-null
                    // at this point.
                    return new PollingMoreActionItemBinding((ConstraintLayout) view, checkBox, zMCommonTextView, dividerView);
                }
            }
        }
        // Names the id of the lookup that failed, resolved through the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
