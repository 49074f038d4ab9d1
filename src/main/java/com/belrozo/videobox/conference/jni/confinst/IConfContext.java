/*
 * Declares read-only conference context queries: two integer reasons and three on/off flags.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IConfContext {
    int getDisableRecvVideoReason();
    int getDisableSendVideoReason();
    boolean isAnnoationOff();
    boolean isDirectShareClient();
    boolean isVideoOn();
}
