/*
 * Pairs an int type tag with a Parcelable payload so receivers can tell payloads apart; both are
 * fixed at construction and printed by toString.
 */
package us.zoom.proguard;

import android.os.Parcelable;

public class IpcData<T extends Parcelable> {

    /**
     * type is used to distinguish data type
     */
    private int mType;

    /**
     * carried data
     */
    private T mData;

    public IpcData(int type, T data) {
        this.mType = type;
        this.mData = data;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "ZmIpcData{" +
                "mType=" + mType +
                ", mData=" + mData +
                '}';
    }
}
