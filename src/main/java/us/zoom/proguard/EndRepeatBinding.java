/*
 * Binds the zm_end_repeat layout to a typed holder. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up the required date picker by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EndRepeatBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DatePicker datePicker;

    private EndRepeatBinding(LinearLayout rootView,
                             DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EndRepeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EndRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the single-argument overload
        // works with a null parent; passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.zm_end_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EndRepeatBinding bind(View rootView) {
        int id = R.id.datePicker;
        DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
        if (datePicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Assumes the layout root is a LinearLayout, otherwise the cast throws ClassCastException.
        return new EndRepeatBinding((LinearLayout) rootView, datePicker);
    }
}
