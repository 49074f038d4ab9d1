package us.zoom.proguard;

/**
 * What a contact shows of itself when its display name is worked out: its screen name, account
 * email and JID, and whether it is still pending.
 */
public interface ContactInfo {
    String getScreenName();

    String getAccountEmail();

    String getJid();

    boolean isPending();
}
