/*
 * Plain holder for a visibility flag and three optional texts (title, subtitle and summary), each
 * read and written through its own getter and setter with no checks.
 */
package us.zoom.proguard;

public class DisplayInfo {
    /**
     * Starts hidden until setVisible(true) is called; the three strings start null.
     */
    private boolean visible = false;

    private String title;

    private String subtitle;

    private String summary;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isVisible() {
        return visible;
    }
}
