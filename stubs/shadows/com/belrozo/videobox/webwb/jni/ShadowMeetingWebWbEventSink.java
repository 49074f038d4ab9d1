/*
 * Part of the meeting engine's stand-in: the web whiteboard's event sink. Its handle is there once
 * it is initialized; the handle of a board type's web view is the board type while the engine has a
 * page open for it (ShadowMeetingWebWbJniMgr), else 0.
 */
package com.belrozo.videobox.webwb.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingWebWbEventSink.class)
public class ShadowMeetingWebWbEventSink {
    @Implementation
    protected long nativeInit() {
        return 1;
    }

    @Implementation
    protected long getNativeHandleImpl(long sinkHandle, int wbType) {
        return ShadowMeetingWebWbJniMgr.PAGES.containsKey(wbType) ? wbType : 0;
    }
}
