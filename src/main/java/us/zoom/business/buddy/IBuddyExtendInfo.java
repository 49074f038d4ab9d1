package us.zoom.business.buddy;

/**
 * Extra information about a buddy beyond the directory entry; here its phone number.
 */
public interface IBuddyExtendInfo {
    /**
     * Implementations decide the number's format and whether it may be null.
     */
    String getBuddyPhoneNumber();
}
