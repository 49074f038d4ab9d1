/*
 * Record of one interpreter: user guid, email and two languages, each given both as an int code
 * and as a string ID. The constructor sets every field, and the class exposes them through getters
 * only.
 */
package us.zoom.internal.jni.bean;

public class InterpreterInfoNative {
    private String userGuid;
    private String userEmail;
    private int firstLanguage;
    private int secondLanguage;
    private String firstLanguageID;
    private String secondLanguageID;

    /**
     * Argument order matters: both int codes come before both string IDs, each pair in
     * first-then-second order.
     */
    public InterpreterInfoNative(String userGuid, String userEmail, int firstLanguage, int secondLanguage,
            String firstLanguageID, String secondLanguageID) {
        this.userGuid = userGuid;
        this.userEmail = userEmail;
        this.firstLanguage = firstLanguage;
        this.secondLanguage = secondLanguage;
        this.firstLanguageID = firstLanguageID;
        this.secondLanguageID = secondLanguageID;
    }

    public int getFirstLanguage() {
        return firstLanguage;
    }

    public String getFirstLanguageID() {
        return firstLanguageID;
    }

    public int getSecondLanguage() {
        return secondLanguage;
    }

    public String getSecondLanguageID() {
        return secondLanguageID;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserGuid() {
        return userGuid;
    }
}
