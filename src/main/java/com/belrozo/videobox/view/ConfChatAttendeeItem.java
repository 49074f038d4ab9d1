package com.belrozo.videobox.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import java.io.Serializable;

import us.zoom.videomeetings.R;

/**
 * A chat receiver: a person (by node id, jid, guid) or a group target (node id 0 everyone,
 * 1 hosts and panelists, 3 everyone in the green room). role is -1 where it is not known.
 */
public class ConfChatAttendeeItem implements Serializable {
    /**
     * Keep this at 1 unless the fields change incompatibly; any other value makes stored instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    @Nullable
    public String jid;
    public long nodeID;
    @Nullable
    public String guid;
    public int role;

    public ConfChatAttendeeItem(String name, @Nullable String jid, long nodeID, @Nullable String guid, int role) {
        this.name = name;
        this.jid = jid;
        this.nodeID = nodeID;
        this.guid = guid;
        this.role = role;
    }

    public ConfChatAttendeeItem(@NonNull CmmUser user) {
        // A meeting user has no jid, and its role is unknown (-1).
        this(user.getScreenName(), null, user.getNodeId(), user.getUserGUID(), -1);
    }

    public ConfChatAttendeeItem(@NonNull ZoomQABuddy buddy) {
        // A Q&A buddy has a jid and a role but no guid.
        this(buddy.getName(), buddy.getJID(), buddy.getNodeID(), null, buddy.getRole());
    }

    /** What the "send to" status says to accessibility: send to this attendee. */
    public String getSendContentDescription(Context context) {
        // The name is appended with no separator, so the string resource must carry any trailing
        // space.
        return context.getString(R.string.zm_webinar_txt_send_to) + name;
    }
}
