/*
 * Floating thumbnail renderer whose render unit depends on whether the base view is in share mode
 * at the moment the unit is created: a share unit when isShowShare is true, otherwise a user video
 * unit.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareRenderUnit;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import us.zoom.proguard.ConfRenderUnit;

/** The meeting's floating thumbnail: a user's video, or a share while the main view shows video. */
public class ZmThumbnailRenderView extends ZmBaseThumbnailRenderView {
    public ZmThumbnailRenderView(Context context) {
        super(context);
    }

    public ZmThumbnailRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        // The choice is made only at creation, so an existing unit keeps its kind if isShowShare
        // changes later.
        return isShowShare() ? new ZmUserShareRenderUnit(groupIndex, width, height)
                : new ZmUserVideoRenderUnit(groupIndex, width, height, true);
    }

    public void updateRenderSize(int width, int height) {
        // Lays the render out again at the given size, passing false as updateRenderLayout's first
        // flag.
        updateRenderLayout(false, width, height);
    }
}
