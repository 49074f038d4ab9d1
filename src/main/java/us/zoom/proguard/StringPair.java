package us.zoom.proguard;

/**
 * Mutable pair; either string may be null.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
