/*
 * Abstract base for meeting render views that only fixes which renderer they use: each view builds
 * a MeetingVideoRenderer. All three constructors pass straight to the parent view.
 */
package us.zoom.common.meeting.render.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.render.views.GLViewWrapper;
import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.proguard.BaseVideoRenderer;
import us.zoom.proguard.MeetingVideoRenderer;

public abstract class ZmAbsMeetingRenderView extends ZmAbsRenderView {
    private static final String TAG = "ZmAbsMeetingRenderView";

    public ZmAbsMeetingRenderView(Context context) {
        super(context);
    }

    public ZmAbsMeetingRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAbsMeetingRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards the view, GL wrapper, renderer type and group index unchanged, so all subclasses
     * share one renderer kind.
     */
    @Override
    public BaseVideoRenderer createVideoRenderer(ZmAbsRenderView renderView, GLViewWrapper glViewWrapper, VideoRenderer.Type type, int groupIndex) {
        return new MeetingVideoRenderer(renderView, glViewWrapper, type, groupIndex);
    }
}
