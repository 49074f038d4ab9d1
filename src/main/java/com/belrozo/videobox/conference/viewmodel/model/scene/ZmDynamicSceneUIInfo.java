/*
 * Immutable value that pairs a dynamic scene's type number with optional data; equality and
 * hashing use both.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** The dynamic scene (scene type 3): type 1 the sign language interpreters' view. */
public class ZmDynamicSceneUIInfo<T> {
    private final int mDynamicSceneType;
    @Nullable
    private final T mData;

    public ZmDynamicSceneUIInfo(int dynamicSceneType, @Nullable T data) {
        mDynamicSceneType = dynamicSceneType;
        mData = data;
    }

    public int getDynamicSceneType() {
        return mDynamicSceneType;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null. The type argument is not checked, so infos with a
        // different T but equal type and data are equal.
        if (!(o instanceof ZmDynamicSceneUIInfo)) {
            return false;
        }
        ZmDynamicSceneUIInfo<?> other = (ZmDynamicSceneUIInfo<?>) o;
        return mDynamicSceneType == other.mDynamicSceneType && Objects.equals(mData, other.mData);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal infos hash alike.
        return Objects.hash(mDynamicSceneType, mData);
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmDynamicSceneUIInfo{type=" + mDynamicSceneType + ", data=" + mData + "}";
    }
}
