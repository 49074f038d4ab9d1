/*
 * View binding for the PBX number item layout, whose root view is itself the number text view.
 * inflate inflates detached, adds the view to the parent on request, and passes it to bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public final class ZmSipContactPbxNumberItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView numberText;

    private ZmSipContactPbxNumberItemBinding(TextView rootView,
                                             TextView numberText) {
        this.rootView = rootView;
        this.numberText = numberText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ZmSipContactPbxNumberItemBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSipContactPbxNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because it is used directly to add
        // the view.
        View root = inflater.inflate(R.layout.zm_sip_contact_pbx_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There is no child lookup: the root itself is cast to TextView, so rootView and numberText
     * refer to the same view. A null root throws a NullPointerException, and a root that is not a
     * TextView fails the cast.
     */
    public static ZmSipContactPbxNumberItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView numberText = (TextView) rootView;

        return new ZmSipContactPbxNumberItemBinding((TextView) rootView, numberText);
    }

}
