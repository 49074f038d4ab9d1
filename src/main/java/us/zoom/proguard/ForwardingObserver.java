/*
 * An abstract LiveData Observer that keeps a wrapped observer for subclasses to pass values on to
 * in their own onChanged.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public abstract class ForwardingObserver<T> implements Observer<T> {
    protected final Observer<? super T> observer;

    protected ForwardingObserver(@NonNull Observer<? super T> observer) {
        this.observer = observer;
    }

    @Override
    public abstract void onChanged(T t);
}
