package com.belrozo.videobox;

/**
 * The SimpleActivity of a running meeting: a full-screen in-meeting fragment, counted among the
 * meeting's activities.
 */
public class SimpleInMeetingActivity extends SimpleActivity {
}
