package us.zoom.libtools.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;

import us.zoom.core.helper.ZMLog;

/**
 * Base of the app's view models: onCreate when its owner starts using it, onDestroy when it is
 * cleared.
 */
public abstract class ZmBaseViewModel extends ViewModel {
    protected abstract String getTag();

    public void onCreate() {
        ZMLog.d(getTag(), "onCreate");
    }

    public void onDestroy() {
        ZMLog.d(getTag(), "onDestroy");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
    }
}
