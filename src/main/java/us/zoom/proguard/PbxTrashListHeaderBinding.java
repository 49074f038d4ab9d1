/*
 * Binds the trash-list header layout to typed fields. inflate creates the view without attaching
 * it and adds it to the parent only when asked. bind then looks up the two required children and
 * wraps them with the root. A missing child throws a NullPointerException that names its resource.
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

public final class PbxTrashListHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout panelHeader;

    public final TextView txtMsg;

    private PbxTrashListHeaderBinding(LinearLayout rootView, LinearLayout panelHeader,
                                      TextView txtMsg) {
        this.rootView = rootView;
        this.panelHeader = panelHeader;
        this.txtMsg = txtMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PbxTrashListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PbxTrashListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent still supplies layout params, then
        // attaches by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_pbx_trash_list_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PbxTrashListHeaderBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id naming the missing
        // view for the message below.
        missingId:
        {
            id = R.id.panelHeader;
            LinearLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
            if (panelHeader == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new PbxTrashListHeaderBinding((LinearLayout) rootView, panelHeader, txtMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
