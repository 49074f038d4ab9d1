/*
 * View binding for the zm_select_dialog layout, whose root view is itself a ListView. Because of
 * that, root and listView always refer to the same object.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SelectDialogBinding implements ViewBinding {
    public final ListView listView;
    private final ListView root;

    private SelectDialogBinding(ListView root, ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    /**
     * Inflates without a parent, so the layout's root layout parameters are not resolved against
     * any container.
     */
    public static SelectDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the inflated view is added to it.
     */
    public static SelectDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand afterwards. The parent, when
        // given, still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.zm_select_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SelectDialogBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the given view is not a ListView.
        ListView listView = (ListView) view;
        return new SelectDialogBinding(listView, listView);
    }

    @Override
    public ListView getRoot() {
        return this.root;
    }
}
