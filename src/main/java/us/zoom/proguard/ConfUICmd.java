/*
 * Immutable pair of a command type descriptor and an optional payload of type T; getTypeInfo,
 * getCmdKey and getCmdInfo all return the same descriptor.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class ConfUICmd<T> {
    private final ConfUICmdData typeInfo;
    private final T data;

    public ConfUICmd(@NonNull ConfUICmdData conftypeInfo, T data) {
        this.typeInfo = conftypeInfo;
        this.data = data;
    }

    public ConfUICmdData getTypeInfo() {
        return typeInfo;
    }

    public ConfUICmdData getCmdKey() {
        return typeInfo;
    }

    public ConfUICmdData getCmdInfo() {
        return typeInfo;
    }

    public T getData() {
        return data;
    }

    @Override
    @NonNull
    public String toString() {
        // A null payload prints as an empty string; typeInfo is expected to be non-null.
        return "ZmConfUICmd{mConfUICmdTypeInfo=" + typeInfo.toString() + ", mData=" + (this.data == null ? "" : this.data.toString()) + '}';
    }
}
