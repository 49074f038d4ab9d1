/*
 * Mutable holder for a count, starting at 0, and a text value that stays null until setText is
 * called.
 */
package us.zoom.proguard;

public class TextCountHolder {
    private int count = 0;
    private String text;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
