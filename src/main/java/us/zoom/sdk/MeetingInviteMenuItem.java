package us.zoom.sdk;

import us.zoom.proguard.ListItem;

/**
 * An entry of the meeting's invite menu.
 */
public class MeetingInviteMenuItem {
    /**
     * What an invite menu entry shows and stands for; as a list item it is known by its id and is
     * never created, deleted or restricted.
     */
    public static class MeetingInviteItemInfo implements ListItem {
        private final long id;

        public MeetingInviteItemInfo(String label, String content, String extra, long id, String info, String data) {
            this.id = id;
        }

        @Override
        public String getId() {
            // The long id is written in decimal, so id 42 gives "42" and a negative id keeps its
            // minus sign.
            return String.valueOf(id);
        }

        @Override
        public long getCreateTime() {
            return 0;
        }

        @Override
        public long getDeleteTime() {
            return 0;
        }

        @Override
        public boolean isAllowDelete() {
            return false;
        }

        @Override
        public boolean isRestricted() {
            return false;
        }
    }
}
