/*
 * Mutable holder that pairs a name, exposed as the label, with an integer code and an optional
 * description.
 */
package us.zoom.proguard;

public class ItemInfo {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    private String description;
    private int code;
    private String name;

    /**
     * Leaves description null; the three-argument constructor or setDescription sets it.
     */
    public ItemInfo(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the name given to the constructor or to setLabel.
     */
    public String getLabel() {
        return this.name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String name) {
        this.name = name;
    }

    public ItemInfo(String name, String description, int code) {
        this.name = name;
        this.description = description;
        this.code = code;
    }
}
