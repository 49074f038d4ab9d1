/*
 * Holds typed references to the two text views of an inflated row layout, and checks at bind time
 * that both are present. The inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id, throws on the first one missing, and only then passes the root and both
 * children to the private constructor. getRoot returns that same root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CountryCodeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView txtCountryCode;
    @NonNull
    public final TextView txtLabel;

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // attaching separately below. attachToParent true therefore needs a non-null parent.
        final View root = inflater.inflate(R.layout.zm_item_country_with_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception message below names the view that was
        // absent.
        TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id = R.id.txtCountryCode);
        if (txtCountryCode == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView txtLabel = ViewBindings.findChildViewById(rootView, id = R.id.txtLabel);
        if (txtLabel == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast throws ClassCastException if the given root is not a RelativeLayout.
        return new CountryCodeItemBinding((RelativeLayout) rootView, txtCountryCode, txtLabel);
    }

    private CountryCodeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCountryCode,
        @NonNull TextView txtLabel) {
        this.rootView = rootView;
        this.txtCountryCode = txtCountryCode;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
