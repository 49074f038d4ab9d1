/*
 * Read-only view of an alternative host. Each getter reads the wrapped record when called, and the
 * screen name is built from the first and last names.
 */
package com.belrozo.videobox.confapp.meeting;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

/** An alternative host of a scheduled meeting, as the schedule screens list it. */
public class SelectAlterHostItem {
    private final MeetingInfoProtos.AlterHost alterHost;

    public SelectAlterHostItem(MeetingInfoProtos.AlterHost alterHost) {
        this.alterHost = alterHost;
    }

    public String getEmail() {
        return alterHost.getEmail();
    }

    public long getPmi() {
        return alterHost.getPmi();
    }

    public String getScreenName() {
        // trim drops the joining space when one part is empty: "Ann" and "" give "Ann", and both
        // empty give "".
        return (alterHost.getFirstName() + " " + alterHost.getLastName()).trim();
    }

    public String getHostID() {
        return alterHost.getHostID();
    }
}
