/*
 * View binding for the whiteboard shared-content layout, holding its root and the required
 * ZMRecyclerView. inflate attaches the layout to parent and then binds against parent, so the
 * parent becomes the binding's root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class WhiteboardShareDcsBinding implements ViewBinding {
    private final View rootView;
    public final ZMRecyclerView sharedList;

    private WhiteboardShareDcsBinding(View rootView, ZMRecyclerView sharedList) {
        this.rootView = rootView;
        this.sharedList = sharedList;
    }

    public static WhiteboardShareDcsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached straight into parent, so a null parent is rejected before
        // inflating.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.zm_whiteboard_share_dcs_view, parent);
        return WhiteboardShareDcsBinding.bind(parent);
    }

    public static WhiteboardShareDcsBinding bind(View rootView) {
        int id = R.id.sharedList;
        ZMRecyclerView sharedList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
        // A layout without the list throws a NullPointerException that names the missing resource.
        if (sharedList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WhiteboardShareDcsBinding(rootView, sharedList);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
