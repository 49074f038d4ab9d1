/*
 * Holds typed references to the views of the zm_sip_income_emergency layout, a ConstraintLayout
 * root with twelve required children. inflate() creates the layout and delegates to bind(). bind()
 * looks up each child by id in a fixed order and builds the binding only when all twelve are
 * found; otherwise it throws. Callers then use the public final fields instead of repeated view
 * lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.SipEmergencyTopView;

import us.zoom.videomeetings.R;

public final class SipIncomeEmergencyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); it is the view passed to bind(), cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public field is assigned once in the constructor and is non-null, because bind()
     * refuses to build the binding when any lookup fails.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnListenerCall;
    @NonNull
    public final SipEmergencyTopView emergencyTopView;
    @NonNull
    public final LinearLayout panelCallBtns;
    @NonNull
    public final LinearLayout panelMonitorCall;
    @NonNull
    public final FrameLayout topView;
    @NonNull
    public final TextView tvBuddyName;
    @NonNull
    public final TextView tvPeerNumber;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView txtEmergencyView;
    @NonNull
    public final TextView txtListenerCall;
    @NonNull
    public final Chronometer txtTimer;
    /**
     * Private, so instances come only from bind(), which checks every view first.
     */
    private SipIncomeEmergencyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView btnListenerCall, @NonNull SipEmergencyTopView emergencyTopView,
            @NonNull LinearLayout panelCallBtns, @NonNull LinearLayout panelMonitorCall,
            @NonNull FrameLayout topView, @NonNull TextView tvBuddyName, @NonNull TextView tvPeerNumber,
            @NonNull TextView tvStatus, @NonNull TextView txtEmergencyView, @NonNull TextView txtListenerCall,
            @NonNull Chronometer txtTimer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnListenerCall = btnListenerCall;
        this.emergencyTopView = emergencyTopView;
        this.panelCallBtns = panelCallBtns;
        this.panelMonitorCall = panelMonitorCall;
        this.topView = topView;
        this.tvBuddyName = tvBuddyName;
        this.tvPeerNumber = tvPeerNumber;
        this.tvStatus = tvStatus;
        this.txtEmergencyView = txtEmergencyView;
        this.txtListenerCall = txtListenerCall;
        this.txtTimer = txtTimer;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static SipIncomeEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SipIncomeEmergencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself.
        // Attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.zm_sip_income_emergency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SipIncomeEmergencyBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the missing view.
        int id;
        // Any failed lookup breaks out of this block to the throw below. Reaching the return means
        // all twelve views were found.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches the root's children and their descendants. A null means
            // the layout has no view with this id.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnListenerCall;
            ImageView btnListenerCall = ViewBindings.findChildViewById(rootView, id);
            if (btnListenerCall == null) {
                break missingId;
            }
            id = R.id.emergencyTopView;
            SipEmergencyTopView emergencyTopView = ViewBindings.findChildViewById(rootView, id);
            if (emergencyTopView == null) {
                break missingId;
            }
            id = R.id.panelCallBtns;
            LinearLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
            if (panelCallBtns == null) {
                break missingId;
            }
            id = R.id.panelMonitorCall;
            LinearLayout panelMonitorCall = ViewBindings.findChildViewById(rootView, id);
            if (panelMonitorCall == null) {
                break missingId;
            }
            id = R.id.topView;
            FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.tvBuddyName;
            TextView tvBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuddyName == null) {
                break missingId;
            }
            id = R.id.tvPeerNumber;
            TextView tvPeerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPeerNumber == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.txtEmergencyView;
            TextView txtEmergencyView = ViewBindings.findChildViewById(rootView, id);
            if (txtEmergencyView == null) {
                break missingId;
            }
            id = R.id.txtListenerCall;
            TextView txtListenerCall = ViewBindings.findChildViewById(rootView, id);
            if (txtListenerCall == null) {
                break missingId;
            }
            id = R.id.txtTimer;
            Chronometer txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another type fails here with
            // ClassCastException.
            return new SipIncomeEmergencyBinding((ConstraintLayout) rootView, btnClose, btnListenerCall,
                    emergencyTopView, panelCallBtns, panelMonitorCall, topView, tvBuddyName, tvPeerNumber,
                    tvStatus, txtEmergencyView, txtListenerCall, txtTimer);
        }
        // Example: if tvStatus is absent, the first eight lookups succeed, id is R.id.tvStatus at
        // the break, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
