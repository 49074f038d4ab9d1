/*
 * Part of the meeting engine's stand-in: a question of the stand-in's Q&A (ShadowQAMgr), read
 * through its handle.
 */
package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads ShadowQAMgr's question by handle; an unknown handle gives null, 0 or false, and a sender
 * missing from ShadowZmBaseConfInst.USERS gets an empty name.
 */
@Implements(QAQuestion.class)
public class ShadowQAQuestion {
    @Implementation
    protected String getQuestionIDImpl(long nativeHandle) {
        ShadowQAMgr.Question q = ShadowQAMgr.questionAt(nativeHandle);
        return q == null ? null : q.id;
    }

    @Implementation
    protected String getTextImpl(long nativeHandle) {
        ShadowQAMgr.Question q = ShadowQAMgr.questionAt(nativeHandle);
        return q == null ? null : q.text;
    }

    @Implementation
    protected long getTimeStampImpl(long nativeHandle) {
        ShadowQAMgr.Question q = ShadowQAMgr.questionAt(nativeHandle);
        return q == null ? 0 : q.time;
    }

    @Implementation
    protected boolean isAnonymousImpl(long nativeHandle) {
        ShadowQAMgr.Question q = ShadowQAMgr.questionAt(nativeHandle);
        return q != null && q.anonymous;
    }

    @Implementation
    protected byte[] getSenderInfoImpl(long nativeHandle) {
        ShadowQAMgr.Question q = ShadowQAMgr.questionAt(nativeHandle);
        if (q == null) {
            return null;
        }
        String name = ShadowZmBaseConfInst.USERS.get(q.senderNodeId);
        return ConfAppProtos.QAUserInfo.newBuilder().setUserNodeId(q.senderNodeId)
                .setSenderName(name == null ? "" : name).build().toByteArray();
    }
}
