package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ConfRenderUnit;
import us.zoom.proguard.RendererArea;

/** The meeting's main video: the active speaker (or pinned user), full size. */
public class ZmActiveUserVideoView extends ZmSingleUserSubscribingView {
    /** Taps on the video. */
    public interface IOnClickListener {
        /** A single tap; true when handled. */
        boolean onClick(float x, float y);
    }

    /** Taps on the video; a double tap names the user shown. */
    public interface ClickListener extends IOnClickListener {
        void onDoubleClickUser(int confInstType, long userId);
    }

    public ZmActiveUserVideoView(Context context) {
        super(context);
    }

    public ZmActiveUserVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConfRenderUnit createRenderUnit(int groupIndex, int width, int height) {
        // The last argument is false here, while the thumbnail and small user views pass true.
        return new ZmUserVideoRenderUnit(groupIndex, width, height, false);
    }

    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }

    public void setOnClickListener(@Nullable final IOnClickListener listener) {
        // A null listener removes the gesture listener. The single tap's boolean result is not
        // used here.
        setOnGestureListener(listener == null ? null : new ZmGestureDetector.LogGestureListener() {
            @Override
            public void onClick(float x, float y) {
                listener.onClick(x, y);
            }

            @Override
            public void onDoubleClick(float x, float y) {
                // Only a ClickListener hears double taps. It gets the instance type and user id of
                // the video shown at the time of the tap.
                if (listener instanceof ClickListener) {
                    ((ClickListener) listener).onDoubleClickUser(getConfInstType(), getUserId());
                }
            }
        });
    }

    /** The toolbars around the video changed: the video's area is laid out again. */
    public void updateLayoutPosition() {
        // Reruns the surface size handling with the view's current size, so the render area is
        // laid out again.
        onGLSurfaceSizeChanged(getWidth(), getHeight());
    }
}
