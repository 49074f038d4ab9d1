/*
 * Holds a plain, serializable copy of a buddy group's fields, filled by the native factory
 * fromZoomBuddyGroup from a ZoomBuddyGroup. After creation it is ordinary Java data: getters read
 * fields and no native call is made again.
 */
package com.belrozo.videobox.ptapp.mm;

/**
 * Every field is a String, int or boolean, so default Java serialization covers the whole object.
 */
public class MMZoomBuddyGroup implements java.io.Serializable {
    private static native MMZoomBuddyGroup fromZoomBuddyGroupImpl(ZoomBuddyGroup buddyGroup);

    /**
     * bossId, inCompanyContacts, type and zoomRoomGroup have no setters here, so within this class
     * they keep whatever the native factory put in them.
     */
    private String bossId;
    private int buddyCount;
    private int buddyGroupMemberCountMode;
    private int fuzzyMemberCount;
    private String id;
    private boolean inCompanyContacts;
    private String name;
    private int totalMemberCount;
    private int type;
    private String xmppGroupID;
    private boolean zoomRoomGroup;

    public static MMZoomBuddyGroup fromZoomBuddyGroup(ZoomBuddyGroup buddyGroup) {
        return fromZoomBuddyGroupImpl(buddyGroup);
    }

    public String getBossId() {
        return bossId;
    }

    public int getBuddyCount() {
        return buddyCount;
    }

    public int getBuddyGroupMemberCountMode() {
        return buddyGroupMemberCountMode;
    }

    public int getFuzzyMemberCount() {
        return fuzzyMemberCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public int getType() {
        return type;
    }

    public String getXmppGroupID() {
        return xmppGroupID;
    }

    public boolean isInCompanyContacts() {
        return inCompanyContacts;
    }

    public boolean isZoomRoomGroup() {
        return zoomRoomGroup;
    }

    /**
     * Setters store values as given, with no range checks, so counts accept negative values.
     */
    public void setBuddyCount(int value) {
        this.buddyCount = value;
    }

    public void setBuddyGroupMemberCountMode(int value) {
        this.buddyGroupMemberCountMode = value;
    }

    public void setFuzzyMemberCount(int value) {
        this.fuzzyMemberCount = value;
    }

    public void setId(String text) {
        this.id = text;
    }

    public void setName(String text) {
        this.name = text;
    }

    public void setTotalMemberCount(int value) {
        this.totalMemberCount = value;
    }

    public void setXmppGroupID(String text) {
        this.xmppGroupID = text;
    }
}
