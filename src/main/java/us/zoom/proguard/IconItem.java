package us.zoom.proguard;

/**
 * A small icon drawn after a menu label (e.g. a "new" badge): its tag, drawable and size in px.
 */
public class IconItem {
    private final String tag;
    private final int icon;
    private final int width;
    private final int height;

    /**
     * All four values are fixed at construction, so one item can be shared between labels.
     */
    public IconItem(String tag, int icon, int width, int height) {
        this.tag = tag;
        this.icon = icon;
        this.width = width;
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
