/*
 * Holds one number and two strings, reached through two sets of accessors that share the same
 * three fields.
 */
package us.zoom.proguard;

/**
 * Plain holder. value starts at 0, while label and description stay null until set.
 */
public class FeccResultInfo {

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

    // The camera control result uses the same fields: the error code as value, the user name as
    // label and the other user's name as description.
    public void setErrorCode(long errorCode) {
        this.value = errorCode;
    }

    /**
     * Reads the same field as getValue, so it returns whatever setValue or setErrorCode wrote
     * last.
     */
    public long getCmd() {
        return value;
    }

    public void setName(String name) {
        this.label = name;
    }

    /**
     * label backs both getLabel and getUserName, so a later setLabel or setName overwrites the
     * other's value.
     */
    public String getUserName() {
        return label;
    }

    public void setOtherName(String otherName) {
        this.description = otherName;
    }

    public String getOtherUserName() {
        return description;
    }
}
