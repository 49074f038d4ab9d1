/*
 * Inflates the livestream bottom-sheet layout and exposes its scroll-view root and one required
 * list view. bind fails fast with a NullPointerException naming the resource when the list id is
 * not found under the root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class LivestreamBottomSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ZMRecyclerView contentList;

    private LivestreamBottomSheetBinding(@NonNull NestedScrollView rootView,
        @NonNull ZMRecyclerView contentList) {
        this.rootView = rootView;
        this.contentList = contentList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LivestreamBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivestreamBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so bind always receives
        // the layout root itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_livestream_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivestreamBottomSheetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_list;
            ZMRecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so binding a view of another type throws
            // ClassCastException.
            return new LivestreamBottomSheetBinding((NestedScrollView) rootView, contentList);
        }
        // Reached only after a break, when id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
