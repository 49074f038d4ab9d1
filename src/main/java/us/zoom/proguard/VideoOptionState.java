/*
 * Holds the text, visibility and enabled flag of one video option. Only the no-argument
 * constructor starts visible as true, while the text and boolean constructors leave it false.
 * enabled is false except when it is passed in.
 */
package us.zoom.proguard;

public class VideoOptionState {

    private String text;
    private boolean visible;
    private boolean enabled = false;

    public VideoOptionState() {
        this.visible = true;
    }

    public VideoOptionState(String text) {
        this.text = text;
        this.enabled = false;
    }

    public VideoOptionState(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
