/*
 * Pairs a native message's type descriptor with an optional payload of type T. The descriptor is
 * final and set by either constructor; the payload is set only by the two-argument constructor and
 * otherwise stays null.
 */
package us.zoom.proguard;

public class ZmConfNativeMsg<T extends Object> {
    private final ZmConfNativeMsgTypeInfo mZmConfNativeMsgTypeInfo;
    private T mData = null;

    public ZmConfNativeMsg(ZmConfNativeMsgTypeInfo zmConfNativeMsgTypeInfo) {
        this.mZmConfNativeMsgTypeInfo = zmConfNativeMsgTypeInfo;
    }

    public ZmConfNativeMsgTypeInfo getTypeInfo() {
        return this.mZmConfNativeMsgTypeInfo;
    }

    public T getData() {
        return this.mData;
    }

    public ZmConfNativeMsg(ZmConfNativeMsgTypeInfo zmConfNativeMsgTypeInfo, T t) {
        this.mZmConfNativeMsgTypeInfo = zmConfNativeMsgTypeInfo;
        this.mData = t;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmConfNativeMsg{mZmConfNativeMsgTypeInfo=");
        // Calls toString on the descriptor directly, so a null descriptor makes toString throw
        // NullPointerException.
        builder.append(this.mZmConfNativeMsgTypeInfo.toString());
        builder.append(", mData=");
        T t = this.mData;
        // A null payload prints as nothing, so the string then ends in "mData=}".
        builder.append(t == null ? "" : t.toString());
        builder.append('}');
        return builder.toString();
    }

    /**
     * Returns the same field as getTypeInfo.
     */
    public ZmConfNativeMsgTypeInfo getNativeMsg() {
        return this.mZmConfNativeMsgTypeInfo;
    }
}
