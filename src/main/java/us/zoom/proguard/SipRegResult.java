/*
 * Holds the outcome of a SIP registration, copied from a result proto or set through setters. Its
 * predicates test the status code: isActiveState accepts 5, 0 or 7, which covers the values
 * isRegistered and isIdle check, while isFailed checks 6.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class SipRegResult {
    private int regStatus;
    private int respCode;
    private String respCodeDetail;
    private String respDesc;

    /**
     * A null proto gives status -1024, code -1 and empty strings. That status matches none of the
     * predicates, so all four return false.
     */
    public SipRegResult(PhoneProtos.CmmSIPCallRegResultProto proto) {
        if (proto != null) {
            regStatus = proto.getRegStatus();
            respCode = proto.getRespCode();
            respDesc = proto.getRespDesc();
            respCodeDetail = proto.getRespCodeDetail();
        } else {
            regStatus = -1024;
            respCode = -1;
            respDesc = "";
            respCodeDetail = "";
        }
    }

    public int getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(int regStatus) {
        this.regStatus = regStatus;
    }

    public void setRespCodeDetail(String respCodeDetail) {
        this.respCodeDetail = respCodeDetail;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getRespCodeDetail() {
        return respCodeDetail;
    }

    public String getRespDesc() {
        return respDesc;
    }

    /**
     * For example, status 7 is active but neither registered nor idle; status 6 is failed and not
     * active.
     */
    public boolean isActiveState() {
        int status = getRegStatus();
        return status == 5 || status == 0 || status == 7;
    }

    public boolean isRegistered() {
        return getRegStatus() == 5;
    }

    public boolean isIdle() {
        return getRegStatus() == 0;
    }

    public boolean isFailed() {
        return getRegStatus() == 6;
    }
}
