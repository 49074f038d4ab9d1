package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * One participant-list row: the user's id, the id of the user it is grouped under (0 for none)
 * and the user object when it was at hand when the row was made.
 */
public class PListItemModel {
    private final long userId;
    private final long parentId;
    /**
     * May be null; being final, it keeps the object from when the row was made.
     */
    private final CmmUser cmmUser;

    public PListItemModel(long userId, long parentId, CmmUser cmmUser) {
        this.userId = userId;
        this.parentId = parentId;
        this.cmmUser = cmmUser;
    }

    public long getUserId() {
        return userId;
    }

    public long getParentId() {
        return parentId;
    }

    public CmmUser getCmmUser() {
        return cmmUser;
    }
}
