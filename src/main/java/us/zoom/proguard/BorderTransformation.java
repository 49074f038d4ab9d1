/*
 * Rounds a bitmap's corners and strokes a colored border along the rounded edge, as a Glide bitmap
 * transformation. transform first brings the source to a supported pixel config, draws it through
 * a clamped shader into a cleared pooled bitmap of the same size, then strokes the border on top.
 * Any exception or out-of-memory error makes it return the input unchanged. equals, hashCode and
 * updateDiskCacheKey all derive from the same three values, so Glide's memory and disk caches
 * treat instances with equal width, color and radius as one transformation.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BorderTransformation extends BitmapTransformation {
   private static final String TAG = "com.bumptech.glide.load.resource.bitmap.BorderTransformation";
   /**
    * Fixed bytes fed first into every disk cache digest, encoded once with Glide's key charset.
    */
   private static final byte[] TAG_BYTES;
   private int borderWidth;
   private int borderColor;
   private int radius;

   static {
      TAG_BYTES = TAG.getBytes(Key.CHARSET);
   }

   public BorderTransformation(int borderWidth, int borderColor, int radius) {
      this.borderWidth = borderWidth;
      this.borderColor = borderColor;
      this.radius = radius;
   }

   /**
    * Keeps half-float RGBA_F16 only on API 26 and up when the source already uses it; every other
    * config, including a null one, maps to ARGB_8888.
    */
   private static Bitmap.Config getTargetConfig(Bitmap bitmap) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(bitmap.getConfig())
            ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
   }

   /**
    * Returns the input itself when its config already matches; otherwise it draws the input at the
    * origin onto a pooled bitmap of the same size, which the caller must put back into the pool.
    */
   private static Bitmap convertToConfig(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
      Bitmap.Config config = getTargetConfig(bitmap);
      if (config.equals(bitmap.getConfig())) {
         return bitmap;
      } else {
         Bitmap converted = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
         (new Canvas(converted)).drawBitmap(bitmap, 0.0F, 0.0F, (Paint)null);
         return converted;
      }
   }

   @Override
   protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
      try {
         Bitmap.Config config = getTargetConfig(bitmap);
         Bitmap converted = convertToConfig(pool, bitmap);
         // The output keeps the source's dimensions; outWidth and outHeight play no part in
         // sizing.
         Bitmap result = pool.get(converted.getWidth(), converted.getHeight(), config);
         // Pooled bitmaps may come back marked opaque, and alpha is needed so the cut-away corners
         // stay transparent.
         result.setHasAlpha(true);
         BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setShader(shader);
         RectF rect = new RectF(0.0F, 0.0F, (float)result.getWidth(), (float)result.getHeight());
         Canvas canvas = new Canvas(result);
         // Wipes whatever pixels a recycled pool bitmap still holds before anything is drawn.
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         canvas.drawRoundRect(rect, (float)this.radius, (float)this.radius, paint);
         Paint borderPaint = new Paint();
         borderPaint.setDither(true);
         borderPaint.setAntiAlias(true);
         borderPaint.setColor(this.borderColor);
         borderPaint.setStyle(Paint.Style.STROKE);
         borderPaint.setStrokeWidth((float)this.borderWidth);
         // inset the stroke by half its width so the border stays inside the bitmap
         float borderRadius = (float)this.radius - (float)this.borderWidth / 2.0F;
         // For radius 20 and border width 4, the stroke's corners use radius 18.
         canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
         // Detaches the result so the canvas keeps no reference to it.
         canvas.setBitmap((Bitmap)null);
         // Only a bitmap created by convertToConfig goes back to the pool; the caller's input is
         // never recycled here.
         if (!converted.equals(bitmap)) {
            pool.put(converted);
         }
         return result;
      } catch (OutOfMemoryError | Exception e) {
         return bitmap;
      }
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof BorderTransformation && ((BorderTransformation)other).borderWidth == this.borderWidth && ((BorderTransformation)other).borderColor == this.borderColor && ((BorderTransformation)other).radius == this.radius;
   }

   @Override
   public int hashCode() {
      // Mixes a fixed seed with the hash of the three values joined as decimal text, so width 2,
      // color 255 and radius 8 hash the string "22558".
      return Util.hashCode(-2061439074, Util.hashCode(("" + this.borderWidth + this.borderColor + this.radius).hashCode()));
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest digest) {
      digest.update(TAG_BYTES);
      // Appends the same text hash as four big-endian bytes after the fixed bytes.
      digest.update(ByteBuffer.allocate(4).putInt(("" + this.borderWidth + this.borderColor + this.radius).hashCode()).array());
   }
}
