package us.zoom.proguard;

/**
 * Plain holder for three texts, a timestamp and a count. All fields start at default values.
 */
public class DataBean {
    public long timestamp;
    public String firstText;
    public String secondText;
    public String thirdText;
    public int count;
    /** The kind of chat a meeting card was posted to (3 a group). */
    public int sessionType;

    public DataBean() {
    }
}
