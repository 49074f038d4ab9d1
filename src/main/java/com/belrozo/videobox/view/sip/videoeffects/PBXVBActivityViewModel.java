package com.belrozo.videobox.view.sip.videoeffects;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** The phone video effects screen's view model (PBXVBActivityViewModelFactory makes it). */
public class PBXVBActivityViewModel extends AndroidViewModel {
    /**
     * Holds the Application rather than an activity, so it can outlive configuration changes.
     */
    public PBXVBActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
