/*
 * Copies the jid and display name out of a participant protobuf message into a plain mutable
 * holder.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class ParticipantEntry {
    public String jid;
    public String displayName;

    public static ParticipantEntry fromParticipantInfo(ZMsgProtos.MCCParticipantInfo participant) {
        ParticipantEntry entry = new ParticipantEntry();
        entry.jid = participant.getJid();
        entry.displayName = participant.getDisplayName();
        return entry;
    }
}
