/*
 * Copies a messenger ZoomGroup's id, name and flags into plain fields once, through
 * initWithZoomGroup, and then only exposes them through getters. Because nothing sets the fields
 * afterwards, a copy keeps the values the group had when it was made.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;

/** A chat group (or channel) as the chat screens list it, read from the messenger's group. */
public class MMZoomGroup {
    private String groupId;
    private String groupName;
    private boolean isRoom;
    private boolean isBroadcast;
    private boolean isE2E;
    private boolean isPublic;
    private boolean isPMCGroup;
    private boolean isPMCRecurring;

    /**
     * The only place that fills the fields; an instance made with the implicit no-argument
     * constructor has null id and name and every flag false.
     */
    @NonNull
    public static MMZoomGroup initWithZoomGroup(@NonNull ZoomGroup zoomGroup) {
        MMZoomGroup group = new MMZoomGroup();
        group.groupId = zoomGroup.getGroupID();
        group.groupName = zoomGroup.getGroupName();
        group.isRoom = zoomGroup.isRoom();
        group.isBroadcast = zoomGroup.isBroadcast();
        // The names differ from the source: isE2E reads isForceE2EGroup, isPublic reads
        // isPublicRoom, isPMCGroup reads isPersistentMeetingGroup.
        group.isE2E = zoomGroup.isForceE2EGroup();
        group.isPublic = zoomGroup.isPublicRoom();
        group.isPMCGroup = zoomGroup.isPersistentMeetingGroup();
        group.isPMCRecurring = zoomGroup.isPMCRecurringMeeting();
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isRoom() {
        return isRoom;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public boolean isE2E() {
        return isE2E;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isPMCGroup() {
        return isPMCGroup;
    }

    public boolean isPMCRecurring() {
        return isPMCRecurring;
    }
}
