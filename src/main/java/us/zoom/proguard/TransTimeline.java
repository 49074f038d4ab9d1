package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a recording transcript: its text, its start and end in seconds into the recording,
 * and who spoke it (names and users in the same order).
 */
public class TransTimeline {
    private String text;
    private long startTime;
    private long endTime;
    /**
     * Names and users are separate lists, and nothing here pairs them, so callers must add them in
     * the same order.
     */
    private final List<String> userNames = new ArrayList<>();
    private final List<TransTimelineUser> users = new ArrayList<>();

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        // Returns the text from setText; null until it is set.
        return text;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** The start of the line, in seconds into the recording. */
    public long getTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void addUserName(String userName) {
        userNames.add(userName);
    }

    public List<String> getSpeakers() {
        // Returns the list itself, not a copy, so changes to it change this line.
        return userNames;
    }

    public void addUser(TransTimelineUser user) {
        users.add(user);
    }
}
