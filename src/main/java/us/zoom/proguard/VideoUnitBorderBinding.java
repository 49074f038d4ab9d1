/*
 * Binds the zm_layout_video_unit_border layout, whose root is itself a ZmVideoBorderView. No child
 * views are looked up, so the binding only wraps the root.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.scene.ZmVideoBorderView;

import us.zoom.videomeetings.R;

public final class VideoUnitBorderBinding implements ViewBinding {

    @NonNull
    private final ZmVideoBorderView rootView;

    private VideoUnitBorderBinding(@NonNull ZmVideoBorderView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ZmVideoBorderView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoUnitBorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUnitBorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_video_unit_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUnitBorderBinding bind(@NonNull View rootView) {
        // Without this explicit check a null root would pass the cast and yield a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root is not a ZmVideoBorderView.
        return new VideoUnitBorderBinding((ZmVideoBorderView) rootView);
    }
}
