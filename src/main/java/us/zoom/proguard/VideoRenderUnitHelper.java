/*
 * Static helpers for render units: reading and checking the stored render policy, drawing a
 * drawable resource or a decoded image file into a unit as a render image, and checking whether a
 * meeting user's video has a particular type. Both image methods size their output to the unit's
 * render area and hand the bitmap to the unit with a rectangle starting at the origin.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class VideoRenderUnitHelper {

    public static final int MAX_BITMAP_PIXELS = 400 * 400;
    private static final String TAG = "ZmVideoRenderUnitHelper";
    private static Paint bitmapPaint;
    private static Paint overlayPaint;
    private static Paint borderPaint;
    public static final int DEFAULT_RENDER_POLICY = 2;
    public static final int ALT_RENDER_POLICY = 3;

    public static int getUnitRenderPolicy() {
        // Only 2 and 3 are accepted. A failed query or any other value writes 2 back to the policy
        // store and returns 2, so a stored 5 becomes 2 on the next read.
        ZMPolicyDataHelper.IntQueryResult intQueryResult = ZMPolicyDataHelper.getInstance().queryIntPolicy(405);
        if (intQueryResult.isSuccess() && isValidRenderPolicy(intQueryResult.getResult())) {
            return intQueryResult.getResult();
        }
        saveRenderPolicy(2);

        return 2;
    }

    public static void drawDrawableToUnit(RenderViewUnit renderUnit, int drawableId, int type) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        RendererArea rendererArea = renderUnit.getRenderUnitArea();
        // The target rectangle is the unit's full area at the origin, and the drawable is
        // stretched to fill it rather than keeping its own proportions.
        Rect unitRectBound = new Rect(0, 0, rendererArea.getWidth(), rendererArea.getHeight());

        Drawable drawable = null;
        try {
            drawable = context.getDrawable(drawableId);
        } catch (Exception e) {
            // an unloadable resource leaves the drawable null
        }
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = null;
        int width = unitRectBound.width();
        int height = unitRectBound.height();
        // A zero or negative dimension leaves nothing to draw, and Bitmap.createBitmap would
        // reject it, so the method returns early.
        if (width <= 0 || height <= 0) {
            return;
        }
        try {
            // ARGB_8888 uses 4 bytes per pixel, so a 320 by 180 unit needs 230,400 bytes. If
            // memory runs out, the error is logged and the drawing is skipped.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            ZMLog.e(TAG, e, "");
        }
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        renderUnit.addRenderImage(bitmap, unitRectBound, type);
    }

    public static void setUnitImage(RenderViewUnit renderUnit, String path, int type) {
        Bitmap cutTransValueBitmap;
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        int screenSize = ZmUiUtils.getMaxImageSize(context);
        ZMLog.i(TAG, "setUnitFG, before decode image");
        try {
            // Any decode exception is logged and handled like a null result, which leaves the unit
            // without a new image.
            cutTransValueBitmap = BitmapDecoder.decode(path, screenSize, false, false);
        } catch (Exception e) {
            ZMLog.d(TAG, ErrorMessageBuilder.appendException("setUnitImageFG: ZMBitmapFactory.decodeFile failed! exception=", e));
            cutTransValueBitmap = null;
        }
        ZMLog.i(TAG, "setUnitFG, after decode image");
        if (cutTransValueBitmap == null) {
            return;
        }
        RendererArea rendererArea = renderUnit.getRenderUnitArea();
        Rect rect9Dest = new Rect(0, 0, rendererArea.getWidth(), rendererArea.getHeight());
        renderUnit.addRenderImage(cutTransValueBitmap, rect9Dest, type);
    }

    public static boolean isValidRenderPolicy(int policy) {
        return policy == 2 || policy == 3;
    }

    public static boolean isVideoActive(MeetingUserRunner meetingUserRunner) {
        // Outside branding meetings the result is always false. Otherwise the runner must be
        // running, its instance type must have a video session manager, and the user's video type
        // must equal 2.
        if (!ConfHelper.isBrandingMeeting()) {
            return false;
        }
        if (meetingUserRunner != null && meetingUserRunner.isInRunning()) {
            VideoSessionMgr sessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(meetingUserRunner.getConfInstType());
            if (sessionMgr == null) {
                return false;
            }
            return sessionMgr.getVideoTypeByID(meetingUserRunner.getUserId()) == 2;
        }
        return false;
    }

    public static void saveRenderPolicy(int policy) {
        ZMPolicyDataHelper.getInstance().setIntPolicy(405, policy);
    }
}
