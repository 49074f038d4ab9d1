/*
 * Shows a sticker in a popup bubble above an anchor view. showStickerPreview resolves the
 * sticker's file record to a local image path, requesting a download when the full file is not
 * usable. It then builds a full-window popup whose only child is a StickerPreviewView, placed by
 * margins so that its arrow points at the anchor's horizontal center. Each new preview first
 * dismisses the previous one, and stickerId records the last sticker shown. The nested view stacks
 * a background image, an image or GIF view inset inside it, and an arrow aligned to the
 * background's bottom.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.StickerFileNameHelper;
import com.belrozo.videobox.view.mm.sticker.StickerCacheHelper;

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

public class StickerPreviewPopup {
    private Context context;
    private ZMPopupWindow popupWindow;
    private String stickerId;

    public StickerPreviewPopup(Context context) {
        this.context = context;
    }

    public String getStickerId() {
        return this.stickerId;
    }

    /**
     * Returns without showing anything when the context or view is null, the id is empty, the file
     * manager or file record is missing, or no path is found. In those cases stickerId keeps its
     * old value.
     */
    public void showStickerPreview(View view, String stickerFileId) {
        int statusBarHeight;
        if (this.context != null && view != null) {
            if (!StringUtils.isEmpty(stickerFileId)) {
                MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
                if (fileContentMgr != null) {
                    ZoomFile fileWithWebFileID = fileContentMgr.getFileWithWebFileID(stickerFileId);
                    if (fileWithWebFileID != null) {
                        // Any popup already open is closed before a new one is built.
                        dismissPreview();
                        String previewPath = null;
                        String localPath = fileWithWebFileID.getLocalPath();
                        // A local path counts as usable only if it is non-empty and ImageUtil
                        // reports it decodable. A path that exists but fails to decode also takes
                        // the fallback branch.
                        if (StringUtils.isEmpty(localPath) || !ImageUtil.isDecodableImageFile(localPath)) {
                            // No usable local file: start a download and fall back to the preview image
                            if (!StickerCacheHelper.isCached(stickerFileId)) {
                                MMPrivateStickerMgr privateStickerMgr = ZoomMessengerProvider.getZoomPrivateStickerMgr2();
                                if (privateStickerMgr != null) {
                                    // The download result is stored under the same sticker id that
                                    // isCached checks first, so later previews of this sticker do
                                    // not request the download again.
                                    StickerCacheHelper.putSticker(stickerFileId, privateStickerMgr.downloadSticker(stickerFileId, StickerFileNameHelper.buildFileName(stickerFileId, fileWithWebFileID.getFileName())));
                                }
                            }
                            localPath = fileWithWebFileID.getPicturePreviewPath();
                            if (!StringUtils.isEmpty(localPath)) {
                                previewPath = localPath;
                            }
                        } else {
                            previewPath = localPath;
                        }
                        // The file record is released once both paths have been read; nothing
                        // below uses it.
                        fileContentMgr.destroyFileObject(fileWithWebFileID);
                        if (!StringUtils.isEmpty(previewPath)) {
                            RelativeLayout relativeLayout = new RelativeLayout(this.context);
                            // The layout covers the whole window. A tap anywhere outside the preview reaches its click
                            // listener and closes the popup.
                            this.popupWindow = new ZMPopupWindow(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            this.popupWindow.setDismissOnOutsideTouch(true);
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    StickerPreviewPopup.this.popupWindow.dismiss();
                                }
                            });
                            Rect rect = new Rect();
                            // Takes the anchor's visible bounds; the bubble is centred on their
                            // horizontal midpoint.
                            view.getGlobalVisibleRect(rect);
                            boolean isFullScreen = false;
                            Context currentContext = this.context;
                            if (currentContext instanceof Activity) {
                                isFullScreen = ZmUiUtils.isFullScreen((Activity) currentContext);
                            }
                            int centerX = (rect.left + rect.right) / 2;
                            StickerPreviewView stickerPreviewView = new StickerPreviewView(this.context);
                            stickerPreviewView.setPreviewSource(previewPath);
                            // measure(0, 0) passes UNSPECIFIED specs, so the preview reports its
                            // wrap-content size before it is placed.
                            stickerPreviewView.measure(0, 0);
                            int measuredWidth = stickerPreviewView.getMeasuredWidth();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // In full screen no status bar height is subtracted; otherwise it is
                            // taken off rect.top.
                            if (isFullScreen) {
                                statusBarHeight = 0;
                            } else {
                                statusBarHeight = StatusBarUtils.getStatusBarHeight(this.context);
                            }
                            // Puts the bubble's bottom edge at the anchor's top edge. For example,
                            // rect.top 500, status bar 60 and measured height 300 give topMargin
                            // 140.
                            layoutParams.topMargin = (rect.top - statusBarHeight) - stickerPreviewView.getMeasuredHeight();
                            int screenWidth = ZmUiUtils.getScreenWidth(this.context);
                            int dpToPx = ZmUiUtils.dpToPx(this.context, 10.0f);
                            int halfWidth = measuredWidth / 2;
                            // Keep the preview inside the screen with a small margin
                            if (centerX + halfWidth > screenWidth - dpToPx) {
                                // Example with screenWidth 1080, margin 30px and width 300:
                                // centerX 1000 gives 1150 > 1050, so leftMargin = 1080 - 300 - 30
                                // = 750.
                                layoutParams.leftMargin = (screenWidth - measuredWidth) - dpToPx;
                            } else {
                                // Same numbers: centerX 150 gives max(0, 30) = 30, pinning the
                                // bubble to the left margin, while centerX 600 gives 450, centred
                                // on the anchor.
                                layoutParams.leftMargin = Math.max(centerX - halfWidth, dpToPx);
                            }
                            // The offset is the anchor's center measured from the bubble's left
                            // edge, so the arrow still points at the anchor after clamping. That
                            // is 150 - 30 = 120 in the left example and 1000 - 750 = 250 in the
                            // right one.
                            stickerPreviewView.setArrowOffset(((rect.left + rect.right) / 2) - layoutParams.leftMargin);
                            relativeLayout.addView(stickerPreviewView, layoutParams);
                            // With no x/y offset, the full-screen layout's
                            // margins alone place the bubble.
                            this.popupWindow.showAtLocation(view.getRootView(), Gravity.TOP, 0, 0);
                            // Set only after the popup is shown, so getStickerId reports the
                            // sticker most recently displayed.
                            this.stickerId = stickerFileId;
                        }
                    }
                }
            }
        }
    }

    public void dismissPreview() {
        ZMPopupWindow zMPopupWindow = this.popupWindow;
        if (zMPopupWindow != null) {
            zMPopupWindow.dismiss();
        }
    }

    public boolean isPreviewShowing() {
        ZMPopupWindow zMPopupWindow = this.popupWindow;
        return zMPopupWindow != null && zMPopupWindow.isShowing();
    }

    static class StickerPreviewView extends RelativeLayout {
        private ImageView arrowView;
        private ZMGifView gifView;

        public StickerPreviewView(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.zm_mm_sticker_preview_bg);
            addView(imageView, layoutParams);
            // The id lets the GIF view and arrow align their rules to this background image.
            imageView.setId(R.id.stickerPreviewContent);
            this.gifView = new ZMGifView(getContext());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Rules 5, 7, 6 and 8 are RelativeLayout's ALIGN_LEFT, ALIGN_RIGHT, ALIGN_TOP and
            // ALIGN_BOTTOM. The GIF view therefore takes the background's bounds minus the margins
            // below: 10dp top, 20dp bottom and 3dp on each side.
            layoutParams2.addRule(5, R.id.stickerPreviewContent);
            layoutParams2.addRule(7, R.id.stickerPreviewContent);
            layoutParams2.addRule(6, R.id.stickerPreviewContent);
            layoutParams2.addRule(8, R.id.stickerPreviewContent);
            layoutParams2.topMargin = ZmUiUtils.dpToPx(getContext(), 10.0f);
            layoutParams2.bottomMargin = ZmUiUtils.dpToPx(getContext(), 20.0f);
            layoutParams2.leftMargin = ZmUiUtils.dpToPx(getContext(), 3.0f);
            layoutParams2.rightMargin = ZmUiUtils.dpToPx(getContext(), 3.0f);
            addView(this.gifView, layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.arrowView = new ImageView(getContext());
            this.arrowView.setImageResource(R.drawable.zm_mm_sticker_preview_arrow);
            // Only ALIGN_BOTTOM is set, so the arrow's bottom matches the background's bottom and
            // its horizontal place comes from the left margin set in setArrowOffset.
            layoutParams3.addRule(8, R.id.stickerPreviewContent);
            this.arrowView.setLayoutParams(layoutParams3);
            addView(this.arrowView, layoutParams3);
        }

        /**
         * Moves the arrow so that its center, not its left edge, lands at offset, by subtracting
         * half the arrow drawable's intrinsic width. It edits the params object already on
         * arrowView, which takes effect at the next layout; here that happens before the popup is
         * shown.
         */
        public void setArrowOffset(int offset) {
            ((RelativeLayout.LayoutParams) this.arrowView.getLayoutParams()).leftMargin = offset - (ContextCompat.getDrawable(getContext(), R.drawable.zm_mm_sticker_preview_arrow).getIntrinsicWidth() / 2);
        }

        public void setPreviewSource(String path) {
            // Clears any earlier load on the GIF view before choosing a renderer. Paths that
            // ImageUtil resolves to image/gif go to the view's own GIF player. Everything else
            // goes through ImageLoader, which shows the download-error drawable if loading fails.
            ImageLoader.getInstance().clear(this.gifView);
            if ("image/gif".equals(ImageUtil.resolveImagePath(path))) {
                this.gifView.setGifResourse(path);
                return;
            }
            ImageLoader.getInstance().load(this.gifView, path, -1, R.drawable.zm_image_download_error);
        }
    }
}
