/*
 * Binds the incoming emergency call popup layout, giving typed access to its buttons, panels, text
 * views, a SipEmergencyTopView and a Chronometer timer. bind looks up the twelve children one
 * after another and returns a binding only when all are present. The first missing one ends the
 * chain and is reported by resource name in a NullPointerException. The inflate overloads inflate
 * the popup layout and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.SipEmergencyTopView;

import us.zoom.videomeetings.R;

public final class SipEmergencyPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final SipEmergencyTopView emergencyTopView;

    @NonNull
    public final ImageView listenerCallButton;

    @NonNull
    public final LinearLayout callButtonsPanel;

    @NonNull
    public final LinearLayout monitorCallPanel;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final TextView buddyNameText;

    @NonNull
    public final TextView peerNumberText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView emergencyViewText;

    @NonNull
    public final TextView listenerCallText;

    /**
     * Bound from the txtTimer id; bind casts it, so the layout must declare a Chronometer there.
     */
    @NonNull
    public final Chronometer timerView;

    /**
     * The constructor's parameter order follows bind's lookup order, not the field declaration
     * order: listenerCallButton comes before emergencyTopView here.
     */
    private SipEmergencyPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView listenerCallButton, @NonNull SipEmergencyTopView emergencyTopView, @NonNull LinearLayout callButtonsPanel, @NonNull LinearLayout monitorCallPanel, @NonNull FrameLayout topView, @NonNull TextView buddyNameText, @NonNull TextView peerNumberText, @NonNull TextView statusText, @NonNull TextView emergencyViewText, @NonNull TextView listenerCallText, @NonNull Chronometer timerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.listenerCallButton = listenerCallButton;
        this.emergencyTopView = emergencyTopView;
        this.callButtonsPanel = callButtonsPanel;
        this.monitorCallPanel = monitorCallPanel;
        this.topView = topView;
        this.buddyNameText = buddyNameText;
        this.peerNumberText = peerNumberText;
        this.statusText = statusText;
        this.emergencyViewText = emergencyViewText;
        this.listenerCallText = listenerCallText;
        this.timerView = timerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SipEmergencyPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the popup root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipEmergencyPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only provides layout params. When
        // attachToParent is true, the root is added afterward, so bind still gets the popup root.
        View root = inflater.inflate(R.layout.zm_sip_income_emergency_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipEmergencyPopBinding bind(@NonNull View rootView) {
        // Each lookup is nested inside the success of the previous one, with id updated before
        // each. A null at any step skips the rest and drops to the throw with that id. For
        // example, if tvStatus is missing, the first eight lookups succeed, id is R.id.tvStatus,
        // and txtEmergencyView, txtListenerCall and txtTimer are never searched.
        int id = R.id.btnClose;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.btnListenerCall;
            ImageView listenerCallButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (listenerCallButton != null) {
                id = R.id.emergencyTopView;
                // If the view under this id is not a SipEmergencyTopView, the cast throws
                // ClassCastException instead of reaching the missing-view error.
                SipEmergencyTopView emergencyTopView = (SipEmergencyTopView) ViewBindings.findChildViewById(rootView, id);
                if (emergencyTopView != null) {
                    id = R.id.panelCallBtns;
                    LinearLayout callButtonsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (callButtonsPanel != null) {
                        id = R.id.panelMonitorCall;
                        LinearLayout monitorCallPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (monitorCallPanel != null) {
                            id = R.id.topView;
                            FrameLayout topView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (topView != null) {
                                id = R.id.tvBuddyName;
                                TextView buddyNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (buddyNameText != null) {
                                    id = R.id.tvPeerNumber;
                                    TextView peerNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (peerNumberText != null) {
                                        id = R.id.tvStatus;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            id = R.id.txtEmergencyView;
                                            TextView emergencyViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (emergencyViewText != null) {
                                                id = R.id.txtListenerCall;
                                                TextView listenerCallText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (listenerCallText != null) {
                                                    id = R.id.txtTimer;
                                                    Chronometer timerView = (Chronometer) ViewBindings.findChildViewById(rootView, id);
                                                    if (timerView != null) {
                                                        // Reached only after all twelve lookups return
                                                        // non-null, so every field of the binding is set.
                                                        return new SipEmergencyPopBinding((LinearLayout) rootView, closeButton, listenerCallButton, emergencyTopView, callButtonsPanel, monitorCallPanel, topView, buddyNameText, peerNumberText, statusText, emergencyViewText, listenerCallText, timerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message, as the other
        // bindings do.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
