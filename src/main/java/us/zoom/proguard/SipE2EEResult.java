/*
 * Copies the return code, description and security code out of a
 * PhoneProtos.CmmSIPCallE2EEResultProto once, in the constructor; the getters then only read those
 * copies, and no setters exist.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class SipE2EEResult {

  private int retCode;
  private String desc;
  private String securityCode;

  public SipE2EEResult(PhoneProtos.CmmSIPCallE2EEResultProto e2eeResultProto) {
    this.retCode = e2eeResultProto.getRetCode();
    this.desc = e2eeResultProto.getDesc();
    this.securityCode = e2eeResultProto.getSecurityCode();
  }

  public String getDesc() {
    return desc;
  }

  public int getRetCode() {
    return retCode;
  }

  public String getSecurityCode() {
    return securityCode;
  }
}
