/*
 * Declares six boolean status queries: three take no arguments, two take one long id, and
 * isSameUser takes four values.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IConfStatus {
    boolean isAvatarAllowed();
    boolean isMasterConfHost(long id);
    boolean isMyself(long id);
    boolean isRecordDisabledByInfoBarrier();
    boolean isSameUser(int value, long id, int confInstType, long userId);
    boolean isShareDisabledByInfoBarrier();
}
