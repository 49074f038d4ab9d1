package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Delivers each value at most once to each observer.
 */
public class ZmSingleMutableLiveData<T> extends ZmMutableLiveData<T> {
    // True while setValue hands the new value to the active observers.
    private boolean dispatching = false;

    public ZmSingleMutableLiveData() {
        super();
    }

    public ZmSingleMutableLiveData(T data, boolean sticky, boolean pendingSticky) {
        super(data, sticky, pendingSticky);
    }

    public ZmSingleMutableLiveData(boolean sticky, boolean pendingSticky) {
        super(sticky, pendingSticky);
    }

    @Override
    public ForwardingObserver<T> observeWrapped(@NonNull LifecycleOwner owner,
                        @NonNull Observer<? super T> observer) {
        ForwardingObserver<T> origin = new ForwardingObserver<T>(observer) {

            @Override
            public void onChanged(@Nullable T o) {
                if (!AppUtils.isMainThread()) {
                    ErrorReporter.reportIllegalThreadState("observe onChanged");
                }

                // No delivery while a sticky value is still pending.
                if (sticky && pendingSticky) {
                    return;
                }

                // Swallows exactly one delivery after a suppress request and clears the flag.
                if (suppressNextFlag.compareAndSet(true, false)) {
                    return;
                }

                // Every observer active at setValue gets the value; setValue then clears the
                // changed flag, and a value held for later goes to the first observer that comes.
                // Observer exceptions are reported, not thrown.
                if (dispatching ? valueChangedFlag.get() : valueChangedFlag.compareAndSet(true, false)) {
                    try {
                        observer.onChanged(o);
                    } catch (RuntimeException e) {
                        ErrorReporter.reportRuntimeException(e);
                    }
                }
            }
        };
        super.observe(owner, origin);
        return origin;
    }

    @Override
    public void setValue(T value) {
        dispatching = true;
        try {
            super.setValue(value);
        } finally {
            dispatching = false;
        }
        if (hasActiveObservers()) {
            valueChangedFlag.set(false);
        }
    }

    @Override
    protected boolean hasStickyObservers() {
        return valueChangedFlag.get();
    }
}
