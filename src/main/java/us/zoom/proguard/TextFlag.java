/*
 * Holds a text and an enabled flag, both fixed in the constructor and exposed only through
 * getters.
 */
package us.zoom.proguard;

public class TextFlag {
    private String text;
    private boolean enabled;

    public TextFlag(String text, boolean isEnabled) {
        this.text = text;
        this.enabled = isEnabled;
    }

    public String getText() {
        return text;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
