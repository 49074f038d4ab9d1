/*
 * Implements the routed breakout-room service. Each call is passed on to ZmNewBOMgr, ZmBOControl,
 * ZmNewBOEventSink, BOUtils or a user-setting helper, and the class keeps no state of its own. The
 * feature hooks set things up in order: onPrepareFeatureMaterial initialises the event sink and
 * then the manager, and onFeatureCreated initialises the control sink and then the control.
 * onFeatureDestroying tears those last two down in reverse order. observe and removeObserve pair
 * the manager's activity binding with the join/leave state's notices that the meeting UI was
 * created or destroyed.
 */
package us.zoom.feature.newbo;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.model.ZmRouterType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.bo.IZmNewBOService;
import us.zoom.proguard.BOUtils;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ExternalMsgEvent;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.RouterTarget;

/**
 * Makes the class findable by the router under the BO group at this path.
 */
@ZmRoute(group = "BO", name = "IZmNewBOService", path = "/BO/BOService")
public class ZmNewBOServiceImpl implements IZmNewBOService {
    private static final String TAG = "ZmNewBOServiceImpl";

    @Override
    public void clearBOUIProxyState() {
        ZmNewBOMgr.getInstance().clearBOUIProxyState();
    }

    @Override
    public IModule createModule(ZmMainboardType mainboardType) {
        // Returns null for every mainboard type, so callers get no module object from this
        // service.
        return null;
    }

    @Override
    public boolean endAllBO() {
        return ZmNewBOMgr.getInstance().endAllBO();
    }

    @Override
    public int getAttendeeCountInNewBo() {
        // The control's count is narrowed to int with a cast.
        return (int) ZmBOControl.getInstance().getAttendeeCountInNewBo();
    }

    @Override
    public Object getJoinOrLeaveState() {
        return ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo();
    }

    @Override
    public long getMainUserId(long userId) {
        return ZmNewBOMgr.getInstance().getMainUserId(userId);
    }

    @Override
    public String getModuleName() {
        return ZmModules.MODULE_NEW_BO.toString();
    }

    @Override
    public String getMyBOMeetingName(int index) {
        return BOUtils.getMyBOMeetingName();
    }

    @Override
    public int getSecondsForConfigsCountdown() {
        return (int) BOUtils.getSecondsForConfigsCountdown();
    }

    @Override
    public String getSwitchToGRRoomName() {
        return ZmNewBOEventSink.getsInstance().getSwitchToGRRoomName();
    }

    @Override
    public long getUserByUniqueJoinIndexNodeId(long nodeId) {
        return ZmNewBOMgr.getInstance().getUserByUniqueJoinIndexNodeId(nodeId);
    }

    @Override
    public boolean isBOController() {
        // Uses the check for whether the local user is displayed as host. showEndAllBOPanel uses
        // the host-or-co-host check instead.
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMySelfDisplayAsHost();
    }

    @Override
    public boolean isBackToMainSessionEnabled() {
        return BOUtils.isBackToMainSessionEnabled();
    }

    @Override
    public boolean isCanOpenSelectRoomPanelInNewBO() {
        return BOUtils.isCanOpenSelectRoomPanelInNewBO();
    }

    @Override
    public boolean isInBOMeeting() {
        return ConfInstMgr.getInstance().getFeatureManager().isInNewBOMeeting();
    }

    @Override
    public boolean isSwitchingFromNewBOToGR() {
        return ZmNewBOEventSink.getsInstance().isSwitchingFromNewBOToGR();
    }

    @Override
    public void leaveBO() {
        ZmBOControl.getInstance().leaveBO2();
    }

    @Override
    public boolean needShowNewBOJoinBtn() {
        return BOUtils.needShowNewBOJoinBtn();
    }

    @Override
    public void observe(FragmentActivity fragmentActivity) {
        // The join/leave state learns that the meeting UI exists before the manager binds to the
        // activity.
        ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo().onConfUICreated();
        ZmNewBOMgr.getInstance().observe(fragmentActivity);
    }

    @Override
    public void onBeginSwitchFeature(byte[] firstData, byte[] secondData, byte[] thirdData) {
        ZmNewBOEventSink.getsInstance().onBeginSwitchFeature(firstData, secondData, thirdData);
    }

    @Override
    public void onClickJoinBO() {
        ZMLog.d(TAG, "onClickJoinBO isInNewBOMeeting ");
        // When the select-room panel may be opened, this goes to the manager's showEndAllPanel,
        // which sets the view model's select-panel state. Otherwise the manager's showJoinPanel
        // starts the loading state.
        if (isCanOpenSelectRoomPanelInNewBO()) {
            ZmNewBOMgr.getInstance().showEndAllPanel();
        } else {
            ZmNewBOMgr.getInstance().showJoinPanel();
        }
    }

    @Override
    public void onFeatureCreated(boolean created, int featureType) {
        // The control sink is initialised before the control, and onFeatureDestroying reverses
        // this by uninitialising the control first.
        ZmBOControlSink.getsInstance().initialize();
        ZmBOControl.getInstance().init();
    }

    @Override
    public void onFeatureDestroying(int featureType) {
        ZmBOControl.getInstance().uninit();
        ZmBOControlSink.getsInstance().unInitialize();
    }

    @Override
    public <T> void onMessageReceived(ExternalMsgEvent<T> externalMsgEvent) {
    }

    @Override
    public void onPrepareFeatureMaterial(int featureType) {
        ZmNewBOEventSink.getsInstance().initialize();
        // Sets the manager's mInitialized flag, which every one of its UI forwarding methods
        // checks first.
        ZmNewBOMgr.getInstance().initialize();
    }

    @Override
    public void onSwitchFeature(byte[] firstData, byte[] secondData) {
        ZmNewBOEventSink.getsInstance().onSwitchFeature(firstData, secondData);
    }

    @Override
    public void removeObserve(FragmentActivity fragmentActivity) {
        // Unbinds from the activity before telling the join/leave state that the UI is gone, which
        // is the reverse of the order in observe.
        ZmNewBOMgr.getInstance().removeObserve(fragmentActivity);
        ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo().onConfUIDestroyed();
    }

    @Override
    public boolean showEndAllBOPanel() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMyselfHostCoHost();
    }

    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        String name = IZmNewBOService.class.getName();
        // The listener adds a SERVICE route target for this class to the map it is given, and uses
        // the interface name as both key and name.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmNewBOServiceImpl.class, name, name)));
    }
}
