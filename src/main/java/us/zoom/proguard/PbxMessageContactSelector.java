package us.zoom.proguard;

import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

/** A screen that collects the recipients of a phone message; a contact picked for it is added. */
public interface PbxMessageContactSelector {
    /**
     * selected tells whether the contact was picked or let go.
     */
    void selectContact(PBXMessageContact contact, boolean selected);
}
