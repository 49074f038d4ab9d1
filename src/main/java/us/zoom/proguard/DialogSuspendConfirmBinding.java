/*
 * Binds the views of the dialog_suspend_confirm layout into typed fields. inflate builds the view
 * tree, optionally adds it to a parent, and hands it to bind. bind looks up each required child by
 * id and returns a binding holding all three TextViews, or throws naming the first one it could
 * not find. getRoot exposes the LinearLayout that is the layout's root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DialogSuspendConfirmBinding implements ViewBinding {
    public final TextView btnCancel;
    public final TextView btnSuspend;
    private final LinearLayout rootView;
    public final TextView txtMessage;

    private DialogSuspendConfirmBinding(LinearLayout rootView, TextView btnCancel, TextView btnSuspend, TextView txtMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSuspend = btnSuspend;
        this.txtMessage = txtMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so nothing is attached and the root's XML layout params have no container
     * to be resolved against.
     */
    public static DialogSuspendConfirmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null. In that case the view is attached before binding.
     */
    public static DialogSuspendConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the root get layout params from that
        // parent, while the add is left to the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.dialog_suspend_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogSuspendConfirmBinding bind(View view) {
        // id holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnSuspend;
            TextView btnSuspend = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSuspend != null) {
                id = R.id.txtMessage;
                TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtMessage != null) {
                    // The root is cast, not looked up, so a layout whose root is not a
                    // LinearLayout fails here with ClassCastException rather than the missing-view
                    // exception.
                    return new DialogSuspendConfirmBinding((LinearLayout) view, btnCancel, btnSuspend, txtMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
