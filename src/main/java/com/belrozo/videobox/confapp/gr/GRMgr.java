/*
 * Singleton over native GR state and actions. Each method except the presenting pair forwards to a
 * private native counterpart and returns its result unchanged. Queries report whether joining or
 * leaving via the entrance is allowed, the current GR status, and which guides or tips to show.
 * Actions join, leave, move all users in or out, or bump the guide prompt count. The presenting
 * flag is the only Java-held state; callers set and read it with no native involvement. The shown
 * code enforces no order of calls, including for nativeInit.
 */
package com.belrozo.videobox.confapp.gr;

public class GRMgr {
    private native boolean canIJoinViaEntranceImpl();
    private native boolean canILeaveViaEntranceImpl();
    private native void increaseGreenRoomGuidePromptCountImpl();
    private native boolean isCCTempOptionOpenedImpl();
    private native boolean isGREnableImpl();
    private native boolean isInGRImpl();
    private native boolean isJoiningOrInGreenRoomImpl();
    private native void joinGRImpl();
    private native void leaveGRImpl();
    private native void moveAllEnterGRImpl(boolean includeMyself);
    private native void moveAllLeaveGRImpl(boolean includeMyself);
    private native void nativeInitImpl();
    private native boolean needPromptGreenRoomGuideImpl();
    private native boolean needShowAttendeesAreWaitingTipImpl();
    private native boolean needShowBackstageGuideImpl();
    private native boolean needShowJoinBackstageTipImpl();
    private native boolean needShowJoinWebinarTipImpl();
    private native long transformGRUserToWebinarUserImpl(long rawUserId);

    /**
     * There is only one eager instance, so every caller in the process shares the presenting flag.
     */
    private static final GRMgr instance = new GRMgr();

    /** In the backstage, I present to the webinar (true) or watch it (false). */
    private boolean presenting = false;

    public static GRMgr getInstance() {
        return instance;
    }

    public boolean canIJoinViaEntrance() {
        return canIJoinViaEntranceImpl();
    }

    public boolean canILeaveViaEntrance() {
        return canILeaveViaEntranceImpl();
    }

    public void increaseGreenRoomGuidePromptCount() {
        increaseGreenRoomGuidePromptCountImpl();
    }

    public boolean isCCTempOptionOpened() {
        return isCCTempOptionOpenedImpl();
    }

    public boolean isGREnable() {
        return isGREnableImpl();
    }

    public boolean isInGR() {
        return isInGRImpl();
    }

    public boolean isJoiningOrInGreenRoom() {
        return isJoiningOrInGreenRoomImpl();
    }

    public void joinGR() {
        joinGRImpl();
    }

    public void leaveGR() {
        leaveGRImpl();
    }

    /**
     * includeMyself is passed through unchanged; the native side decides what it means for the
     * caller.
     */
    public void moveAllEnterGR(boolean includeMyself) {
        moveAllEnterGRImpl(includeMyself);
    }

    public void moveAllLeaveGR(boolean includeMyself) {
        moveAllLeaveGRImpl(includeMyself);
    }

    public void nativeInit() {
        nativeInitImpl();
    }

    public boolean needPromptGreenRoomGuide() {
        return needPromptGreenRoomGuideImpl();
    }

    public boolean needShowAttendeesAreWaitingTip() {
        return needShowAttendeesAreWaitingTipImpl();
    }

    public boolean needShowBackstageGuide() {
        return needShowBackstageGuideImpl();
    }

    public boolean needShowJoinBackstageTip() {
        return needShowJoinBackstageTipImpl();
    }

    public boolean needShowJoinWebinarTip() {
        return needShowJoinWebinarTipImpl();
    }

    /**
     * The id mapping happens entirely on the native side; nothing here checks rawUserId.
     */
    public long transformGRUserToWebinarUser(long rawUserId) {
        return transformGRUserToWebinarUserImpl(rawUserId);
    }

    /**
     * Plain field write with no synchronization. leaveGR, and every other call in this class,
     * leaves it unchanged.
     */
    public void setPresenting(boolean presenting) {
        this.presenting = presenting;
    }

    public boolean isPresenting() {
        return presenting;
    }
}
