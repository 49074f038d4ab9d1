/*
 * Wraps the inflated divider layout, which has no child views to look up, so the binding holds
 * only its root. inflate inflates detached, optionally adds to a parent, and calls bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class QaListItemDividerBinding implements ViewBinding {
    private final View rootView;

    private QaListItemDividerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static QaListItemDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QaListItemDividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_qa_list_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QaListItemDividerBinding bind(View rootView) {
        // The only check: a null rootView throws a NullPointerException with message "rootView";
        // any non-null view of any type is accepted.
        Objects.requireNonNull(rootView, "rootView");

        return new QaListItemDividerBinding(rootView);
    }
}
