package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

/** Posted when a personal contact group's header is long-pressed. */
public class PersonalGroupLongClickEvent {
    /**
     * The long-pressed group; set once in the constructor.
     */
    public final MMZoomBuddyGroup group;

    public PersonalGroupLongClickEvent(MMZoomBuddyGroup group) {
        this.group = group;
    }
}
