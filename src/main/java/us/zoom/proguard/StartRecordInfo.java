/*
 * Holds a user name and a show flag with plain accessors. toString prints both under the
 * ZmStartRecordInfo label, so the printed text carries that label rather than this class's name.
 */
package us.zoom.proguard;

public class StartRecordInfo {
   private String userName;
   private boolean show;

   public String getUserName() {
      return this.userName;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public void setShow(boolean show) {
      this.show = show;
   }

   public boolean isShow() {
      return this.show;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("ZmStartRecordInfo{");
      sb.append("userName='").append(this.userName).append('\'');
      sb.append(", isShow=").append(this.show);
      return sb.append('}').toString();
   }
}
