package us.zoom.business.buddy.model;

/**
 * A contact's email address and its type.
 */
public class ZmEmail {
    public final int type;
    public final String email;

    /**
     * Stored as given; a null email is allowed and never matches a lookup.
     */
    public ZmEmail(int type, String email) {
        this.type = type;
        this.email = email;
    }
}
