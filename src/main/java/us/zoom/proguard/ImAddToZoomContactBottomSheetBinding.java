/*
 * Binds the add-contact bottom-sheet layout to typed fields. inflate loads the layout resource and
 * passes its root to bind, which looks up four required child views by id and stores them in an
 * instance with final fields. bind casts the root to NestedScrollView, so any other root type
 * fails there. If a child is missing, bind stops at the first one not found and throws a
 * NullPointerException naming that id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ImAddToZoomContactBottomSheetBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final Button btnSend;
    public final TextView textContactEmail;
    public final TextView textContactName;
    public final TextView textDesc;

    private ImAddToZoomContactBottomSheetBinding(NestedScrollView rootView,
                                                 Button btnSend,
                                                 TextView textContactEmail,
                                                 TextView textContactName,
                                                 TextView textDesc) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.textContactEmail = textContactEmail;
        this.textContactName = textContactName;
        this.textDesc = textDesc;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ImAddToZoomContactBottomSheetBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ImAddToZoomContactBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so the returned root is always the
        // inflated layout and not the parent; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.zm_im_add_to_zoom_contact_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImAddToZoomContactBottomSheetBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, leaving id set to
        // the missing view; the return inside is reached only when all four views are found.
        missingId: {
            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.textContactEmail;
            TextView textContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (textContactEmail == null) {
                break missingId;
            }

            id = R.id.textContactName;
            TextView textContactName = ViewBindings.findChildViewById(rootView, id);
            if (textContactName == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root view is not a NestedScrollView.
            return new ImAddToZoomContactBottomSheetBinding((NestedScrollView) rootView, btnSend,
                    textContactEmail, textContactName, textDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
