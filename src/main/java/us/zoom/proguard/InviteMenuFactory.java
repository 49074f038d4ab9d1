/*
 * Lazily created singleton ObjectFactory. Its two create overloads build a VideoRenderUnit or a
 * MeetingInviteMenuItem.MeetingInviteItemInfo, passing their arguments through unchanged.
 */
package us.zoom.proguard;

import us.zoom.sdk.MeetingInviteMenuItem;

public class InviteMenuFactory implements ObjectFactory {
    private static volatile InviteMenuFactory instance;

    private InviteMenuFactory() {
    }

    public static InviteMenuFactory getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance. The second check inside the lock stops two racing threads from
        // each creating one.
        if (instance == null) {
            synchronized (InviteMenuFactory.class) {
                if (instance == null) {
                    instance = new InviteMenuFactory();
                }
            }
        }
        return instance;
    }

    @Override // us.zoom.proguard.ObjectFactory
    public RenderUnit create(boolean flag, long value, RenderRect renderRect) {
        return new VideoRenderUnit(flag, value, renderRect);
    }

    @Override // us.zoom.proguard.ObjectFactory
    public ListItem create(String label, String content, String extra, long id, String info, String data) {
        return new MeetingInviteMenuItem.MeetingInviteItemInfo(label, content, extra, id, info, data);
    }
}
