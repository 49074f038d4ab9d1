package com.belrozo.videobox.confapp.meeting;

/** A webinar attendee to promote to panelist (or panelist to move back): the name, and whether to the backstage. */
public class PromoteOrDowngradeItem {
    private final String mName;
    /**
     * False until setIsPromoteToGR is called.
     */
    private boolean isPromoteToGR;

    /**
     * The name is stored as given with no check.
     */
    public PromoteOrDowngradeItem(String name) {
        mName = name;
    }

    public String getmName() {
        return mName;
    }

    /** Promoted into the backstage (green room) rather than the webinar. */
    public void setIsPromoteToGR(boolean promoteToGR) {
        isPromoteToGR = promoteToGR;
    }
}
