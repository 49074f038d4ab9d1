/*
 * Value that pairs a gallery view mode with optional data; equality and hashing use both. Only the
 * view mode can change after construction.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** The gallery scene (scene type 4): view mode 1 the normal gallery, 2 the immersive gallery. */
public class ZmGallerySceneUIInfo<T> {
    private int mViewMode;
    @Nullable
    private final T mData;

    public ZmGallerySceneUIInfo(int viewMode, @Nullable T data) {
        mViewMode = viewMode;
        mData = data;
    }

    public int getViewMode() {
        return mViewMode;
    }

    /**
     * The view mode takes part in equals and hashCode, so changing it changes both. Don't change
     * an info while it is held as a hash key.
     */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, and the type argument T is not checked.
        if (!(o instanceof ZmGallerySceneUIInfo)) {
            return false;
        }
        ZmGallerySceneUIInfo<?> other = (ZmGallerySceneUIInfo<?>) o;
        return mViewMode == other.mViewMode && Objects.equals(mData, other.mData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mViewMode, mData);
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmGallerySceneUIInfo{viewMode=" + mViewMode + ", data=" + mData + "}";
    }
}
