package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * A user who has left the meeting, as the left-users list shows them: name, key and avatar
 * picture taken when they left.
 */
public class LeftUserItem extends AbstractConfUser {
    private String smallPicPath;

    public LeftUserItem(CmmUser user) {
        super(user);
        if (user != null) {
            smallPicPath = user.getSmallPicPath();
        }
    }

    public String getSmallPicPath() {
        return smallPicPath;
    }
}
