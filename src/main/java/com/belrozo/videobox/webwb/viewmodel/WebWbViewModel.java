package com.belrozo.videobox.webwb.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import us.zoom.proguard.LiveDataObserver;
import us.zoom.proguard.WebWbEvent;

/**
 * What the engine sends the web whiteboards of one activity: the messages for a board's page
 * (board type, message), exported files (name, data) and whiteboard events.
 */
public class WebWbViewModel extends ViewModel {
    /**
     * Several getters below return these same three objects, so observers through either name see
     * the same values.
     */
    private final CmdLiveData<Pair<Integer, String>> webWbCmd = new CmdLiveData<>();
    private final MutableLiveData<Pair<String, byte[]>> exportFile = new MutableLiveData<>();
    private final MutableLiveData<WebWbEvent> webWbEvent = new MutableLiveData<>();

    /** The messages for the boards' pages; each board picks those of its own type. */
    public CmdLiveData<Pair<Integer, String>> getWebWbCmdLiveData() {
        return webWbCmd;
    }

    /**
     * The same object as getWebWbCmdLiveData.
     */
    public CmdLiveData<Pair<Integer, String>> getDownloadResult() {
        return webWbCmd;
    }

    public CmdLiveData<Pair<Integer, String>> getWebWbLiveData() {
        return webWbCmd;
    }

    public MutableLiveData<Pair<String, byte[]>> getExportFileLiveData() {
        return exportFile;
    }

    /**
     * The same object as getExportFileLiveData.
     */
    public MutableLiveData<Pair<String, byte[]>> getExportFile() {
        return exportFile;
    }

    public MutableLiveData<WebWbEvent> getWebWbEventLiveData() {
        return webWbEvent;
    }

    /**
     * The same object as getWebWbEventLiveData.
     */
    public MutableLiveData<WebWbEvent> getWebWbEvent() {
        return webWbEvent;
    }

    /** A stream of commands; an observer added without a lifecycle hears only later commands. */
    public static class CmdLiveData<T> extends MutableLiveData<T> {
        public LiveDataObserver<T> addObserver(@NonNull Observer<? super T> observer) {
            // isInitialized is true once any value has been set.
            LiveDataObserver<T> wrapper = new LiveDataObserver<>(observer, isInitialized());
            // Observed forever: the caller must later remove the returned wrapper, not its own
            // observer.
            observeForever(wrapper);
            return wrapper;
        }
    }
}
