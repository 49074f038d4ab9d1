/*
 * Binds the views of a contact row layout: inflate builds the row from its layout resource, then
 * bind looks up the add button and three text views by ID and wraps them with the root. Every
 * lookup must succeed before an instance exists, so holders of a binding can use its public fields
 * without null checks. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ContactItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnAdd;

    public final ZMCommonTextView txtAdded;

    public final ZMCommonTextView txtContactName;

    public final ZMCommonTextView txtContactNumber;

    private ContactItemBinding(LinearLayout rootView, Button btnAdd,
                               ZMCommonTextView txtAdded, ZMCommonTextView txtContactName,
                               ZMCommonTextView txtContactNumber) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.txtAdded = txtAdded;
        this.txtContactName = txtContactName;
        this.txtContactNumber = txtContactNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater) {
        // Builds a row that has no parent and is attached to nothing.
        return inflate(inflater, null, false);
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so the binding's root is
        // the inflated row itself, never the parent.
        View root = inflater.inflate(R.layout.zm_item_contacts_in_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactItemBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id naming the
        // first missing view, whose resource name goes into the exception message.
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.txtAdded;
            ZMCommonTextView txtAdded = ViewBindings.findChildViewById(rootView, id);
            if (txtAdded == null) {
                break missingId;
            }

            id = R.id.txtContactName;
            ZMCommonTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
            if (txtContactName == null) {
                break missingId;
            }

            id = R.id.txtContactNumber;
            ZMCommonTextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtContactNumber == null) {
                break missingId;
            }

            return new ContactItemBinding((LinearLayout) rootView, btnAdd, txtAdded, txtContactName,
                    txtContactNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
