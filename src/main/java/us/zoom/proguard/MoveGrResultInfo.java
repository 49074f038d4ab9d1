/*
 * Mutable result holder with three flags and an SDK error code. All flags default to true and
 * sdkError to -1, and reset restores exactly those defaults. copyFrom overwrites every field from
 * another instance, so one object can be reused in place; toString renders all four fields for
 * logging.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class MoveGrResultInfo {
    private boolean hasConsume = true;
    private boolean isJoin = true;
    private boolean success = true;
    /**
     * -1 is both the initial value and the value reset restores.
     */
    private int sdkError = -1;

    public int getSdkError() {
        return sdkError;
    }

    public void setSdkError(int i) {
        sdkError = i;
    }

    /**
     * Copies all four fields; a null argument throws NullPointerException.
     */
    public void copyFrom(MoveGrResultInfo moveGrResultInfo) {
        this.hasConsume = moveGrResultInfo.hasConsume;
        this.isJoin = moveGrResultInfo.isJoin;
        this.success = moveGrResultInfo.success;
        this.sdkError = moveGrResultInfo.sdkError;
    }

    public void setHasConsume(boolean hasConsume) {
        this.hasConsume = hasConsume;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean getHasConsume() {
        return hasConsume;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Must match the field initialisers, so a reset object reads the same as a newly constructed
     * one.
     */
    public void reset() {
        this.hasConsume = true;
        this.isJoin = true;
        this.success = true;
        this.sdkError = -1;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZmMoveGrResultInfo{");
        sb.append("mHasConsume=");
        sb.append(hasConsume);
        sb.append(", isJoin=");
        sb.append(isJoin);
        sb.append(", success=");
        sb.append(success);
        sb.append(", sdkError=");
        sb.append(sdkError);
        sb.append('}');
        return sb.toString();
    }
}
