/*
 * View binding for the host-key entry layout: either inflate method builds the layout and passes
 * its root to bind, which looks up the single required text field and wraps it together with the
 * root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EnterHostKeyBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final EditText txtHostKey;

    private EnterHostKeyBinding(LinearLayout rootView, EditText txtHostKey) {
        this.rootView = rootView;
        this.txtHostKey = txtHostKey;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EnterHostKeyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached, so it is added to the parent only by the explicit
     * addView below; parent must be non-null whenever attachToParent is true.
     */
    public static EnterHostKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_enter_hostkey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing text field breaks out of the labeled block to the throw, which names the missing
     * resource. The root is cast to LinearLayout, so binding any other root type fails with a
     * ClassCastException.
     */
    public static EnterHostKeyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.txtHostKey;
            EditText txtHostKey = ViewBindings.findChildViewById(rootView, id);
            if (txtHostKey == null) {
                break missingId;
            }

            return new EnterHostKeyBinding((LinearLayout) rootView, txtHostKey);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
