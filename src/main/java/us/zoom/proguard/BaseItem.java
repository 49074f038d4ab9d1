/*
 * Holds a list item's title, subtitle, optional PollingAnswer key, expansion and check flags,
 * depth and position, and exposes the position as its code. Equality and hashing use only position
 * and key. Two items with different titles, subtitles or flags but the same position and key are
 * therefore equal.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class BaseItem implements CodeProvider {
    private String title;
    @Nullable
    private PollingAnswer key;
    private boolean expanded = false;
    private String subtitle;
    private boolean checked = false;
    /**
     * Starts at -1 until setPosition is called, and getCode returns it unchanged.
     */
    protected int position = -1;
    protected int depth = 0;

    public BaseItem(String title) {
        this(title, null, null);
    }

    public BaseItem(String title, PollingAnswer poll) {
        this(title, poll, null);
    }

    public BaseItem(String title, PollingAnswer poll, String subtitle) {
        this.title = title;
        this.key = poll;
        this.subtitle = subtitle;
    }

    @Override
    public int getCode() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public PollingAnswer getKey() {
        return key;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getDepth() {
        return depth;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so instances of two different subclasses are
        // never equal, even with matching position and key.
        if (o == null || getClass() != o.getClass()) return false;
        BaseItem baseItem = (BaseItem) o;
        if (position != baseItem.position) return false;
        return Objects.equals(key, baseItem.key);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int hashCode() {
        // Mixes the key hash with position in the usual way: a key hashing to 7 at position 2
        // gives 31 * 7 + 2 = 219, and a null key at position 3 gives 3.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + position;
        return result;
    }
}
