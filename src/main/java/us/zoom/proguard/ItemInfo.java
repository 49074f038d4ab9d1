package us.zoom.proguard;

/**
 * Holds a label, an optional description and an int code. The description stays null when the
 * two-argument constructor is used.
 */
public class ItemInfo {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    private String description;
    private int code;
    private String name;

    public ItemInfo(String str, int i) {
        this.name = str;
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the value set as name, which the setter also writes.
     */
    public String getLabel() {
        return this.name;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setLabel(String str) {
        this.name = str;
    }

    public ItemInfo(String str, String str2, int i) {
        this.name = str;
        this.description = str2;
        this.code = i;
    }
}
