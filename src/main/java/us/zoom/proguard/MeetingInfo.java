/*
 * Mutable holder for one meeting's id, topic, password, URL, type, status, enabled and extra
 * flags, and start time, read and written through plain accessors with no checks. setAll and
 * copyFrom overwrite six of these fields at once, and reset returns most fields to an empty state.
 */
package us.zoom.proguard;

public class MeetingInfo {
   private String meetingId;
   private String meetingTopic;
   private String meetingPassword;
   private String meetingUrl;
   private int meetingType;
   private int meetingStatus;
   private boolean isEnabled;
   private boolean isExtraFlag;
   private long startTime;

   public String getMeetingId() {
      return this.meetingId;
   }

   public void setMeetingType(int meetingType) {
      this.meetingType = meetingType;
   }

   /**
    * meetingStatus, startTime and isExtraFlag are left untouched.
    */
   public void setAll(int meetingType, String meetingId, String meetingTopic, String meetingPassword, String meetingUrl, boolean enabled) {
      this.meetingType = meetingType;
      this.meetingId = meetingId;
      this.meetingTopic = meetingTopic;
      this.meetingPassword = meetingPassword;
      this.meetingUrl = meetingUrl;
      this.isEnabled = enabled;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public void setMeetingId(String meetingId) {
      this.meetingId = meetingId;
   }

   /**
    * A null source is a no-op. Only the six fields that setAll takes are copied, so status, start
    * time and the extra flag keep this object's own values; the strings are shared by reference.
    */
   public void copyFrom(MeetingInfo meetingInfo) {
      if (meetingInfo == null) {
         return;
      }
      setAll(meetingInfo.meetingType, meetingInfo.meetingId, meetingInfo.meetingTopic, meetingInfo.meetingPassword, meetingInfo.meetingUrl, meetingInfo.isEnabled);
   }

   public void setEnabled(boolean enabled) {
      this.isEnabled = enabled;
   }

   public int getMeetingType() {
      return this.meetingType;
   }

   public void setMeetingStatus(int meetingStatus) {
      this.meetingStatus = meetingStatus;
   }

   public void setMeetingUrl(String meetingUrl) {
      this.meetingUrl = meetingUrl;
   }

   /**
    * Writes the same field as setEnabled.
    */
   public void setEnabledState(boolean enabled) {
      this.isEnabled = enabled;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setMeetingPassword(String meetingPassword) {
      this.meetingPassword = meetingPassword;
   }

   public void setExtraFlag(boolean extraFlag) {
      this.isExtraFlag = extraFlag;
   }

   public int getMeetingStatus() {
      return this.meetingStatus;
   }

   public void setMeetingTopic(String meetingTopic) {
      this.meetingTopic = meetingTopic;
   }

   public String getMeetingUrl() {
      return this.meetingUrl;
   }

   public String getMeetingPassword() {
      return this.meetingPassword;
   }

   public String getMeetingTopic() {
      return this.meetingTopic;
   }

   public boolean isEnabled() {
      return this.isEnabled;
   }

   public boolean isExtraFlag() {
      return this.isExtraFlag;
   }

   /**
    * After reset, type and status read -1, while an instance that was never set reads 0 for both.
    */
   public void reset() {
      this.meetingId = null;
      this.meetingTopic = null;
      this.meetingPassword = null;
      this.meetingUrl = null;
      this.meetingType = -1;
      this.meetingStatus = -1;
      this.isEnabled = false;
      this.startTime = 0L;
   }
}
