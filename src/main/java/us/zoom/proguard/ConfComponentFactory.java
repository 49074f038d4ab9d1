/*
 * Satisfies ObjectFactory by ignoring every argument and returning a new DefaultListItem or
 * EmptyUnit on each call.
 */
package us.zoom.proguard;

public class ConfComponentFactory implements ObjectFactory {
    @Override
    public ListItem create(String type, String id, String avatarPath, long state, String name, String label) {
        return new DefaultListItem();
    }

    @Override
    public RenderUnit create(boolean topBorderVisible, long borderColor, RenderRect rect) {
        return new EmptyUnit();
    }
}
