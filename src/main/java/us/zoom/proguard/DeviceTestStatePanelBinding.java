/*
 * Binds the device-test state panel layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent when asked, then hands the root to bind, which looks up the
 * one required child and builds the binding. The root view is itself a ConstraintLayout and is
 * stored both as the binding's root and as its container field, so the two fields hold the same
 * object.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DeviceTestStatePanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView txtDeviceTestMode;

    private DeviceTestStatePanelBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout container, @NonNull TextView txtDeviceTestMode) {
        this.rootView = rootView;
        this.container = container;
        this.txtDeviceTestMode = txtDeviceTestMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTestStatePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTestStatePanelBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and bind needs that root; attaching is done afterwards by addView when
        // requested.
        View root = inflater.inflate(R.layout.zm_dynamic_view_device_test_state_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTestStatePanelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below, with id
        // still holding the ID that was not found.
        missingId:
        {
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.txtDeviceTestMode;
            TextView txtDeviceTestMode = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceTestMode == null) {
                break missingId;
            }

            return new DeviceTestStatePanelBinding((ConstraintLayout) rootView, container,
                    txtDeviceTestMode);
        }
        // The resource name of the missing ID goes into the exception message, so the layout and
        // binding mismatch can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
