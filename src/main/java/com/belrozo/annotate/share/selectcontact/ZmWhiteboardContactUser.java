/*
 * Holds one immutable entry for the contact picker. The entry is either a full contact with name,
 * email, member count and type, or a bare piece of typed text. The single-text form reuses that
 * text as id, display name and email.
 */
package com.belrozo.annotate.share.selectcontact;

public class ZmWhiteboardContactUser {
    private final String id;
    private final String displayName;
    private final String email;
    private final int memberCount; // if this is a group , the member count
    private final int type;
    private final boolean isSingleText;

    /**
     * Builds the single-text form: the given string fills id, displayName and email, memberCount
     * is 0, type is 1, and isSingleText is true.
     */
    public ZmWhiteboardContactUser(String id) {
        this.id = id;
        this.displayName = id;
        this.email = id;
        this.memberCount = 0;
        this.type = 1;
        isSingleText = true;
    }

    /**
     * Builds a full contact from its separate fields; isSingleText is false.
     */
    public ZmWhiteboardContactUser(
            String id,
            String displayName,
            String email,
            int memberCount,
            int type) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.memberCount = memberCount;
        this.type = type;
        isSingleText = false;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getType() {
        return type;
    }

    public boolean isSingleText() {
        return isSingleText;
    }

    /**
     * Lists every field except isSingleText.
     */
    @Override
    public String toString() {
        return "ZmWhiteboardContactUser{" +
                "id='" + id + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", memberCount=" + memberCount +
                ", type=" + type +
                '}';
    }
}
