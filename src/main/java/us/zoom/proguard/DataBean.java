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

    public DataBean() {
    }
}
