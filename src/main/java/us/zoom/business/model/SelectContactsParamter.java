/*
 * Carries the picker's options as public fields that stay at Java defaults (null, false, 0) until
 * the caller sets them, with nothing computed or checked here.
 */
package us.zoom.business.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the contact picker shows and allows; passed to it in a Bundle.
 */
public class SelectContactsParamter implements Serializable {
    public String title;
    public String btnOkText;
    public String groupId;
    public boolean isAnimBottomTop;
    public boolean isOnlySameOrganization;
    public boolean isContainsAllInGroup;
    public boolean isExternalUsersCanAddExternalUsers;
    public boolean includeRobot;
    public boolean inviteChannel;
    public boolean mFilterZoomRooms;
    public boolean mableToDeselectPreSelected;
    public int maxSelectCount;
    /**
     * Because the object is passed as Serializable, every field's runtime value must be
     * serializable. ArrayList is, while the List field below depends on which implementation is
     * assigned to it.
     */
    public ArrayList<String> preSelectedItems;
    public List<String> preSelectedSpanItems;
}
