/*
 * Binds the zm_share_camera layout, whose root is a FrameLayout, to a typed reference for its one
 * child, btnControlCamera. Both inflate paths end in bind, which throws a NullPointerException
 * naming the id when that child is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ShareCameraBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it is given to FrameLayout, so a different
     * root type throws ClassCastException.
     */
    private final FrameLayout rootView;

    public final ZMTextButton btnControlCamera;

    private ShareCameraBinding(FrameLayout rootView,
            ZMTextButton btnControlCamera) {
        this.rootView = rootView;
        this.btnControlCamera = btnControlCamera;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ShareCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareCameraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own view. With attachToParent true, parent
        // must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.zm_share_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareCameraBinding bind(View rootView) {
        // The required child is looked up; if it is missing, it is reported by its id.
        int id;
        missingId: {
            id = R.id.btnControlCamera;
            ZMTextButton btnControlCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnControlCamera == null) {
                break missingId;
            }

            return new ShareCameraBinding((FrameLayout) rootView, btnControlCamera);
        }
        // Reached only after the break. The message carries the "package:type/entry" name of
        // btnControlCamera.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
