/*
 * Snapshots a conference user's unique id and small picture path when it is built, and defines
 * equality by the user key from AbstractConfUser.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

public class CmmUserItem extends AbstractConfUser {
    private long uniqueUserId;
    private String smallPicPath;
    
    public CmmUserItem(CmmUser cmmUser) {
        super(cmmUser);
        // A null user leaves uniqueUserId at 0 and smallPicPath null.
        if (cmmUser != null) {
            uniqueUserId = cmmUser.getUniqueUserID();
            smallPicPath = cmmUser.getSmallPicPath();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CmmUserItem)) {
            return false;
        }
        CmmUserItem cmmUserItem = (CmmUserItem) obj;
        // An empty or null user key makes the item unequal to everything, itself included.
        return !StringUtils.isEmptyOrNull(getUserKey()) ? getUserKey().equals(cmmUserItem.getUserKey()) : false;
    }

    public String getSmallPicPath() {
        return smallPicPath;
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }
}
