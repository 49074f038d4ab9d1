/*
 * An immutable pair of a conference instance type and a UI command type. toString prints both for
 * logs.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Which UI command a ConfUICmd carries and for which conference instance.
 */
public class ConfUICmdData {
    private final int instType;

    /**
     * Kept non-null by contract, so getType can be used without a check. instType is a plain int
     * with no range check.
     */
    @NonNull
    private final ZmConfUICmdType type;

    public ConfUICmdData(int instType, @NonNull ZmConfUICmdType type) {
        this.instType = instType;
        this.type = type;
    }

    public int getInstType() {
        return instType;
    }

    public ZmConfUICmdType getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmConfUICmdTypeInfo{mInstType=" + instType + ", mType=" + type + '}';
    }
}
