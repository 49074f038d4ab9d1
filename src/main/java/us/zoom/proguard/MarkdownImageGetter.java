/*
 * Produces drawables for inline markdown images that can be handed out at once and filled in
 * later. Each load method builds a colored placeholder, wraps it in a DrawableWrapperCompat and
 * returns the wrapper, while a loader calls back with a bitmap: MdImageLoader for URLs,
 * FileImageManager for file entries. The callback swaps the bitmap into the wrapper, resizes it,
 * asks the host view to lay out again and then notifies the optional update listener. maxWidth,
 * set only through the constructor, decides the sizing in both paths.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.content.ContextCompat;

import us.zoom.videomeetings.R;

public class MarkdownImageGetter {
    /**
     * -1 means no width was given; every check uses maxWidth > 0, so zero or negative values
     * behave the same way.
     */
    private int maxWidth = -1;
    private final View view;
    /**
     * Optional; run after each bitmap swap, from either load method.
     */
    private ConfirmCallback urlDrawableUpdateListener;

    public MarkdownImageGetter(View view) {
        this.view = view;
    }

    public MarkdownImageGetter(View view, int maxWidth) {
        this.view = view;
        this.maxWidth = maxWidth;
    }

    public Drawable loadUrlDrawable(final String urlString) {
        final Context context = view.getContext();
        // Placeholder shown until the image has been loaded.
        ColorDrawable placeHolder = new ColorDrawable(ContextCompat.getColor(context, R.color.zm_mm_markdown_inline_img_place_holder_color));
        if (maxWidth > 0) {
            placeHolder.setBounds(0, 0, maxWidth, maxWidth);
        } else {
            Rect bounds = MdImageLoader.getInstance().getImageBounds(urlString);
            // With no known bounds the placeholder is a 16 dp square; otherwise bounds.right and
            // bounds.bottom serve as its width and height.
            int width = bounds != null ? bounds.right : ZmUiUtils.dpToPx(context, 16.0f);
            int height = bounds != null ? bounds.bottom : ZmUiUtils.dpToPx(context, 16.0f);
            placeHolder.setBounds(0, 0, width, height);
        }
        final DrawableWrapperCompat wrapper = new DrawableWrapperCompat(placeHolder);
        // The wrapper takes the placeholder's size, so the returned drawable has usable bounds
        // before any bitmap arrives.
        wrapper.setBounds(placeHolder.getBounds());

        MdImageLoader.getInstance().loadImage(urlString, view, new MdImageLoader.OnBitmapLoadedListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                if (maxWidth > 0) {
                    // Height is set to maxWidth and width is scaled by the aspect ratio: a 400 x
                    // 200 bitmap with maxWidth 100 gives ratio 2.0 and bounds of 200 x 100.
                    drawable.setBounds(0, 0, (int) (maxWidth * ratio), maxWidth);
                    wrapper.setBounds(0, 0, (int) (maxWidth * ratio), maxWidth);
                } else {
                    // Without maxWidth the bitmap keeps its pixel size, placed at the wrapper's
                    // current origin.
                    Rect rect = wrapper.getBounds();
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.left + bitmap.getWidth();
                    int bottom = rect.top + bitmap.getHeight();
                    drawable.setBounds(left, top, right, bottom);
                    wrapper.setBounds(left, top, right, bottom);
                }
                wrapper.setDrawable(drawable);
                wrapper.invalidateSelf();
                view.requestLayout();
                if (urlDrawableUpdateListener != null) {
                    urlDrawableUpdateListener.execute();
                }
            }
        });
        return wrapper;
    }

    public Drawable loadImageDrawable(final FileImageInfo.Entry request) {
        final Context context = view.getContext();
        ColorDrawable placeHolder = new ColorDrawable(ContextCompat.getColor(context, R.color.zm_mm_markdown_inline_img_place_holder_color));
        placeHolder.setBounds(0, 0, ZmUiUtils.dpToPx(context, 16.0f), ZmUiUtils.dpToPx(context, 16.0f));
        final DrawableWrapperCompat wrapper = new DrawableWrapperCompat(placeHolder);
        wrapper.setBounds(placeHolder.getBounds());

        final FileImageManager imageManager = FileImageManager.getInstance();

        imageManager.requestImage(request, view, new FileImageManager.ImageCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // If maxWidth is still -1 the bitmap width is kept, so the image is capped only when a positive
                // width was given.
                int targetWidth = maxWidth > 0 ? Math.min(bitmap.getWidth(), maxWidth) : bitmap.getWidth();
                float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // Height follows the aspect ratio of the capped width: with maxWidth 300, a 600 x
                // 400 bitmap gives ratio 1.5, width 300 and height 200.
                int targetHeight = (int) (targetWidth / ratio);
                drawable.setBounds(0, 0, targetWidth, targetHeight);
                wrapper.setBounds(0, 0, targetWidth, targetHeight);
                wrapper.setDrawable(drawable);
                wrapper.invalidateSelf();
                view.requestLayout();
                if (urlDrawableUpdateListener != null) {
                    urlDrawableUpdateListener.execute();
                }
            }
        });
        return wrapper;
    }

    public void setOnUrlDrawableUpdateListener(ConfirmCallback listener) {
        urlDrawableUpdateListener = listener;
    }
}
