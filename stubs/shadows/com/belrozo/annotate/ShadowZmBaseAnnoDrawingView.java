/*
 * Part of the meeting engine's stand-in: an annotation drawing view's engine side. In edit mode
 * (setEditModelImpl) it takes the view's touches as a stroke's points and hands them to the
 * annotation engine's state (ShadowZoomMeetingSDKAnnotationHelper); out of it the touches pass.
 */
package com.belrozo.annotate;

import android.view.MotionEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKAnnotationHelper;

@Implements(ZmBaseAnnoDrawingView.class)
public class ShadowZmBaseAnnoDrawingView extends ShadowViewGroup {
    private boolean editing;

    @Implementation
    protected void setEditModelImpl(boolean editing) {
        this.editing = editing;
    }

    @Implementation
    protected boolean onTouchImpl(int action, float x, float y) {
        if (editing) {
            ShadowZoomMeetingSDKAnnotationHelper.touch(action == MotionEvent.ACTION_DOWN, x, y);
        }
        return editing;
    }
}
