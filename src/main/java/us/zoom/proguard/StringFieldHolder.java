/*
 * Holds four strings as a plain mutable bean: an email, a phone, a meeting id and a meeting
 * password. Each getter returns whatever its setter last stored, or null before any set.
 */
package us.zoom.proguard;

/**
 * Setters store the value as given, with no checks, so null or empty strings are kept too.
 */
public class StringFieldHolder {
    private String email;
    private String phone;
    private String meetingId;
    private String meetingPassword;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    public void setMeetingPassword(String meetingPassword) {
        this.meetingPassword = meetingPassword;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

}
