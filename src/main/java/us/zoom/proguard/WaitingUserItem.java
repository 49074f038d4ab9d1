package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * A user in the waiting room, as the participant list shows it.
 */
public class WaitingUserItem extends AbstractConfUser {
    private long uniqueUserId;
    private String avatarPath;

    public WaitingUserItem(CmmUser user) {
        super(user);
        // A null user leaves the id at 0 and the avatar path null.
        if (user != null) {
            uniqueUserId = user.getUniqueUserID();
            avatarPath = user.getSmallPicPath();
        }
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    /**
     * How often a user left the waiting room is counted under the user's key.
     */
    public String getLeftCountKey() {
        // Counts follow the user key, not the unique user id.
        return getUserKey();
    }

    /**
     * An entry of the waiting user's menu: remove (0) or rename (1).
     */
    public static class WaitingMenuItem extends ActionItem {
        public WaitingMenuItem(String title, int action) {
            super(action, title);
        }
    }
}
