package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import us.zoom.core.helper.ZMLog;

/**
 * Base of the app's view models: onCreate when its owner starts using it, onDestroy when it is
 * cleared; observing an owner's lifecycle, it also gets them as the owner is created and
 * destroyed.
 */
public abstract class ZmBaseViewModel extends ViewModel implements DefaultLifecycleObserver {
    protected abstract String getTag();

    public void onCreate() {
        ZMLog.d(getTag(), "onCreate");
    }

    public void onDestroy() {
        ZMLog.d(getTag(), "onDestroy");
    }

    /**
     * When the model also observes an owner, onDestroy() can run twice: once when the owner is
     * destroyed and again here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }
}
