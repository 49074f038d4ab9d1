package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

/** Posted when an assigned contact group's header is tapped. */
public class AssignedGroupClickEvent {
    /**
     * Public and final, so receivers read the tapped group directly. It is not checked for null
     * here.
     */
    public final MMZoomBuddyGroup group;

    public AssignedGroupClickEvent(MMZoomBuddyGroup group) {
        this.group = group;
    }
}
