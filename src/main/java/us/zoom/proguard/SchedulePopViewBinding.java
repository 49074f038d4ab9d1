/*
 * View binding for the zm_schedule_p_popview layout, which needs one child, the RecyclerView
 * rvPList. bind throws a NullPointerException naming rvPList if it is absent, and the root must be
 * a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SchedulePopViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvPList;

    private SchedulePopViewBinding(LinearLayout rootView, RecyclerView rvPList) {
        this.rootView = rootView;
        this.rvPList = rvPList;
    }

    @NonNull
    public static SchedulePopViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SchedulePopViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand, so viewGroup must be non-null
        // whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_schedule_p_popview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchedulePopViewBinding bind(@NonNull View view) {
        int id = R.id.rvPList;
        // Found by searching the views under the root; a view with this ID but of another type
        // fails the implicit cast with ClassCastException.
        RecyclerView rvPList = ViewBindings.findChildViewById(view, id);
        if (rvPList != null) {
            return new SchedulePopViewBinding((LinearLayout) view, rvPList);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Same view object that bind received.
        return this.rootView;
    }
}
