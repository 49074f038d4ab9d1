/*
 * One interpreter: a user id that can be set, a pair of language ids, and an availability flag.
 */
package us.zoom.sdk;

public interface IInterpreter {
    int getLanguageID1();
    int getLanguageID2();
    long getUserID();
    void setUserId(long userId);
    boolean isAvailable();
}

