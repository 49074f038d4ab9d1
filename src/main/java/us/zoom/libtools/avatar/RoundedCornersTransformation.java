/*
 * Glide transformation whose transform paints the source through a shader into a pooled bitmap.
 * The disk cache key, equals and hashCode all derive from margin and radius, so Glide treats two
 * instances with the same settings as the same transformation.
 */
package us.zoom.libtools.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that draws the image with rounded corners (radius) inside a transparent
 * margin.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "us.zoom.libtools.avatar.RoundedCornersTransformation";

    private final int margin;
    private final int radius;

    public RoundedCornersTransformation(int margin, int radius) {
        this.margin = margin;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth and outHeight. The pooled bitmap comes
        // back cleared, and with alpha on, the margin and the corners outside the rounded rect
        // stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key text is ID, margin, comma, radius: margin 4 and radius 8 give ID + "4,8". The comma
        // keeps margin 1 with radius 23 apart from margin 12 with radius 3.
        messageDigest.update((ID + margin + "," + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals, though unequal pairs can collide; for example, margin 0 with radius 1000
        // and margin 1 with radius 0.
        return ID.hashCode() + margin * 1000 + radius;
    }
}
