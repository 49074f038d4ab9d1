/*
 * Connects an activity's conference view model live data to observers supplied by the caller, and
 * records every connection it makes, grouped by live data. Each add method takes a map from a live
 * data type (an enum or an int command) to an observer. It finds the activity's view model through
 * ConfViewModelMgr, gets the matching live data from one registry, observes it for the given
 * lifecycle owner and records the returned wrapper. Teardown walks the same records, so only what
 * went through addBinding is detached here. The map has no locking, so every call is expected on
 * the main thread.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Keeps, per wrapped live data, the observers this binder attached, so they can all be detached
 * together in unInitLiveDatas. The constructor registers this object with ConfViewModelMgr as a
 * pending listener.
 */
public class LiveDataBinder implements ConfUIListener {

    /**
     * Keyed by the live data instance; each list may hold several observers for the same live
     * data, one per add call.
     */
    protected HashMap<ZmMutableLiveData, List<ForwardingObserver>> liveDataBindings = new HashMap<>();

    /**
     * Field initializers run before this body, so liveDataBindings already exists when the manager
     * receives this object; fields declared in a subclass are still unset at that point.
     */
    public LiveDataBinder() {
        ConfViewModelMgr.getInstance().addPendingListener(this);
    }

    /**
     * Appends without checking for duplicates, so binding the same observer twice stores it twice,
     * and unInitLiveDatas will then ask the live data to remove it twice.
     */
    public void addBinding(ZmMutableLiveData preLiveData, ForwardingObserver wrappedObserver) {
        // A live data seen for the first time has no entry, so get returns null and a new list is
        // made. Example: adding o1 and then o2 for the same live data leaves one entry holding
        // [o1, o2].
        List<ForwardingObserver> bindings = liveDataBindings.get(preLiveData);
        if (bindings == null) {
            bindings = new ArrayList<>();
        }
        bindings.add(wrappedObserver);
        // The put is needed only when the list was freshly created; for an existing list it stores
        // the same reference again.
        liveDataBindings.put(preLiveData, bindings);
    }

    /**
     * Removes one occurrence of the observer from the list only; it does not detach the observer
     * from the live data itself.
     */
    public void removeBinding(ZmMutableLiveData preLiveData, ForwardingObserver wrappedObserver) {
        List<ForwardingObserver> bindings = liveDataBindings.get(preLiveData);
        if (bindings != null) {
            // Example: with [o1, o1] stored, one call leaves [o1] and keeps the entry; a second
            // call empties the list, and the check below drops the entry.
            bindings.remove(wrappedObserver);
        }

        // if this liveData have no observers, we should remove it from bindings
        if (bindings == null || bindings.isEmpty()) {
            // Also runs when no list existed, which leaves the map unchanged.
            liveDataBindings.remove(preLiveData);
        }
    }

    /**
     * Each add*LiveDatas method follows the same rule: a call off the main thread is reported but
     * still proceeds, a null activity or owner is a silent no-op, and an entry whose live data or
     * observer is null is reported and skipped while the rest are still bound.
     */
    public void addLeaveLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<LeaveLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        // Only reported: execution goes on, so a call from another thread still reaches the
        // unsynchronized map.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveData");
        }
        // Checked before the view model lookup, so a null activity never reaches ConfViewModelMgr.
        if ((activity == null) || (owner == null)) {
            return;
        }

        // Unlike the other add methods, a missing view model here returns without any report.
        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            return;
        }

        // liveDatas must be non-null; an empty map returns before anything is bound.
        if (liveDatas.isEmpty()) {
            return;
        }

        // HashMap iteration order is unspecified, so observers for different types are attached in
        // no fixed order; a key that fails is skipped and the rest are still processed.
        for (LeaveLiveDataType liveDataType : liveDatas.keySet()) {
            // The local variable has exactly the name of its type, so
            // ZmMutableLiveData.observeWrapped below is an instance call on this variable, not a
            // static call.
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getLeaveLiveData(liveDataType);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveDataType);
                if (value != null) {
                    // Only the wrapper returned by observeWrapped is recorded, because
                    // unInitLiveDatas detaches by that wrapper rather than by the caller's
                    // observer.
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);

                    addBinding(ZmMutableLiveData, binding);
                } else {
                    // Both null cases report the same text, so the report does not say whether the
                    // live data or the observer was missing.
                    ErrorReporter.reportNullPointer("addLeaveLiveDatas");
                }
            } else {
                ErrorReporter.reportNullPointer("addLeaveLiveDatas");
            }
        }
    }

    /**
     * There is no early return for an empty map here; an empty map runs the loop zero times with
     * the same result, and a null map throws at keySet.
     */
    public void addConfLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfLiveDatas confMainViewModel is null");
            return;
        }

        Set<ZmConfLiveDataType> keys = liveDatas.keySet();
        for (ZmConfLiveDataType confLiveData : keys) {
            // Only the conf registry is consulted; a type it lacks is reported and skipped, not
            // looked up elsewhere.
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getConfLiveData(confLiveData);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer observer = liveDatas.get(confLiveData);
                if (observer == null) {
                    ErrorReporter.reportNullPointer("addConfLiveDatas");
                } else {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, observer);
                    addBinding(ZmMutableLiveData, binding);
                }
            } else {
                ErrorReporter.reportNullPointer("addConfLiveDatas");
            }
        }
    }

    /**
     * Keys are int command types. The observer for each key is passed through without a null
     * check, so a null entry reaches observeWrapped.
     */
    public void addConfCmdLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfCmdLiveDatas confMainViewModel is null");
            return;
        }

        // Iterates by index with keyAt, which visits every key exactly once in ascending order.
        int cnt = liveDatas.size();
        if (cnt == 0) {
            return;
        }
        for (int i = 0; i < cnt; i++) {
            int confLiveDataCmdType = liveDatas.keyAt(i);
            // Each int key is resolved against the conf command registry; the null branch runs
            // only if that call returns null.
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getOrCreateConfCmdMutableLiveData(confLiveDataCmdType);
            if (ZmMutableLiveData == null) {
                ErrorReporter.reportNullPointer("addConfCmdLiveDatas");
            } else {
                // get with the key just read by keyAt(i) returns the value at index i, so each
                // observer is paired with its own key.
                ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, liveDatas.get(confLiveDataCmdType));
                addBinding(ZmMutableLiveData, binding);
            }
        }
    }

    /**
     * Same flow as addConfCmdLiveDatas but against the user command registry, and here too each
     * observer is passed to observeWrapped without a null check.
     */
    public void addUserCmdLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addUserCmdLiveDatas confMainViewModel is null");
            return;
        }

        // A null SparseArray throws at size(); an empty one returns before anything is bound.
        int cnt = liveDatas.size();
        if (cnt == 0) {
            return;
        }
        for (int i = 0; i < cnt; i++) {
            int confLiveDataCmdType = liveDatas.keyAt(i);
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getOrCreateUserCmdMutableLiveData(confLiveDataCmdType);
            if (ZmMutableLiveData == null) {
                ErrorReporter.reportNullPointer("addUserCmdLiveDatas");
            } else {
                ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, liveDatas.get(confLiveDataCmdType));
                addBinding(ZmMutableLiveData, binding);
            }
        }
    }

    /**
     * Unlike most add methods, a call off the main thread throws here instead of only reporting,
     * so nothing gets bound.
     */
    public void addConfDialogLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfDialogLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            // The throw comes before the null checks, so off the main thread even a call with a
            // null activity fails.
            throw new IllegalThreadStateException("addLiveData");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfDialogLiveDatas confMainViewModel is null");
            return;
        }

        // There is no empty-map return here; an empty map loops zero times.
        for (ZmConfDialogLiveDataType liveDataType : liveDatas.keySet()) {
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getConfDialogLiveData(liveDataType);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveDataType);
                if (value != null) {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);
                    addBinding(ZmMutableLiveData, binding);
                } else {
                    ErrorReporter.reportNullPointer("addConfDialogLiveDatas");
                }
            } else {
                ErrorReporter.reportNullPointer("addConfDialogLiveDatas");
            }
        }
    }

    public void addConfUICmdLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfUICmdType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfUICmdLiveDatas confMainViewModel is null");
            return;
        }

        for (ZmConfUICmdType liveData : liveDatas.keySet()) {
            // Keys are resolved by enum in the UI command registry; a null result is reported per
            // key and does not stop the loop.
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getOrCreateConfUiCmdMutableLiveData(liveData);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveData);
                if (value != null) {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);
                    addBinding(ZmMutableLiveData, binding);
                } else {
                    ErrorReporter.reportNullPointer("addConfUICmdLiveDatas");
                }
            } else {
                ErrorReporter.reportNullPointer("addConfUICmdLiveDatas");
            }
        }
    }

    /**
     * A missing live data is reported with its type name, and a null observer with a fixed text;
     * both messages begin with addConfLiveDatas, not with this method's name.
     */
    public void addShareLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmShareLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        String message;
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        // keySet is read before the view model check, so a null map throws even when the method
        // would otherwise return early.
        Set<ZmShareLiveDataType> keys = liveDatas.keySet();
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfShareLiveDatas confMainViewModel is null");
            return;
        }

        for (ZmShareLiveDataType liveData : keys) {
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getShareLiveData(liveData);
            if (ZmMutableLiveData == null) {
                // Besides the conf registry's two share types, the share events stand in the single-event registry.
                ZmMutableLiveData = confMainViewModel.getLiveDataMgr().getShareLiveData(liveData);
            }
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveData);
                if (value != null) {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);
                    addBinding(ZmMutableLiveData, binding);
                } else {
                    message = "addConfLiveDatas";
                    ErrorReporter.reportNullPointer(message);
                }
            } else {
                // The type name is appended only when the live data is missing, so the report
                // shows which share type had no live data.
                message = StringBuilderHelper.createStringBuilder("addConfLiveDatas type=").append(liveData.name()).toString();
                ErrorReporter.reportNullPointer(message);
            }
        }
    }

    /**
     * Leaves every binding in place and only calls suppressNextValue on each bound live data;
     * observers stay attached.
     */
    @Override
    public void clearCache() {
        // Only reported, as in the add methods; the loop still runs on the calling thread.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("clearCache");
        }

        if (liveDataBindings.isEmpty()) {
            return;
        }

        Set<ZmMutableLiveData> preLiveDatas = liveDataBindings.keySet();
        if (CollectionUtils.isEmpty(preLiveDatas)) {
            return;
        }
        // A null key can come only from a direct addBinding call with null, since every add method
        // checks the live data first; such a key is skipped.
        for (ZmMutableLiveData preLiveData : preLiveDatas) {
            if (preLiveData != null) {
                preLiveData.suppressNextValue();
            }
        }
    }

    /**
     * Same flow as addLeaveLiveDatas, except that a missing view model is reported and the live
     * data comes from the BO registry by enum.
     */
    public void addBoLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<BOLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveData");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addBoLiveDatas confMainViewModel is null");
            return;
        }

        // Checked after the view model lookup, so a missing view model is reported even when the
        // map is empty.
        if (liveDatas.isEmpty()) {
            return;
        }

        for (BOLiveDataType liveDataType : liveDatas.keySet()) {
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getOrCreateBoMutableLiveData(liveDataType);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveDataType);
                if (value != null) {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);
                    addBinding(ZmMutableLiveData, binding);
                } else {
                    ErrorReporter.reportNullPointer("addBoLiveDatas");
                }
            } else {
                ErrorReporter.reportNullPointer("addBoLiveDatas");
            }
        }
    }

    /**
     * Also throws when called off the main thread, like addConfDialogLiveDatas.
     */
    public void addSceneLiveDatas(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmSceneLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("addLiveData");
        }
        if ((activity == null) || (owner == null)) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addSceneLiveDatas confMainViewModel is null");
            return;
        }

        // As in addBoLiveDatas, the empty check follows the view model check, so a missing view
        // model is reported first.
        if (liveDatas.isEmpty()) {
            return;
        }

        for (ZmSceneLiveDataType liveDataType : liveDatas.keySet()) {
            ZmMutableLiveData ZmMutableLiveData = confMainViewModel.getConfInnerLiveData().getSceneLiveData(liveDataType);
            if (ZmMutableLiveData != null) {
                androidx.lifecycle.Observer value = liveDatas.get(liveDataType);
                if (value != null) {
                    ForwardingObserver binding = ZmMutableLiveData.observeWrapped(owner, value);
                    addBinding(ZmMutableLiveData, binding);
                } else {
                    ErrorReporter.reportNullPointer("addSceneLiveDatas");
                }
            } else {
                ErrorReporter.reportNullPointer("addSceneLiveDatas");
            }
        }
    }

    /**
     * Detaches every recorded wrapper from its live data and then empties the records, so a later
     * add starts with no records. A second call finds the map empty and returns at once, without
     * setting any pending flag.
     */
    @Override
    public void unInitLiveData(boolean unInitBackupData) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("unInitLiveData");
        }

        if (liveDataBindings.isEmpty()) {
            return;
        }

        Set<ZmMutableLiveData> preLiveDatas = liveDataBindings.keySet();
        if (CollectionUtils.isEmpty(preLiveDatas)) {
            return;
        }
        for (ZmMutableLiveData preLiveData : preLiveDatas) {
            if (preLiveData != null) {
                // The pending flag is set before the observers are removed, and it is set even
                // when that live data's list is empty; with false the flag is left as it was.
                if (unInitBackupData) {
                    preLiveData.setPendingFlag(true);
                }
                List<ForwardingObserver> bindings = liveDataBindings.get(preLiveData);
                if (bindings != null && !bindings.isEmpty()) {
                    // Removal goes by the recorded wrapper, so a wrapper stored twice is passed to
                    // removeWrappedObserver twice.
                    for (ForwardingObserver wrappedObserver : bindings) {
                        preLiveData.removeWrappedObserver(wrappedObserver);
                    }
                }
            }
        }
        // Cleared after the loop and not inside it, because removing entries while iterating the
        // keySet would throw ConcurrentModificationException.
        liveDataBindings.clear();
    }

    /**
     * Detaches everything without setting the pending flag.
     */
    public void release() {
        unInitLiveData(false);
    }

    // The names below are other callers' names for the add/release methods above.
    public void addConfLiveDataObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        // Each alias delegates unchanged, so it keeps the thread, null and empty-map rules of its
        // target.
        addConfLiveDatas(activity, owner, liveDatas);
    }

    public void addConfCmdObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        addConfCmdLiveDatas(activity, owner, liveDatas);
    }

    /** Video commands (status, data size, ...) are user commands. */
    public void addVideoCmdObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        addUserCmdLiveDatas(activity, owner, liveDatas);
    }

    public void addUserCmdObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        // Identical to addVideoCmdObservers; both reach the user command registry.
        addUserCmdLiveDatas(activity, owner, liveDatas);
    }

    public void addConfUICmdObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfUICmdType, androidx.lifecycle.Observer> liveDatas) {
        addConfUICmdLiveDatas(activity, owner, liveDatas);
    }

    public void addSceneObservers(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmSceneLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        addSceneLiveDatas(activity, owner, liveDatas);
    }

    /**
     * Takes int keys, so it reaches the conf command registry through addConfCmdLiveDatas; the
     * enum-keyed conf route is bindConfTypeLiveData.
     */
    public void bindConfLiveData(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        addConfCmdLiveDatas(activity, owner, liveDatas);
    }

    /**
     * Same target as addUserCmdObservers and addVideoCmdObservers.
     */
    public void bindUserLiveData(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, SparseArray<androidx.lifecycle.Observer> liveDatas) {
        addUserCmdLiveDatas(activity, owner, liveDatas);
    }

    public void bindConfTypeLiveData(androidx.fragment.app.FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmConfLiveDataType, androidx.lifecycle.Observer> liveDatas) {
        addConfLiveDatas(activity, owner, liveDatas);
    }

    /**
     * removeObservers, unbindAll and clear all pass false through release, so none of them sets
     * the pending flag; only a direct unInitLiveData(true) does.
     */
    public void removeObservers() {
        release();
    }

    public void unbindAll() {
        release();
    }

    public void clear() {
        release();
    }
}
