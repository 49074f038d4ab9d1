package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.RendererArea;

/** The small floating video (a user's video or share) over the main meeting view. */
public abstract class ZmBaseThumbnailRenderView extends ZmSingleUserSubscribingView {
    /** Taps on the thumbnail. */
    public interface EventListener {
        void onClick();

        void onDoubleClick();

        void onLongClick();
    }

    private boolean showShare;

    public ZmBaseThumbnailRenderView(Context context) {
        super(context);
    }

    public ZmBaseThumbnailRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RendererArea createRenderUnitArea(RendererArea area) {
        return area.clone();
    }

    /** Whether the thumbnail shows a share rather than a video (takes effect for the next render unit). */
    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public void setEventListener(@Nullable final EventListener listener) {
        // A null listener clears the gesture listener. The tap position is dropped.
        setOnGestureListener(listener == null ? null : new ZmGestureDetector.LogGestureListener() {
            @Override
            public void onClick(float x, float y) {
                listener.onClick();
            }

            @Override
            public void onDoubleClick(float x, float y) {
                listener.onDoubleClick();
            }

            @Override
            public void onLongClick(float x, float y) {
                listener.onLongClick();
            }
        });
    }

    /** Lays the thumbnail out again; a positive size (picture-in-picture) also resizes it. */
    public void updateRenderLayout(boolean isPip, int width, int height) {
        // A zero or negative size keeps the current size.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Without layout params (not yet added to a parent), the size is not applied or saved
            // for later.
            if (params != null) {
                params.width = width;
                params.height = height;
                setLayoutParams(params);
            }
        }
        // Runs in every case, even when the size is unchanged.
        requestLayout();
    }
}
