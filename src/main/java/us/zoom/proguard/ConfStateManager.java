/*
 * Sits between incoming conference callbacks and the app's registered ConfStatusCallback, and
 * keeps one SessionEventRouter per instance type. Each status, session or user event goes first to
 * the registered callback and then to the router for that instance. Status events the router
 * declines fall through to the callback's status holder. Conference messages are inspected before
 * delivery: some status and command values start every router, and one command stops and discards
 * them all. The exposed UI holder and dispatcher forward to whatever callback is registered at
 * call time, so setConfNativeEventImpl should run before events arrive.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.module.api.zapp.internal.IZmZappInternalService;

public class ConfStateManager implements ConfStatusCallback {

    private static final String TAG = "ZmConfStateMgr";

    /**
     * Single eagerly created instance; getInstance always returns it.
     */
    private static final ConfStateManager INSTANCE = new ConfStateManager();

    /**
     * The registered callback gets first refusal on every event and backs the UI holder; it is
     * null until setConfNativeEventImpl is called.
     */
    @Nullable
    private ConfStatusCallback confNativeEventImpl;

    /**
     * The constructor fills this set and getCachedEventIds hands it out; the getter returns this
     * same set, so changes made by callers are seen here.
     */
    private final HashSet<Integer> cachedEventIds = new HashSet<>();

    /**
     * One router per instance-type key. Routers are created lazily on the first event for that
     * key, and stopCache clears the whole map.
     */
    private final SparseArray<SessionEventRouter> instModules = new SparseArray<>();

    /**
     * Runs after the field initializers, so the set already exists when the eleven ids are added;
     * insertion order has no effect on a HashSet.
     */
    private ConfStateManager() {
        cachedEventIds.add(2);
        cachedEventIds.add(0);
        cachedEventIds.add(1);
        cachedEventIds.add(8);
        cachedEventIds.add(46);
        cachedEventIds.add(118);
        cachedEventIds.add(159);
        cachedEventIds.add(160);
        cachedEventIds.add(161);
        cachedEventIds.add(256);
        cachedEventIds.add(194);
    }

    /**
     * Returns the router for inst and creates and starts one on first use. After stopCache has
     * cleared the map, the next event for an instance builds a fresh, started router rather than
     * reusing the stopped one.
     */
    @NonNull
    private SessionEventRouter getOrCreateCacheModule(int inst) {
        SessionEventRouter cacheModule = instModules.get(inst, null);
        if (cacheModule == null) {
            cacheModule = new SessionEventRouter(inst);
            instModules.put(inst, cacheModule);
            cacheModule.start();
            ZMLog.d(TAG, "getOrCreateCacheNativeEventModule instType=%d", inst);
        }
        return cacheModule;
    }

    /**
     * Status 15 or 14 starts all routers; in a webinar it first calls onToggleFeature(1, true) on
     * the Zapp service, if one is registered. Other statuses are ignored, and instType is not
     * read.
     */
    private void onConfStatusChanged(int instType, int status) {
        if (status == 15 || status == 14) {
            if (ConfHelper.isCurrentMeetingWebinar()) {
                IZmZappInternalService zapp = MainThreadFacade.getInstance().getService(IZmZappInternalService.class);
                if (zapp != null) {
                    zapp.onToggleFeature(1, true);
                }
            }

            startCache();
        }
    }

    /**
     * Command 8 notifies the meeting service, if registered, and starts all routers. Command 0
     * copies the default context's will-launch reason into ConfDataHelper when a context exists.
     * Command 1 stops and removes every router, and any other command is ignored.
     */
    private void onConfCmdStatusChanged(int instType, @NonNull ConfStatusEvent event) {
        int cmd = event.getCmd();
        if (cmd == 8) {
            IZmMeetingService mtgSvc = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (mtgSvc != null) {
                mtgSvc.sendConfReadyToPt();
            }
            startCache();
        } else if (cmd == 0) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (confContext != null) {
                int reason = confContext.getWillLaunchReason();
                ConfDataHelper.getInstance().setWillLaunchReason(reason);
            }
        } else if (cmd == 1) {
            stopCache();
        }
    }

    /**
     * Routes only the two status-change message types, and only when the payload has the expected
     * class; for example, a CONF_STATUS_CHANGED message carrying a non-Integer is skipped
     * silently.
     */
    private <T> void dispatchConfNativeMsg(@NonNull ZmConfNativeMsg<T> msg) {
        T data = msg.getData();
        ZmConfNativeMsgType type = msg.getTypeInfo().getType();
        if (type == ZmConfNativeMsgType.CONF_CMD_STATUS_CHANGED) {
            if (data instanceof ConfStatusEvent) {
                onConfCmdStatusChanged(msg.getTypeInfo().getInstType(), (ConfStatusEvent) data);
            }
        } else if (type == ZmConfNativeMsgType.CONF_STATUS_CHANGED) {
            if (data instanceof Integer) {
                onConfStatusChanged(msg.getTypeInfo().getInstType(), (Integer) data);
            }
        }
    }

    public static ConfStateManager getInstance() {
        return INSTANCE;
    }


    /**
     * Ensures instance 1 has a router and then starts every router in the map. The router added
     * here is not started when it is created; the loop below starts it with the others, and
     * routers made by getOrCreateCacheModule, already started, receive start again.
     */
    private void startCache() {
        ZMLog.d(TAG, "startCache");
        // make sure the main instance always has a cache module
        if (instModules.get(1, null) == null) {
            SessionEventRouter cacheModule = new SessionEventRouter(1);
            instModules.put(1, cacheModule);
        }

        for (int i = 0, size = instModules.size(); i < size; i++) {
            SessionEventRouter cacheModule = instModules.valueAt(i);
            if (cacheModule != null) {
                cacheModule.start();
            }
        }
    }

    /**
     * Stops each router, then clears the map so that later events create new routers instead of
     * reaching stopped ones.
     */
    private void stopCache() {
        for (int i = 0, size = instModules.size(); i < size; i++) {
            SessionEventRouter module = instModules.valueAt(i);
            if (module != null) {
                module.stop();
            }
        }
        instModules.clear();
    }

    /**
     * Replaces the callback consulted by the event paths and by the UI holder; passing null makes
     * most of those paths report a null pointer and stop.
     */
    public void setConfNativeEventImpl(@Nullable ConfStatusCallback confNativeEventImpl) {
        this.confNativeEventImpl = confNativeEventImpl;
    }

    /**
     * Always returns true. The registered callback is tried first, then the instance router's
     * tryAcquire, then the callback's status holder, and the first step that accepts ends the
     * chain. A call off the main thread is only reported, and processing continues.
     */
    @Override
    public boolean onStatusChanged(int inst, int cmd, long extra, int curr, boolean result) {

        ZMLog.i(TAG, "onUserStatusChanged, cmd=%d, userId=%d", cmd, extra);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("onUserStatusChanged is not called from main thread");
        }
        if (confNativeEventImpl == null) {
            ErrorReporter.reportNullPointer("onUserStatusChanged");
            return true;
        }

        // let the registered callback handle it first
        if (confNativeEventImpl.onStatusChanged(inst, cmd, extra, curr, result)) {
            return true;
        }

        // then see if we can cache it
        if (getOrCreateCacheModule(inst).tryAcquire(cmd, extra)) {
            return true;
        }

        // Reached only when neither the callback nor the router took the event; the holder's
        // return value is ignored.
        confNativeEventImpl.getStatusHolder().onUserStatusChanged(inst, cmd, extra, curr);

        ZMLog.i(TAG, "onUserStatusChanged end");
        return true;
    }

    /**
     * Uses the same first two steps as onStatusChanged but has no fallback: the result is the
     * router's tryReserve answer, so false comes back when nothing took the event. A missing
     * callback returns true without reaching the router.
     */
    @Override
    public boolean onSessionChanged(int inst, int infoType, long param1, long param2, int param3) {

        ZMLog.i(TAG, "onUserEvent, instType=%d, eventType=%d, userId=%d, uuid=%d, flag=%d",
            inst, infoType, param1, param2, param3);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("onUserEvent is not called from main thread");
        }
        if (confNativeEventImpl == null) {
            ErrorReporter.reportNullPointer("onUserEvent");
            return true;
        }

        // let the registered callback handle it first
        if (confNativeEventImpl.onSessionChanged(inst, infoType, param1, param2, param3)) {
            return true;
        }

        // then see if we can cache it
        return getOrCreateCacheModule(inst).tryReserve(infoType, param1, param2, param3);
    }

    /**
     * Unlike the other callbacks, this one skips the main-thread check and treats a missing
     * callback as declining, so the router still receives the event.
     */
    @Override
    public boolean onUserEventChanged(int inst, boolean flag, String cmd, long userId, String data, long flags, String s1, String s2, long error) {
        // let the registered callback handle it first, then offer it to the router for this instance.
        if (confNativeEventImpl != null
            && confNativeEventImpl.onUserEventChanged(inst, flag, cmd, userId, data, flags, s1, s2, error)) {
            return true;
        }
        return getOrCreateCacheModule(inst).tryReport(flag, cmd, userId, data, flags, s1, s2, error);
    }

    /**
     * Internal handling runs before the null check, so status messages start or stop routers even
     * when no callback is registered. The callback's answer is returned, or true when there is no
     * callback.
     */
    @Override
    public <T> boolean onResultReceived(@NonNull ZmConfNativeMsg<T> msg) {
        ZMLog.d(TAG, "onConfNativeMsg, msg=%s", msg.toString());
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("onConfNativeMsg is not called from main thread");
        }

        dispatchConfNativeMsg(msg);

        if (confNativeEventImpl == null) {
            ErrorReporter.reportNullPointer("onConfNativeMsg");
            return true;
        }
        return confNativeEventImpl.onResultReceived(msg);
    }

    /**
     * Returns the forwarding holder defined below, not the registered callback's own holder.
     */
    @Nullable
    @Override
    public ConfUICmdHandler getStatusHolder() {
        return uiNativeEvent;
    }

    /**
     * The same holder, under the name the session routers use.
     */
    @NonNull
    public ConfUICmdHandler getSessionListener() {
        return uiNativeEvent;
    }

    /**
     * getDispatcher and getCmdDispatcher return the same dispatcher instance.
     */
    @NonNull
    public ConfUICmdDispatcher getDispatcher() {
        return dispatcher;
    }

    @NonNull
    public ConfUICmdDispatcher getCmdDispatcher() {
        return dispatcher;
    }

    /**
     * Forwarding holder. Each method reads confNativeEventImpl once into a local, so the null
     * check and the call use the same reference. When the callback is null, the method reports it
     * and returns false; otherwise it delegates to that callback's status holder.
     */
    private ConfUICmdHandler uiNativeEvent = new ConfUICmdHandler() {

        @Override
        public <T> boolean isAvailableFor(@NonNull ConfUICmd<T> command) {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("sendUICommand getZmConfUINativeEventImpl");
                return false;
            }

            return holder.getStatusHolder().isAvailableFor(command);
        }

        @Override
        public <T> boolean isAvailableFor(@NonNull ZmConfNativeMsg<T> command) {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("onConfNativeMsg getZmConfUINativeEventImpl");
                return false;
            }

            return holder.getStatusHolder().isAvailableFor(command);
        }

        @Override
        public boolean isEnabled() {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("hasConfUICommands getZmConfUINativeEventImpl");
                return false;
            }
            return holder.getStatusHolder().isEnabled();
        }

        @Override
        public boolean onChatMessagesReceived(int inst, boolean flag, List<ChatMessage> list) {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("onChatMessagesReceived getZmConfUINativeEventImpl");
                return false;
            }

            return holder.getStatusHolder().onChatMessagesReceived(inst, flag, list);
        }

        @Override
        public boolean onUserEvents(int inst, boolean flag, int type, List<UserEventInfo> list) {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("onUserEvents getZmConfUINativeEventImpl");
                return false;
            }

            return holder.getStatusHolder().onUserEvents(inst, flag, type, list);
        }

        @Override
        public boolean onUserStatusChanged(int inst, int type, long userId, int status) {
            ConfStatusCallback holder = confNativeEventImpl;
            if(holder == null) {
                ErrorReporter.reportNullPointer("onUserStatusChanged getZmConfUINativeEventImpl");
                return false;
            }
            return holder.getStatusHolder().onUserStatusChanged(inst, type, userId, status);
        }

        @Override
        public boolean onUsersStatusChanged(int inst, boolean flag, int type, List<Long> list) {
            ConfStatusCallback holder = confNativeEventImpl;
            if (holder == null) {
                ErrorReporter.reportNullPointer("onUsersStatusChanged getZmConfUINativeEventImpl");
                return false;
            }

            return holder.getStatusHolder().onUsersStatusChanged(inst, flag, type, list);
        }
    };

    /**
     * Must stay declared after uiNativeEvent: field initializers run in textual order, so moving
     * this line above it would give the dispatcher a null holder.
     */
    private final ConfUICmdDispatcher dispatcher = new ConfUICmdDispatcher(uiNativeEvent);

    @NonNull
    public SelectListener getCacheEventListener() {
        return cacheEventListener;
    }

    /**
     * Forwards a selection only to an existing router. Unlike getOrCreateCacheModule it never
     * creates one, so a selection for an instance without a router is dropped.
     */
    private final SelectListener cacheEventListener = new SelectListener() {
        @Override
        public void onSelected(int inst) {
            SessionEventRouter cacheModule = instModules.get(inst);
            if (cacheModule != null) {
                cacheModule.onSelected(inst);
            }
        }
    };

    @NonNull
    public HashSet<Integer> getCachedEventIds() {
        return cachedEventIds;
    }

}
