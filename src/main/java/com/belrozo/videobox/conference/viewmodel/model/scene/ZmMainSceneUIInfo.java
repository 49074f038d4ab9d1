/*
 * An immutable value naming what the main scene shows, by type, with optional data. Both equality
 * and hashing use the type and the data together.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Which content the main scene (scene type 2) shows: 0 or 1 the active speaker, 2 a share, 3 a
 * share under remote control, 4 spotlight, 5 immersive view, 6 off air, 7 host will be back,
 * 8 a cloud document, 9 the production studio view; with optional data for it.
 */
public class ZmMainSceneUIInfo<T> {
    private final int mMainSceneType;
    @Nullable
    private final T mData;

    public ZmMainSceneUIInfo(int mainSceneType, @Nullable T data) {
        mMainSceneType = mainSceneType;
        mData = data;
    }

    public int getMainSceneType() {
        return mMainSceneType;
    }

    /** Off air, host will be back, the production studio and cloud documents have no picture-in-picture view. */
    public boolean isUnsupportedInPip() {
        // Per the type list above, 6 to 9 and any larger value give true, and 0 to 5 give false.
        // For example, 4 (spotlight) is false and 8 (cloud document) is true.
        return mMainSceneType >= 6;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ZmMainSceneUIInfo)) {
            return false;
        }
        ZmMainSceneUIInfo<?> other = (ZmMainSceneUIInfo<?>) o;
        // The instanceof check ignores T, and Objects.equals treats two null data as equal. So two
        // infos of the same type with no data are equal.
        return mMainSceneType == other.mMainSceneType && Objects.equals(mData, other.mData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mMainSceneType, mData);
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmMainSceneUIInfo{type=" + mMainSceneType + ", data=" + mData + "}";
    }
}
