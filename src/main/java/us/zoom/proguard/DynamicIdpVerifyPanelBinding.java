/*
 * Binds the zm_dynamic_idp_verify_panel layout to a holder exposing its FrameLayout root, a close
 * image, an OK button, the container and an info text view. inflate builds the view tree,
 * optionally adds it to a parent, then passes the root to bind, which resolves each required child
 * by id in a fixed order and throws a NullPointerException naming the first id that cannot be
 * found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class DynamicIdpVerifyPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ZMCommonTextView txtInfo;

    private DynamicIdpVerifyPanelBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView btnClose,
                                         @NonNull Button btnOk,
                                         @NonNull FrameLayout container,
                                         @NonNull ZMCommonTextView txtInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.container = container;
        this.txtInfo = txtInfo;
    }

    @NonNull
    public static DynamicIdpVerifyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicIdpVerifyPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates with attachToParent false so the panel's own root is returned; adding it to the
        // parent is done separately below.
        View root = inflater.inflate(R.layout.zm_dynamic_idp_verify_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicIdpVerifyPanelBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Children are searched in the order close button, OK button, info text; the first one
        // missing breaks out of the block, and id at that moment names it in the exception.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // container is not a child lookup but the root itself, so rootView and container refer
            // to the same FrameLayout and can never be missing.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.txtInfo;
            ZMCommonTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            return new DynamicIdpVerifyPanelBinding((FrameLayout) rootView, btnClose, btnOk, container,
                    txtInfo);
        }
        // Turns the failing numeric id into its resource name so the exception message identifies
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
