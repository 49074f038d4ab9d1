/*
 * Holds one call-log entry: a type code, contact name and number, start and end timestamps, avatar
 * URI, direction and a sequence value. The full constructor also precomputes display strings for
 * both timestamps through TimeFormatUtils using the application context, and the getters return
 * those cached strings. Equality and hashing use only the type field.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.Uri;

import us.zoom.libtools.ZmBaseApplication;

public class CallRecord {
    private int type;
    private String name;
    private String number;
    private long startTime;
    private long endTime;
    /**
     * This and the next field are set only by the eight-argument constructor, and only when an
     * application context exists; otherwise they stay null, and nothing recomputes them later,
     * since the times have no setters.
     */
    private String formattedStartTime;
    private String formattedEndTime;
    private Uri avatarUri;
    /**
     * Stays false for records built by the shorter constructors.
     */
    private boolean outgoing = false;
    private long sequence;

    public CallRecord() {}

    public CallRecord(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public CallRecord(int type, String name, String number,
            long startTime, long endTime,
            Uri avatarUri,
            boolean outgoing, long sequence) {
        this.type = type;
        this.name = name;
        this.number = number;
        this.startTime = startTime;
        this.endTime = endTime;
        // With a null context the raw times are still stored, but both formatted strings are left
        // null.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            // The end time goes through the date-only formatter while the start time goes through
            // the time formatter, so the two cached strings are not formatted alike.
            this.formattedEndTime = TimeFormatUtils.formatDateOnlyNumeric(context, endTime);
            this.formattedStartTime = TimeFormatUtils.formatTime(context, startTime);
        }
        this.avatarUri = avatarUri;
        this.outgoing = outgoing;
        this.sequence = sequence;
    }

    /**
     * @return the endTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param sequence the sequence to set
     */
    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * @param avatarUri the avatarUri to set
     */
    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param outgoing the outgoing to set
     */
    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    /**
     * @return the formattedEndTime
     */
    public String getFormattedEndTime() {
        return formattedEndTime;
    }

    /**
     * @return the sequence
     */
    public long getSequence() {
        return sequence;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Two records are equal whenever their type codes match, regardless of name, number, times or
     * sequence; for example, two records with type 2 and different numbers compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CallRecord) {
            CallRecord e = (CallRecord) obj;
            return type == e.type;
        }
        return false;
    }

    /**
     * @return the number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @return the startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * @return the formattedStartTime
     */
    public String getFormattedStartTime() {
        return formattedStartTime;
    }

    /**
     * Returning type keeps this consistent with equals: records that compare equal always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return type;
    }

    /**
     * @return the avatarUri
     */
    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * @return the outgoing
     */
    public boolean isOutgoing() {
        return outgoing;
    }
}
