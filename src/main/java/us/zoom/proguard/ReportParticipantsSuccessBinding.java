/*
 * Binds the views of the report-participants success layout, which has a LinearLayout root holding
 * the done and remove buttons and two text views. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child in turn and returns a binding holding
 * direct references, so callers need no findViewById calls of their own.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReportParticipantsSuccessBinding implements ViewBinding {
    public final LinearLayout btnDone;
    public final LinearLayout btnRemove;
    private final LinearLayout rootLayout;
    public final TextView txtMessage;
    public final TextView txtRemove;

    private ReportParticipantsSuccessBinding(LinearLayout rootView, LinearLayout btnDone2, LinearLayout btnRemove2, TextView txtMessage2, TextView txtRemove2) {
        this.rootLayout = rootView;
        this.btnDone = btnDone2;
        this.btnRemove = btnRemove2;
        this.txtMessage = txtMessage2;
        this.txtRemove = txtRemove2;
    }

    public static ReportParticipantsSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportParticipantsSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand only when asked. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.report_participants_success_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id variable is updated before each lookup, so when a view is missing it still holds that
     * view's id. The exception then names the first absent view, for example txtMessage when both
     * buttons were found but it was not.
     */
    public static ReportParticipantsSuccessBinding bind(View rootView) {
        int id = R.id.btnDone;
        LinearLayout btnDone2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnDone2 != null) {
            id = R.id.btnRemove;
            LinearLayout btnRemove2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnRemove2 != null) {
                id = R.id.txtMessage;
                TextView txtMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtMessage2 != null) {
                    id = R.id.txtRemove;
                    TextView txtRemove2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtRemove2 != null) {
                        return new ReportParticipantsSuccessBinding((LinearLayout) rootView, btnDone2, btnRemove2, txtMessage2, txtRemove2);
                    }
                }
            }
        }
        // Reached only when one of the four nested lookups returned null. The root itself is cast
        // to LinearLayout, so a different root type fails with a ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
