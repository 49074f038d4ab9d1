/*
 * Holds one conference participant copied from a PhoneProtos participant message: identity,
 * moderator and self flags, a type number, a flags string and an optional SIP entity. Only the
 * type and flags have setters; the other fields keep the values read in the constructor.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class ConferenceParticipant {
    private String memberId;
    private boolean moderator;
    private boolean myself;
    private String flags;
    private int ptype;
    private SipEntity sipEntity;

    public ConferenceParticipant(PhoneProtos.ConferenceParticipantProto conferenceParticipantProto) {
        this.myself = conferenceParticipantProto.getIsmyself();
        this.moderator = conferenceParticipantProto.getIsmoderator();
        this.memberId = conferenceParticipantProto.getMemberId();
        this.ptype = conferenceParticipantProto.getPtype();
        this.flags = conferenceParticipantProto.getFlags();
        // The SIP entity is wrapped only when the getter returns non-null; otherwise getSipEntity
        // returns null, so callers must check it.
        if (conferenceParticipantProto.getSipEntity() != null) {
            this.sipEntity = new SipEntity(conferenceParticipantProto.getSipEntity());
        }
    }

    public String getFlags() {
        return this.flags;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public int getPtype() {
        return this.ptype;
    }

    public SipEntity getSipEntity() {
        return this.sipEntity;
    }

    public boolean isModerator() {
        return this.moderator;
    }

    public boolean isMyself() {
        return this.myself;
    }
}
