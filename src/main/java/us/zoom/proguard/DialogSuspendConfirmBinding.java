package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binding for the suspend confirmation dialog. It requires a LinearLayout root with three TextView
 * children.
 */
public final class DialogSuspendConfirmBinding implements ViewBinding {
    public final TextView btnCancel;
    public final TextView btnSuspend;
    private final LinearLayout rootView;
    public final TextView txtMessage;

    private DialogSuspendConfirmBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.btnCancel = textView;
        this.btnSuspend = textView2;
        this.txtMessage = textView3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSuspendConfirmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, viewGroup must be non-null. In that case the view is attached before binding.
     */
    public static DialogSuspendConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_suspend_confirm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks btnCancel, then btnSuspend, then txtMessage, and throws naming the first one missing.
     */
    public static DialogSuspendConfirmBinding bind(View view) {
        // i holds the id of the view being looked up, so a missing one can be reported
        int i = R.id.btnCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.btnSuspend;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.txtMessage;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    return new DialogSuspendConfirmBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
