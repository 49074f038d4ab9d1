/*
 * Part of the meeting engine's stand-in: a user of the stand-in's meeting (ShadowZmBaseConfInst),
 * its handle being its node id: its node id, screen name (no pronouns) and the screen-name search,
 * and for myself my audio (ShadowAudioSessionMgr) and video (ShadowVideoSessionMgr); the others
 * are muted with their video off; the user that ShadowZmBaseConfInst.makeHost names is the host.
 */
package com.belrozo.videobox.confapp;

import static com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst.USERS;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmDefaultConfInst;

import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CmmUser.class)
public class ShadowCmmUser {
    @Implementation
    protected long getNodeIdImpl(long nativeHandle) {
        return USERS.containsKey(nativeHandle) ? nativeHandle : 0;
    }

    @Implementation
    protected String getScreenNameImpl(long nativeHandle) {
        return USERS.get(nativeHandle);
    }

    @Implementation
    protected boolean containsKeyInScreenNameImpl(long nativeHandle, String screenNameFilter) {
        String name = USERS.get(nativeHandle);
        return name != null && (screenNameFilter == null
                || name.toLowerCase(Locale.ROOT).contains(screenNameFilter.toLowerCase(Locale.ROOT)));
    }

    @Implementation
    protected boolean isHostImpl(long nativeHandle) {
        return nativeHandle != 0 && nativeHandle == ShadowZmBaseConfInst.host;
    }

    @Implementation
    protected boolean isHostCoHostImpl(long nativeHandle) {
        return isHostImpl(nativeHandle);
    }

    @Implementation
    protected String getPronounsImpl(long nativeHandle) {
        return "";
    }

    @Implementation
    protected boolean getRaiseHandStateImpl(long nativeHandle) {
        return ShadowZmBaseConfInst.RAISED_HANDS.contains(nativeHandle);
    }

    @Implementation
    protected String getEmojiReactionContentImpl(long nativeHandle) {
        return ShadowZmDefaultConfInst.REACTIONS.get(nativeHandle);
    }

    @Implementation
    protected byte[] getAudioStatusObjImpl(long nativeHandle) {
        boolean muted = nativeHandle != ShadowZmBaseConfInst.myself() || ShadowAudioSessionMgr.myAudioMuted;
        return ConfAppProtos.CmmAudioStatus.newBuilder().setAudiotype(0).setIsMuted(muted).build().toByteArray();
    }

    @Implementation
    protected boolean isSendingVideoImpl(long nativeHandle) {
        return nativeHandle == ShadowZmBaseConfInst.myself() && ShadowVideoSessionMgr.myVideoOn;
    }
}
