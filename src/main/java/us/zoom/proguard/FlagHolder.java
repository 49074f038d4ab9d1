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
}
