/*
 * Tracks which conference instance type and user a render unit is bound to; a user id of 0 means
 * no user is bound.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ZmBaseRenderUnitOld;

public abstract class UserRenderUnit<T> extends ZmBaseRenderUnitOld<T> {
    protected int mConfInstType;
    protected long mUserId = 0;
    
    public UserRenderUnit(int confInstType) {
        super();
        this.mConfInstType = confInstType;
    }
    
    public int getConfInstType() {
        return mConfInstType;
    }

    public long getUser() {
        return mUserId;
    }
    
    /**
     * Both the instance type and the user id must match.
     */
    public boolean isSameUser(int confInstType, long userId) {
        return confInstType == mConfInstType
                && mUserId == userId;
    }
    
    public abstract void removeUser();
    
    /**
     * Clears only the user id; the instance type is kept.
     */
    protected void resetUser() {
        mUserId = 0;
    }
    
    /**
     * Sets both values together, replacing the type given to the constructor.
     */
    public void setUser(int confInstType, long userId) {
        this.mConfInstType = confInstType;
        this.mUserId = userId;
    }
    
    public boolean isValidUser() {
        return mUserId != 0;
    }
}
