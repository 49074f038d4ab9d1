/*
 * Holds one choosable entry: a key that identifies it, the label shown, and whether it is
 * currently chosen; the setters change each of these without any checks.
 */
package us.zoom.proguard;

/**
 * A key and label pair with a mutable selected flag.
 */
public class SwitchPhoneEntity {
    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without the setters.
     */
    String key;
    String label;
    boolean selected;

    public SwitchPhoneEntity(String key, String label, boolean isSelected) {

        this.key = key;
        this.label = label;
        this.selected = isSelected;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }
}
