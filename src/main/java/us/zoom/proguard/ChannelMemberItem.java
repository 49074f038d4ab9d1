/*
 * Wraps one cell of a member row. The member constructor resolves the buddy from the sync instance
 * by jid, and the count constructor stores only a number. Only the field matching the type is set:
 * the buddy is null for a count cell and the count is 0 for a member cell.
 */
package us.zoom.proguard;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;

/**
 * One cell of a channel preview's member row: a member's avatar (type 1), or the count of the
 * members not shown (type 2).
 */
public class ChannelMemberItem {
    private ZmBuddyMetaInfo buddy;
    private long count;
    private final int type;

    public ChannelMemberItem(IMProtos.BuddyPreviewInfo member) {
        type = 1;
        ZMBuddySyncInstance syncInstance = ZMBuddySyncInstance.getInsatance();
        // The sync instance may be missing, and then no lookup happens.
        buddy = syncInstance != null ? syncInstance.getBuddyByJid(member.getJid()) : null;
        // When lookup fails, a bare meta info carrying only the jid is used, so getBuddy never
        // returns null for type 1.
        if (buddy == null) {
            buddy = new ZmBuddyMetaInfo();
            buddy.setJid(member.getJid());
        }
    }

    public ChannelMemberItem(long count) {
        type = 2;
        this.count = count;
    }

    /** The member shown. */
    public ZmBuddyMetaInfo getBuddy() {
        return buddy;
    }

    /** The number of members not shown. */
    public long getCount() {
        return count;
    }

    /** The cell's type: 1 a member, 2 the count. */
    public int getType() {
        return type;
    }
}
