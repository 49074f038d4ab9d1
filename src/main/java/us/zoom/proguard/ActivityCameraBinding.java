/*
 * Wraps an inflated camera-screen layout and exposes its twelve named child views as typed fields
 * under a RelativeLayout root. Callers either inflate the layout through inflate, which ends in
 * bind, or hand an already inflated view to bind directly. bind looks up each child in a fixed
 * order and builds the instance only when every lookup succeeds, so a constructed binding never
 * holds a null field. If any child is absent, bind throws a NullPointerException carrying that
 * child's resource name instead of returning.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AutoFitSurfaceView;

import us.zoom.videomeetings.R;

public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot, whose return type narrows the ViewBinding contract
     * to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ImageView btnCapture;
    public final ImageView btnClose;
    public final ImageButton btnRetake;
    public final ImageButton btnSend;
    public final ImageView btnSwitchCamera;
    public final View overlay;
    public final ImageView photoViewer;
    public final LinearLayout previewPanel;
    public final TextView sendButtonText;
    public final AutoFitSurfaceView surfaceView;
    public final LinearLayout tapShootPanel;
    public final RelativeLayout tapShootRl;

    /**
     * Private, so bind is the only path that creates instances, and every argument has already
     * passed its null check.
     */
    private ActivityCameraBinding(RelativeLayout rootView, ImageView btnCapture, ImageView btnClose,
            ImageButton btnRetake, ImageButton btnSend, ImageView btnSwitchCamera, View overlay,
            ImageView photoViewer, LinearLayout previewPanel, TextView sendButtonText,
            AutoFitSurfaceView surfaceView, LinearLayout tapShootPanel, RelativeLayout tapShootRl) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.btnClose = btnClose;
        this.btnRetake = btnRetake;
        this.btnSend = btnSend;
        this.btnSwitchCamera = btnSwitchCamera;
        this.overlay = overlay;
        this.photoViewer = photoViewer;
        this.previewPanel = previewPanel;
        this.sendButtonText = sendButtonText;
        this.surfaceView = surfaceView;
        this.tapShootPanel = tapShootPanel;
        this.tapShootRl = tapShootRl;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns this layout's root rather than
        // parent, which is what bind must receive; parent only supplies layout params, and
        // attaching is done separately by addView on request.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id naming the missing view.
        int id;
        // The block ends in a return, so the statements after it run only when a lookup breaks
        // out.
        missingId: {
            id = R.id.btnCapture;
            // Lookups stop at the first miss: if btnRetake were absent, btnCapture and btnClose
            // would be found, btnRetake would come back null, and btnSend onward would never be
            // searched.
            ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRetake;
            ImageButton btnRetake = ViewBindings.findChildViewById(rootView, id);
            if (btnRetake == null) {
                break missingId;
            }

            id = R.id.btnSend;
            ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btnSwitchCamera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.photoViewer;
            ImageView photoViewer = ViewBindings.findChildViewById(rootView, id);
            if (photoViewer == null) {
                break missingId;
            }

            id = R.id.previewPanel;
            LinearLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
            if (previewPanel == null) {
                break missingId;
            }

            id = R.id.sendButtonText;
            TextView sendButtonText = ViewBindings.findChildViewById(rootView, id);
            if (sendButtonText == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            AutoFitSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tapShootPanel;
            LinearLayout tapShootPanel = ViewBindings.findChildViewById(rootView, id);
            if (tapShootPanel == null) {
                break missingId;
            }

            id = R.id.tapShootRl;
            RelativeLayout tapShootRl = ViewBindings.findChildViewById(rootView, id);
            if (tapShootRl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; another root
            // type fails here with ClassCastException even after all child lookups pass.
            return new ActivityCameraBinding((RelativeLayout) rootView, btnCapture, btnClose,
                    btnRetake, btnSend, btnSwitchCamera, overlay, photoViewer, previewPanel,
                    sendButtonText, surfaceView, tapShootPanel, tapShootRl);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
