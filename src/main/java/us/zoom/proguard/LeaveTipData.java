package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;

/**
 * Sent to the leave tip: whether its cancel button is hidden, and the incoming call invitation
 * that made it show, if any.
 */
public class LeaveTipData {
    /**
     * False by default, so the cancel button shows unless set.
     */
    private boolean cancelButtonHidden;
    /**
     * Null when no incoming call made the tip show.
     */
    private PTAppProtos.InvitationItem invitationItem;

    public void setCancelButtonHidden(boolean cancelButtonHidden) {
        this.cancelButtonHidden = cancelButtonHidden;
    }

    public void setInvitationItem(PTAppProtos.InvitationItem invitationItem) {
        this.invitationItem = invitationItem;
    }
}
