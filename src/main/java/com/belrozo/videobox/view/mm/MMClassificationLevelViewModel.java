package com.belrozo.videobox.view.mm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ZoomMessengerProvider;

/** Loads the chat classification levels of the account for the classification level screen. */
public class MMClassificationLevelViewModel extends ViewModel {
    private final MutableLiveData<List<Object>> levelList = new MutableLiveData<>();

    public LiveData<List<Object>> getLevelList() {
        return levelList;
    }

    public void loadAll() {
        // The list is copied so observers never hold the messenger's own list. setValue must run
        // on the main thread.
        levelList.setValue(new ArrayList<Object>(getLevels()));
    }

    /** Only the level with the given id, the one a member without rights may not change. */
    public void loadWithSelection(String selectedId) {
        // The list is empty when no level has the id, and also for a null id.
        List<Object> items = new ArrayList<>();
        for (IMProtos.ChatClassificationInfo info : getLevels()) {
            if (info.getId().equals(selectedId)) {
                items.add(info);
            }
        }
        levelList.setValue(items);
    }

    private List<IMProtos.ChatClassificationInfo> getLevels() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        List<IMProtos.ChatClassificationInfo> levels = zoomMessenger == null ? null : zoomMessenger.getClassificationLevels();
        // This never returns null: no messenger or no levels gives an empty list.
        return levels == null ? new ArrayList<IMProtos.ChatClassificationInfo>() : levels;
    }
}
