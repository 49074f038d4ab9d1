package us.zoom.proguard;

/**
 * Holds a label with enabled and selected flags, both false until set.
 */
public class LabelState {
    private String label;
    private boolean enabled = false;
    private boolean selected = false;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
