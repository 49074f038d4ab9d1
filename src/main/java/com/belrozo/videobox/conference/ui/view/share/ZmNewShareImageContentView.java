/*
 * Shows either one decoded picture or a blank white page inside the shared-content view, using a
 * single centred image view that fills it. A picture arrives as a content URI or as a ready
 * bitmap, and both paths end in showBitmap. The bitmap is owned here and recycled in
 * releaseResource.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.belrozo.videobox.share.ShareBaseContentView;
import com.belrozo.videobox.share.model.ShareContentViewType;

import java.io.InputStream;

/** A shared picture (an image, a camera picture) or a blank whiteboard. */
public class ZmNewShareImageContentView extends ShareBaseContentView {
    private final ImageView mImageView;
    /**
     * Starts as IMAGE and is changed only by setContentType and showWhiteboard.
     */
    private ShareContentViewType mContentType = ShareContentViewType.IMAGE;
    private Bitmap mBitmap;

    public ZmNewShareImageContentView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContentType(ShareContentViewType type, Context context) {
        mContentType = type;
    }

    public ShareContentViewType getContentType() {
        return mContentType;
    }

    /** Shows the picture at uri; false when it can't be read. */
    public boolean showImage(Uri uri) {
        if (uri == null) {
            return false;
        }
        // The try closes the stream after decoding. A null stream, an undecodable file
        // (decodeStream returns null) or any exception, such as a missing file, all end as false.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return showBitmap(in == null ? null : BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Kept so releaseResource can recycle it; a later call replaces the reference.
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        notifyRepaint();
        return true;
    }

    /** A blank white page to draw on. */
    public void showWhiteboard() {
        mContentType = ShareContentViewType.WhiteBoard;
        mImageView.setImageBitmap(null);
        setBackgroundColor(Color.WHITE);
        notifyRepaint();
    }

    @Override
    public void releaseResource() {
        super.releaseResource();
        // Detached from the image view before recycling, so the view never draws a recycled
        // bitmap.
        mImageView.setImageBitmap(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }
}
