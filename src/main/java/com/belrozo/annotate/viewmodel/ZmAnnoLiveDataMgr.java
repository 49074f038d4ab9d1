/*
 * Registers observers on an annotation view model's live data and remembers each live data and
 * observer pair, so unInitLiveDatas can later remove exactly those observers. addObservers may be
 * called more than once, and its pairs accumulate until unInitLiveDatas removes and clears them.
 */
package com.belrozo.annotate.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.proguard.ZmMutableLiveData;

/**
 * Observes a view's annotation live data and removes exactly those observers again.
 */
public class ZmAnnoLiveDataMgr {
    /**
     * Every observer that addObservers registered, lifecycle-bound or forever, in the order it was
     * added.
     */
    private final List<Pair> observed = new ArrayList<>();

    /**
     * Observes each type of {@code liveDatas} on {@code viewModel}; with {@code bindLifecycle} the
     * observers follow {@code owner}'s lifecycle, otherwise they stay until unInitLiveDatas.
     */
    @SuppressWarnings("unchecked")
    public void addObservers(LifecycleOwner owner, ViewModelStoreOwner storeOwner, ZmAnnoViewModel viewModel,
                             boolean bindLifecycle, Map<ZmAnnoLiveDataType, Observer> liveDatas) {
        if (viewModel == null || liveDatas == null) {
            return;
        }
        for (Map.Entry<ZmAnnoLiveDataType, Observer> entry : liveDatas.entrySet()) {
            ZmMutableLiveData liveData = viewModel.getLiveData(entry.getKey());
            // Types the view model has no live data for, and null observers, are skipped and not
            // recorded.
            if (liveData == null || entry.getValue() == null) {
                continue;
            }
            // If owner is null, the observer is registered forever even when bindLifecycle is set,
            // so it lasts until unInitLiveDatas.
            if (bindLifecycle && owner != null) {
                liveData.observe(owner, entry.getValue());
            } else {
                liveData.observeForever(entry.getValue());
            }
            observed.add(new Pair(liveData, entry.getValue()));
        }
    }

    @SuppressWarnings("unchecked")
    public void unInitLiveDatas() {
        for (Pair pair : observed) {
            pair.liveData.removeObserver(pair.observer);
        }
        // Clearing after removal lets a later addObservers start fresh, and a second call finds
        // nothing to remove.
        observed.clear();
    }

    private static class Pair {
        final ZmMutableLiveData liveData;
        final Observer observer;

        Pair(ZmMutableLiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }
    }
}
