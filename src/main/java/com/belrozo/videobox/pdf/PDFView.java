/*
 * Lays out one ImageView per PDF page in a vertical LinearLayout inside a ScrollView and sizes
 * each one when the file opens. It draws bitmaps only for pages that overlap the viewport and
 * drops those scrolled out. Scroll events drive both rendering and the current-page index, and the
 * seek bar moves the scroll position; setCurrentPage tells the listener only on a real change.
 * openPdf calls release first, so opening a second file replaces the first, and release closes the
 * renderer and the file.
 */
package com.belrozo.videobox.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF file one under the other (Android's PdfRenderer draws them), with a
 * seek bar at the bottom that jumps to a page. A tap is handed to the listener and, when enabled,
 * shows or hides the seek bar.
 */
public class PDFView extends FrameLayout {

    public interface PageListener {
        void onPageChanged();

        void onPageTapped();
    }

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final SeekBar seekBar;
    private PageListener listener;
    private boolean clickAutoHideSeekBar;
    /**
     * Non-null only while a file is open; renderVisiblePages does nothing without it.
     */
    private PdfRenderer renderer;
    private ParcelFileDescriptor fileDescriptor;
    /**
     * -1 until a file opens, so the first setCurrentPage(0) counts as a change and notifies the
     * listener.
     */
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        seekBar = new SeekBar(context);
        seekBar.setVisibility(GONE);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags move the view; progress set by the scroll listener arrives with
                // fromUser false, which keeps the two listeners from driving each other in a loop.
                if (fromUser && progress < pages.getChildCount()) {
                    // Scrolling to the page's top fires the scroll listener, which renders the
                    // pages now in view.
                    scrollView.scrollTo(0, pages.getChildAt(progress).getTop());
                    setCurrentPage(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            renderVisiblePages();
            // Walks up from the last page and takes the first whose top is at or above the scroll
            // offset, the page covering the top edge; e.g. with 1000-pixel pages and y = 2500,
            // page 2 (top 2000) is chosen.
            for (int i = pages.getChildCount() - 1; i >= 0; i--) {
                if (pages.getChildAt(i).getTop() <= y) {
                    setCurrentPage(i);
                    seekBar.setProgress(i);
                    break;
                }
            }
        });
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setEnableClickAutoHideSeekBar(boolean enable) {
        clickAutoHideSeekBar = enable;
    }

    public void setSeekBarBottomPadding(int padding) {
        ((LayoutParams) seekBar.getLayoutParams()).bottomMargin = padding;
        // The new margin takes effect only after a layout pass.
        seekBar.requestLayout();
    }

    /**
     * Opens the file and draws its pages at this view's width. PdfRenderer opens no protected
     * file, so a password makes it fail. True when the file opened.
     */
    public boolean openPdf(String path, String password) throws IOException {
        // Clears any earlier document first, so its pages and file handle never mix with the new
        // one.
        release();
        if (password != null) {
            return false;
        }
        fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(fileDescriptor);
        // getWidth() is 0 before the first layout, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            // Keeps the page's aspect ratio at the chosen width; e.g. a 612x792 page at width 1080
            // gives 1080*792/612 = 1397 after integer division. The Math.max guards keep a
            // zero-width page from dividing by zero and keep a height from being 0.
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            // PdfRenderer allows only one open page at a time, so each page is closed as soon as
            // its size is read.
            page.close();
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setOnClickListener(this::onTap);
            pages.addView(image, new LinearLayout.LayoutParams(width, height));
        }
        renderVisiblePages();
        // Progress runs from 0 to pageCount-1, one step per page; a file with a single page gets
        // no bar.
        seekBar.setMax(Math.max(0, renderer.getPageCount() - 1));
        seekBar.setVisibility(renderer.getPageCount() > 1 ? VISIBLE : GONE);
        setCurrentPage(0);
        return true;
    }

    private void renderVisiblePages() {
        if (renderer == null) {
            return;
        }
        int viewTop = scrollView.getScrollY();
        // Without a measured height, before layout, the screen height is taken as the viewport.
        int viewBottom = viewTop + (scrollView.getHeight() > 0
                ? scrollView.getHeight() : getResources().getDisplayMetrics().heightPixels);
        // Tops are summed from the fixed layout heights instead of read from the views, so this
        // also works before layout; it relies on the pages having no margins or dividers between
        // them.
        int top = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView image = (ImageView) pages.getChildAt(i);
            int width = image.getLayoutParams().width;
            int height = image.getLayoutParams().height;
            // A page is visible when its span overlaps the viewport; e.g. a page with top 1397 and
            // height 1397 overlaps a viewport from 0 to 2000.
            boolean visible = top < viewBottom && top + height > viewTop;
            // Each page is drawn once and kept while in view; erasing to white gives transparent
            // areas of the PDF a paper background.
            if (visible && image.getDrawable() == null) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                image.setImageBitmap(bitmap);
            } else if (!visible && image.getDrawable() != null) {
                // Pages out of view lose their bitmap, so memory grows with the viewport and not
                // with the page count.
                image.setImageDrawable(null);
            }
            top += height;
        }
    }

    private void onTap(View v) {
        // With one page the bar stays hidden, as openPdf leaves it.
        if (clickAutoHideSeekBar && pages.getChildCount() > 1) {
            seekBar.setVisibility(seekBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        if (listener != null) {
            listener.onPageTapped();
        }
    }

    private void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.onPageChanged();
            }
        }
    }

    /** Closes the file and drops the drawn pages. */
    public void release() {
        pages.removeAllViews();
        // Reset so that the next open reports page 0 again.
        currentPage = -1;
        if (renderer != null) {
            // The renderer is closed before the descriptor it reads from.
            renderer.close();
            renderer = null;
        }
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            fileDescriptor = null;
        }
    }
}
