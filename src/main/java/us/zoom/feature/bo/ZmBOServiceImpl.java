/*
 * Implements the BO service interface mostly by delegating queries and actions to the BOManager
 * singleton. It also keeps a static list of external result callbacks. External messages from the
 * meeting module reach handleMeetingMsg, which forwards user-status payloads for two command types
 * to every registered callback. Because the list is static, registrations are shared by all
 * instances and last until unregistered.
 */
package us.zoom.feature.bo;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.bo.IZmBOService;
import us.zoom.module.data.types.ZmMeetingExternalMsgType;
import us.zoom.proguard.BoUtils;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ExternalMsgEvent;
import us.zoom.proguard.OnResultCallback;
import us.zoom.proguard.StringConcatUtil;
import us.zoom.proguard.ZmUserStatusParams;

@ZmRoute(group = "BO", name = "IZmBOService", path = "/BO/BOService")
public class ZmBOServiceImpl implements IZmBOService {
    private static final String TAG = "ZmBOServiceImpl";
    /**
     * Shared by all instances, and not synchronized; callbacks are notified in list order.
     */
    private static final ArrayList<OnResultCallback> mBOExternalListener = new ArrayList<>();

    @Override
    public <T> void onMessageReceived(ExternalMsgEvent<T> message) {
        // Only messages whose module type matches the meeting module's ordinal are handled; all
        // others are ignored.
        if (message.getModuleType() == ZmModules.MODULE_MEETING.ordinal()) {
            handleMeetingMsg(message.getMsgType(), message.getData());
        }
    }

    @Override
    public String getModuleName() {
        return ZmModules.MODULE_BO.toString();
    }

    @Override
    public IModule createModule(ZmMainboardType type) {
        return new BOBusinessMainModule(ZmMainboardType.zVideoApp);
    }

    @Override
    public int getStopWaitingSeconds() {
        return BOManager.getInstance().getBOCount();
    }

    @Override
    public void ininJni(long handle) {
        ZMLog.d(TAG, StringConcatUtil.concat("ininJni() called with: handle = [", handle, "]"));
        BOManager.getInstance().init2(handle);
    }

    @Override
    public boolean isBackToMainSessionEnabled() {
        return BOManager.getInstance().isBOPreparing();
    }

    @Override
    public boolean isInBOMeeting() {
        return BOManager.getInstance().isBOMainSession();
    }

    @Override
    public boolean isHostInThisBoMeeting() {
        return BOManager.getInstance().isMasterConfBOHost();
    }

    @Override
    public boolean isParticipantsChooseRoomEnabled() {
        return BOManager.getInstance().isBOSwitching();
    }

    @Override
    public boolean isBOStartedAndUnassigned() {
        return BOManager.getInstance().canStartBO();
    }

    @Override
    public boolean isBOStarted() {
        return BOManager.getInstance().isHostingBO();
    }

    @Override
    public boolean isBOController() {
        return BOManager.getInstance().isBORunning();
    }

    @Override
    public boolean endAllBO() {
        return BOManager.getInstance().endAllBO();
    }

    @Override
    public boolean assignMasterConfHost(long userId) {
        return BOManager.getInstance().assignMasterConfHost(userId);
    }

    @Override
    public void leaveBO() {
        BOManager.getInstance().stopBO();
    }

    @Override
    public void requestForHelp() {
        ZMLog.d(TAG, "requestForHelp: ");
        BOManager.getInstance().onBOEnded();
    }

    @Override
    public void closeAllBOUI() {
        ZMLog.d(TAG, "closeAllBOUI: ");
        BOManager.getInstance().onBOReady();
    }

    @Override
    public String getMyBOMeetingName(int boIndex) {
        return BOManager.getInstance().getBOName(boIndex);
    }

    @Override
    public void observe(FragmentActivity activity) {
        ZMLog.d(TAG, "observe: ");
        BOManager.getInstance().bindToActivity(activity);
    }

    @Override
    public void removeObserve(FragmentActivity activity) {
        BOManager.getInstance().unbindFromActivity(activity);
    }

    @Override
    public boolean isBOJoinButtonNeedShow() {
        return BOManager.getInstance().hasBOToJoin();
    }

    @Override
    public void onClickJoinBO() {
        ZMLog.d(TAG, "onClickJoinBO: ");
        // When BO is enabled, the manager is told the count changed; otherwise the user is added
        // to the BO object of type 1 with 0 as the second argument, and nothing happens if no such
        // object exists.
        if (BoUtils.isBoEnabled()) {
            BOManager.getInstance().onBOCountChanged();
        } else {
            BOObject boObject = BoUtils.getBoObjectByType(1);
            if (boObject != null) {
                BoUtils.addUserToBo(boObject.getBid(), 0);
            }
        }
    }

    @Override
    public void checkBOStatus() {
        BOManager.getInstance().stopIfIdle();
    }

    @Override
    public boolean showEndAllBOPanel() {
        return BOManager.getInstance().isHostingRunningBO();
    }

    @Override
    public boolean canBeAssignedHost(long userId, boolean canBeAssigned) {
        return BOManager.getInstance().setBOFlag(userId, canBeAssigned);
    }

    /**
     * Removing before adding keeps each callback in the list at most once, and moves a
     * re-registered callback to the end so it is notified last.
     */
    public static void registerExternalListener(OnResultCallback callback) {
        mBOExternalListener.remove(callback);
        mBOExternalListener.add(callback);
    }

    /**
     * An unregistered callback is simply not found, so this does nothing.
     */
    public static void unregisterExternalListener(OnResultCallback callback) {
        mBOExternalListener.remove(callback);
    }

    private <T> void handleMeetingMsg(int msgType, T data) {
        ZMLog.d(TAG, "handleMeetingMsg() called with: cmd = [" + msgType + "], data = [" + data + "]");
        // A null payload is reported but processing continues; the instanceof test below fails for
        // null, so no callback is invoked.
        if (data == null) {
            ErrorReporter.reportNullPointer("handlePollingMsg invalid Data");
        }
        // Only the co-host assignment and BO moderator change commands are forwarded, and only
        // with a ZmUserStatusParams payload; msgType is an int, so it is compared against enum
        // ordinals.
        if ((msgType == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal() || msgType == ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED.ordinal())
                && (data instanceof ZmUserStatusParams)) {
            // The live list is iterated directly, so callbacks must not register or unregister
            // from inside onResult.
            Iterator<OnResultCallback> it = mBOExternalListener.iterator();
            while (it.hasNext()) {
                it.next().onResult((ZmUserStatusParams) data);
            }
        }
    }
}
