/*
 * Listener contract for a control's visibility, option check, toggle and title changes.
 */
package us.zoom.proguard;

public interface OptionListener {
    void onVisibilityChanged(boolean visible);

    void onOptionChanged(int option, boolean checked);

    void onToggle(boolean enabled);

    boolean isChecked();

    void onTitleChanged(String title);
}
