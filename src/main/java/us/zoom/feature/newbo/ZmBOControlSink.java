/*
 * Receives breakout-room callbacks and fans them out to the ZmBOControlSinkListener objects held
 * in one shared listener list. Each protected on-method logs first. Most then call the matching
 * method on every listener; a few only log, and some also post an ExternalMsgEvent through
 * MainThreadFacade or update other singletons. onBOConfigsChanged is the only handler that decodes
 * its payload, turning both protobuf byte arrays into BreakoutRoomConfigs before dispatch; the
 * others forward raw bytes. One instance is used, and initialize and unInitialize call the native
 * setup and teardown hooks.
 */
package us.zoom.feature.newbo;

import com.belrozo.videobox.confapp.ConfAppProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.module.ZmModules;
import us.zoom.module.data.types.ZmBOExternalMsgType;
import us.zoom.proguard.BreakoutRoomConfigs;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ExternalMsgEvent;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.StringConcatHelper;
import us.zoom.proguard.ZmCommonShareUtils;

public class ZmBOControlSink {
    /**
     * Created on the first getsInstance call and returned by every later call, so all listeners
     * share one list.
     */
    private static ZmBOControlSink sInstance = null;
    private static final String TAG = "ZmBOControlSink";
    /**
     * Only addListener adds to this list, and it accepts only ZmBOControlSinkListener, which is
     * why each dispatch loop can cast every entry to that interface.
     */
    private final ListenerList mListenerList = new ListenerList();

    private ZmBOControlSink() {

    }

    public static ZmBOControlSink getsInstance() {
        if (sInstance == null) {
            sInstance = new ZmBOControlSink();
        }
        return sInstance;
    }

    /**
     * Pairs with unInitialize; both call native hooks only and touch no Java state.
     */
    public void initialize() {
        nativeInitImpl();
    }

    public void unInitialize() {
        nativeUninitImpl();
    }

    private native void nativeInitImpl();

    private native void nativeUninitImpl();

    /**
     * Log-only handler: the request id and outcome go to the debug log, and no listener is told.
     */
    protected void onApplyBuild(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onApplyBuild: isOK=" + isOK + " nReqID==" + nReqID);
    }

    protected void onApplyDraftConfig(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onApplyDraftConfig: isOK=" + isOK + " nReqID==" + nReqID);
    }

    /**
     * Decodes both arrays independently, so a failure in one does not stop the other from parsing.
     * Listeners hear about the change only if both produce a BreakoutRoomConfigs.
     */
    protected void onBOConfigsChanged(byte[] oldConfigs, byte[] newConfigs) {
        ZMLog.d(TAG, "onBOConfigsChanged: ");
        BreakoutRoomConfigs roomOldConfigs = null;
        BreakoutRoomConfigs roomNewConfigs = null;
        try {
            ConfAppProtos.IBOConfigs p = ConfAppProtos.IBOConfigs.parseFrom(oldConfigs);
            if (p != null) {
                roomOldConfigs = new BreakoutRoomConfigs(p);
                ZMLog.d(TAG, "onBOConfigsChanged: zmBOConfigs=" + roomOldConfigs);
            } else {
                ZMLog.d(TAG, "oldConfigs_pr:null ");
            }
        } catch (InvalidProtocolBufferException e) {
            // A malformed old payload is wrapped in a RuntimeException and reported;
            // roomOldConfigs stays null, which makes the method return before dispatch.
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
        }

        try {
            ConfAppProtos.IBOConfigs p = ConfAppProtos.IBOConfigs.parseFrom(newConfigs);
            if (p != null) {
                roomNewConfigs = new BreakoutRoomConfigs(p);
                ZMLog.d(TAG, "onBOConfigsChanged: zmBOConfigs_new=" + roomNewConfigs);
            } else {
                ZMLog.d(TAG, "newConfigs_pr:null ");
            }
        } catch (InvalidProtocolBufferException e) {
            ErrorReporter.reportError("e");
        }
        // Both snapshots are required; if either is missing, no listener is called, so listeners
        // never receive a null config.
        if (roomOldConfigs == null || roomNewConfigs == null) {
            return;
        }
        // Iterates over the array returned by getAll; a null result ends the method, and the same
        // guard appears in every dispatching handler.
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBOConfigsChanged2(roomOldConfigs, roomNewConfigs);
        }
    }

    /**
     * Refreshes the breakout data in ZmNewBOMgr first, then queues the join-button-show event for
     * the new-BO module. No listeners are called.
     */
    protected void onBOListReady() {
        ZMLog.d(TAG, "onBOListReady: ");
        ZmNewBOMgr.getInstance().refreshBOData();
        // The event carries the module ordinal, the message-type ordinal and Boolean.TRUE as its
        // payload, and it is handled later on the main thread rather than inside this call.
        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(
            ZmModules.MODULE_NEW_BO.ordinal(),
            ZmBOExternalMsgType.EXT_MSG_NEW_BO_JOIN_BTN_SHOW.ordinal(),
            Boolean.TRUE
        ));
    }

    /**
     * The message text and sender id are logged in full, then forwarded unchanged.
     */
    protected void onBOMessage(String msg, long nUniqueIDWhoSend) {
        ZMLog.d(TAG, "onBOMessage: msg=" + msg + " nUniqueIDWhoSend==" + nUniqueIDWhoSend);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBOMessage2(msg, nUniqueIDWhoSend);
        }
    }

    /**
     * Passes the raw attribute bytes through without decoding, so each listener must parse them
     * itself.
     */
    protected void onBORoomAttrUpdate(byte[] attrList) {
        ZMLog.d(TAG, "onBORoomAttrUpdate: nRoomID=");
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBORoomAttrUpdate2(attrList);
        }
    }

    /**
     * Forwards the three raw arrays in the same order to every listener, with no parsing or null
     * checks.
     */
    protected void onBORoomUpdate(byte[] roomlist, byte[] roomAttrList, byte[] userlist) {
        ZMLog.d(TAG, "onBORoomUpdate: =");
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBORoomUpdate2(roomlist,roomAttrList , userlist);
        }
    }

    /**
     * Order matters here. The feature manager's BO state is set to newStatus before the
     * join-button event is queued and before listeners run, so anything that reads that state
     * during the callbacks sees the new value.
     */
    protected void onBOStatusChanged(int oldStatus, int newStatus) {
        ZMLog.d(TAG, StringConcatHelper.concat("OnBOStatusChanged: oldStatus=", oldStatus, " newStatus=", newStatus));
        ConfInstMgr.getInstance().getFeatureManager().setBOState(newStatus);
        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(
            ZmModules.MODULE_NEW_BO.ordinal(),
            ZmBOExternalMsgType.EXT_MSG_NEW_BO_JOIN_BTN_SHOW.ordinal(),
            Boolean.TRUE
        ));
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBOStatusChanged2(oldStatus, newStatus);
        }
    }

    /**
     * A null payload is dropped before any listener call or event. Otherwise listeners get the raw
     * bytes first, and then a join-button event is queued under the MODULE_BO module ordinal. If
     * getAll returns null, the method returns early and no event is posted.
     */
    protected void onBOUserUpdate(byte[] result) {
        ZMLog.d(TAG, "onBOUserUpdate: =");
        if (result == null) {
            ZMLog.d(TAG, "onBOUserUpdate: bo_user_update_info == null");
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onBOUserUpdate2(result);
        }
        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(
            ZmModules.MODULE_BO.ordinal(),
            ZmBOExternalMsgType.EXT_MSG_NEW_BO_JOIN_BTN_SHOW.ordinal(),
            Boolean.TRUE
        ));
    }

    /**
     * Log-only, like onBroadcastMessageToBO, onCreateBO and onStart; the success or failure
     * reaches no listener.
     */
    protected void onBroadcastMessage(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onBroadcastMessage: isOK=" + isOK + " nReqID==" + nReqID);

    }

    protected void onBroadcastMessageToBO(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onBroadcastMessageToBO: isOK=" + isOK + " nReqID==" + nReqID);
    }

    protected void onClearAll(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onClearAll: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onClearAll2(nReqID, isOK);
        }
    }

    protected void onControlChanged(boolean bHasOld, boolean bOldCan, boolean bNewCan) {
        ZMLog.d(TAG, "onControlChanged: bHasOld=" + bHasOld + " bOldCan=" + bOldCan + " bNewCan" + bNewCan);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onControlChanged2(bHasOld, bOldCan, bNewCan);
        }

    }

    protected void onCreateBO(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onCreateBO: isOK=" + isOK + " nReqID==" + nReqID);
    }

    /**
     * Skips listeners entirely. A non-null payload is queued as-is in a main-thread event for the
     * new-BO module, and a null payload is logged and dropped.
     */
    protected void onInMainSessionStateChanged(byte[] main_paritipant_proto) {
        ZMLog.d(TAG, "onInMainSessionStateChanged: ");
        if (main_paritipant_proto == null) {
            ZMLog.d(TAG, "onInMainSessionStateChanged: main_paritipant_proto==null");
            return;
        }
        MainThreadFacade.getInstance().addCallback(
            new ExternalMsgEvent(
                ZmModules.MODULE_NEW_BO.ordinal(),
                ZmBOExternalMsgType.EXT_MSG_NEW_BO_MAINSESSION_STATE_CHANGED.ordinal(),
                main_paritipant_proto
            )
        );
    }

    /**
     * Request-result handler: the id and flag go unchanged to onMoveUserToBO2.
     * onMoveUserToMainSession, onRemoveBO, onRenameBO, onSetRoomUserLimits and onClearAll follow
     * the same pattern.
     */
    protected void onMoveUserToBO(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onMoveUserToBO: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onMoveUserToBO2(nReqID, isOK);
        }

    }

    protected void onMoveUserToMainSession(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onMoveUserToMainSession: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onMoveUserToMainSession2(nReqID, isOK);
        }

    }

    /**
     * Calls ZmCommonShareUtils.returnToConfWhenScreenSharing before notifying listeners, so that
     * step runs even when getAll returns null and no listener is told. The callback goes to
     * onJoinBO rather than a method with a 2 suffix.
     */
    protected void onRecvJoinBONotify(long nRoomID, long nSponsorUniqueID) {
        ZMLog.d(TAG, "onRecvJoinBONotify: nRoomID=" + nRoomID + " nSponsorUniqueID==" + nSponsorUniqueID);
        ZmCommonShareUtils.returnToConfWhenScreenSharing();
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onJoinBO(nRoomID, nSponsorUniqueID);
        }

    }

    /**
     * Same sequence as onRecvJoinBONotify, ending in each listener's onLeaveBO.
     */
    protected void onRecvLeaveBONotify(long nRoomID, long nSponsorUniqueID) {
        ZMLog.d(TAG, "onRecvLeaveBONotify: nRoomID=" + nRoomID + " nSponsorUniqueID==" + nSponsorUniqueID);
        ZmCommonShareUtils.returnToConfWhenScreenSharing();
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onLeaveBO(nRoomID, nSponsorUniqueID);
        }
    }

    protected void onRemoveBO(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onRemoveBO: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onRemoveBO2(nReqID, isOK);
        }
    }

    protected void onRenameBO(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onRenameBO: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onRenameBO2(nReqID, isOK);
        }

    }

    protected void onSetRoomUserLimits(long nReqID, boolean isOK) {
        ZMLog.d(TAG, "onSetRoomUserLimits: isOK=" + isOK + " nReqID==" + nReqID);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onSetRoomUserLimits2(nReqID, isOK);
        }
    }

    /**
     * Only logs; a stop result, by contrast, reaches listeners through onStop2.
     */
    protected void onStart(boolean isOK) {
        ZMLog.d(TAG, StringConcatHelper.concat("onStart: isOK=", isOK));
    }

    protected void onStop(boolean isOK) {
        ZMLog.d(TAG, StringConcatHelper.concat("onStop: isOK=", isOK));
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ZmBOControlSinkListener t = (ZmBOControlSinkListener) listener;
            t.onStop2(isOK);
        }
    }

    /**
     * Null is ignored. If this same instance is already in the list, it is removed first and then
     * added again, so repeated calls do not pile up duplicate entries through this method. The
     * comparison uses reference equality, so an equal but distinct object counts as new.
     */
    public void addListener(ZmBOControlSinkListener listener) {
        if (listener == null) {
            return;
        }
        IListener[] listeners = mListenerList.getAll();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == listener) {
                removeListener((ZmBOControlSinkListener) listeners[i]);
            }
        }

        mListenerList.add(listener);
    }

    public void removeListener(ZmBOControlSinkListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Callback contract for sink listeners. Each method matches one dispatching handler above,
     * most with a 2 suffix, while onJoinBO and onLeaveBO match the join and leave notifications.
     */
    public interface ZmBOControlSinkListener extends IListener {
        void onBOConfigsChanged2(BreakoutRoomConfigs oldConfigs, BreakoutRoomConfigs newConfigs);

        void onBOMessage2(String msg, long nUniqueIDWhoSend);

        void onBORoomAttrUpdate2(byte[] attrList);

        void onBORoomUpdate2(byte[] roomlist, byte[] roomAttrList, byte[] userlst);

        void onBOStatusChanged2(int oldStatus, int newStatus);

        void onBOUserUpdate2(byte[] result);

        void onClearAll2(long nReqID, boolean isOK);

        void onControlChanged2(boolean bHasOld, boolean bOldCan, boolean bNewCan);

        void onJoinBO(long nRoomID, long nSponsorUniqueID);

        void onLeaveBO(long nRoomID, long nSponsorUniqueID);

        void onMoveUserToBO2(long nReqID, boolean isOK);

        void onMoveUserToMainSession2(long nReqID, boolean isOK);

        void onRemoveBO2(long nReqID, boolean isOK);

        void onRenameBO2(long nReqID, boolean isOK);

        void onSetRoomUserLimits2(long nReqID, boolean isOK);

        void onStop2(boolean isOK);
    }

    /**
     * Empty implementations of every callback, so a listener can extend this class and override
     * only the events it needs.
     */
    public static class ZmBOControlSinkAdapter implements ZmBOControlSinkListener {

        @Override
        public void onBOConfigsChanged2(BreakoutRoomConfigs oldConfigs, BreakoutRoomConfigs newConfigs) {

        }

        @Override
        public void onBOMessage2(String msg, long nUniqueIDWhoSend) {

        }

        @Override
        public void onBORoomAttrUpdate2(byte[] attrList) {

        }

        @Override
        public void onBORoomUpdate2(byte[] roomlist, byte[] roomAttrList, byte[] userlst) {

        }

        @Override
        public void onBOStatusChanged2(int oldStatus, int newStatus) {

        }

        @Override
        public void onBOUserUpdate2(byte[] result) {

        }

        @Override
        public void onClearAll2(long nReqID, boolean isOK) {

        }

        @Override
        public void onControlChanged2(boolean bHasOld, boolean bOldCan, boolean bNewCan) {

        }

        @Override
        public void onJoinBO(long nRoomID, long nSponsorUniqueID) {

        }

        @Override
        public void onLeaveBO(long nRoomID, long nSponsorUniqueID) {

        }

        @Override
        public void onMoveUserToBO2(long nReqID, boolean isOK) {

        }

        @Override
        public void onMoveUserToMainSession2(long nReqID, boolean isOK) {

        }

        @Override
        public void onRemoveBO2(long nReqID, boolean isOK) {

        }

        @Override
        public void onRenameBO2(long nReqID, boolean isOK) {

        }

        @Override
        public void onSetRoomUserLimits2(long nReqID, boolean isOK) {

        }

        @Override
        public void onStop2(boolean isOK) {

        }
    }
}
