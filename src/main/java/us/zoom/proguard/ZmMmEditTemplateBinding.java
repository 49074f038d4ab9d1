/*
 * Binds the zm_mm_edit_template layout's cancel and done text views, its editable content field
 * and its title, using the same inflate-then-bind flow as the other bindings. bind resolves the
 * four IDs in order and constructs the binding only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEditTemplateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnDone;
    /**
     * The only editable view, bound from ext_content; btn_cancel and btn_done are bound as
     * TextViews, not Buttons.
     */
    public final EditText extContent;
    public final TextView title;

    private ZmMmEditTemplateBinding(LinearLayout rootView,
            TextView btnCancel,
            TextView btnDone,
            EditText extContent,
            TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.extContent = extContent;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmMmEditTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to the parent only on request, so bind always
     * receives the layout root; attaching needs a non-null parent.
     */
    public static ZmMmEditTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_edit_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMmEditTemplateBinding bind(View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ext_content;
            EditText extContent = ViewBindings.findChildViewById(rootView, id);
            if (extContent == null) {
                break missingId;
            }

            // title is looked up last, so a layout missing both ext_content and title reports
            // ext_content.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order, and the root must be a
            // LinearLayout or the cast throws.
            return new ZmMmEditTemplateBinding((LinearLayout) rootView, btnCancel, btnDone, extContent,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
