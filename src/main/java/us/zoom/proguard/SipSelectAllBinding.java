/*
 * Inflates the select-all bar layout and binds its RelativeLayout root plus four text actions:
 * clear all, delete, recover and select all. The root also serves as the container field. Binding
 * throws a NullPointerException naming the first text view whose id is not found.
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

public final class SipSelectAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView clearAll;
    @NonNull
    public final TextView delete;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView recover;
    @NonNull
    public final TextView selectAll;

    private SipSelectAllBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView clearAll,
        @NonNull TextView delete,
        @NonNull RelativeLayout container,
        @NonNull TextView recover,
        @NonNull TextView selectAll) {
        this.rootView = rootView;
        this.clearAll = clearAll;
        this.delete = delete;
        this.container = container;
        this.recover = recover;
        this.selectAll = selectAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SipSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipSelectAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand so bind gets the root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_sip_select_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipSelectAllBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in the order clear_all, delete, recover, select_all. If delete and
            // recover are both missing, only delete is reported, because the first break ends the
            // search.
            id = R.id.clear_all;
            TextView clearAll = ViewBindings.findChildViewById(rootView, id);
            if (clearAll == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it adds no failure case; a root of
            // another type throws ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.recover;
            TextView recover = ViewBindings.findChildViewById(rootView, id);
            if (recover == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            return new SipSelectAllBinding((RelativeLayout) rootView, clearAll, delete, container,
                recover, selectAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
