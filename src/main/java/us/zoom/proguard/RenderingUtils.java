/*
 * Static rendering helpers: a corner radius chosen from the device's performance rank, a copy of a
 * bitmap's pixels into an int array, and four corner-mask bitmaps built from one drawn quarter
 * circle by repeated rotation. On the allocating paths, failures give empty arrays instead of
 * thrown exceptions.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;

/**
 * A collection of public utils for rendering functions
 */
public class RenderingUtils {
  private static final String LOG_TAG = "ZmRenderingUtils";

  // rendering capability
  public static float getCornerRadiusForDeviceRank() {
    // Higher ranks get a larger radius, and any rank other than High or Medium falls through to
    // the smallest value.
    DeviceModelRank rank = DeviceUtils.getDeviceModelRank();
    switch (rank) {
      case High:
        return 25.0f;
      case Medium:
        return 20.0f;
      default:
        return 15.0f;
    }
  }
  // rendering capability end

  public static int[] getBitmapPixels(Bitmap bitmap) {
    // A zero-size bitmap returns an empty array. Otherwise pixels are copied row by row with a
    // stride equal to the width, so a 4x3 bitmap gives 12 values and pixel (x, y) sits at index
    // y*4+x.
    if (!(bitmap.getWidth() > 0 && bitmap.getHeight() > 0)) {
      return new int[0];
    }
    int[] bitmapPixels;
    try {
      bitmapPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    } catch (OutOfMemoryError e) {
      ZMLog.e(LOG_TAG, e, "");
      return new int[0];
    }
    bitmap.getPixels(bitmapPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    return bitmapPixels;
  }

  public static Bitmap[] createRoundCornerBitmaps(int radius) {
    ZMLog.d(LOG_TAG, "getRenderRoundCornerBitmap() called with: radius = [" + radius + "]");
    // A radius of zero or less returns an empty array before any bitmap is created.
    if (radius <= 0) {
      return new Bitmap[0];
    }
    // 以下是不规则的左上右下圆角bitmap
    Bitmap[] renderRoundCornerBitmaps;
    Matrix matrix = new Matrix();
    matrix.setRotate(90.0f, radius / 2, radius / 2);
    try {
      Bitmap lTopBm = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(lTopBm);
      c.drawARGB(0, 0, 0, 0);
      Paint paint = new Paint(); // 创建画笔
      // 取消锯齿
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setARGB(255, 0, 0, 0);
      // 设置指定的矩形内切圆弧并填充
      RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
      // The arc rectangle is twice the bitmap size, so the circle's center lies on the bitmap's
      // bottom-right corner. With radius 20, the 20x20 bitmap is opaque black inside the quarter
      // circle and transparent in its outer top-left corner.
      c.drawArc(rectF, 180, 90, true, paint);
      // Each bitmap is the previous one rotated 90 degrees clockwise, which gives the array order
      // top-left, top-right, bottom-right, bottom-left.
      Bitmap rTopBm = Bitmap.createBitmap(lTopBm, 0, 0, radius, radius, matrix, false);
      Bitmap rBotBm = Bitmap.createBitmap(rTopBm, 0, 0, radius, radius, matrix, false);
      Bitmap lBotBm = Bitmap.createBitmap(rBotBm, 0, 0, radius, radius, matrix, false);
      renderRoundCornerBitmaps = new Bitmap[] {lTopBm, rTopBm, rBotBm, lBotBm};
    } catch (Exception e) {
      renderRoundCornerBitmaps = new Bitmap[0];
    }
    return renderRoundCornerBitmaps;
  }
}
