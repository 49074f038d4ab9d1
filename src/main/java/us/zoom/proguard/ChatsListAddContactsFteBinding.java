/*
 * View binding for a layout whose root is a LinearLayout holding one required button. Both inflate
 * overloads inflate the layout resource and hand its root to bind. bind looks up the button by id,
 * then either wraps both views or throws an exception naming the missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChatsListAddContactsFteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnAddContacts;

    private ChatsListAddContactsFteBinding(LinearLayout rootView,
            Button btnAddContacts) {
        this.rootView = rootView;
        this.btnAddContacts = btnAddContacts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatsListAddContactsFteBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ChatsListAddContactsFteBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand when asked. This keeps the
        // returned view the layout root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_mm_chats_list_add_contacts_fte_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatsListAddContactsFteBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break to the shared error path with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.btn_add_contacts;
            Button btnAddContacts = ViewBindings.findChildViewById(rootView, id);
            if (btnAddContacts == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new ChatsListAddContactsFteBinding((LinearLayout) rootView, btnAddContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
