/*
 * Keeps one registry of the observers that UI code attaches to a conference view model's live
 * data, so that all of them can later be removed at once. Each add method gets the activity's view
 * model from ConfViewModelMgr, turns each key of the caller's map into a live data through the
 * view model's live-data manager, and observes it under the given lifecycle owner. It stores the
 * ForwardingObserver that observeWrapped returns, and unInitLiveData later uses those stored
 * wrappers to detach every registration and empty the registry. All methods expect the main
 * thread; most only report a wrong thread and go on, while addSceneLiveDatas throws.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public class ConfLiveDataRegistry implements ConfUIListener {

    /**
     * Maps each observed live data to the wrappers registered on it, in call order. Observing the
     * same live data twice adds two wrappers to its list. A list is created only when a wrapper is
     * about to go into it, so no stored list starts empty. The map is a plain HashMap with no
     * locking, which is why every method checks for the main thread.
     */
    protected HashMap<ZmSingleMutableLiveData, List<ForwardingObserver>> liveDataObservers = new HashMap<>();

    public ConfLiveDataRegistry() {
        // The registry hands itself to the manager's pending-listener call as soon as it is built,
        // before any observers are added.
        ConfViewModelMgr.getInstance().addPendingListener(this);
    }

    @Override
    public void clearCache() {
        // Off the main thread this only reports the problem and still clears the caches.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("clearCache");
        }
        if (liveDataObservers.isEmpty()) {
            return;
        }

        Set<ZmSingleMutableLiveData> liveDataSet = liveDataObservers.keySet();
        if (CollectionUtils.isEmpty(liveDataSet)) {
            return;
        }


        // Only each live data's own cache is cleared; the map and the registered wrappers stay as
        // they are, so observers remain attached.
        for (ZmMutableLiveData liveData : liveDataSet) {
            if (liveData != null) {
                liveData.clearCache();
            }
        }
    }

    /**
     * Integer-keyed variant: each SparseArray key is a live-data type resolved through
     * getLiveDataByType, and the value at that key is the observer to attach.
     */
    public void addConfCmdLiveDatas(FragmentActivity activity,
                  androidx.lifecycle.LifecycleOwner owner,
                  SparseArray<Observer> liveDatas) {

        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        // A null activity or owner makes the call return without registering anything and without
        // a report, unlike a missing view model.
        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfCmdLiveDatas confMainViewModel is null");
            return;
        }
        // SparseArray is walked by index, with keyAt giving each key. For example, keys {5, 9}
        // give type 5 at i=0 and type 9 at i=1, and get(type) then fetches the observer stored
        // under that key.
        int size = liveDatas.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            int type = liveDatas.keyAt(i);
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getLiveDataByType(type);
            // An unknown type is reported and skipped, and the remaining types are still
            // registered.
            if (liveData == null) {
                ErrorReporter.reportNullPointer("addConfCmdLiveDatas");
                continue;
            }

            // The returned wrapper is the only handle unInitLiveData has for removing this
            // registration later, so it must be recorded below.
            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, liveDatas.get(type));
            // Get-or-create: the first wrapper for a live data creates its list, and later ones
            // append to it.
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }

    /**
     * 添加会议的 Annotation 相关的 Event 监听
     */
    public void addConfAnnotationLiveDatas(FragmentActivity activity,
                  androidx.lifecycle.LifecycleOwner owner,
                  HashMap<ZmAnnotationLiveDataType, Observer> liveDatas) {

        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }
        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null)  {
            ErrorReporter.reportNullPointer("addConfAnnotationLiveDatas confMainViewModel is null");
            return;
        }

        // A HashMap key set has no defined order, so registrations across types do not follow the
        // order in which the caller filled the map.
        Collection<ZmAnnotationLiveDataType> types = liveDatas.keySet();
        for (ZmAnnotationLiveDataType type : types) {
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getAnnotationLiveData(type);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("addConfLiveDatas");
                continue;
            }
            Observer observer = liveDatas.get(type);
            // A type mapped to a null observer is reported and skipped rather than passed to
            // observeWrapped.
            if (observer == null) {
                ErrorReporter.reportNullPointer("addConfLiveDatas");
                continue;
            }
            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, observer);
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }

    /**
     * 移除所有已注册的监听
     */
    @Override
    public void unInitLiveData(boolean isJoin) {
        // As in clearCache, a wrong thread is only reported, and removal still runs.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("unInitLiveData");
        }
        if (liveDataObservers.isEmpty()) {
            return;
        }

        Set<ZmSingleMutableLiveData> liveDataSet = liveDataObservers.keySet();
        if (CollectionUtils.isEmpty(liveDataSet)) {
            return;
        }

        // The loop only reads the map; it is cleared once after the loop, so the key set is never
        // changed while it is being iterated.
        for (ZmMutableLiveData liveData : liveDataSet) {
            if (liveData == null) {
                continue;
            }
            // With isJoin true, each live data is also marked released before its wrappers are
            // removed; with false, only the wrappers are removed.
            if (isJoin) {
                liveData.setReleased(true);
            }
            final List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null || observers.isEmpty()) {
                continue;
            }
            // Each stored wrapper is removed one by one, so a live data observed twice is detached
            // twice.
            for (ForwardingObserver observer : observers) {
                liveData.removeWrappedObserver(observer);
            }
        }

        // Emptying the map means a later add call starts from a clean registry, and a second
        // unInitLiveData call returns at the isEmpty check.
        liveDataObservers.clear();
    }

    /**
     * Passes false, so the live data are never marked released through this path.
     */
    public void unInit() {
        unInitLiveData(false);
    }

    /**
     * Alias that keeps the integer-keyed registration under a shorter name.
     */
    public void addObservers(FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner,
                             SparseArray<Observer> liveDatas) {
        addConfCmdLiveDatas(activity, owner, liveDatas);
    }

    public void addObservers(FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner,
                             HashMap<ZmAnnotationLiveDataType, Observer> liveDatas) {
        addConfAnnotationLiveDatas(activity, owner, liveDatas);
    }

    /**
     * Same registration as the annotation overload of addObservers.
     */
    public void observeAnnotation(FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner,
                                  HashMap<ZmAnnotationLiveDataType, Observer> liveDatas) {
        addConfAnnotationLiveDatas(activity, owner, liveDatas);
    }

    /**
     * removeObservers, clear and release all just call unInit.
     */
    public void removeObservers() {
        unInit();
    }

    public void clear() {
        unInit();
    }

    public void release() {
        unInit();
    }

    /**
     * 添加会议内 弹窗 Event监听
     */
    public void addConfDialogLiveDatas(FragmentActivity activity,
                  androidx.lifecycle.LifecycleOwner owner,
                  HashMap<ZmConfDialogLiveDataType, Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveData");
        }

        // A null activity or owner returns quietly, as in the other add methods.
        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfDialogLiveDatas confMainViewModel is null");
            return;
        }

        Collection<ZmConfDialogLiveDataType> types = liveDatas.keySet();
        for (ZmConfDialogLiveDataType type : types) {
            // Dialog types are resolved through getConfDialogLiveData; a missing live data or a
            // null observer is reported and that type skipped.
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getConfDialogLiveData(type);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("addConfDialogLiveDatas");
                continue;
            }
            Observer observer = liveDatas.get(type);
            if (observer == null) {
                ErrorReporter.reportNullPointer("addConfDialogLiveDatas");
                continue;
            }

            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, observer);
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }

    /**
     * 添加共享相关的Event 监听
     */
    public void addConfShareLiveDatas(FragmentActivity activity,
                  androidx.lifecycle.LifecycleOwner owner,
                  HashMap<ZmShareLiveDataType, Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveDatas");
        }

        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addConfShareLiveDatas confMainViewModel is null");
            return;
        }

        Collection<ZmShareLiveDataType> types = liveDatas.keySet();
        for (ZmShareLiveDataType type : types) {
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getShareLiveData(type);
            if (liveData == null) {
                // This report includes the enum name, so a missing share type can be identified
                // from the report alone.
                ErrorReporter.reportNullPointer("addConfLiveDatas type=" + type.name());
                continue;
            }
            Observer observer = liveDatas.get(type);
            if (observer == null) {
                ErrorReporter.reportNullPointer("addConfLiveDatas");
                continue;
            }

            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, observer);
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }

    /**
     * 添加进会相关的Event 监听
     */
    public void addJoinConfirmLiveDatas(FragmentActivity activity,
                  androidx.lifecycle.LifecycleOwner owner,
                  HashMap<ZmJoinConfirmMLiveDataType, Observer> liveDatas) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("addLiveData");
        }

        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addJoinConfirmLiveDatas confMainViewModel is null");
            return;
        }

        // Returns early on an empty map. The share, dialog and annotation variants skip this
        // check, but an empty map still registers nothing there.
        if (liveDatas.isEmpty()) {
            return;
        }

        Collection<ZmJoinConfirmMLiveDataType> types = liveDatas.keySet();
        for (ZmJoinConfirmMLiveDataType type : types) {
            // Join-confirm types are resolved through getJoinConfirmLiveData and then registered
            // like the others.
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getJoinConfirmLiveData(type);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("addJoinConfirmLiveDatas");
                continue;
            }
            Observer observer = liveDatas.get(type);
            if (observer == null) {
                ErrorReporter.reportNullPointer("addJoinConfirmLiveDatas");
                continue;
            }

            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, observer);
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }

    /**
     * 添加场景相关的Event 监听
     */
    public void addSceneLiveDatas(final FragmentActivity activity, androidx.lifecycle.LifecycleOwner owner, HashMap<ZmSceneLiveDataType, Observer> liveDatas) {
        // Unlike the other add methods, this one throws IllegalThreadStateException off the main
        // thread instead of only reporting, so nothing is registered.
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("addLiveData");
        }

        if (activity == null || owner == null) {
            return;
        }

        ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confMainViewModel == null) {
            ErrorReporter.reportNullPointer("addSceneLiveDatas confMainViewModel is null");
            return;
        }

        if (liveDatas.isEmpty()) {
            return;
        }

        Collection<ZmSceneLiveDataType> types = liveDatas.keySet();
        for (ZmSceneLiveDataType type : types) {
            // Scene types are resolved through getSceneLiveData; failures are reported and the
            // loop continues with the next type.
            ZmSingleMutableLiveData liveData = confMainViewModel.getLiveDataMgr().getSceneLiveData(type);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("addJoinConfirmLiveDatas");
                continue;
            }
            Observer observer = liveDatas.get(type);
            if (observer == null) {
                ErrorReporter.reportNullPointer("addJoinConfirmLiveDatas");
                continue;
            }

            // The wrapper is stored with the others, so unInitLiveData also removes scene
            // observers.
            ForwardingObserver forwardingObserver = liveData.observeWrapped(owner, observer);
            List<ForwardingObserver> observers = liveDataObservers.get(liveData);
            if (observers == null) {
                observers = new ArrayList<>();
                liveDataObservers.put(liveData, observers);
            }
            observers.add(forwardingObserver);
        }
    }
}
