/*
 * Orders chat attendees for display: flagged buddies come first, then users whose audio type is
 * not 2 ahead of those whose type is 2. Among two users whose type is not 2, audio on precedes
 * audio off, and when both have audio on a talking user precedes a silent one. Remaining ties fall
 * to a locale-aware name comparison, and any pair that is not two ConfChatAttendeeInfo objects
 * compares as equal.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ParticipantComparator implements Comparator<AbstractConfUser> {
    IConfInst confInst = ConfInstMgr.getInstance().getBaseDefaultConfInst();
    Collator collator;

    public ParticipantComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        // PRIMARY strength ignores case and accent differences, so names such as "Ana" and "ána"
        // compare as equal.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(AbstractConfUser c1, AbstractConfUser c2) {

        if(c1 instanceof ConfChatAttendeeInfo && c2 instanceof ConfChatAttendeeInfo) {
            ConfChatAttendeeInfo user1 = (ConfChatAttendeeInfo) c1;
            ConfChatAttendeeInfo user2 = (ConfChatAttendeeInfo) c2;
            if (user1.isBuddyFlagged() != user2.isBuddyFlagged()) {
                if (user1.isBuddyFlagged()) {
                    return -1;
                } else {
                    return 1;
                }
            }

            if (user1.getAudioType() != 2L && user2.getAudioType() == 2L) {
                return -1;
            }

            if (user1.getAudioType() == 2L && user2.getAudioType() != 2L) {
                return 1;
            }

            if (user1.getAudioType() != 2L) {
                if (user1.isAudioOn() && !user2.isAudioOn()) {
                    return -1;
                }

                if (!user1.isAudioOn() && user2.isAudioOn()) {
                    return 1;
                }

                if (user1.isAudioOn() && user2.isAudioOn()) {
                    // Talking state is read live on each comparison rather than from the attendee
                    // objects.
                    boolean user1Talking = MeetingUtils.isUserTalking(1, user1.getUserId());
                    boolean user2Talking = MeetingUtils.isUserTalking(1, user2.getUserId());
                    if (user1Talking != user2Talking) {
                        if (user1Talking) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                }
            }

            return collator.compare(user1.getName(), user2.getName());
        } 
        // Mixed or non-attendee pairs report 0, leaving their relative order to the sort.
        return 0;
    }
}
