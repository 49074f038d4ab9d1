/*
 * Declares a unit that renders into one area of a render view. init prepares a unit with its view,
 * its area, its group index and the view size. It then takes render payloads, overlay images and
 * extensions, and release tears it down. isInIdle and isInRunning report where the unit is in that
 * cycle.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.FrameLayout;

import java.util.List;

import us.zoom.common.render.views.ZmAbsRenderView;

/**
 * A render unit of a render view: its area in the view, its native renderer, the images and
 * extensions drawn over it, and its lifecycle.
 */
public interface RenderViewUnit {
    boolean addExtension(LayerExtension ext);

    /**
     * Returns a long for the added image. The index given here is the one later passed to
     * updateRenderImage and removeRenderImage.
     */
    long addRenderImage(Bitmap bitmap, Rect rect, int index);

    void associatedSurfaceSizeChanged(int width, int height);

    void clearRender();

    void doRenderOperations(List<RenderPayload> payloads);

    String getAccessibilityDescription();

    FrameLayout getCover();

    int getGroupIndex();

    String getId();

    long getInitTime();

    long getRenderInfo();

    RendererArea getRenderUnitArea();

    ZmAbsRenderView getAttachedView();

    int getUnitIndex();

    int getViewHeight();

    int getViewWidth();

    /**
     * Takes the view, the area inside it, the group index and the view's width and height; the
     * boolean reports whether setup succeeded.
     */
    boolean init(ZmAbsRenderView view, RendererArea area, int groupIndex, int viewWidth, int viewHeight);

    boolean isInIdle();

    boolean isInRunning();

    boolean isKeyUnit();

    boolean needPostProcess();

    /**
     * Ends the cycle that init started; the boolean reports the outcome.
     */
    boolean release();

    boolean removeRenderImage(int index);

    boolean setAspectMode(int aspectMode);

    void setBackgroundColor(int color);

    void setCancelCover(boolean cancelCover);

    void setId(String id);

    boolean setRoundCorner(int radius);

    /**
     * One call turns all attached extensions on or off together.
     */
    void startOrStopExtensions(boolean start);

    boolean updateRenderImage(int index, Rect rect);

    void updateRenderInfo(RendererArea area);

    void updateUnit();
}
