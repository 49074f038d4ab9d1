/*
 * Holds an error code and a customize flag for leaving a call, defaulting to -1 and false when the
 * no-argument constructor is used; toString prints both fields.
 */
package us.zoom.proguard;

public class ZmLeaveCallErrorInfo {
    /**
     * Stays -1 until setErrorCode or the two-argument constructor replaces it.
     */
    private int errorCode = -1;
    private boolean customize = false;

    public ZmLeaveCallErrorInfo() {
    }

    public ZmLeaveCallErrorInfo(int errorCode, boolean customize) {
        this.errorCode = errorCode;
        this.customize = customize;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCustomized(boolean customize) {
        this.customize = customize;
    }

    public boolean isCustomized() {
        return customize;
    }

    @Override
    public String toString() {
        return "ZmLeaveCallErrorInfo{" +
                "errorCode=" + errorCode +
                ", customize=" + customize +
                '}';
    }
}
