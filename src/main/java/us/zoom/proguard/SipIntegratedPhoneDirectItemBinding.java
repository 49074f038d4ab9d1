/*
 * Binds a layout whose root is itself the only text view: bind casts the root to TextView and
 * stores it both as the root and as itemText, so no child lookup is done.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SipIntegratedPhoneDirectItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView itemText;

    private SipIntegratedPhoneDirectItemBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @NonNull
    public static SipIntegratedPhoneDirectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipIntegratedPhoneDirectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; attachToParent true adds the root to the parent
        // afterwards and then needs a non-null parent.
        View root=inflater.inflate(R.layout.zm_sip_intergrated_phone_direct_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipIntegratedPhoneDirectItemBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView, and a root that
        // is not a TextView throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        TextView itemText=(TextView) rootView;
        return new SipIntegratedPhoneDirectItemBinding((TextView) rootView, itemText);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
