/*
 * Keeps one event channel per key object in a static map and delivers each fired argument to
 * observers through a LiveData. Observers register through observe2 or observeForever2, which
 * first stamps them with the registration time. fire2 and postFire2 wrap the argument in a
 * CallbackEventData stamped with the firing time and set it on the LiveData. Both stamps come from
 * SystemClock.elapsedRealtimeNanos, so they share one clock and can be compared.
 */
package us.zoom.proguard;

import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

public class CallbackEvent<T> {
    private static final String TAG = "ZmCallbackEvent";
    /**
     * Registry of channels by key; this class never removes entries, so a channel lives as long as
     * the class.
     */
    private static HashMap<Object, CallbackEvent> sInstances = new HashMap<>();

    private Object key = null;
    private MutableLiveData<CallbackEventData<T>> liveData = new MutableLiveData<>();

    /**
     * Returns the channel stored for an equal key, or creates and stores one. The plain HashMap
     * has no locking, so calls must stay on the main thread.
     */
    @MainThread
    public static CallbackEvent getInstance(Object key) {
        CallbackEvent instance = sInstances.get(key);
        if (instance == null) {
            instance = new CallbackEvent(key);
            sInstances.put(key, instance);
        }
        return instance;
    }

    private CallbackEvent(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

    @MainThread
    public void removeObservers2(LifecycleOwner lifecycleOwner) {
        ZMLog.d(TAG, "removeObservers() called with: owner = [" + lifecycleOwner + "]");
        liveData.removeObservers(lifecycleOwner);
    }

    @MainThread
    public void observe2(LifecycleOwner lifecycleOwner, CallbackEventObserver<T> observer) {
        ZMLog.d(TAG, "observe() called with: owner = [" + lifecycleOwner + "], observer = [" + observer + "]");
        // The observer is stamped before it is registered, because LiveData may deliver the
        // current value to it during observe.
        observer.setObserveTime(SystemClock.elapsedRealtimeNanos());
        liveData.observe(lifecycleOwner, observer);
    }

    @MainThread
    public void fire(@Nullable T arg) {
        // Same as fire2.
        fire2(arg);
    }

    @MainThread
    public void fire2(@Nullable T arg) {
        ZMLog.d(TAG, "fire() called with: mEventType = [" + key + "]");
        CallbackEventData<T> value = new CallbackEventData(arg);
        value.setTimestamp(SystemClock.elapsedRealtimeNanos());
        // setValue replaces the held value and delivers it on the main thread to each active
        // observer.
        liveData.setValue(value);
    }

    @MainThread
    public void observeForever2(CallbackEventObserver<T> observer) {
        ZMLog.d(TAG, "observeForever() called with: observer = [" + observer + "]");
        observer.setObserveTime(SystemClock.elapsedRealtimeNanos());
        liveData.observeForever(observer);
    }

    @MainThread
    public void removeObserver2(CallbackEventObserver<T> observer) {
        ZMLog.d(TAG, "removeObserver() called with: observer = [" + observer + "]");
        liveData.removeObserver(observer);
    }

    /**
     * Callable from any thread: postValue hands the value to the main thread, and if several posts
     * happen before it runs, only the last one is delivered.
     */
    public void postFire2(@Nullable T arg) {
        ZMLog.d(TAG, "postFire() called with: mEventType = [" + key + "]");
        CallbackEventData<T> value = new CallbackEventData(arg);
        value.setTimestamp(SystemClock.elapsedRealtimeNanos());
        liveData.postValue(value);
    }
}
