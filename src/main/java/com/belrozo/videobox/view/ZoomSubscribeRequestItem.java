package com.belrozo.videobox.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomSubscribeRequest;

import java.util.Objects;

/**
 * A contact request shown in the contacts list: its id and index in the messenger's list, its type
 * and status. The engine's request gives id and index; type and status stay 0 (a received,
 * pending request) until it gives them.
 */
public class ZoomSubscribeRequestItem {
    private String mRequestId;
    private int mRequestIndex;
    private int mRequestType;
    private int mRequestStatus;

    @Nullable
    public static ZoomSubscribeRequestItem fromSubcribeRequest(@Nullable ZoomSubscribeRequest request,
            @Nullable ZoomMessenger messenger) {
        // A null request gives no item rather than an empty one.
        if (request == null) {
            return null;
        }
        ZoomSubscribeRequestItem item = new ZoomSubscribeRequestItem();
        item.mRequestId = request.getRequestID();
        item.mRequestIndex = request.getRequestIndex();
        return item;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public int getRequestIndex() {
        return mRequestIndex;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public int getRequestStatus() {
        return mRequestStatus;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash go by request id only, so two items of one request match even if their
        // index differs. Two null ids are equal.
        return o instanceof ZoomSubscribeRequestItem
                && Objects.equals(mRequestId, ((ZoomSubscribeRequestItem) o).mRequestId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mRequestId);
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only the id.
        return "ZoomSubscribeRequestItem{" + mRequestId + "}";
    }
}
