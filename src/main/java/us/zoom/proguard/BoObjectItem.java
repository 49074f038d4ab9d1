/*
 * Pairs a BOObject with a selection flag. Equality and hashing depend only on the wrapped
 * BOObject, so the flag never affects either.
 */
package us.zoom.proguard;

import java.util.Objects;

import us.zoom.feature.bo.BOObject;

public class BoObjectItem {
    private BOObject boObject;
    private boolean selected;

    public BOObject getBoObject() {
        return boObject;
    }

    public void setBoObject(BOObject boObject) {
        this.boObject = boObject;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Two items wrapping equal BOObjects are equal even if only one is selected, which keeps
     * equals consistent with hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof BoObjectItem)) return false;
        BoObjectItem other = (BoObjectItem) o;
        return this.getBoObject().equals(other.getBoObject());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBoObject());
    }
}
