/*
 * Binds the room info item layout, giving typed access to its pair button, icon and the room name
 * and state text views. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds all four children by id and either returns a binding with every field set or throws,
 * naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class RoomInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button pairButton;

    @NonNull
    public final ImageView zoomIcon;

    @NonNull
    public final ZMCommonTextView roomName;

    @NonNull
    public final ZMCommonTextView roomState;

    private RoomInfoItemBinding(@NonNull LinearLayout rootView, @NonNull Button pairButton, @NonNull ImageView zoomIcon, @NonNull ZMCommonTextView roomName, @NonNull ZMCommonTextView roomState) {
        this.rootView = rootView;
        this.pairButton = pairButton;
        this.zoomIcon = zoomIcon;
        this.roomName = roomName;
        this.roomState = roomState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the item's own root. When attaching is
        // requested, the root is added to parent afterward, so bind still gets that root.
        View root = inflater.inflate(R.layout.zm_item_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomInfoItemBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and id tracks the current one. If zm_tv_room_name is
        // missing, for example, the throw reports that id and zm_tv_room_state is never looked up.
        int id = R.id.zm_btn_item_pair;
        Button pairButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (pairButton != null) {
            id = R.id.zm_ic_zoom;
            ImageView zoomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (zoomIcon != null) {
                id = R.id.zm_tv_room_name;
                ZMCommonTextView roomName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (roomName != null) {
                    id = R.id.zm_tv_room_state;
                    ZMCommonTextView roomState = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (roomState != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        return new RoomInfoItemBinding((LinearLayout) rootView, pairButton, zoomIcon, roomName, roomState);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
