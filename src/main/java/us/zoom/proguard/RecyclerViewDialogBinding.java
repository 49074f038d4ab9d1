/*
 * Binds a layout whose root is itself a RecyclerView, so rootView and recyclerView are the same
 * object and bind needs no child lookup.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class RecyclerViewDialogBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private RecyclerViewDialogBinding(RecyclerView rootView,
                                      RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerViewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerViewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_recyclerview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerViewDialogBinding bind(View rootView) {
        // A null root is rejected up front with the message "rootView". A non-null root of another
        // class fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast twice, once for each field, and both casts yield the same reference.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerViewDialogBinding((RecyclerView) rootView, recyclerView);
    }
}
