/*
 * Binds the zm_app_users_bottom_sheet layout, a LinearLayout root holding a back TextView and a
 * ZMRecyclerView. Inflate parses the layout without attaching, adds it to the parent when asked,
 * and passes the root to bind, which resolves both children by id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class UsersBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final ZMRecyclerView recyclerViewUsers;

    private UsersBottomSheetBinding(LinearLayout rootView, TextView btnBack, ZMRecyclerView recyclerViewUsers) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerViewUsers = recyclerViewUsers;
    }

    public static UsersBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UsersBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_app_users_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * btnBack is looked up first, so when both children are missing the exception names btnBack;
     * id is updated before each lookup, so the message reports the first id not found.
     */
    public static UsersBottomSheetBinding bind(View view) {
        int id = R.id.btnBack;
        TextView btnBack = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.recyclerViewUsers;
            ZMRecyclerView recyclerViewUsers = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewUsers != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new UsersBottomSheetBinding((LinearLayout) view, btnBack, recyclerViewUsers);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
