package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.Objects;

/**
 * A user who left the meeting, as the participant list shows it; equal to another entry of the
 * same user key.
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

    @Override
    public boolean equals(Object o) {
        return o instanceof LeftUserItem && Objects.equals(getUserKey(), ((LeftUserItem) o).getUserKey());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getUserKey());
    }
}
