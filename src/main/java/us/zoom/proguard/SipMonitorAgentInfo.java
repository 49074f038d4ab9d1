/*
 * Mutable snapshot of a SIP monitor agent proto. The constructor and update copy the same five
 * fields, so an existing object can be refreshed in place, and status is derived from the
 * extension level.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class SipMonitorAgentInfo {

  private String id;

  private String jid;

  private String name;

  private String extensionNumber;

  private int extensionLevel;

  public SipMonitorAgentInfo(PhoneProtos.CmmSIPMonitorAgentProto proto) {
    id = proto.getId();
    jid = proto.getJid();
    name = proto.getName();
    extensionNumber = proto.getExtensionNumber();
    extensionLevel = proto.getExtensionLevel();
  }

  public int getExtensionLevel() {
    return extensionLevel;
  }

  public void update(PhoneProtos.CmmSIPMonitorAgentProto proto) {
    id = proto.getId();
    jid = proto.getJid();
    name = proto.getName();
    extensionNumber = proto.getExtensionNumber();
    extensionLevel = proto.getExtensionLevel();
  }

  public String getExtensionNumber() {
    return extensionNumber;
  }

  public String getId() {
    return id;
  }

  public String getJid() {
    return jid;
  }

  public String getName() {
    return name;
  }

  /**
   * Derived from isActive: -1 when the extension level is 2, otherwise 0, so levels 1 and 3 both
   * give 0.
   */
  public int getStatusCode() {
    if (isActive()) {
      return -1;
    }
    return 0;
  }

  public boolean isActive() {
    return extensionLevel == 2;
  }
}
