/*
 * Binds the zm_layout_paired_room_info layout, whose FrameLayout root is exposed both as the
 * binding root and as container, together with one text view. inflate builds the layout and hands
 * it to bind. bind requires the tvPairedZR child and otherwise throws a NullPointerException
 * naming that id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PairedRoomInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a separate child: bind passes the same root FrameLayout for both container and rootView.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ZMCommonTextView pairedRoomInfoText;

    private PairedRoomInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                  @NonNull ZMCommonTextView pairedRoomInfoText) {
        this.rootView = rootView;
        this.container = container;
        this.pairedRoomInfoText = pairedRoomInfoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairedRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairedRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout's own root; when attachToParent
        // is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.zm_layout_paired_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairedRoomInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast throws ClassCastException if the given view is not a FrameLayout, before
            // any child lookup runs.
            FrameLayout rootFrameLayout = (FrameLayout) rootView;
            id = R.id.tvPairedZR;
            ZMCommonTextView pairedZoomRoomText = ViewBindings.findChildViewById(rootView, id);
            if (pairedZoomRoomText == null) {
                break missingId;
            }

            return new PairedRoomInfoBinding((FrameLayout) rootView, rootFrameLayout, pairedZoomRoomText);
        }
        // Reached only after the tvPairedZR lookup fails, so id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
