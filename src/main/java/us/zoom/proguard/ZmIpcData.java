/*
 * Pairs an int type tag with a Parcelable payload. Both are set once in the constructor and only
 * read afterwards, and toString prints both.
 */
package us.zoom.proguard;

import android.os.Parcelable;

public class ZmIpcData<T extends Parcelable> {

    private int type;

    private T data;

    public ZmIpcData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.createStringBuilder("ZmIpcData{mType=").append(type).append(", mData=").append(data).append('}').toString();
    }
}
