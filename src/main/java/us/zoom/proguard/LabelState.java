/*
 * Holds a label text with enabled and selected flags through plain getters and setters; both flags
 * start false and the label starts null.
 */
package us.zoom.proguard;

public class LabelState {
    private String label;
    private boolean enabled = false;
    private boolean selected = false;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
