package us.zoom.proguard;

/**
 * Plain holder. value starts at 0, while label and description stay null until set.
 */
public class ValueHolder2 {

    long value = 0L;
    String label;
    String description;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
