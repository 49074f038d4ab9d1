/*
 * A plain event value holding a search level and whether it is switched on; both fields are public
 * and can be changed.
 */
package us.zoom.proguard;

/**
 * An on/off event for one level of the chat search; level 5 is the information-barrier tip of
 * the contact search.
 */
public class SearchLevelToggleEvent {
    public int level;
    public boolean active;

    public SearchLevelToggleEvent(int level, boolean active) {
        this.level = level;
        this.active = active;
    }
}
