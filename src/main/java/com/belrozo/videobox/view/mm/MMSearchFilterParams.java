package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The filters of a chat file or message search, as the search filter screen sets them and the
 * file search sends them to the engine: where it searches (a session, or all of them), who sent
 * it, the file type and the time range. Travels in a fragment's arguments, so it is Serializable.
 */
public class MMSearchFilterParams implements Serializable {
    /** The session and sender values that mean "no filter". */
    public static final String ALL_SESSION_ID = "filter_selected_type_all_session_id";
    /**
     * Compared with equals in getFiltersCount. A session or sender set to one of these counts as
     * no filter.
     */
    public static final String ANYONE_JID = "search_member_selected_type_anyone_jid";
    /** The file type that means every type. */
    public static final int FILE_TYPE_ALL = 1;

    /**
     * Stored and printed, but getFiltersCount never counts it.
     */
    private int filtersType;
    /**
     * Starts as every type, so a new instance counts no file-type filter.
     */
    private int fileType = FILE_TYPE_ALL;
    /**
     * When true, a chosen session does not count as a filter.
     */
    private boolean ignoreSelectedSession;
    private boolean pbxOnly;
    @Nullable
    private String searchInSelectedSessionId;
    @Nullable
    private String sentBySelectedJid;
    /**
     * Zero means that end of the range is open.
     */
    private long startTime;
    private long endTime;

    public int getFiltersType() { return filtersType; }
    public void setFiltersType(int filtersType) { this.filtersType = filtersType; }
    public int getFileType() { return fileType; }
    public void setFileType(int fileType) { this.fileType = fileType; }
    public boolean isIgnoreSelectedSession() { return ignoreSelectedSession; }
    public void setIgnoreSelectedSession(boolean ignoreSelectedSession) { this.ignoreSelectedSession = ignoreSelectedSession; }
    public boolean isPbxOnly() { return pbxOnly; }
    public void setPbxOnly(boolean pbxOnly) { this.pbxOnly = pbxOnly; }
    @Nullable
    public String getSearchInSelectedSessionId() { return searchInSelectedSessionId; }
    public void setSearchInSelectedSessionId(@Nullable String id) { this.searchInSelectedSessionId = id; }
    @Nullable
    public String getSentBySelectedJid() { return sentBySelectedJid; }
    public void setSentBySelectedJid(@Nullable String jid) { this.sentBySelectedJid = jid; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }

    /** How many filters are set: a session (unless ignored), a sender, a file type, a time range. */
    public int getFiltersCount() {
        // Each kind counts at most once. Example: session "abc", sender ANYONE_JID, file type
        // FILE_TYPE_ALL and only an end time give 2.
        int count = 0;
        // Null, empty and ALL_SESSION_ID each mean no session filter.
        if (!ignoreSelectedSession && searchInSelectedSessionId != null && !searchInSelectedSessionId.isEmpty()
                && !ALL_SESSION_ID.equals(searchInSelectedSessionId)) {
            count++;
        }
        if (sentBySelectedJid != null && !sentBySelectedJid.isEmpty() && !ANYONE_JID.equals(sentBySelectedJid)) {
            count++;
        }
        if (fileType != FILE_TYPE_ALL) {
            count++;
        }
        // Start and end together count as one filter; either one above zero is enough.
        if (startTime > 0 || endTime > 0) {
            count++;
        }
        return count;
    }

    /** The count as the filter button shows it; empty when no filter is set. */
    @NonNull
    public String getFiltersCountText() {
        int count = getFiltersCount();
        // Empty instead of "0", so the button shows no number when nothing is set.
        return count > 0 ? String.valueOf(count) : "";
    }

    @NonNull
    @Override
    public String toString() {
        return "MMSearchFilterParams{filtersType=" + filtersType + ", fileType=" + fileType
                + ", ignoreSelectedSession=" + ignoreSelectedSession + ", pbxOnly=" + pbxOnly
                + ", session=" + searchInSelectedSessionId + ", sender=" + sentBySelectedJid
                + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
