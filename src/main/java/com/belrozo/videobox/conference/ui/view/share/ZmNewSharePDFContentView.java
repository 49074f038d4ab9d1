/*
 * Renders the first page of a PDF file into a bitmap and shows it in a full-size centred image
 * view. openPdf keeps the renderer open until releaseResource closes it. Any failure while opening
 * or rendering returns false.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.belrozo.videobox.share.SharePDFContentView;

import java.io.File;

/** A shared PDF file: its first page, rendered with the platform's PdfRenderer. */
public class ZmNewSharePDFContentView extends SharePDFContentView {
    private final ImageView mPageView;
    private PdfRenderer mRenderer;
    private Bitmap mPage;

    public ZmNewSharePDFContentView(Context context) {
        super(context);
        mPageView = new ImageView(context);
        mPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the PDF at path and shows its first page; false when it can't be opened. */
    public boolean openPdf(String path) {
        try {
            // Opens a read-only descriptor on the file; a missing file makes this throw, which is
            // caught below as false.
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
            if (mRenderer.getPageCount() <= 0) {
                return false;
            }
            // The try closes the page before anything else uses the renderer, which allows one
            // open page at a time.
            try (PdfRenderer.Page page = mRenderer.openPage(0)) {
                // Sized in the page's points at one pixel per point: an A4 page of 595 by 842
                // points gives a 595×842 bitmap.
                mPage = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering draws onto the bitmap as it is, so it is filled white first; otherwise
                // blank areas of the page stay transparent.
                mPage.eraseColor(Color.WHITE);
                page.render(mPage, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
            mPageView.setImageBitmap(mPage);
            notifyRepaint();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean hasPendingPosition() {
        // True while a page is ready but the view has not been laid out yet (its width is still
        // 0).
        return mPage != null && getWidth() == 0;
    }

    @Override
    public void releaseResource() {
        super.releaseResource();
        mPageView.setImageBitmap(null);
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        mPage = null;
    }
}
