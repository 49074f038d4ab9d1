package com.belrozo.videobox.conference.jni.confinst;

public interface IConfStatus {
    boolean isAvatarAllowed();
    boolean isMyself(long id);
    boolean isMasterConfHost(long userId);
    boolean isSameUser(int confInstType, long userId, int otherConfInstType, long otherUserId);
    boolean isRecordDisabledByInfoBarrier();
    boolean isShareDisabledByInfoBarrier();
}
