/*
 * Keeps at most one conference state panel on screen at a time, such as waiting for the host,
 * connecting, silent mode, preparing, present room or the combined join-flow waiting room. Each
 * panel layout is mapped to the view id that hosts it, and stateViews holds the live controller
 * for each added panel, keyed by that same layout id. The two show methods first uninit and remove
 * every panel except the requested one, then add the requested panel and create or reuse its
 * controller. refreshStates, dispatchConfEvent, onConfigurationChanged and refreshCurrentState
 * then forward events to whichever controllers are present.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmConfStateContainer {
    // Maps each state panel layout to the id of the view that hosts it.
    private static final SparseIntArray STATE_LAYOUT_IDS = new SparseIntArray();
    private static final String TAG = "ZmConfStateContainer";
    /**
     * Key is the panel layout id, as in STATE_LAYOUT_IDS. An entry exists only while that panel is
     * added through one of the show methods.
     */
    private final SparseArray<ZmBaseContainer> stateViews = new SparseArray<>();

    static {
        STATE_LAYOUT_IDS.put(R.layout.zm_conf_state_waiting_host_join, R.id.confStateWaitJoin);
        STATE_LAYOUT_IDS.put(R.layout.zm_conf_state_call_connecting, R.id.confStateCallConnecting);
        STATE_LAYOUT_IDS.put(R.layout.zm_conf_state_silent_panel, R.id.confStateSilent);
        STATE_LAYOUT_IDS.put(R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet, R.id.newJoinFlowViewTablet);
        STATE_LAYOUT_IDS.put(R.layout.zm_new_joinflow_jbh_wr_state_panel, R.id.newJoinFlowView);
        STATE_LAYOUT_IDS.put(R.layout.zm_conf_state_preparing_panel, R.id.confStatePreparePanel);
        STATE_LAYOUT_IDS.put(R.layout.zm_conf_state_present_room, R.id.confStatePresentRoom);
    }

    /**
     * Walks the live controllers by index, so only panels currently added get a refresh.
     */
    public void refreshStates() {
        int count = this.stateViews.size();
        for (int i = 0; i < count; i++) {
            ZmBaseContainer container = this.stateViews.get(this.stateViews.keyAt(i));
            if (container != null) {
                container.onRefresh();
            }
        }
    }

    /**
     * Only the phone-layout join-flow panel receives the new configuration, and only when combined
     * waiting is enabled; the tablet variant is never passed it here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (MeetingUiHelper.isCombineWaitingEnabled() && !DeviceUtils.isTablet()) {
            JoinFlowWaitingRoomContainer newJoinFlowContainer = (JoinFlowWaitingRoomContainer) this.stateViews.get(R.layout.zm_new_joinflow_jbh_wr_state_panel);
            if (newJoinFlowContainer != null) {
                newJoinFlowContainer.applyConfiguration(newConfig);
            }
        }
    }

    /**
     * Passes the same padding to every live panel controller.
     */
    public void dispatchConfEvent(PaddingInfo paddingInfo) {
        int count = this.stateViews.size();
        for (int i = 0; i < count; i++) {
            ZmBaseContainer container = this.stateViews.get(this.stateViews.keyAt(i));
            if (container != null) {
                container.onPaddingChanged(paddingInfo);
            }
        }
    }

    /**
     * With targetPanelId set to the silent panel, the loop below removes the other six mapped
     * panels and keeps the silent one and its controller. Passing -1 removes all seven and adds
     * nothing.
     */
    public void showConfViewState(ZMActivity zmActivity, ConstraintLayout mContainer, int targetPanelId) {
        ZmBaseContainer stateContainer;
        int count = STATE_LAYOUT_IDS.size();
        for (int i = 0; i < count; i++) {
            int panelId = STATE_LAYOUT_IDS.keyAt(i);
            if (panelId != targetPanelId) {
                stateContainer = this.stateViews.get(panelId);
                if (stateContainer != null) {
                    // The controller is uninit before its view is removed and its entry dropped.
                    // This ordering ensures no controller in stateViews ever points at a panel
                    // that is no longer in the layout.
                    stateContainer.uninit();
                }
                ZmBaseContainer.removePanel(mContainer, STATE_LAYOUT_IDS.get(panelId));
                this.stateViews.remove(panelId);
            }
        }
        ZMLog.d(TAG, "showConfViewState stateLayout=%d", Integer.valueOf(targetPanelId));
        // A value of -1 means "no state panel", so once the loop has cleared all the others, the
        // method stops.
        if (targetPanelId != -1) {
            // The panel is added before its host view is looked up. The lookup below depends on
            // this, because it finds the view by the mapped host id.
            ZmBaseContainer.addPanel(zmActivity, mContainer, STATE_LAYOUT_IDS.get(targetPanelId), targetPanelId);
            ZmBaseContainer stateContainer2 = this.stateViews.get(targetPanelId);
            ViewGroup stateView = (ViewGroup) mContainer.findViewById(STATE_LAYOUT_IDS.get(targetPanelId));
            if (stateView == null) {
                ErrorReporter.reportNullPointer("stateView");
            } else if (targetPanelId == R.layout.zm_conf_state_preparing_panel) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_conf_state_preparing_panel");
                PreparingStateContainer container2;
                // A first show creates and attaches a controller. A repeat show of the preparing
                // panel calls refreshPanel on the existing controller, and both paths end with
                // onRefresh.
                if (stateContainer2 == null) {
                    container2 = new PreparingStateContainer();
                    this.stateViews.put(targetPanelId, container2);
                    container2.attachToContainer(stateView);
                } else {
                    container2 = (PreparingStateContainer) stateContainer2;
                    container2.refreshPanel();
                }
                container2.onRefresh();
            } else if (targetPanelId == R.layout.zm_conf_state_waiting_host_join) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_conf_state_waiting_host_join");
                WaitJoinStateContainer container3;
                if (stateContainer2 == null) {
                    container3 = new WaitJoinStateContainer();
                    this.stateViews.put(targetPanelId, container3);
                    container3.attachToContainer(stateView);
                } else {
                    container3 = (WaitJoinStateContainer) stateContainer2;
                }
                container3.onRefresh();
            } else if (targetPanelId == R.layout.zm_conf_state_call_connecting) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_conf_state_call_connecting");
                CallingStateContainer container4;
                if (stateContainer2 == null) {
                    container4 = new CallingStateContainer();
                    this.stateViews.put(targetPanelId, container4);
                    container4.attachToContainer(stateView);
                } else {
                    container4 = (CallingStateContainer) stateContainer2;
                }
                container4.onRefresh();
            } else if (targetPanelId == R.layout.zm_conf_state_present_room) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_conf_state_present_room");
                if (stateContainer2 != null) {
                    stateContainer2.onRefresh();
                } else {
                    // The present-room controller comes from a factory that may return null. In
                    // that case the panel stays added with no controller, the null is reported,
                    // and the method returns.
                    ZmBaseContainer presentRoomStateContainer = (ZmBaseContainer) ZmCommonShareUtils.addPresentRoomStateContainer();
                    if (presentRoomStateContainer != null) {
                        this.stateViews.put(targetPanelId, presentRoomStateContainer);
                        presentRoomStateContainer.attachToContainer(stateView);
                        presentRoomStateContainer.onRefresh();
                    } else {
                        ErrorReporter.reportNullPointer("presentRoomStateContainer == null");
                        return;
                    }
                }
            } else if (targetPanelId == R.layout.zm_conf_state_silent_panel) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_conf_state_silent_panel");
                SilentStateContainer container5;
                if (stateContainer2 == null) {
                    container5 = new SilentStateContainer();
                    this.stateViews.put(targetPanelId, container5);
                    container5.attachToContainer(stateView);
                } else {
                    container5 = (SilentStateContainer) stateContainer2;
                }
                container5.onRefresh();
                // Besides refreshing its own panel, entering silent mode switches the conference
                // state view model to SILENT_VIEW. The model is looked up by the ConfStateModel
                // class name and cast to ConfStatePipModel.
                ConfStatePipModel videoModelWithActionModel = (ConfStatePipModel) ConfViewModelMgr.getInstance().getViewModel(zmActivity, ConfStateModel.class.getName());
                if (videoModelWithActionModel != null) {
                    videoModelWithActionModel.onViewModeChanged(ZmConfViewMode.SILENT_VIEW);
                } else {
                    ErrorReporter.reportNullPointer("showConfViewState");
                }
            } else {
                // This branch covers the two join-flow layouts: their panel view has already been
                // added, but no controller is created here. They are handled only by
                // showConfViewStateWithFlag.
                ZMLog.d(TAG, "showConfViewState did not add the panel ");
            }
        }
    }

    /**
     * Same clear-then-add sequence as showConfViewState, but it handles only the phone and tablet
     * join-flow waiting-room panels. The flag is forwarded to the controller's view type.
     */
    public void showConfViewStateWithFlag(ZMActivity zmActivity, ConstraintLayout mContainerView, int targetPanelId, boolean isWaitingDataStraight) {
        ZmBaseContainer stateContainer;
        int count = STATE_LAYOUT_IDS.size();
        for (int i = 0; i < count; i++) {
            int panelId = STATE_LAYOUT_IDS.keyAt(i);
            if (panelId != targetPanelId) {
                stateContainer = this.stateViews.get(panelId);
                if (stateContainer != null) {
                    stateContainer.uninit();
                }
                ZmBaseContainer.removePanel(mContainerView, STATE_LAYOUT_IDS.get(panelId));
                this.stateViews.remove(panelId);
            }
        }
        ZMLog.d(TAG, "showConfViewState stateLayout=%d", Integer.valueOf(targetPanelId));
        if (targetPanelId != -1) {
            ZmBaseContainer.addPanel(zmActivity, mContainerView, STATE_LAYOUT_IDS.get(targetPanelId), targetPanelId);
            ZmBaseContainer stateContainer2 = this.stateViews.get(targetPanelId);
            ViewGroup stateView = (ViewGroup) mContainerView.findViewById(STATE_LAYOUT_IDS.get(targetPanelId));
            if (stateView == null) {
                ErrorReporter.reportNullPointer("stateView");
            } else if (targetPanelId == R.layout.zm_new_joinflow_jbh_wr_state_panel || targetPanelId == R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet) {
                ZMLog.d(TAG, "showConfViewState add the panel of zm_new_joinflow_jbh_wr_state_panel");
                JoinFlowWaitingRoomContainer container;
                if (stateContainer2 == null) {
                    container = new JoinFlowWaitingRoomContainer();
                    this.stateViews.put(targetPanelId, container);
                } else {
                    container = (JoinFlowWaitingRoomContainer) stateContainer2;
                }
                // Unlike the other panels, attachToContainer runs on every call, including when an
                // existing controller is reused.
                container.attachToContainer(stateView);
                container.updateViewType(isWaitingDataStraight);
                // A false flag also switches the conference view model to SILENT_VIEW, just as
                // showing the silent panel does.
                if (!isWaitingDataStraight) {
                    ConfStatePipModel videoModelWithActionModel = (ConfStatePipModel) ConfViewModelMgr.getInstance().getViewModel(zmActivity, ConfStateModel.class.getName());
                    if (videoModelWithActionModel != null) {
                        videoModelWithActionModel.onViewModeChanged(ZmConfViewMode.SILENT_VIEW);
                    } else {
                        ErrorReporter.reportNullPointer("showConfViewState");
                    }
                }
            } else {
                ZMLog.d(TAG, "showConfViewState did not add the panel ");
            }
        }
    }

    /**
     * Does nothing unless the meeting is in silent mode right now. In that case, either the
     * join-flow panel hides its preview or the silent panel refreshes, depending on whether
     * combined waiting is enabled.
     */
    public void refreshCurrentState() {
        if (ConfHelper.isInSilentModeNow()) {
            JoinFlowWaitingRoomContainer joinFlowWaitingRoomContainer = null;
            if (MeetingUiHelper.isCombineWaitingEnabled()) {
                // The device type picks which join-flow key to read, so it should match the layout
                // used when the panel was shown; a mismatch finds no controller and does nothing.
                if (DeviceUtils.isTablet()) {
                    joinFlowWaitingRoomContainer = (JoinFlowWaitingRoomContainer) this.stateViews.get(R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet);
                } else {
                    joinFlowWaitingRoomContainer = (JoinFlowWaitingRoomContainer) this.stateViews.get(R.layout.zm_new_joinflow_jbh_wr_state_panel);
                }
                if (joinFlowWaitingRoomContainer != null) {
                    joinFlowWaitingRoomContainer.hidePreview();
                }
            } else {
                SilentStateContainer container = (SilentStateContainer) this.stateViews.get(R.layout.zm_conf_state_silent_panel);
                if (container != null) {
                    container.refreshState();
                }
            }
        }
    }
}
