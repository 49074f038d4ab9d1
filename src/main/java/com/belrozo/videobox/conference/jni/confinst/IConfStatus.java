package com.belrozo.videobox.conference.jni.confinst;

public interface IConfStatus {
    boolean isAvatarAllowed();
    boolean isMyself(long id);
    boolean isRecordDisabledByInfoBarrier();
    boolean isShareDisabledByInfoBarrier();
}
