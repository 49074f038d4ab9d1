package com.belrozo.videobox.confapp.meeting.scene.share;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.RendererArea;

/** Shows a meeting user's share; taps and drags go to remote control through the listener. */
public class ZmUserShareView extends ZmSingleUserSubscribingView {
    /** Touches on the share; each returns true when handled. */
    public interface IOnClickListener {
        boolean onClick(float x, float y);

        boolean onDoubleClick(float x, float y);

        boolean onLongClick(float x, float y);

        boolean onDoubleDragging(float x1, float y1, float x2, float y2);
    }

    public ZmUserShareView(Context context) {
        super(context);
    }

    public ZmUserShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        return new ZmUserShareRenderUnit(groupIndex, width, height);
    }

    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }

    public void setOnClickListener(@Nullable final IOnClickListener listener) {
        setOnGestureListener(listener == null ? null : new ZmGestureDetector.LogGestureListener() {
            /** Where the two-finger drag began; each step goes on as the points it moved from and to. */
            private float startX;
            private float startY;

            @Override
            public void onClick(float x, float y) {
                listener.onClick(x, y);
            }

            @Override
            public void onDoubleClick(float x, float y) {
                listener.onDoubleClick(x, y);
            }

            @Override
            public void onLongClick(float x, float y) {
                listener.onLongClick(x, y);
            }

            @Override
            public void onMultiDragBegan(float startX, float startY, int size) {
                this.startX = startX;
                this.startY = startY;
            }

            @Override
            public void onMultiDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast, int size) {
                float x = startX + dxFromBegin;
                float y = startY + dyFromBegin;
                listener.onDoubleDragging(x - dxFromLast, y - dyFromLast, x, y);
            }
        });
    }

    /** A point of this view in the shared content's pixels (the share fills the view). */
    @Nullable
    public Point transformTouchPoint(Point viewPoint) {
        VideoSize size = ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .getShareDataResolution(getConfInstType(), getUserId());
        if (size == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        return new Point(viewPoint.x * size.width / getWidth(), viewPoint.y * size.height / getHeight());
    }

    /** The share fills the view unzoomed, so there is nothing to scroll to. */
    public boolean canScroll(float dx, float dy) {
        return false;
    }
}
