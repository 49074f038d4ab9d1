/*
 * Creates and tears down native-backed render units for meeting video, shared content, GL buttons
 * and GL images, keeping ZmRenderUnitController's registry in step with them. Each create method
 * asks the session manager for a renderer-info handle, treats 0 as failure, and then calls
 * prepareRenderer. Only when both steps succeed is the unit built and registered; if preparing
 * fails, the handle is destroyed before null is returned. Each destroy method reads the handle
 * back from the unit, destroys the renderer and then the renderer info, and unregisters the unit;
 * a null unit is logged as a warning and ignored.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.GLButton;
import com.belrozo.videobox.confapp.GLImage;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.ShareUnit;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.VideoUnit;

import us.zoom.common.render.units.ZmRenderUnitController;
import us.zoom.core.helper.ZMLog;

public class VideoRenderHelper {
    private static final String TAG = "ZmVideoRenderHelper";

    /**
     * Uses uniqueId 0 and no pre-video; renderRect's left, top, width and height go to the native
     * call along with the view size.
     */
    public static GLButton createGLButton(VideoSessionMgr videoMgr, RenderRect renderRect, int viewWidth, int viewHeight) {
        int confInstType = videoMgr.getConfinstType();
        // A handle of 0 means no renderer info was created, so nothing needs cleanup and null is
        // returned.
        long renderInfo = videoMgr.createRendererInfo(confInstType, false, false, 0, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height, 0);
        ZMLog.i("ZmVideoRenderHelper", "createGLButton: renderInfo=0x%08x, mViewWidth=%d, mViewHeight=%d, unitInfo=[%d, %d, %d, %d]", renderInfo, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height);
        if (renderInfo != 0) {
            boolean prepareRenderResult = videoMgr.prepareRenderer(confInstType, renderInfo);
            if (prepareRenderResult) {
                GLButton button = new GLButton(renderInfo, confInstType, renderRect);
                ZmRenderUnitController.getInstance().registerIRendererUnit(button);
                return button;
            }
            ZMLog.e("ZmVideoRenderHelper", "createGLButton: prepareRenderer ret=%b", prepareRenderResult);
            // Releases the handle created above, because no unit will own it once prepareRenderer
            // has failed.
            videoMgr.destroyRendererInfo(confInstType, renderInfo);
        }

        return null;
    }

    /**
     * uniqueId is passed to createRendererInfo and logged as the group index.
     */
    public static ShareUnit createShareUnit(ShareSessionMgr shareMgr, RenderRect renderRect, int uniqueId, int viewWidth, int viewHeight) {
        int confInstType = shareMgr.getConfinstType();
        long renderInfo = shareMgr.createRendererInfo(confInstType, false, false, uniqueId, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height, 0);
        // A view width or height of 0 throws IllegalArgumentException instead of returning null,
        // so callers must pass a measured, nonzero size.
        if (viewWidth == 0 || viewHeight == 0) {
            throw new IllegalArgumentException("createShareUnit");
        } else {
            ZMLog.i("ZmVideoRenderHelper", "createShareUnit: mConfinstType=%d, renderInfo=0x%08x, groupIndex=%d, mViewWidth=%d, mViewHeight=%d, unitInfo=[%d, %d, %d, %d]", confInstType, renderInfo, uniqueId, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height);
            if (renderInfo != 0) {
                boolean prepareRenderResult = shareMgr.prepareRenderer(confInstType, renderInfo);
                if (prepareRenderResult) {
                    // ShareUnit takes confInstType before renderInfo, the reverse of the argument
                    // order that GLButton and GLImage use.
                    ShareUnit unit = new ShareUnit(confInstType, renderInfo, renderRect);
                    ZmRenderUnitController.getInstance().registerIRendererUnit(unit);
                    return unit;
                }

                ZMLog.e("ZmVideoRenderHelper", "prepareRenderer: createRenderer ret=%b", prepareRenderResult);
                shareMgr.destroyRendererInfo(confInstType, renderInfo);
            }

            return null;
        }
    }

    /**
     * isPreVideo goes both to createRendererInfo and to the VideoUnit, so the unit and its native
     * renderer agree on it.
     */
    public static VideoUnit createVideoUnit(VideoSessionMgr videoMgr, boolean isPreVideo, int uniqueId, RenderRect renderRect, int viewWidth, int viewHeight) {
        int confInstType = videoMgr.getConfinstType();
        long renderInfo = videoMgr.createRendererInfo(confInstType, isPreVideo, false, uniqueId, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height, 0);
        ZMLog.i("ZmVideoRenderHelper", "createVideoUnit: renderInfo=0x%08x, groupIndex=%d, mViewWidth=%d, mViewHeight=%d, unitInfo=[%d, %d, %d, %d]", renderInfo, uniqueId, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height);
        if (renderInfo != 0) {
            boolean prepareRenderResult = videoMgr.prepareRenderer(confInstType, renderInfo);
            if (prepareRenderResult)
            {
                VideoUnit unit = new VideoUnit(VideoBoxApplication.getNonNullInstance(), confInstType, isPreVideo, renderInfo, renderRect);
                // The aspect mode comes from VideoRenderUnitHelper's policy and is applied after
                // the unit is built but before it is registered, so any registered unit already
                // has it.
                videoMgr.setAspectMode(renderInfo, VideoRenderUnitHelper.getUnitRenderPolicy());
                ZmRenderUnitController.getInstance().registerIRendererUnit(unit);
                return unit;
            }
            ZMLog.e("ZmVideoRenderHelper", "createVideoUnit: prepareRenderer ret=%b", prepareRenderResult);
            videoMgr.destroyRendererInfo(confInstType, renderInfo);
        }

        return null;
    }

    /**
     * confInstType is read again from shareMgr here, not from the unit, so a unit should be
     * destroyed through the manager that created it.
     */
    public static void destroyShareUnit(ShareSessionMgr shareMgr, ShareUnit shareUnit) {
        if (shareUnit == null) {
            ZMLog.w("ZmVideoRenderHelper", "destroyShareUnit: unit is null");
        } else {
            long renderInfo = shareUnit.getRendererInfo();
            ZMLog.i("ZmVideoRenderHelper", "destroyShareUnit: renderInfo=0x%08x", renderInfo);
            int confInstType = shareMgr.getConfinstType();
            // Releases the prepared renderer before its renderer info, the reverse of the
            // createRendererInfo then prepareRenderer steps.
            shareMgr.destroyRenderer(confInstType, renderInfo);
            shareMgr.destroyRendererInfo(confInstType, renderInfo);
            ZmRenderUnitController.getInstance().unregisterIRendererUnit(shareUnit);
        }
    }

    /**
     * Same teardown as destroyShareUnit, for a GLButton; the handle is read from the button
     * itself.
     */
    public static void destroyGLButton(VideoSessionMgr videoMgr, GLButton button) {
        if (button == null) {
            ZMLog.w("ZmVideoRenderHelper", "destroyGLButton: button is null");
        } else {
            long renderInfo = button.getRendererInfo();
            ZMLog.i("ZmVideoRenderHelper", "destroyGLButton: renderInfo=0x%08x", renderInfo);
            int nConfInstType = videoMgr.getConfinstType();
            videoMgr.destroyRenderer(nConfInstType, renderInfo);
            videoMgr.destroyRendererInfo(nConfInstType, renderInfo);
            ZmRenderUnitController.getInstance().unregisterIRendererUnit(button);
        }
    }

    /**
     * Same three-step teardown, for a GLImage made by createGLImage.
     */
    public static void destroyGLImage(VideoSessionMgr videoMgr, GLImage glImage) {
        if (glImage == null) {
            ZMLog.w("ZmVideoRenderHelper", "destroyGLImage: button is null");
        } else {
            long renderInfo = glImage.getRendererInfo();
            ZMLog.i("ZmVideoRenderHelper", "destroyGLImage: renderInfo=0x%08x", renderInfo);
            int confInstType = videoMgr.getConfinstType();
            videoMgr.destroyRenderer(confInstType, renderInfo);
            videoMgr.destroyRendererInfo(confInstType, renderInfo);
            ZmRenderUnitController.getInstance().unregisterIRendererUnit(glImage);
        }
    }

    /**
     * Same teardown, for a VideoUnit made by createVideoUnit.
     */
    public static void destroyVideoUnit(VideoSessionMgr videoSessionMgr, VideoUnit videoUnit) {
        if (videoUnit == null) {
            ZMLog.w("ZmVideoRenderHelper", "destroyVideoUnit: unit is null");
        } else {
            long renderInfo = videoUnit.getRendererInfo();
            ZMLog.i("ZmVideoRenderHelper", "destroyVideoUnit: renderInfo=0x%08x", renderInfo);
            int confInstType = videoSessionMgr.getConfinstType();
            videoSessionMgr.destroyRenderer(confInstType, renderInfo);
            videoSessionMgr.destroyRendererInfo(confInstType, renderInfo);
            ZmRenderUnitController.getInstance().unregisterIRendererUnit(videoUnit);
        }
    }

    /**
     * Same creation steps as createGLButton, with uniqueId 0 and no pre-video, but the handle is
     * wrapped in a GLImage.
     */
    public static GLImage createGLImage(VideoSessionMgr videoMgr, RenderRect renderRect, int viewWidth, int viewHeight) {
        int confInstType = videoMgr.getConfinstType();
        long renderInfo = videoMgr.createRendererInfo(confInstType, false, false, 0, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height, 0);
        ZMLog.i("ZmVideoRenderHelper", "createGLImage: renderInfo=0x%08x, mViewWidth=%d, mViewHeight=%d, unitInfo=[%d, %d, %d, %d]", renderInfo, viewWidth, viewHeight, renderRect.left, renderRect.top, renderRect.width, renderRect.height);

        if (renderInfo != 0) {
            boolean prepareRenderResult = videoMgr.prepareRenderer(confInstType, renderInfo);
            if (prepareRenderResult) {
                GLImage image = new GLImage(renderInfo, confInstType, renderRect);
                ZmRenderUnitController.getInstance().registerIRendererUnit(image);
                return image;
            } else {
                ZMLog.e("ZmVideoRenderHelper", "createGLImage: prepareRenderer ret=%b", prepareRenderResult);
                // Frees the unprepared handle, because no GLImage exists that could later be
                // passed to destroyGLImage.
                videoMgr.destroyRendererInfo(confInstType, renderInfo);
            }
        }

        return null;
    }
}
