package com.belrozo.videobox.viewmodel.indicate;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that the messenger's callbacks update from any thread (MMIndicateViewModel's revoke
 * results): on the main thread the value is set at once, elsewhere it is posted.
 */
public class MMLiveData<T> extends MutableLiveData<T> {
    public void updateValue(T value) {
        // setValue throws off the main thread. postValue delivers later, keeping only the latest.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
