/*
 * Holds two public, mutable strings; either may be null or reassigned.
 */
package us.zoom.proguard;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
