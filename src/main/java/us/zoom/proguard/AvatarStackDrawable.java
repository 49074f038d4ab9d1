/*
 * Draws up to four avatars as segments of one circle. One avatar fills the circle, two split it
 * into left and right halves, three use two left quarters plus the right half, and four or more
 * use four quarters. The constructor sorts the items into ready image drawables (existing local
 * files or cached resource bitmaps) and leftover items, and draw asks drawAvatar to fill each
 * segment in turn. Slot indexes take the image drawables first and then the leftover items, so
 * images come before name-based avatars whatever the input order.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class AvatarStackDrawable extends Drawable {
    /**
     * Image drawables built by the constructor; they fill the first slots, indexes 0 to size()-1.
     */
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * Items with no usable image; a slot past the images uses avatarItems.get(index -
     * drawables.size()) to build a name-abbreviation avatar.
     */
    private List<AvatarItem> avatarItems = new ArrayList<>();
    /**
     * Number of input items, fixed at construction; draw picks the layout from it, so every
     * segment is drawn even when few images were found.
     */
    private int count;

    private ColorFilter colorFilter;
    /**
     * -1 means no alpha was set; drawAvatar forwards only values from 0 to 255, so by default each
     * child keeps its own alpha.
     */
    private int alpha = -1;

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public static class AvatarItem {
        /**
         * Any negative resId, such as this one, makes the constructor skip the bitmap cache and
         * fall back to the item's name.
         */
        public static final int NO_RES_ID = -1;

        public String name;
        public String filePath;
        public int resId = NO_RES_ID;
        public String fallbackText;

        public AvatarItem(String name, String filePath, int resId, String fallbackText) {
            this.name = name;
            this.filePath = filePath;
            this.resId = resId;
            this.fallbackText = fallbackText;
        }
    }

    /**
     * A non-empty file path wins over resId: if that file is missing or is not a regular file, the
     * item falls back to its name without trying the resource. With an empty path, a non-negative
     * resId is looked up in ContactAvatarCache, and a miss also sends the item to avatarItems.
     */
    public AvatarStackDrawable(List<AvatarItem> items) {
        count = items.size();
        Context context = ZmBaseApplication.getAppContext();
        for (int i = 0; i < items.size(); ++i) {
            AvatarItem item = items.get(i);

            String filePath = item.filePath;
            if (filePath == null || filePath.length() == 0) {
                if (item.resId < 0) {
                    avatarItems.add(item);
                    continue;
                }

                // Try to get resource bitmap cache
                int resID = item.resId;
                Bitmap bitmap = ContactAvatarCache.getInstance().fetchAvatar(context, resID);
                if (bitmap != null) {
                    drawables.add(new BitmapDrawable(context.getResources(), bitmap));
                } else {
                    avatarItems.add(item);
                }
                continue;
            }

            File file = new File(filePath);
            if (!file.exists()
                    || !file.isFile()) {
                avatarItems.add(item);
                continue;
            }

            drawables.add(new LocalImageDrawable(filePath));
            if (drawables.size() >= count) {
                // If we have all the file images use those
                break;
            }
        }

    }

    /**
     * Example: with one image and two leftovers, slot 0 is the image, slot 1 uses leftover 0 and
     * slot 2 uses leftover 1. A LocalImageDrawable whose isValid is false is dropped; its index
     * minus drawables.size() is negative, so that slot gets the zm_no_avatar placeholder, as does
     * any slot past both lists. The index is returned unchanged.
     */
    private int drawAvatar(Context context, List<Drawable> drawables, Canvas canvas, Paint paint, int index, Path path, Rect rect) {
        Drawable d = null;
        if (drawables.size() > index) {
            d = drawables.get(index);
            if (d instanceof LocalImageDrawable) {
                d = ((LocalImageDrawable) d).isValid() ? d : null;
            }
        }
        if (d == null) {
            AvatarItem item;
            int itemIndex = index - drawables.size();
            if (itemIndex >= 0 && itemIndex < avatarItems.size()) {
                item = avatarItems.get(itemIndex);
                d = new NameAbbrAvatarDrawable(item.name, item.fallbackText);
            } else {
                d = context.getResources().getDrawable(R.drawable.zm_no_avatar);
            }

        }
        // save and restore bracket the clip so that it ends before the border stroke and does not
        // limit the next segment.
        canvas.save();
        canvas.clipPath(path);

        if (d != null) {
            // The white fill sits under the drawable, so transparent parts of the image show white
            // inside the segment.
            canvas.drawColor(Color.WHITE);
            d.setBounds(rect);
            if (this.alpha >= 0 && this.alpha <= 255) {
                d.setAlpha(this.alpha);
            }
            if (this.colorFilter != null) {
                d.setColorFilter(this.colorFilter);
            }
            d.draw(canvas);
        }
        canvas.restore();

        // Draw the white border on the clip edge
        Paint whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeWidth(ZmUiUtils.dpToPx(context, 1));
        // The stroke follows the segment edge, so it shows as a divider between neighbouring
        // segments and an outline round the circle; the 1dp inset made in draw leaves room for the
        // half of the stroke that lies outside the path.
        canvas.drawPath(path, whitePaint);

        return index;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // An empty item list draws nothing.
        if (count <= 0) {
            return;
        }

        Rect rect = getBounds();
        // Only the width is used; every layout builds a square of this side from the top-left of
        // the bounds, so taller bounds get a circle sized to the width.
        int size = rect.width();

        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int border = ZmUiUtils.dpToPx(context, 1);

        // Each call passes ++index, so the segments get slots 0, 1, 2 and 3 in drawing order.
        int index = -1;

        // Example: size 100 and 1dp equal to 2px give r (2,2,98,98) before the offset, a radius of
        // 48 and a circle centred at (50,50) within the bounds.
        if (count == 1) {
            Rect r = new Rect(0, 0, size, size);
            r.inset(border, border);

            r.offset(rect.left, rect.top);
            float hypotenuse = r.width() / 2f;

            Path path = new Path();
            path.addCircle(r.left + hypotenuse, r.top + hypotenuse, hypotenuse, Path.Direction.CCW);

            index = drawAvatar(context, drawables, canvas, paint, ++index, path, r);
        } else if (count == 2) {
            // Each half is drawn into a square centred at the half's centre (size/4, size/2),
            // whose half-side is the distance from that centre to a corner of the half, so the
            // image covers the whole half. For size 100: dx 25, dy 50, offset about 55.9, and r is
            // (-30,-5,80,105) after the casts truncate toward zero.
            int dx = size / 4;
            int dy = size / 2;

            double offset = Math.sqrt((double) (dx * dx + dy * dy));

            RectF rectF = new RectF(0, 0, size, size);
            rectF.inset(border, border);
            rectF.offset(rect.left, rect.top);

            float radius = rectF.width() / 2f;

            Path leftPath = new Path();
            // Angles run clockwise from the right, so starting at 90 and sweeping 180 traces
            // bottom, left and top; the line back to the bottom of the vertical diameter closes
            // the left half.
            leftPath.arcTo(rectF, 90, 180);
            leftPath.lineTo(rectF.left + radius, rectF.bottom);
            leftPath.close();

            Rect r = new Rect((int)(size / 4f - offset), (int)(size / 2f - offset), (int)(size / 4f + offset), (int)(size / 2f + offset));
            r.offset(rect.left, rect.top);

            index = drawAvatar(context, drawables, canvas, paint, ++index, leftPath, r);

            Path rightPath = new Path();
            // Starting at 270 (top) and sweeping 180 through the right to the bottom gives the
            // right semicircle, closed along the same diameter.
            rightPath.arcTo(rectF, 270, 180);
            rightPath.lineTo(rectF.left + radius, rectF.top);
            rightPath.close();

            // The same square moves right by half the size, to centre (75,50) for size 100.
            r.offset(size / 2, 0);
            index = drawAvatar(context, drawables, canvas, paint, ++index, rightPath, r);
        } else if (count == 3) {
            // Quarters use a square centred at (size/4, size/4) with half-side e, the distance to
            // the quarter's outer corner: size 100 gives d 25 and e about 35.4.
            int d = size / 4;

            double e = Math.sqrt((double) (2 * d * d));

            RectF rectF = new RectF(0, 0, size, size);
            rectF.inset(border, border);
            rectF.offset(rect.left, rect.top);

            float radius = rectF.width() / 2f;

            Path topLeftPath = new Path();
            topLeftPath.arcTo(rectF, 180, 90);
            topLeftPath.lineTo(rectF.left + radius, rectF.top + radius);
            topLeftPath.lineTo(rectF.left, rectF.top + radius);
            topLeftPath.close();

            Rect r = new Rect((int)(size / 4f - e), (int)(size / 4f - e), (int)(size / 4f + e), (int)(size / 4f + e));
            r.offset(rect.left, rect.top);
            index = drawAvatar(context, drawables, canvas, paint, ++index, topLeftPath, r);

            Path bottomLeftPath = new Path();
            bottomLeftPath.moveTo(rectF.left, rectF.top + radius);
            bottomLeftPath.lineTo(rectF.left + radius, rectF.top + radius);
            bottomLeftPath.lineTo(rectF.left + radius, rectF.bottom);
            bottomLeftPath.arcTo(rectF, 90, 90);
            bottomLeftPath.close();

            // Shifts the quarter square down by half the size, onto the bottom-left quarter.
            r.offset(0, size / 2);
            index = drawAvatar(context, drawables, canvas, paint, ++index, bottomLeftPath, r);

            Path rightPath = new Path();
            rightPath.arcTo(rectF, 270, 180);
            rightPath.lineTo(rectF.left + radius, rectF.top);
            rightPath.close();

            // The right half reuses the two-avatar sizing: centre (3*size/4, size/2) and half-side
            // sqrt(d*d + (size/2)^2), about 55.9 for size 100.
            double x = Math.sqrt((double) (d * d + (size / 2) * (size / 2)));

            r = new Rect((int)(size * 3f / 4 - x), (int)(size / 2f - x), (int)(size * 3f / 4 + x), (int)(size / 2f + x));
            r.offset(rect.left, rect.top);

            index = drawAvatar(context, drawables, canvas, paint, ++index, rightPath, r);
        } else if (count >= 4) {
            int d = size / 4;

            double e = Math.sqrt((double) (2 * d * d));

            RectF rectF = new RectF(0, 0, size, size);
            rectF.inset(border, border);
            rectF.offset(rect.left, rect.top);

            float radius = rectF.width() / 2f;

            Path topLeftPath = new Path();
            topLeftPath.arcTo(rectF, 180, 90);
            topLeftPath.lineTo(rectF.left + radius, rectF.top + radius);
            topLeftPath.lineTo(rectF.left, rectF.top + radius);
            topLeftPath.close();

            Rect r = new Rect((int)(size / 4f - e), (int)(size / 4f - e), (int)(size / 4f + e), (int)(size / 4f + e));
            r.offset(rect.left, rect.top);
            index = drawAvatar(context, drawables, canvas, paint, ++index, topLeftPath, r);

            Path topRightPath = new Path();
            topRightPath.arcTo(rectF, 270, 90);
            topRightPath.lineTo(rectF.left + radius, rectF.top + radius);
            topRightPath.lineTo(rectF.left + radius, rectF.top);
            topRightPath.close();

            r.offset(size / 2, 0);
            index = drawAvatar(context, drawables, canvas, paint, ++index, topRightPath, r);

            Path bottomLeftPath = new Path();
            bottomLeftPath.moveTo(rectF.left, rectF.top + radius);
            bottomLeftPath.lineTo(rectF.left + radius, rectF.top + radius);
            bottomLeftPath.lineTo(rectF.left + radius, rectF.bottom);
            bottomLeftPath.arcTo(rectF, 90, 90);
            bottomLeftPath.close();

            // The one square walks through the quarter centres: for size 100 it moves from (25,25)
            // to (75,25), then back left and down to (25,75), then right to (75,75).
            r.offset(-size / 2, size / 2);
            index = drawAvatar(context, drawables, canvas, paint, ++index, bottomLeftPath, r);

            Path bottomRightPath = new Path();
            bottomRightPath.moveTo(rectF.left + radius, rectF.bottom);
            bottomRightPath.lineTo(rectF.left + radius, rectF.top + radius);
            bottomRightPath.lineTo(rectF.right, rectF.top + radius);
            bottomRightPath.arcTo(rectF, 0, 90);
            bottomRightPath.close();

            r.offset(size / 2, 0);
            index = drawAvatar(context, drawables, canvas, paint, ++index, bottomRightPath, r);
        }
    }
}
