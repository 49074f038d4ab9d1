/*
 * Holds one sign interpreter's details as plain values set at construction. Every getter returns
 * the stored value without asking the engine, and only the user ID, availability and pre-assigned
 * flag can change afterwards.
 */
package us.zoom.internal.jni.bean;

import us.zoom.sdk.ISignInterpreter;

public class ISignInterpreterImpl implements ISignInterpreter {
    private long userID;
    private String signLanguageID;
    private boolean available;
    private String userGuid;
    private String email;
    private boolean preAssigned;

    /**
     * Values are stored exactly as given with no null checks, so the string getters can return
     * null.
     */
    public ISignInterpreterImpl(long userID, String signLanguageID, boolean available, String userGuid, String email,
            boolean preAssigned) {
        this.userID = userID;
        this.signLanguageID = signLanguageID;
        this.available = available;
        this.userGuid = userGuid;
        this.email = email;
        this.preAssigned = preAssigned;
    }

    public String getEmail() {
        return email;
    }

    public String getSignLanguageID() {
        return signLanguageID;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public long getUserID() {
        return userID;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPreAssigned() {
        return preAssigned;
    }

    /**
     * These setters change only this object's copy; nothing here passes the new value on to the
     * engine.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setPreAssigned(boolean preAssigned) {
        this.preAssigned = preAssigned;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }
}
