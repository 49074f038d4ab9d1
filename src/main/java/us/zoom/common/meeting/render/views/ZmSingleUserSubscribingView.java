/*
 * Single render view that subscribes its render unit to one meeting user. Starting is deferred
 * until the renderer is ready. Getters return fixed defaults whenever the unit is not a
 * MeetingUserRunner.
 */
package us.zoom.common.meeting.render.views;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.MeetingUserRunner;

public abstract class ZmSingleUserSubscribingView extends ZmSingleRenderView {
    public ZmSingleUserSubscribingView(Context context) {
        super(context);
    }

    public ZmSingleUserSubscribingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSingleUserSubscribingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 1 when there is no unit or it is not a MeetingUserRunner, otherwise the unit's own
     * type.
     */
    public int getConfInstType() {
        return !(this.mRenderingUnit instanceof MeetingUserRunner) ? 1 : this.mRenderingUnit.getConfInstType();
    }

    /**
     * Returns 0 under the same condition as getConfInstType.
     */
    public long getUserId() {
        return !(this.mRenderingUnit instanceof MeetingUserRunner) ? 0L : ((MeetingUserRunner)this.mRenderingUnit).getUserId();
    }

    /**
     * Defers onStartRunning through runWhenRendererReady, with both arguments captured as finals.
     */
    public void startRunning(final int confInstType, final long userId) {
        this.runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                ZmSingleUserSubscribingView.this.onStartRunning(confInstType, userId);
            }
        });
    }

    /**
     * Ignored unless the current unit is a MeetingUserRunner.
     */
    public void onStartRunning(int confInstType, long userId) {
        if (this.mRenderingUnit instanceof MeetingUserRunner) {
            ((MeetingUserRunner)this.mRenderingUnit).startRunning(confInstType, userId);
        }

    }
}
