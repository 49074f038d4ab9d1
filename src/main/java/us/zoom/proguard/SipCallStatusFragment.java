/*
 * Shows SIP call status in a strip made of two status views, a call indicator and a call-monitor
 * view, each inflated lazily from its own ViewStub with a divider between them. updateUI runs on
 * resume and on every network status change. Remote-monitor events, and successful monitor results
 * for the current call, only try to show the monitor view. Listeners are registered with
 * CmmSIPCallManager in onViewCreated and removed in onDestroyView. Each status view reports its
 * own visibility changes back, so the divider is recomputed.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.sip.SipCallIndicatorStatusView;
import com.belrozo.videobox.view.sip.SipCallMonitorStatusView;

import us.zoom.libtools.receiver.NetworkStatusReceiver;
import us.zoom.videomeetings.R;

public class SipCallStatusFragment extends ZMDialogFragment {

    /**
     * The stubs are found in onCreateView. Each can be inflated once, after which the matching
     * status view field is non-null.
     */
    private ViewStub sipCallMonitorStub;
    private SipCallMonitorStatusView sipCallMonitorStatusView;
    private ViewStub sipCallIndicatorStub;
    private SipCallIndicatorStatusView sipCallIndicatorStatusView;
    private View monitorStatusDivider;

    /**
     * Ignores its arguments and only recomputes the divider, so any visibility change in either
     * status view keeps the divider in step.
     */
    private LayoutUpdateListener visibilityChangedListener = new LayoutUpdateListener() {

        @Override
        public void onLayoutChanged(int visibility, int action, int id) {
            updateDividerVisibility();
        }
    };

    private SIPCallEventListenerUI.SimpleSIPCallEventListener sipCallEventListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        @Override
        public void OnCallRemoteMonitorEvent(PhoneProtos.CmmSIPCallRemoteMonitorInfoProto cmmSIPCallRemoteMonitorInfoProto) {
            super.OnCallRemoteMonitorEvent(cmmSIPCallRemoteMonitorInfoProto);
            showMonitorStatus();
        }

        @Override
        public void OnMonitorCallItemResult(String callID, int result, int errorCode) {
            super.OnMonitorCallItemResult(callID, result, errorCode);
            // Results with a non-zero errorCode are ignored, as are successes for any call other
            // than the current one.
            if (errorCode != 0) {
                return;
            }
            if (callID != null && callID.equals(CmmSIPCallManager.getInstance().getCurrentCallId())) {
                showMonitorStatus();
            }
        }
    };

    private NetworkStatusReceiver.NoOpStatusListener networkStatusListener =
            new NetworkStatusReceiver.NoOpStatusListener() {
                @Override
                public void onStatusChanged(boolean isConnected, int networkType, String networkName,
                        boolean lastIsConnected, int lastNetworkType, String lastNetworkName) {
                    super.onStatusChanged(isConnected, networkType, networkName, lastIsConnected,
                            lastNetworkType, lastNetworkName);
                    updateUI();
                }
            };

    // The divider is shown only while both status views are visible.
    private void updateDividerVisibility() {
        int visibility = View.GONE;
        if (sipCallIndicatorStatusView != null && sipCallIndicatorStatusView.getVisibility() == View.VISIBLE
                && sipCallMonitorStatusView != null && sipCallMonitorStatusView.getVisibility() == View.VISIBLE) {
            visibility = View.VISIBLE;
            monitorStatusDivider.setVisibility(visibility);
        } else {
            monitorStatusDivider.setVisibility(visibility);
        }
    }

    private void showIndicatorStatus() {
        // With no network, the indicator is hidden if it was ever inflated, and nothing else
        // happens.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            if (sipCallIndicatorStatusView != null) {
                sipCallIndicatorStatusView.setVisibility(View.GONE);
            }
            return;
        }
        // Once inflated, the view is kept and this returns. ViewStub.inflate can only succeed
        // once, because the stub leaves its parent.
        if (sipCallIndicatorStatusView != null) {
            return;
        }
        if (CmmSIPCallManager.getInstance().isSipCallEnabled() && CmmSIPCallManager.getInstance().hasSipCalls()) {
            // inflate returns the inflated layout. The status view is looked up inside it before
            // the listener is attached and the divider recomputed.
            View stub = sipCallIndicatorStub.inflate();
            sipCallIndicatorStatusView = stub.findViewById(R.id.sipCallIndicatorStatus);
            sipCallIndicatorStatusView.setVisibilityChangedListener(visibilityChangedListener);
            updateDividerVisibility();
        }
    }

    private void showMonitorStatus() {
        // Without a network, this hides the indicator view if present and returns without touching
        // the monitor view.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            if (sipCallIndicatorStatusView != null) {
                sipCallIndicatorStatusView.setVisibility(View.GONE);
            }
            return;
        }

        if (sipCallMonitorStatusView != null) {
            return;
        }
        // The monitor view also needs canShowMonitorStatus to accept the current call id, so it
        // may stay uninflated while the indicator shows.
        if (CmmSIPCallManager.getInstance().isSipCallEnabled() && CmmSIPCallManager.getInstance().hasSipCalls()
                && SipCallMonitorStatusView.canShowMonitorStatus(CmmSIPCallManager.getInstance().getCurrentCallId())) {
            View stub = sipCallMonitorStub.inflate();
            sipCallMonitorStatusView = stub.findViewById(R.id.sipCallMonitorStatusView);
            sipCallMonitorStatusView.setVisibilityChangedListener(visibilityChangedListener);
            updateDividerVisibility();
        }
    }

    private void updateUI() {
        // Both show methods return early once their view exists, while visibilities may have
        // changed since, so the divider is recomputed at the end.
        showIndicatorStatus();
        showMonitorStatus();
        updateDividerVisibility();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Only the stubs and the divider are looked up here. The status views come into being
        // later, through updateUI.
        View contentView =
                inflater.inflate(R.layout.zm_sip_incall_top_status_fragment, container, false);
        sipCallMonitorStub = contentView.findViewById(R.id.sipCallMonitorStatusStub);
        monitorStatusDivider = contentView.findViewById(R.id.monitorStatusVDivider);
        sipCallIndicatorStub = contentView.findViewById(R.id.sipCallIndicatorStub);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal pairs with the registration in onViewCreated, so the listeners are added and
        // removed once per view.
        CmmSIPCallManager.getInstance().removeListener(sipCallEventListener);
        CmmSIPCallManager.getInstance().removeNetworkStatusListener(networkStatusListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CmmSIPCallManager.getInstance().addListener(sipCallEventListener);
        CmmSIPCallManager.getInstance().addNetworkStatusListener(networkStatusListener);
    }
}
