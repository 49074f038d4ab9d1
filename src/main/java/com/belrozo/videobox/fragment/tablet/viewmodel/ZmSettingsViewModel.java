/*
 * Holds two boolean LiveData flags that carry meaning only as changes: each toggle flips the
 * value, so an observer gets a new emission on every call.
 */
package com.belrozo.videobox.fragment.tablet.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The tablet settings screen's view model, shared with the setting pages it opens: a page that
 * closes toggles its flag so that the settings screen can refresh.
 */
public class ZmSettingsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> firstFlag = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> thirdFlag = new MutableLiveData<>(false);

    public LiveData<Boolean> getFirstFlag() {
        return firstFlag;
    }

    public LiveData<Boolean> getThirdFlag() {
        return thirdFlag;
    }

    public void toggleFirstFlag() {
        // A null value counts as false, so the first toggle sets true; setValue has to run on the
        // main thread.
        firstFlag.setValue(!Boolean.TRUE.equals(firstFlag.getValue()));
    }

    public void toggleThirdFlag() {
        thirdFlag.setValue(!Boolean.TRUE.equals(thirdFlag.getValue()));
    }
}
