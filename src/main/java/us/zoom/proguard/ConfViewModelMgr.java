/*
 * A single instance maps activity classes to view model classes and builds those view models
 * through each activity's ViewModelProvider. The map is passed at construction to the meeting
 * service's initConfActivityViewModel. It also fans native conference events and UI commands out
 * to every UICommandHandler registered under a string key. Each dispatch method returns false when
 * no handler is registered; otherwise it calls every handler in map iteration order. A separate
 * set of ConfUIListener objects is emptied by releaseListeners and asked to clear caches by
 * notifyListeners. Handler add and remove calls off the main thread are reported but still
 * applied.
 */
package us.zoom.proguard;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.viewmodel.ViewModelRegistry;
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;
import us.zoom.module.api.meeting.IZmMeetingService;

public class ConfViewModelMgr extends ViewModelRegistry implements ConfUICmdHandler {

    /**
     * Created eagerly when the class loads, so the constructor's service lookup runs at that
     * moment; if the service is absent then, the map stays empty and every getViewModel lookup
     * yields null.
     */
    private static ConfViewModelMgr INSTANCE = new ConfViewModelMgr();

    /**
     * Keyed by the class the meeting service returns for an activity, which need not be the
     * activity's own class; only read after construction in this class.
     */
    private final HashMap<Class<? extends FragmentActivity>, Class<? extends ViewModel>>
            confActivityViewModels = new HashMap<>();

    /**
     * A HashSet, so adding the same listener twice keeps a single entry.
     */
    private HashSet<ConfUIListener> pendingListeners = new HashSet<>();

    /**
     * A second add with the same key replaces the earlier handler; the order in which handlers are
     * called is unspecified.
     */
    private HashMap<String, UICommandHandler> confUINativeEvents = new HashMap<>();

    /**
     * The no-argument Handler binds to the looper of the thread that builds INSTANCE, so
     * releaseConfResource work runs on that thread; that thread must have a looper.
     */
    private Handler handler = new Handler();

    public static ConfViewModelMgr getInstance() {
        return INSTANCE;

    }

    private ConfViewModelMgr() {
        // A missing service is reported rather than thrown, leaving confActivityViewModels empty.
        IZmMeetingService service = MainThreadFacade.getInstance().getService(
                IZmMeetingService.class);
        if (service != null) {
            service.initConfActivityViewModel(confActivityViewModels);
        } else {
            ErrorReporter.reportNullPointer("ZmConfViewModelMgr init failed");
        }
    }

    @Nullable
    public <T extends ZmBaseConfViewModel> T getViewModel(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        // With no service, vmClass stays null and the method returns null without reporting.
        IZmMeetingService conf = MainThreadFacade.getInstance().getService(
                IZmMeetingService.class);
        Class<? extends ViewModel> vmClass = null;
        if (conf != null) {
            vmClass = confActivityViewModels
                    .get(conf.getViewModelConfActivityForSDK(activity));
        }
        if (vmClass == null) {
            return null;
        }

        // NewInstanceFactory builds the view model with its no-argument constructor on first
        // request; later calls for the same activity get the instance held in its ViewModelStore.
        ViewModel viewModel = new ViewModelProvider(activity,
                new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        // The caller's T decides the cast, so a type mismatch shows up as a ClassCastException
        // where the result is assigned.
        return (T) viewModel;
    }

    @Override
    @NonNull
    protected String getTag() {
        return "ZmConfViewModelMgr";
    }

    /**
     * 根据 View的uniqueId 获取 controller
     */
    @Nullable
    public <T extends BaseConfUiController> T getViewModel(FragmentActivity activity, String uniqueId) {
        if (activity == null) {
            return null;
        }
        IZmMeetingService conf = MainThreadFacade.getInstance().getService(
                IZmMeetingService.class);
        Class<? extends ViewModel> vmClass = null;
        if (conf != null) {
            vmClass = confActivityViewModels
                    .get(conf.getViewModelConfActivityForSDK(activity));
        }
        // Unlike the one-argument overload, a missing mapping is reported as a runtime exception
        // before returning null.
        if (vmClass == null) {
            ErrorReporter.reportRuntimeException(new RuntimeException("owner is not "
                    + activity.getClass().getName()));
            return null;
        }

        ViewModel viewModel = new ViewModelProvider(activity,
                new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        // The controller comes from the view model's getConfModel lookup by uniqueId; a view model
        // that is not a ZmBaseViewModel yields null.
        if (viewModel instanceof ZmBaseViewModel) {
            return ((ZmBaseConfViewModel) viewModel).getConfModel(uniqueId);
        }
        return null;
    }

    /**
     * 添加接收通知排队素对象
     */
    public void addConfUINativeEvent(String key,
            UICommandHandler confUINativeEvent) {
        ZMLog.d(getTag(),"addConfUINativeEvent key=%s confUINativeEvent=%s",key,
                confUINativeEvent.getClass().getName());
        // Off-main-thread calls are only reported; the put still happens.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addConfUINativeEvent");
        }
        confUINativeEvents.put(key, confUINativeEvent);
    }

    /**
     * 添加接待监听
     */
    public void addPendingListener(ConfUIListener listener) {
        pendingListeners.add(listener);
    }

    /**
     * 释放监听
     */
    public void releaseListeners(boolean needDestroy) {
        // With needDestroy true each non-null listener gets unInitLiveData(true) first; either way
        // the set is emptied, so notifyListeners reaches nothing until listeners are added again.
        if (needDestroy) {
            for (ConfUIListener listener: pendingListeners) {
                if (listener != null) {
                    listener.unInitLiveData(true);
                }
            }
        }
        pendingListeners.clear();
    }

    @Override
    public <T> boolean isAvailableFor(@NonNull ConfUICmd<T> cmd) {
        // With no registered handler the command is logged and dropped, returning false.
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "sendUICommand is not call because mConfUINativeEvents is empty");
            return false;
        }
        ZMLog.i(getTag(), "start sendUICommand cmd =%s", cmd.toString());
        Collection<UICommandHandler> events = confUINativeEvents.values();
        if (events.isEmpty()) {
            return false;
        }
        boolean result = false;
        // Every handler is called even after one has returned true; the result is true if any
        // handler accepted the command, e.g. returns true, false, false give true.
        for (UICommandHandler confUINativeEvent : events) {
            boolean res = confUINativeEvent.handleUICommand(cmd);
            if (res || result) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public <T> boolean isAvailableFor(@NonNull ZmConfNativeMsg<T> confNativeMsg) {
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "onConfNativeMsg is not call because mConfUINativeEvents is empty");
            return false;
        }
        T msg = confNativeMsg.getData();
        ZmConfNativeMsgTypeInfo cmd = confNativeMsg.getNativeMsg();
        // The native cmd code is translated through NativeMsgCmdMap; an unmapped code is reported
        // and returns false without reaching any handler.
        ZmConfUICmdType type = NativeMsgCmdMap.CMD_MAP.get(cmd.getCmd());
        if (type == null) {
            ZMLog.e(getTag(),"onConfNativeMsg");
            ErrorReporter.reportNullPointer("onConfNativeMsg");
            return false;
        }
        // Rewrapped as a ConfUICmd carrying the native instance type and the payload, then
        // dispatched by the overload above.
        return isAvailableFor(new ConfUICmd<>(new ConfUICmdData(cmd.getInstType(), type), msg));
    }

    /**
     * Asks each pending listener to clearCache while leaving it in the set.
     */
    public void notifyListeners() {
        for (ConfUIListener listener : pendingListeners) {
            if (listener != null) {
                listener.clearCache();
            }
        }
    }

    /**
     * 移除接收通知排队素对象
     */
    public void removeConfUINativeEvent(String key) {
        ZMLog.d(getTag(),"removeConfUINativeEvent key=%s",key);
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeConfUINativeEvent");
        }
        confUINativeEvents.remove(key);
    }

    @Override
    public boolean isEnabled() {
        // True while at least one handler is registered, the same check each dispatch method makes
        // first.
        return !confUINativeEvents.isEmpty();
    }

    /**
     * The meeting service is looked up when the posted task runs, not at call time; synchronized
     * covers only the post itself.
     */
    public synchronized void releaseConfResource() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IZmMeetingService conf = MainThreadFacade.getInstance().getService(
                        IZmMeetingService.class);
                if (conf != null) {
                    conf.checkReleaseConfResource();
                }
            }
        });
    }

    private boolean enabled = true;

    /**
     * Reads only the enabled field, which this class sets to true and never reassigns; unrelated
     * to the handler-based isEnabled.
     */
    public boolean isEnabled2() {
        return enabled;
    }

    @Override
    public boolean onChatMessagesReceived(int result, boolean isEnded, List<ChatMessage> list){
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "onChatMessagesReceived is not call because mConfUINativeEvents is empty");
            return false;
        }
        Collection<UICommandHandler> events = confUINativeEvents.values();
        if (events.isEmpty()) {
            return false;
        }
        // Handler results are ignored; true means only that at least one handler was registered.
        for (UICommandHandler confUINativeEvent : events) {
            confUINativeEvent.onChatMessagesReceived(result,isEnded,list);
        }
        return true;
    }

    @Override
    public boolean onUserEvents(int eventType, boolean isEnded, int failReason, List<UserEventInfo> list){
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "onUserEvents is not call because mConfUINativeEvents is empty");
            return false;
        }
        Collection<UICommandHandler> events = confUINativeEvents.values();
        if (events.isEmpty()) {
            return false;
        }
        // Same fan-out as onChatMessagesReceived: each handler is called and true is returned
        // regardless of what they do.
        for (UICommandHandler confUINativeEvent : events) {
            confUINativeEvent.onUserEvents(eventType,isEnded,failReason,list);
        }
        return true;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction){
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "onUserStatusChanged is not call because mConfUINativeEvents is empty");
            return false;
        }
        ZMLog.i(getTag(),
                "start onUserStatusChanged cmd =%d userId=%d userAction=%d",
                cmd, userId, userAction);
        Collection<UICommandHandler> events = confUINativeEvents.values();
        if (events.isEmpty()) {
            return false;
        }
        boolean result = false;
        // For cmd 45, 41 or 42, a NEW_EMOJI_REACTION_RECEIVED command carrying instType and userId
        // is first dispatched to all handlers and its result discarded; the raw status change is
        // then delivered as for any other cmd.
        if (cmd == 45 || cmd == 41 || cmd == 42) {
            isAvailableFor(new ConfUICmd<>(new ConfUICmdData(instType, ZmConfUICmdType.NEW_EMOJI_REACTION_RECEIVED), new ShareSourceInfo(instType, userId)));
        }
        for (UICommandHandler confUINativeEvent : events) {
            boolean res = confUINativeEvent.onUserStatusChanged(instType,cmd,userId,userAction);
            // Ends true if any handler returned true; every handler is still called.
            if (res || result) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean onUsersStatusChanged(int instType, boolean isWebinar,
                                        int userCmd, List<Long> lstUsers){
        if (confUINativeEvents.isEmpty()) {
            ZMLog.i(getTag(),
                    "onUsersStatusChanged is not call because mConfUINativeEvents is empty");
            return false;
        }
        ZMLog.i(getTag(),
                "start onUsersStatusChanged instType =%d isLargeGroup=%b userCmd=%d",
                instType, isWebinar, userCmd);
        Collection<UICommandHandler> events = confUINativeEvents.values();
        if (events.isEmpty()) {
            return false;
        }
        // Handler results are ignored; true means only that handlers were present.
        for (UICommandHandler confUINativeEvent : events) {
            confUINativeEvent.onUsersStatusChanged(instType,isWebinar,userCmd,lstUsers);
        }
        return true;
    }
}
