/*
 * Binds the views of the zm_dynamic_conf_connecting_panel layout to typed final fields. Both
 * inflate overloads inflate without attaching and then hand the root to bind. bind looks up each
 * required child by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. The root view fills both rootView and layout, so the root must be a ConstraintLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ConnectingPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnCancelLeaveMeeting;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final Group leaveCancelGroup;
    @NonNull
    public final View placeholder;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ZMTipLayer tipLayer;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final TextView txtConnecting;

    private ConnectingPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancelLeaveMeeting, @NonNull ConstraintLayout layout,
            @NonNull Group leaveCancelGroup, @NonNull View placeholder,
            @NonNull ProgressBar progressBar, @NonNull ZMTipLayer tipLayer,
            @NonNull ConstraintLayout topBar, @NonNull TextView txtConnecting) {
        this.rootView = rootView;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.layout = layout;
        this.leaveCancelGroup = leaveCancelGroup;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.tipLayer = tipLayer;
        this.topBar = topBar;
        this.txtConnecting = txtConnecting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is inflated without a container and is not attached anywhere.
     */
    @NonNull
    public static ConnectingPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always receives the new root itself. When attachToParent
     * is true the root is added by hand, which needs a non-null parent.
     */
    @NonNull
    public static ConnectingPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_dynamic_conf_connecting_panel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * id always holds the ID being looked up, so breaking out of the labeled block reports exactly
     * the view that was not found. Example: if btnCancelLeaveMeeting and leaveCancelGroup resolve
     * but the placehoder lookup returns null, the exception names that ID's resource.
     */
    @NonNull
    public static ConnectingPanelBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.btnCancelLeaveMeeting;
            Button btnCancelLeaveMeeting = ViewBindings.findChildViewById(view, id);
            if (btnCancelLeaveMeeting == null) {
                break missingId;
            }

            // This is a cast, not a lookup. A root that is not a ConstraintLayout fails here with
            // ClassCastException, after the button check has passed.
            ConstraintLayout layout = (ConstraintLayout) view;

            id = R.id.leaveCancelGroup;
            Group leaveCancelGroup = ViewBindings.findChildViewById(view, id);
            if (leaveCancelGroup == null) {
                break missingId;
            }

            id = R.id.placehoder;
            View placehoder = ViewBindings.findChildViewById(view, id);
            if (placehoder == null) {
                break missingId;
            }

            id = R.id.progressbarConnecting;
            ProgressBar progressbarConnecting = ViewBindings.findChildViewById(view, id);
            if (progressbarConnecting == null) {
                break missingId;
            }

            id = R.id.tipLayerForConnecting;
            ZMTipLayer tipLayerForConnecting = ViewBindings.findChildViewById(view, id);
            if (tipLayerForConnecting == null) {
                break missingId;
            }

            id = R.id.topbar;
            ConstraintLayout topbar = ViewBindings.findChildViewById(view, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txtConnecting;
            TextView txtConnecting = ViewBindings.findChildViewById(view, id);
            if (txtConnecting == null) {
                break missingId;
            }

            return new ConnectingPanelBinding(layout, btnCancelLeaveMeeting, layout, leaveCancelGroup,
                    placehoder, progressbarConnecting, tipLayerForConnecting, topbar, txtConnecting);
        }
        // getResourceName supplies the full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
