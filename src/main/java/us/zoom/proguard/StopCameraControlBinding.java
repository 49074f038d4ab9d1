/*
 * Binds the stop-camera-control layout: inflate builds the frame-layout root, and bind fetches its
 * one button, throwing with that button's resource name when it is missing.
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

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class StopCameraControlBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZMTextButton btnStopCameraControl;

    private StopCameraControlBinding(@NonNull FrameLayout rootView, @NonNull ZMTextButton btnStopCameraControl) {
        this.rootView = rootView;
        this.btnStopCameraControl = btnStopCameraControl;
    }

    @NonNull
    public static StopCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopCameraControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_stop_camera_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopCameraControlBinding bind(@NonNull View rootView) {
        // The child view is required; its id is reported when missing.
        int id;
        missingId: {
            id = R.id.btnStopCameraControl;
            ZMTextButton btnStopCameraControl = ViewBindings.findChildViewById(rootView, id);
            if (btnStopCameraControl == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new StopCameraControlBinding((FrameLayout) rootView, btnStopCameraControl);
        }
        // Only btnStopCameraControl can be missing here, so its resource name is what the
        // exception message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
