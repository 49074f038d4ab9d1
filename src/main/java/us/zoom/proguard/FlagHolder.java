package us.zoom.proguard;

/**
 * Holds four independent boolean flags. Each starts false.
 */
public class FlagHolder {

  private boolean flagA = false;
  private boolean flagB = false;
  private boolean flagC = false;
  private boolean flagD = false;

  public FlagHolder() {
  }

  public void setFlagD(boolean isD) {
    this.flagD = isD;
  }

  public boolean getFlagD() {
    return flagD;
  }

  public void setFlagC(boolean isC) {
    this.flagC = isC;
  }

  public boolean getFlagC() {
    return flagC;
  }

  public void setFlagA(boolean isA) {
    this.flagA = isA;
  }

  public boolean getFlagA() {
    return flagA;
  }

  public void setFlagB(boolean isB) {
    this.flagB = isB;
  }

  public boolean getFlagB() {
    return flagB;
  }

  // As the HOST_CHANGE payload: A = the change made me host, B = I am co-host, C = I am host,
  // D = the host has other users in the meeting.
  public void setHostChangeResult(boolean myselfBecomeHost) {
    setFlagA(myselfBecomeHost);
  }

  public void setCoHost(boolean coHost) {
    setFlagB(coHost);
  }

  public void setHost(boolean host) {
    setFlagC(host);
  }

  public void setHasOtherUsers(boolean hasOtherUsers) {
    setFlagD(hasOtherUsers);
  }

  public boolean isMyselfBecomeHost() {
    return flagA;
  }

  public boolean isSet() {
    return flagA;
  }

  public boolean isMyselfHost() {
    return flagC;
  }
}
