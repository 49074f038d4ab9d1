/*
 * Static helpers that read duration, frames and thumbnails from video files through the platform
 * MediaMetadataRetriever and ThumbnailUtils, and that write frames or thumbnails to image files.
 * Each reader makes a fresh retriever per call and releases it in finally. Failures are swallowed
 * and come back as 0, null or false instead of being thrown. The two save methods build on
 * getVideoFrame and getVideoThumbnail, pass the bitmap to ImageUtil.saveBitmapToFile and then
 * recycle it, so the caller only learns whether the write succeeded.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;

import java.io.File;
import java.io.IOException;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

public class MediaUtils {
    private static final String TAG = "ZMMediaUtils";

    /**
     * 获取视频时长（毫秒）
     */
    public static long getVideoDuration(Uri uri) {
        // Stays 0 when the source cannot be opened, the duration key is absent or parsing fails,
        // so 0 also means unknown.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(ZmBaseApplication.getAppContext(), uri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!StringUtils.isEmpty(time)) {
                // The duration metadata is a decimal string of milliseconds, so "65000" becomes
                // 65000 ms; a parse failure lands in the catch below and leaves 0.
                duration = Integer.parseInt(time);
            }
        } catch (Exception ignored){
        } finally {
            try {
                // Releasing in finally frees the native retriever whether or not setDataSource or
                // extraction threw; an error during release is ignored.
                retriever.release();
            } catch (IOException ignored) {
            }
        }

        return duration;
    }

    /**
     * 获取视频帧。该帧不缩放。
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bmp = null;
        try {
            retriever.setDataSource(videoPath);
            // The no-argument getFrameAtTime lets the platform pick a representative frame,
            // returned at the video's own size.
            bmp = retriever.getFrameAtTime();
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }

        return bmp;
    }


    /**
     * 生成指定大小视频缩略图
     *
     * @param videoPath 视频的路径
     * @param width 指定输出视频缩略图的宽度
     * @param height 指定输出视频缩略图的高度度
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height) {
        // A path that does not exist returns null before any thumbnail work starts.
        if (!new File(videoPath).exists()) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // From Q on, the File and Size overload produces the requested size directly. Earlier
            // versions only offer fixed kinds, so the mini thumbnail is resized afterwards.
            if (ZmOsUtils.isAtLeastQ()) {
                bitmap = ThumbnailUtils.createVideoThumbnail(new File(videoPath), new Size(width, height), null);
            } else {
                bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                // 将缩略图大小按照需求重新设置下，否则ThumbnailUtils的createVideoThumbnail方法不支持指定缩略图的大小
                if (bitmap != null) {
                    // OPTIONS_RECYCLE_INPUT frees the intermediate mini thumbnail once the resized
                    // copy exists, leaving only the returned bitmap.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                            ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught here, and bitmap stays null in that case.
            ZMLog.d(TAG, e, "getVideoThumbnail, ThumbnailUtils.createVideoThumbnail failed!");
        }

        return bitmap;
    }

    /**
     * 获取指定时间位置视频帧。该帧不缩放。<br>
     *
     * @param videoPath 视频的路径
     * @param timeMs 单位毫秒
     */
    public static Bitmap getVideoFrameAtTime(String videoPath, long timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bmp = null;
        try {
            retriever.setDataSource(videoPath);
            // The retriever takes microseconds, so 1500 ms becomes 1,500,000 µs.
            bmp = retriever.getFrameAtTime(timeMs * 1000);
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }

        return bmp;
    }

    /**
     * 保存视频帧。该帧不缩放。
     *
     * @param videoPath 视频的路径
     * @param framePath 帧图片保存路径
     */
    public static boolean saveVideoFrame(String videoPath, String framePath, int quality) {
        Bitmap bitmap = getVideoFrame(videoPath);
        // false here means no frame could be read, which the caller cannot tell apart from a
        // failed write.
        if (bitmap == null) {
            return false;
        }

        boolean write = ImageUtil.saveBitmapToFile(bitmap, framePath, quality);
        // The bitmap is made inside this method and never returned, so it is recycled right after
        // the write to free its pixels.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return write;
    }

    /**
     * 保存视频的缩略图。
     *
     * @param videoPath 视频的路径
     * @param thumbnailPath 缩略图保存路径
     * @param width 指定输出视频缩略图的宽度
     * @param height 指定输出视频缩略图的高度
     */
    public static boolean saveVideoThumbnail(String videoPath, String thumbnailPath, int width, int height, int quality) {
        Bitmap bitmap = getVideoThumbnail(videoPath, width, height);
        if (bitmap == null) {
            return false;
        }

        boolean write = ImageUtil.saveBitmapToFile(bitmap, thumbnailPath, quality);
        // The bitmap is recycled for the same reason as in saveVideoFrame, since no caller ever
        // holds it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return write;
    }


    public static boolean hasVideo(String filePath) {
        // A null or empty path returns false without creating a retriever.
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Only the has-video key reading "yes" yields true. Any other value, a missing key or
            // an exception falls through to false, and finally still releases the retriever before
            // either return.
            return StringUtils.equals("yes",retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        }catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
            }
        }
        return false;
    }
    
}
