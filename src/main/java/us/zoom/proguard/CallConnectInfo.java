/*
 * Mutable holder for a background drawable ID, a screen name, an avatar path, a calling message ID
 * and a flag for showing the avatar, with plain getters and setters and a toString that prints
 * every field.
 */
package us.zoom.proguard;

public class CallConnectInfo {
    /**
     * getBgDrawableId returns -1 until setBgDrawableId is called, and mCallingMessageId works the
     * same way.
     */
    private int mBgDrawableId = -1;
    private String mScreenName;
    private String mAvatarPath;
    private int mCallingMessageId = -1;
    private boolean isShowAvatar = false;

    public int getBgDrawableId() {
        return mBgDrawableId;
    }

    public void setBgDrawableId(int bgDrawableId) {
        this.mBgDrawableId = bgDrawableId;
    }

    public void setAvatarPath(String avatarPath) {
        this.mAvatarPath = avatarPath;
    }

    public void setShowAvatar(boolean showAvatar) {
        isShowAvatar = showAvatar;
    }

    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void setCallingMessageId(int callingMessageId) {
        this.mCallingMessageId = callingMessageId;
    }

    public void setScreenName(String screenName) {
        this.mScreenName = screenName;
    }

    public int getCallingMessageId() {
        return mCallingMessageId;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public boolean isShowAvatar() {
        return isShowAvatar;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null'.
        return "ZmUICallConnectInfo{" +
                "mBgDrawableId=" + mBgDrawableId +
                ", mScreenName='" + mScreenName + '\'' +
                ", mAvatarPath='" + mAvatarPath + '\'' +
                ", mCallingMessageId=" + mCallingMessageId +
                ", isShowAvatar=" + isShowAvatar +
                '}';
    }
}
