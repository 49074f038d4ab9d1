/*
 * Holds one widget meeting as an immutable value of join link, topic, start time and duration. All
 * four are set once in the constructor and read back through getters, with no validation, so null
 * strings and any long values pass through as given.
 */
package com.belrozo.videobox.widget;

/** A meeting the home-screen widget lists (kept as JSON in the widget's preferences). */
public class MeetingWidgetItem {
    private final String joinUrl;
    private final String topic;
    private final long startTime;
    private final long duration;

    public MeetingWidgetItem(String joinUrl, String topic, long startTime, long duration) {
        this.joinUrl = joinUrl;
        this.topic = topic;
        this.startTime = startTime;
        this.duration = duration;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public String getTopic() {
        return topic;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
