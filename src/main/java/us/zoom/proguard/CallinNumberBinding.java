/*
 * Binds the zm_callin_number layout: a LinearLayout root that holds the TextView txtCallinNumber.
 * Both inflate overloads inflate the layout and hand it to bind. bind casts the root, looks up the
 * text view and throws if the view is missing. rootLayout and rootView always refer to the same
 * view, and getRoot returns it.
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

public final class CallinNumberBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView txtCallinNumber;

    private CallinNumberBinding(@androidx.annotation.NonNull LinearLayout rootLayout, @androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView txtCallinNumber) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.txtCallinNumber = txtCallinNumber;
    }

    @androidx.annotation.NonNull
    public static CallinNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout parameters are not applied, and the view is left
        // unattached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CallinNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand only when requested, so viewGroup
        // must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_callin_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static CallinNumberBinding bind(@androidx.annotation.NonNull View view) {
        // Throws ClassCastException if the given view is not a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) view;
        int id = R.id.txtCallinNumber;
        // Searches only the children of view for the id, not the view itself.
        TextView txtCallinNumber = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtCallinNumber != null) {
            // The same root is passed twice, so rootLayout and rootView are identical.
            return new CallinNumberBinding(rootLayout, rootLayout, txtCallinNumber);
        }
        // The message includes the resource name of the missing id, so a broken layout fails with
        // a readable error rather than a later null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
