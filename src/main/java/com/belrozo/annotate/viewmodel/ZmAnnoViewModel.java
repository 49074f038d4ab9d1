/*
 * Holds one live data for each ZmAnnoLiveDataType, all created in the constructor, so getLiveData
 * returns non-null for every constant. It also holds a separate typed live data for the end of a
 * text note edit. The typed getters return map entries with a fixed value type.
 */
package com.belrozo.annotate.viewmodel;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import java.util.EnumMap;

import us.zoom.proguard.ZmMutableLiveData;

/**
 * Live data of the annotation screens: one per {@link ZmAnnoLiveDataType}, plus the finish of a
 * text note edit (first: finished, second: saved).
 */
public class ZmAnnoViewModel extends ViewModel {
    /**
     * The values are raw live data, so each entry's value type rests only on the typed getters and
     * on what callers post.
     */
    private final EnumMap<ZmAnnoLiveDataType, ZmMutableLiveData> liveDatas = new EnumMap<>(ZmAnnoLiveDataType.class);
    private final ZmMutableLiveData<Pair<Boolean, Boolean>> annoNewFinishTextNoteEdit = new ZmMutableLiveData<>();

    public ZmAnnoViewModel() {
        for (ZmAnnoLiveDataType type : ZmAnnoLiveDataType.values()) {
            liveDatas.put(type, new ZmMutableLiveData());
        }
    }

    public ZmMutableLiveData getLiveData(ZmAnnoLiveDataType type) {
        return liveDatas.get(type);
    }

    public ZmMutableLiveData<Pair<Boolean, Boolean>> getAnnoNewFinishTextNoteEdit() {
        return annoNewFinishTextNoteEdit;
    }

    /**
     * The cast is unchecked, so only Long values may be posted to this entry through getLiveData,
     * or reading them as Long fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ZmMutableLiveData<Long> getAnnoNewUpdateCurrentPage() {
        return liveDatas.get(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage);
    }

    @SuppressWarnings("unchecked")
    public ZmMutableLiveData<Pair<Integer, Integer>> getAnnoNewRefreshPageInfo() {
        return liveDatas.get(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo);
    }

    @SuppressWarnings("unchecked")
    public ZmMutableLiveData<Integer> getAnnoNewUpdateColor() {
        return liveDatas.get(ZmAnnoLiveDataType.AnnoNewUpdateColor);
    }
}
