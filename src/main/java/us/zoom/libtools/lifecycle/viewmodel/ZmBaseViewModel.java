package us.zoom.libtools.lifecycle.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import us.zoom.core.helper.ZMLog;

/**
 * Base of the app's view models; observing its owner's lifecycle, it gets onCreate and onDestroy
 * as the owner is created and destroyed.
 */
public abstract class ZmBaseViewModel extends ViewModel implements DefaultLifecycleObserver {
    protected abstract String getTag();

    public void onCreate() {
        ZMLog.d(getTag(), "onCreate");
    }

    public void onDestroy() {
        ZMLog.d(getTag(), "onDestroy");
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
