/*
 * Wraps MutableLiveData so that observers added through the wrapped methods skip the value cached
 * before they registered. Each such observer stays in pendingObservers until the next setValue
 * clears the set, and until then it gets a value only if valueChangedFlag is set; the first
 * delivery by any wrapper clears that flag. Sticky instances can hold deliveries back while
 * pendingSticky is true and replay the current value when it turns false. suppressNextValue drops
 * one delivery, and setValue records when the value last changed.
 */
package us.zoom.proguard;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;

public class ZmMutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    private static final String TAG = "ZmMutableLiveData";
    /**
     * 维护当前订阅的数据
     */
    protected HashSet<Observer<? super T>> pendingObservers = new HashSet<>();

    /**
     * Observers whose delivery was held back while pendingSticky; each leaves the set when later
     * delivered or unregistered, and a non-empty set lets setPendingSticky(false) replay the
     * value.
     */
    private HashSet<Observer<? super T>> stickyObservers = new HashSet<>();
    /**
     * Shared by all wrappers; set by setValue, cleared by clearCache and by the first delivery any
     * wrapper makes.
     */
    protected final AtomicBoolean valueChangedFlag = new AtomicBoolean(false);
    /**
     * Set by suppressNextValue; setValue and postValue clear it, so it only drops a delivery that
     * comes without a new value, such as the one made when an observer becomes active.
     */
    protected final AtomicBoolean suppressNextFlag = new AtomicBoolean(false);
    /**
     * Stays -1 until the first setValue, then holds elapsedRealtime milliseconds.
     */
    private long lastUpdateTime = -1;
    protected boolean pendingSticky = false;

    /**
     * Cleared by every observe and observeForever call and by clearCache; while true, setValue
     * sets valueChangedFlag even with no observers.
     */
    protected boolean hasPendingValue = false;
    protected final boolean sticky;

    public ZmMutableLiveData() {
        this.sticky = false;
    }

    /**
     * The default value counts as a set value, so a newly registered observer is offered it and
     * the wrapper decides whether it passes.
     */
    public ZmMutableLiveData(T defaultValue, boolean isSticky, boolean stickyPendingValue) {
        super(defaultValue);
        this.sticky = isSticky;
        this.pendingSticky = stickyPendingValue;
    }

    public ZmMutableLiveData(boolean isSticky, boolean stickyPendingValue) {
        this.sticky = isSticky;
        this.pendingSticky = stickyPendingValue;
    }

    // 记录所有的注册，包括observe和observeForever
    public ForwardingObserver<T> observeWrapped(LifecycleOwner owner, Observer<? super T> observer) {
        // Example: value A is cached and an observer registers here. LiveData offers A, the
        // observer is pending and the flag is false, so A is skipped. A later setValue(B) with
        // observers present sets the flag and clears the pending set, and B is delivered.
        pendingObservers.add(observer);
        ForwardingObserver wrapper = new ForwardingObserver<T>(observer) {
            @Override
            public void onChanged(T value) {
                if (!AppUtils.isMainThread()) {
                    ErrorReporter.reportIllegalThreadState("observe onChanged");
                }

                if (suppressNextFlag.compareAndSet(true, false)) {
                    return;
                }

                if (pendingObservers.contains(observer) && !valueChangedFlag.compareAndSet(true, false)) {
                    return;
                }
                // While pendingSticky, a sticky instance records the observer and holds the value
                // back instead of delivering it.
                if (sticky) {
                    if (pendingSticky) {
                        stickyObservers.add(observer);
                        return;
                    } else {
                        stickyObservers.remove(observer);
                    }
                }
                try {
                    // The flag is cleared before the call, so a later registration does not
                    // receive this same value.
                    valueChangedFlag.set(false);
                    observer.onChanged(value);
                } catch (RuntimeException e) {
                    ErrorReporter.reportRuntimeException(e);
                }
            }
        };
        this.observe(owner, wrapper);
        return wrapper;
    }

    public ForwardingObserver<T> observeForeverWrapped(
            Observer<? super T> observer) {
        pendingObservers.add(observer);
        ForwardingObserver wrapper = new ForwardingObserver<T>(observer) {
            @Override
            public void onChanged(T value) {
                if (!AppUtils.isMainThread()) {
                    ErrorReporter.reportIllegalThreadState("observeForever onChanged");
                }

                if (suppressNextFlag.compareAndSet(true, false)) {
                    return;
                }

                // Same gating as observeWrapped, but without sticky handling.
                if (!pendingObservers.contains(observer) || valueChangedFlag.compareAndSet(true, false)) {
                    try {
                        valueChangedFlag.set(false);
                        observer.onChanged(value);
                    } catch (RuntimeException e) {
                        ErrorReporter.reportRuntimeException(e);
                    }
                }
            }
        };
        this.observeForever(wrapper);
        return wrapper;
    }

    public void suppressNextValue() {
        suppressNextFlag.set(true);
    }

    public void removeWrappedObserver(ForwardingObserver<? super T> yb) {
        // Unregisters by the inner observer, so the wrapper returned at registration must be
        // passed in here.
        pendingObservers.remove(yb.observer);
        if (sticky) {
            stickyObservers.remove(yb.observer);
        }
        super.removeObserver(yb);
    }

    public void setPendingSticky(boolean isPending) {
        // Only a sticky instance can change pendingSticky; for others the assignment writes back
        // the value already held.
        if (sticky || pendingSticky == isPending) {
            pendingSticky = isPending;
            // 从挂起切换到不挂起，且有 active 的 sticky 观察者则立马刷新一次
            if (!isPending && hasObservers() && hasStickyObservers()) {
                setValue(getValue());
            }
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setPendingFlag(boolean hasPendingValue) {
        this.hasPendingValue = hasPendingValue;
    }

    protected boolean hasStickyObservers() {
        return !stickyObservers.isEmpty();
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public boolean hasActiveObservers() {
        // A sticky instance reports no active observers while deliveries are held back.
        if (sticky) {
            return !pendingSticky && super.hasActiveObservers();
        }
        return super.hasActiveObservers();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        hasPendingValue = false;
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        hasPendingValue = false;
        super.observeForever(observer);
    }

    @Override
    public void postValue(T value) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportRuntimeException(new IllegalThreadStateException("value=" + value));
        }

        ZMLog.d(TAG, "postValue mUnActivateObservers size=%d hasActiveObservers=%b", pendingObservers.size(), hasActiveObservers());
        // Clears suppression so the posted value, which is delivered later through setValue, is
        // not dropped.
        suppressNextFlag.set(false);
        super.postValue(value);
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        // Reported as an error, yet the observers are still removed.
        ErrorReporter.reportError("can not call removeObservers");
        super.removeObservers(owner);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        // Plain removal also forgets the inner observer's held-back delivery when given a wrapper.
        if (sticky && observer instanceof ForwardingObserver) {
            stickyObservers.remove(((ForwardingObserver<?>) observer).observer);
        }
        super.removeObserver(observer);
    }

    @Override
    public void setValue(T value) {
        ZMLog.d(TAG, "setValue mUnActivateObservers size=%d hasActiveObservers=%b", pendingObservers.size(), hasActiveObservers());
        // With no observers and no pending value, the flag stays clear, so a later registration
        // skips this value.
        if (hasObservers() || hasPendingValue) {
            valueChangedFlag.set(true);
        }
        suppressNextFlag.set(false);
        // Emptying the pending set lets every existing wrapper, including ones registered just
        // before, receive this value.
        pendingObservers.clear();
        lastUpdateTime = SystemClock.elapsedRealtime();
        super.setValue(value);
    }

    /**
     * Forgets that a value changed or is pending, so the cached value is not delivered again.
     */
    public void clearCache() {
        valueChangedFlag.set(false);
        hasPendingValue = false;
    }

    /**
     * A released instance no longer keeps its cached value for later observers.
     */
    public void setReleased(boolean released) {
        if (released) {
            clearCache();
        }
    }
}
