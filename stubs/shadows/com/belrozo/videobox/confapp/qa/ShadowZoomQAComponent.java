/*
 * Part of the meeting engine's stand-in: the meeting's Q&A component counts the stand-in's
 * questions (ShadowQAMgr); the default conference instance hands it out (ShadowZmDefaultConfInst).
 */
package com.belrozo.videobox.confapp.qa;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.feature.qa.ShadowQAMgr;

@Implements(ZoomQAComponent.class)
public class ShadowZoomQAComponent {
    @Implementation
    protected int getQuestionCountImpl(long nativeHandle) {
        return ShadowQAMgr.QUESTIONS.size();
    }

    @Implementation
    protected int getMyQuestionCountImpl(long nativeHandle) {
        return ShadowQAMgr.mine().size();
    }
}
