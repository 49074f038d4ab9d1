/*
 * Holds one interpreter's data: a user id, two language ids with their names, availability, a
 * session id, a domain string and an opted-in flag. The IInterpreter getters expose the language
 * ids, user id and availability, while package and protected setters let nearby code change
 * languages, the user and the flags after construction. attachUser binds a user id and marks the
 * entry available in one step.
 */
package us.zoom.proguard;

import us.zoom.sdk.IInterpreter;

public class InterpreterInfo implements IInterpreter {
    private int languageID2;
    private String languageName2;
    private String sessionId;
    private int languageID1;
    private String languageName1;
    private String domain;
    private long userID;
    private boolean available;
    private boolean optedIn;

    public InterpreterInfo(long userId, int languageId1, String languageName1,
                           int languageId2, String languageName2, boolean available,
                           String sessionId, String domain, boolean optedIn) {
        userID = userId;
        languageID1 = languageId1;
        languageID2 = languageId2;
        this.languageName1 = languageName1;
        this.languageName2 = languageName2;
        this.available = available;
        this.sessionId = sessionId;
        this.domain = domain;
        this.optedIn = optedIn;
    }

    protected String getEmail() {
        return this.sessionId;
    }

    /**
     * Argument order differs from the constructor: both ids come first, then both names.
     */
    void setLanguages(int languageId1, int languageId2, String languageName1, String languageName2) {
        this.languageID1 = languageId1;
        this.languageID2 = languageId2;
        this.languageName1 = languageName1;
        this.languageName2 = languageName2;
    }

    /**
     * Sets the user id and forces available to true; setUserId changes only the id.
     */
    void attachUser(long id) {
        this.userID = id;
        this.available = true;
    }

    protected void setAvailable(boolean avaliable) {
        this.available = avaliable;
    }

    @Override
    public int getLanguageID1() {
        return this.languageID1;
    }

    @Override
    public int getLanguageID2() {
        return this.languageID2;
    }

    protected String getFirstLanguage() {
        return this.languageName1;
    }

    @Override
    public long getUserID() {
        return userID;
    }

    public void setUserId(long userId) {
        this.userID = userId;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    protected void setWebInterpreter(boolean optedIn) {
        this.optedIn = optedIn;
    }

    protected String getUserGuid() {
        return domain;
    }

    protected String getSecondLanguage() {
        return languageName2;
    }

    protected boolean isWebInterpreter() {
        return optedIn;
    }

}
