package us.zoom.proguard;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.meeting.render.ZmKeySessionDelegate;
import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.common.render.views.GLViewWrapper;
import us.zoom.common.render.views.ZmAbsRenderView;

/**
 * Renderer of the meeting render views. Its key unit covers the whole GL view and draws through
 * the meeting engine's key session.
 */
public class MeetingVideoRenderer extends BaseVideoRenderer {

    public MeetingVideoRenderer(ZmAbsRenderView view, GLViewWrapper glThreadQueue, VideoRenderer.Type type, int groupIndex) {
        super(view, glThreadQueue, type, groupIndex);
    }

    @Override
    protected ZmBaseRenderUnit createRenderUnit(ZmAbsRenderView view, int groupIndex, int width, int height) {
        // Every unit this renderer makes is a KeyRenderUnit of width by height in group
        // groupIndex.
        return new KeyRenderUnit(groupIndex, width, height);
    }

    private static class KeyRenderUnit extends BaseMeetingRenderUnit {
        KeyRenderUnit(int groupIndex, int width, int height) {
            // Each unit gets its own new ZmKeySessionDelegate.
            super(true, groupIndex, 0, width, height, new ZmKeySessionDelegate());
        }
    }
}
