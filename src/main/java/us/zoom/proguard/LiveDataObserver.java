package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

/**
 * Wraps an observer added without a lifecycle; the value the live data already held when it was
 * added is not passed on, only later ones. The wrapper is what its owner removes again.
 */
public class LiveDataObserver<T> extends ForwardingObserver<T> {
    /**
     * Cleared on the first call, so at most one value is ever skipped.
     */
    private boolean skipHeld;

    public LiveDataObserver(@NonNull Observer<? super T> observer, boolean skipHeld) {
        super(observer);
        this.skipHeld = skipHeld;
    }

    @Override
    public void onChanged(T t) {
        if (skipHeld) {
            skipHeld = false;
            return;
        }
        observer.onChanged(t);
    }
}
