/*
 * Holds the state of one page in a conference view: a fixed position and page total, plus a title,
 * a view mode, a list of participant ids and four flags that can all be changed. Callers fill it
 * through the setters and read it back through the getters. Nothing here checks that position is
 * below total, or that the flags agree with one another.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-page state of a conference view: position and total are fixed at construction, the rest is
 * mutable.
 */
public class ConfViewPageState {
    private final int position;
    private final int total;
    @Nullable
    private String title = null;
    /**
     * The four flags have package access, so code in the same package can read and write them
     * directly and skip the setters.
     */
    boolean hidden = false;
    boolean expanded = false;
    boolean locked = false;
    /**
     * This field has no initializer, so it starts false by the Java default, the same as the other
     * flags.
     */
    boolean active;

    @Nullable
    private ZmConfViewMode viewMode = null;

    /**
     * Starts as an empty list; setParticipantIds stores the given list itself, so later changes by
     * the caller show through here and a null argument makes the getter return null.
     */
    private List<Long> participantIds;

    /**
     * The parameters arrive as position and then total. The constructor stores them without
     * checking them against each other.
     */
    public ConfViewPageState(int position, int total) {
        this.total = total;
        this.position = position;
        this.participantIds = new ArrayList<>();
    }

    public int getPosition() {
        return position;
    }

    public void setViewMode(@Nullable ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Replaces the list reference rather than copying its contents.
     */
    public void setParticipantIds(List<Long> participantIds) {
        this.participantIds = participantIds;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    public void setActive(boolean b) {
        this.active = b;
    }

    public int getTotal() {
        return total;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public List<Long> getParticipantIds() {
        return participantIds;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }
}
