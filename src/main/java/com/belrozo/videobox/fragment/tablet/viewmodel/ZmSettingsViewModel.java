package com.belrozo.videobox.fragment.tablet.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The tablet settings screen's shared view model: a settings page toggles the flag when a choice
 * it saved changes what the hosting settings screen shows, so that screen refreshes.
 */
public class ZmSettingsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> thirdFlag = new MutableLiveData<>(false);

    public void toggleThirdFlag() {
        Boolean value = thirdFlag.getValue();
        thirdFlag.setValue(value == null || !value);
    }
}
