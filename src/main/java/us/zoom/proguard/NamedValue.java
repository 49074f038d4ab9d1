/*
 * Mutable holder of a name, a description and a count.
 */
package us.zoom.proguard;

public class NamedValue {
    private String description;
    private String name;
    private int count;

    public NamedValue(String name, String description, int count) {
        // Normalizes a non-empty name with StringUtils.normalize and keeps a null or empty name as
        // given. setName stores its argument without normalizing.
        this.name = !StringUtils.isEmptyOrNull(name) ? StringUtils.normalize(name) : name;
        this.description = description;
        this.count = count;
    }

    public String getDescription() {
        return this.description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return this.count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
