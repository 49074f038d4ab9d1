/*
 * Pairs a string with a boolean, both set once in the constructor and exposed without setters.
 */
package us.zoom.proguard;

public class TextWithFlag {
    private boolean enabled;
    private String text;

    public TextWithFlag(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the enabled value given to the constructor.
     */
    public boolean getFlag() {
        return enabled;
    }
}
