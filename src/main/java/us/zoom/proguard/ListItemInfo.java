/*
 * Holds a title, a URL and a time in milliseconds, with a getter and setter for each and no
 * validation.
 */
package us.zoom.proguard;

public class ListItemInfo {
    /**
     * Stays 0 until setTimeMillis is called.
     */
    private long timeMillis;
    String title;
    String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

}
