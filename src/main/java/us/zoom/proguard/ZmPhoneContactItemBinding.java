/*
 * Holds typed references to the four child views of one contact-item layout, so callers skip
 * repeated lookups. inflate builds the view tree from the layout resource, optionally attaches it
 * to the given parent, and then hands the root to bind. bind looks up each child by ID and
 * constructs the binding only when all four are found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmPhoneContactItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZMCheckedTextView checked;

    @NonNull
    public final TextView txtContactName;

    @NonNull
    public final TextView txtContactNumber;

    @NonNull
    public final TextView txtInZoom;

    private ZmPhoneContactItemBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ZMCheckedTextView checked,
                                      @NonNull TextView txtContactName,
                                      @NonNull TextView txtContactNumber,
                                      @NonNull TextView txtInZoom
    ) {
        this.rootView = rootView;
        this.checked = checked;
        this.txtContactName = txtContactName;
        this.txtContactNumber = txtContactNumber;
        this.txtInZoom = txtInZoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the returned view is
        // the layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.zm_phone_contact_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPhoneContactItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break the error names the first
        // missing view.
        int id;
        // do-while(false) acts as a breakable block: a missing child jumps past the return to the
        // exception code.
        do {
        id = R.id.checked;
        ZMCheckedTextView checked = ViewBindings.findChildViewById(rootView, id);
        if (checked == null) {
            break;
        }

        id = R.id.txtContactName;
        TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
        if (txtContactName == null) {
            break;
        }

        id = R.id.txtContactNumber;
        TextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
        if (txtContactNumber == null) {
            break;
        }

        id = R.id.txtInZoom;
        TextView txtInZoom = ViewBindings.findChildViewById(rootView, id);
        if (txtInZoom == null) {
            break;
        }

        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException.
        return new ZmPhoneContactItemBinding((RelativeLayout) rootView, checked, txtContactName, txtContactNumber, txtInZoom
        );
        } while (false);

        // Reached only on a break; getResourceName turns the ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
