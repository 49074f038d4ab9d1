/*
 * Part of the meeting engine's stand-in: the meeting's share session hands out its annotation
 * session (one per meeting, handle ANNOTATION).
 */
package com.belrozo.videobox.confapp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ShareSessionMgr.class)
public class ShadowShareSessionMgr {
    public static final long ANNOTATION = 1;

    @Implementation
    protected long getAnnotationSessionImpl(long nativeHandle) {
        return ANNOTATION;
    }
}
