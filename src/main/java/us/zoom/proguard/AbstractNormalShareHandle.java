/*
 * Keeps an off-screen ARGB bitmap that mirrors the shared content view with its annotation layer
 * drawn on top, and hands it to the annotation controller through a cache-drawing host. Content
 * views call the view listener to flag either the share content or the annotation drawing for
 * repaint, then ask the repaint scheduler to run. The host then sizes or allocates the bitmap,
 * redraws share content only when needed, overlays annotations and returns the bitmap. When the
 * local user is presenter, that same bitmap backs saved photos and snapshots. start reads the
 * web-share flag set by setContentView, and stop releases the view, the bitmap and any pending
 * posts.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoDrawingView;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.annoDialog.AnnotateDialog;
import com.belrozo.videobox.confapp.component.sink.share.IShareViewActionSink;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.ui.view.share.ZmBaseShareWebContentView;
import com.belrozo.videobox.share.ShareBaseContentView;
import com.belrozo.videobox.share.ShareException;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class AbstractNormalShareHandle implements IShareViewActionSink, EventListener {
    public static final String TAG = "ZmBaseNormalShareHandle";
    FrameLayout shareContainer;
    private ShareBaseContentView contentView;
    private ShareEditListener shareListener;
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this handle; it reports allocation failures as an error callback.
     */
    private final Handler mainHandler = new Handler();
    private final RenderCallback repaintScheduler = new DefaultRepaintScheduler();
    private boolean isWebShare = false;
    private boolean needsRedraw = false;
    /**
     * Starts true so the first successful frame returns the bitmap, and is set again whenever an
     * annotation drawing view asks for a repaint.
     */
    private boolean drawingDirty = true;
    private final CacheDrawingHost cacheSource = new CacheDrawingHost() {
        /**
         * 准备缓存
         */
        private boolean prepareCacheBitmap() {
            if (shareContainer != null && contentView != null) {
                // 容器内没有子view时，直接跳过
                if (shareContainer.getChildCount() <= 0) {
                    return true;
                }

                int drawWidth = contentView.getWidth();
                int drawHeight = contentView.getHeight();
                if (drawWidth <= 0 || drawHeight <= 0) {
                    return false;
                }
                // A size change, e.g. rotating from 1280x720 to 720x1280, recycles the old bitmap
                // and drops its canvas so a new one is allocated below; an unchanged size reuses
                // the cache.
                if (cacheBitmap != null && (cacheBitmap.getWidth() != drawWidth || cacheBitmap.getHeight() != drawHeight)) {
                    cacheBitmap.recycle();
                    cacheBitmap = null;
                    cacheCanvas = null;
                }

                if (null != cacheBitmap) {
                    return true;
                }
                try {
                    // At 4 bytes per pixel a 1920x1080 view needs 1920*1080*4 = 8,294,400 bytes,
                    // so an OutOfMemoryError is caught and the share carries on instead of
                    // crashing.
                    cacheBitmap = Bitmap.createBitmap(drawWidth, drawHeight, Bitmap.Config.ARGB_8888);
                    if (null == cacheBitmap) {
                        return false;
                    } else {
                        /**
                         * Creates a canvas bound to {@code cacheBitmap},
                         * so drawing to this canvas will modify this bitmap.
                         */
                        cacheCanvas = new Canvas(cacheBitmap);

                        // On a whiteboard the controller blends into this same canvas, because
                        // canDrawShare skips drawing share content in that case.
                        if (AnnoUtil.isSharingWhiteboard()) {
                            annoController.setBlendCanvas(cacheCanvas);
                        }

                        return true;
                    }
                } catch (OutOfMemoryError e) {
                    // The error is posted so the listener runs on the handler's thread; the false
                    // result makes getCacheDrawingView return null for this frame.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (shareListener != null) {
                                shareListener.onShareError();
                            }
                        }
                    });

                    return false;
                }
            }

            // With no container or no content view there is nothing to size against, so this
            // reports ready and canDrawShare then returns false.
            return true;
        }

        @Override
        public Bitmap getCacheDrawingView() {
            // canDrawShare paints share content first, then annotations are drawn over it on the
            // same canvas; null means the cache is not ready or drawingDirty is clear.
            if (prepareCacheBitmap() && canDrawShare()) {
                //绘制annotation内容
                annoController.drawAnnotation(cacheCanvas);
                if (drawingDirty) {
                    return cacheBitmap;
                }
            }
            return null;
        }
    };
    private final ShareContentViewListener viewListener = new ShareContentViewListener() {
        @Override
        public void onCloseView(ShareBaseContentView view) {
            if (null == view) {
                return;
            }

            annoController.onShareViewClosed(view);
        }

        // Annotation views and share content views set separate flags, so an annotation-only
        // repaint does not by itself set needsRedraw.
        @Override
        public void onRepaint(ShareBaseContentView view) {
            if (view instanceof AnnoDrawingView) {
                drawingDirty = true;
            } else {
                needsRedraw = true;
            }
            repaintScheduler.onRepaint();
        }

        @Override
        public void onSavePhoto() {
            AnnotationSession currSession = AnnoUtil.getAnnoSession();
            if (currSession == null) {
                ZMLog.i(TAG, "onSavePhoto annotationSession is null");
                return;
            }
            final ZmAnnotationInstance annotationImpl = ZmAnnotationMgr.getInstance();
            if (annotationImpl == null) {
                return;
            }
            // The presenter's cached bitmap is saved and kept; other users save a fresh session
            // snapshot, which saveBitmapToGallery recycles afterwards.
            if (cacheBitmap != null && annotationImpl.getAnnoDataMgr().isPresenter()) {
                saveBitmapToGallery(cacheBitmap, true);
            } else {
                saveBitmapToGallery(currSession.getSnapshot(), false);
            }
        }
    };
    /**
     * createAnnoController runs while this class's fields are being set up, before any subclass
     * field initialisers or constructor body, so an implementation cannot rely on its own fields.
     */
    final AnnotationHandle annoController = createAnnoController();

    /**
     * 保存图片到相册
     */
    private void saveBitmapToGallery(Bitmap tempBitmap, boolean haveCacheBitmap) {
        final ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Returning before the try means a null bitmap never reaches the recycle in the finally
        // block.
        if (null == tempBitmap || !ZmCommonShareUtils.isShareVisible()) {
            return;
        }
        try {
            long currentTime = System.currentTimeMillis();
            String title = "title_" + currentTime;
            String description = "description_" + currentTime;

            Context ctx = ZmBaseApplication.getAppContext();
            String url = null;
            if (null != ctx) {
                // insertImage returns the new content URI string or null, and that alone picks the
                // success or failure dialog; any exception skips the dialog, but the finally block
                // still runs.
                url = MediaStore.Images.Media.insertImage(ctx.getContentResolver(), tempBitmap, title,
                        description);
            }

            if (null != url) {
                showSaveResultDialog(true);
            } else {
                showSaveResultDialog(false);
            }
        } catch (Exception e) {

        } finally {
            // 不是缓存的bitmap时，将该bitmap释放掉
            if (!haveCacheBitmap && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
        }
    }
    /**
     * 显示出提示消息
     */
    private void showSaveResultDialog(boolean save) {
        FragmentActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        AnnotateDialog dialog = AnnotateDialog.getInstance(manager);
        dialog.setIsShowErrowDialog(false);
        dialog.setIsSaveSuccess(save);
        dialog.showNow(manager, AnnotateDialog.class.getName());

    }
    /**
     * Returns false whenever the content view is not a child of the container, including when
     * either is null, since indexOfChild(null) is -1.
     */
    private boolean canDrawShare() {
        if (shareContainer == null || shareContainer.indexOfChild(contentView) == -1) {
            return false;
        }
        if (AnnoUtil.isSharingWhiteboard()) {
            return true;
        }

        // Outside whiteboard mode, content is repainted on every frame for web shares, and
        // otherwise only after a repaint request or an annotation data change.
        if (isWebShare || needsRedraw || annoController.isAnnoDataChanged()) {
            if (null != contentView) {
                contentView.drawShareContent(cacheCanvas);
            }

            // Clearing the flag makes the next frame skip the content redraw unless another
            // request arrives.
            needsRedraw = false;
            return true;
        }
        return false;
    }
    @Override
    public void onMyVideoRotationChanged(int rotation) {

    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {
        this.annoController.setAnnotateDrawing(visible);
    }

    @Override
    public void pause() {
        repaintScheduler.onAttach();
        this.annoController.pauseAnnotate();
    }

    @Override
    public void resume() {
        this.annoController.resumeAnnotate();
        repaintScheduler.onPause();
    }
    /**
     * The offset is updated before the repaint so the next frame is drawn with the new size.
     */
    public void onSizeChanged(int width, int height) {
        this.annoController.setDrawingOffset(width, height);
        repaintScheduler.onRepaint();
    }
    public void attachShareView(FrameLayout shareView, View drawingButton, Context context, ShareContentViewType type) {
        this.shareContainer = shareView;
        this.annoController.bindDrawingButton(shareView, drawingButton, context, this.viewListener);
    }
    public void setWebUrl(String webUrl) {
        if (this.isWebShare && this.contentView instanceof ZmBaseShareWebContentView) {
            ((ZmBaseShareWebContentView) this.contentView).loadUrl(webUrl);
        }
    }

    public void setContentView(ShareTypedValue<?> typedValue, ShareBaseContentView contentView) {
        this.annoController.setShareContentView(contentView);
        this.isWebShare = typedValue.getViewType() == ShareContentViewType.WebView;

        // The controller gets the new view first; the old view's resources are released before the
        // field is replaced.
        if (this.contentView != null) {
            ShareBaseContentView oldShareContentView = this.contentView;
            oldShareContentView.releaseResource();
        }

        this.contentView = contentView;
    }

    @Override
    public void handleEvent(ShareEditListener listener) {
        shareListener = listener;
        this.annoController.setAnnotationCallback(listener);

    }
    protected abstract AnnotationHandle createAnnoController();

    public AnnotationHandle getAnnoController() {
        return this.annoController;
    }
    public Bitmap getSnapshot() {
        AnnotationSession currSession = ZmCommonShareUtils.getAnnotationSession();
        if (currSession == null) {
            ZMLog.i(TAG, "onSavePhoto annotationSession is null");
            return null;
        }
        // The presenter gets the live cache bitmap itself, not a copy, so stop recycles it; other
        // users get a new snapshot from the session.
        if (cacheBitmap != null && AnnoUtil.isPresenter()) {
            return cacheBitmap;
        } else {
            return currSession.getSnapshot();
        }
    }

    public ShareContentViewListener getViewListener() {
        return viewListener;
    }

    @Override
    public void start() {
        // isWebShare is read here, so setContentView must run first for a web share to reach the
        // scheduler; a ShareException from setVisible is ignored and setup continues.
        repaintScheduler.setState(cacheSource);
        try {
            repaintScheduler.setVisible(isWebShare);
        } catch (ShareException ignore) {

        }
        // Registering cacheSource lets the controller pull frames through getCacheDrawingView.
        this.annoController.setCacheProvider(this.cacheSource);
        this.annoController.scheduleLayout();
    }

    public void requestRepaint() {
        this.repaintScheduler.onRepaint();
    }

    @Override
    public void stop() {
        annoController.stopAnnotate();
        isWebShare = false;
        repaintScheduler.onResume();

        if (null != contentView) {
            contentView.releaseResource();
            contentView = null;
        }

        // Recycling here, with cacheCanvas cleared next, means the following start allocates a
        // fresh bitmap on its first frame.
        if (cacheBitmap != null) {
            if (!cacheBitmap.isRecycled()) {
                cacheBitmap.recycle();
            }
            cacheBitmap = null;
        }
        cacheCanvas = null;

        // A null token removes every pending post on this handler, including a queued onShareError
        // from a failed allocation, so the listener is not called after stop.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
