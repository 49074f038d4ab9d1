/*
 * Shrinks images to fit a byte limit and a pixel cap, and copies picked images into a destination
 * folder. copyImageToTempPath picks a destination extension from the MIME type, copies GIFs
 * unchanged and sends the rest to compressImageFromUri. That method reads a content or file URI,
 * may copy small files as they are, and otherwise decodes a downsampled, EXIF-rotated bitmap and
 * re-encodes it. When reading the URI throws, it copies the URI to a temp file and falls back to
 * compressImageToPath, the file-path version of the same steps, which compressImageFile and
 * compressImageFileTo also use. Both compress paths share the sample-size search, the
 * quality-then-scale loop and transformBitmap, and they write the final bytes only after that loop
 * ends.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

/**
 * Image compression helpers: every compress path keeps lowering JPEG quality, then halving the
 * bitmap, until the encoded bytes fit a size limit. A destination named .png is encoded as PNG,
 * which keeps transparency and ignores the quality, so only the halving makes it smaller.
 */
public class ImageCompressUtils {

    /**
     * Tag for every ZMLog call in this class; transformBitmap passes the same text as a literal to
     * ErrorLogger.
     */
    private static final String LOG_TAG = "ZmBusinessCommonUtils";
    /**
     * Default pixel cap passed by compressUriToFile and compressImageFileTo; the sample-size loops
     * keep doubling inSampleSize until the measured width times height is at or under the cap they
     * are given.
     */
    private static final int MAX_PIXELS = 4262400;

    /**
     * EXIF Orientation 转为旋转角度。
     *
     * @param orientation {@link ExifInterface#TAG_ORIENTATION}
     * @return 顺时针旋转角度（0/90/180/270），无效时返回 0
     */
    private static int exifOrientationToDegrees(int orientation) {
        // Only the three pure-rotation EXIF values map to an angle; the mirrored orientations and
        // any unknown value fall to the default and give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;
        }
    }

    /**
     * Gets rotation from EXIF Orientation of a URI. Uses ContentResolver so content:// URIs work.
     * Requires API 24+ for ExifInterface(InputStream); returns 0 on older APIs or on failure.
     *
     * @param context Context
     * @param uri     Image URI (file:// or content://)
     * @return Clockwise rotation in degrees (0/90/180/270), 0 if not available
     */
    private static int getExifRotation(Context context, Uri uri) {
        // compressImageFromUri calls this with its own URI, and the method opens a second stream
        // for it, so the marked reader used for decoding is not consumed here.
        if (context == null || uri == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        int degrees = 0;
        try {
            ContentResolver resolver = context.getContentResolver();
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    return 0;
                }
                ExifInterface exif = new ExifInterface(in);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                degrees = exifOrientationToDegrees(orientation);
            }
        } catch (Exception e) {
        }
        // A parse or I/O failure leaves degrees at 0, and the value is logged either way.
        ZMLog.i(LOG_TAG, StringHelper.concat("getJpegRotation: angle=", degrees));
        return degrees;
    }

    /**
     * Rotates bitmap by the given degrees clockwise.
     *
     * @param bitmap  Source bitmap
     * @param degrees Clockwise rotation in degrees
     * @return New bitmap, or null on OOM
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // postRotate on an identity matrix gives a pure rotation, and filter true smooths the
        // resampled pixels; for 90 or 270 degrees the width and height swap, e.g. 400x300 becomes
        // 300x400.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            // The source bitmap is left as it is and not recycled, so the caller decides what to
            // do with it when null comes back.
            return null;
        }
    }

    /**
     * Applies the matrix and, on success, recycles the source, so callers must drop their old
     * reference and use only the returned bitmap. A null matrix returns the source as is; if
     * createBitmap throws an Exception, it is reported and the source comes back unrecycled, so
     * the result is null only for a null source.
     */
    public static Bitmap transformBitmap(Bitmap sourceBitmap, Matrix matrix) {
        if (sourceBitmap == null) {
            return null;
        } else if (matrix == null) {
            return sourceBitmap;
        } else {
            try {
                Bitmap newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                        sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                        matrix, true);
                // The source is recycled only after a new bitmap exists, so a failed transform
                // does not hand the caller a freed bitmap.
                if (newBitmap != null) {
                    if (!sourceBitmap.isRecycled()) {
                        sourceBitmap.recycle();
                    }
                    sourceBitmap = newBitmap;
                }
            } catch (Exception e) {
                // The failure goes through ErrorLogger, and report is called only when a reporter
                // comes back.
                ExceptionReporter reporter = (ExceptionReporter) ErrorLogger.logError("ZmBusinessCommonUtils",
                        e, "scale bitmap failure", new Object[0], ExceptionReporter.class);
                if (reporter != null) {
                    reporter.report(Thread.currentThread(), e, "ZmBusinessCommonUtils scale bitmap failure");
                }
            }

            return sourceBitmap;
        }
    }

    /**
     * Resolves a MIME string from the text after the last dot, case-insensitively, for jpg, png
     * and gif only; any other extension, including jpeg, or no dot falls through to checking the
     * file header. When neither step matches or the file can't be read, the literal unknow is
     * returned, so the result is not null.
     */
    public static String getImageMimeType(String imgPath) {
        String gifMime = "image/gif";
        String mime = null;

        int i = imgPath.trim().lastIndexOf(".");
        if(i != -1) {
            String ext = imgPath.substring(i + 1);
            if(TextUtils.equals("jpg", ext.toLowerCase())) {
                mime = "image/jpeg";
            } else if(TextUtils.equals("png", ext.toLowerCase())) {
                mime = "image/png";
            } else if(TextUtils.equals("gif", ext.toLowerCase())) {
                mime = gifMime;
            }
        }

        if(mime == null) {
            // no known extension: detect the type from the file header
            try {
                FileInputStream in = new FileInputStream(imgPath);

                try {
                    // The checks run in order GIF, PNG, JPEG and the first match wins; the JPEG
                    // check reads offsets 6 to 9, which is why ten bytes are read.
                    byte[] headByte = new byte[10];
                    in.read(headByte);
                    byte b0 = headByte[0];
                    byte b1 = headByte[1];
                    byte b2 = headByte[2];
                    byte b3 = headByte[3];
                    byte b6 = headByte[6];
                    byte b7 = headByte[7];
                    byte b8 = headByte[8];
                    byte b9 = headByte[9];
                    if(b0 == 71 && b1 == 73 && b2 == 70) {
                        mime = gifMime;
                    } else if(b1 == 80 && b2 == 78 && b3 == 71) {
                        mime = "image/png";
                    } else if(b6 == 74 && b7 == 70 && b8 == 73 && b9 == 70) {
                        mime = "image/jpeg";
                    }
                } finally {
                    // finally closes the stream even if the comparisons throw; the outer catch
                    // then swallows the failure and leaves mime null.
                    in.close();
                }
            } catch (Exception e) {
                ;
            }
        }

        if(mime == null) {
            // copyImageToTempPath treats any value other than the gif and png strings as a JPEG
            // destination, so this fallback leads to a jpg file.
            mime = "unknow";
        }

        return mime;
    }

    /**
     * Copies an image from a content: URI or a plain file path into the folder path and returns
     * the new file's path. It returns an empty string when there is no app context or destination
     * name, or when the copy or compression fails. filesize and resolution become the byte limit
     * and pixel cap of compressImageFromUri.
     */
    public static String copyImageToTempPath(String filePath, String path, int filesize, int resolution) {
        ZMLog.i(LOG_TAG, "copyImageToTempPath: start");
        String filename = "";
        String destFilename = "";
        String mime = null;
        // Every branch needs the application context, so its absence ends the method at once.
        Context context = ZmBaseApplication.getAppContext();
        if(context == null) {
            return "";
        } else {
            boolean gif;
            if(filePath.startsWith("content:")) {
                ZMLog.i(LOG_TAG, "copyImageToTempPath: is uri");
                Uri sourceUri = Uri.parse(filePath);
                // Here the type comes from FileUtils2.getMimeType with the context, not from
                // getImageMimeType, so extension and header are not consulted on this branch.
                mime = FileUtils2.getMimeType(context, sourceUri);
                gif = false;
                if(!StringUtils.isEmptyOrNull(mime) && "image/gif".equals(mime)) {
                    gif = true;
                    // The destination base name is FileUtils2.getDataPath(context) passed through
                    // safeString; buildFilePath joins it with the folder and the extension.
                    filename = StringUtils.safeString(FileUtils2.getDataPath(context));
                    destFilename = StorageUtil.buildFilePath(path, filename, "gif");
                } else {
                    String destExt = "jpg";
                    if("image/png".equals(mime)) {
                        destExt = "png";
                    }

                    filename = StringUtils.safeString(FileUtils2.getDataPath(context));
                    destFilename = StorageUtil.buildFilePath(path, filename, destExt);
                }

                if(StringUtils.isEmptyOrNull(destFilename)) {
                    return "";
                } else if(gif) {
                    // GIFs are copied byte for byte instead of decoded, because the compress path
                    // would re-encode a gif-named file as JPEG.
                    return FileIoUtils.copyUriToFile(context, sourceUri, destFilename)?StringUtils.safeString(destFilename):"";
                } else {
                    // shouldCompress true skips the copy-as-is branch of the direct read, so even
                    // a small image is decoded, EXIF-rotated and re-encoded there; ARGB_8888 keeps
                    // an alpha channel for PNG output.
                    return compressImageFromUri(context, sourceUri, destFilename, filesize, resolution, true, true, Bitmap.Config.ARGB_8888)?StringUtils.safeString(destFilename):"";
                }
            } else {
                // For plain paths the type comes from extension or header, and an unknown type
                // gives a jpg destination.
                mime = getImageMimeType(filePath);
                boolean isGif = false;
                if("image/gif".equals(mime)) {
                    isGif = true;
                    destFilename = StorageUtil.buildFilePath(path, StringUtils.safeString(FileUtils2.getDataPath(context)), "gif");
                } else {
                    String ext = "jpg";
                    if("image/png".equals(mime)) {
                        ext = "png";
                    }

                    filename = StringUtils.safeString(FileUtils2.getDataPath(context));
                    destFilename = StorageUtil.buildFilePath(path, filename, ext);
                }

                if(StringUtils.isEmptyOrNull(destFilename)) {
                    return "";
                } else if(isGif) {
                    return FileIoUtils.copyFile(filePath, destFilename)?StringUtils.safeString(destFilename):"";
                } else {
                    return compressImageFromUri(context, Uri.parse("file://" + filePath), destFilename, filesize, resolution, true, true, Bitmap.Config.ARGB_8888)?StringUtils.safeString(destFilename):"";
                }
            }
        }
    }

    /**
     * Both flags are false here: a source at or under maxFilesize bytes is copied unchanged with
     * no pixel check, and only larger sources are decoded and re-encoded. RGB_565 drops alpha and
     * uses two bytes per pixel.
     */
    public static boolean compressUriToFile(Context context, Uri sourceUri, String fileName, int maxFilesize) {
        return compressImageFromUri(context, sourceUri, fileName, maxFilesize, MAX_PIXELS, false, false, Bitmap.Config.RGB_565);
    }

    /**
     * Writes sourceUri to destFileName within maxFilesize bytes and maxDestPixels pixels and
     * returns whether the bytes were written. The copy-as-is branch runs only when the file is at
     * or under the byte limit and shouldCompress is false; needCompress then adds a pixel-count
     * check before copying. Otherwise the image is downsampled until it fits the cap, rotated by
     * its EXIF tag, run through the quality-then-scale loop and written. Any exception from the
     * direct read switches to a temp-file copy handled by compressImageToPath.
     */
    public static boolean compressImageFromUri(Context context, Uri sourceUri, String destFileName, int maxFilesize, int maxDestPixels, boolean needCompress, boolean shouldCompress, Bitmap.Config config) {
        int sampleSize = 1;
        Bitmap bitmap = null;

        try {
            ZMLog.i(LOG_TAG, "compressImageFromUri: start");
            ContentResolver cr = context.getContentResolver();
            ParcelFileDescriptor pfd = cr.openFileDescriptor(sourceUri, "r");

            try {
                FileInputStream inStream = new FileInputStream(pfd.getFileDescriptor());

                try {
                    BufferedInputStream reader = new BufferedInputStream(inStream);

                    try {
                        // Opening the output here creates or truncates destFileName before any
                        // size check, and both the copy branch and the final write go through this
                        // one stream.
                        FileOutputStream out = new FileOutputStream(destFileName);

                        try {
                            FileChannel inChannel = null;
                            FileChannel outChannel = null;

                            try {
                                inChannel = inStream.getChannel();
                                outChannel = out.getChannel();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                                try {
                                    // The mark lets reader.reset() rewind after each bounds-only
                                    // decode, so the full decode below starts from the first byte;
                                    // the read limit is the byte count available() reports at this
                                    // point.
                                    int readmark = reader.available();
                                    reader.mark(readmark);
                                    long fileSize = inChannel.size();
                                    if (fileSize <= (long) maxFilesize && !shouldCompress) {
                                        int pxSize1;
                                        // With needCompress set, a bounds-only decode of a fresh
                                        // stream checks the pixel count before copying; e.g.
                                        // 3000x2000 = 6,000,000 pixels exceeds the default cap of
                                        // 4,262,400 and forces re-encoding.
                                        if (needCompress) {
                                            InputStream is = null;

                                            try {
                                                is = cr.openInputStream(sourceUri);
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                options.inJustDecodeBounds = true;
                                                BitmapFactory.decodeStream(is, null, options);
                                                pxSize1 = options.outWidth * options.outHeight;
                                                // pxSize1 becomes a flag here: 1 allows the as-is
                                                // copy and 0 forces re-encoding; a bounds read that
                                                // throws also sets 1, so that failure does not block
                                                // the copy.
                                                if (pxSize1 <= maxDestPixels) {
                                                    pxSize1 = 1;
                                                } else {
                                                    pxSize1 = 0;
                                                }
                                            } catch (Exception e) {
                                                pxSize1 = 1;
                                            } finally {
                                                if (is != null) {
                                                    try {
                                                        is.close();
                                                    } catch (Exception e) {
                                                        ;
                                                    }
                                                }

                                            }
                                        } else {
                                            pxSize1 = 1;
                                        }

                                        // small enough: copy the file unchanged
                                        if (pxSize1 != 0) {
                                            try {
                                                // transferFrom copies between the channels starting
                                                // at position 0; a short count or an exception falls
                                                // through to the decode path below.
                                                long pos = outChannel.transferFrom(inChannel, 0L, fileSize);
                                                if (pos == fileSize) {
                                                    return true;
                                                }
                                            } catch (Exception e) {
                                                ;
                                            }
                                        }
                                    }

                                    // The EXIF rotation is looked up once and applied after
                                    // decoding, because BitmapFactory does not apply the
                                    // orientation tag itself.
                                    int rotation = getExifRotation(context, sourceUri);
                                    BitmapFactory.Options tmpOptions = new BitmapFactory.Options();
                                    tmpOptions.inJustDecodeBounds = true;

                                    // Sample-size search: each pass measures the image at the
                                    // current inSampleSize until width times height fits
                                    // maxDestPixels; e.g. 4000x3000 is 12,000,000 pixels, over the
                                    // default cap, while sampleSize 2 gives 2000x1500 = 3,000,000
                                    // and is decoded at that size.
                                    do {
                                        tmpOptions.inSampleSize = sampleSize;
                                        BitmapFactory.decodeStream(reader, null, tmpOptions);
                                        reader.reset();
                                        int w = tmpOptions.outWidth;
                                        int h = tmpOptions.outHeight;
                                        int pixelSize = w * h;
                                        if (pixelSize <= maxDestPixels) {
                                            // Bounds that fit but are not positive mean the stream
                                            // was not parsed as an image, so the method returns
                                            // false instead of decoding.
                                            if (w > 0 && h > 0) {
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                options.inPreferredConfig = config;
                                                options.inSampleSize = sampleSize;
                                                ZMLog.i(LOG_TAG, "compressImageFromUri: decodeStream");
                                                bitmap = BitmapFactory.decodeStream(reader, null, options);
                                                // rotateBitmap returns a new bitmap or null, so the
                                                // unrotated one is recycled either way; a null
                                                // result then reaches the decode-error return below.
                                                if (rotation != 0 && bitmap != null) {
                                                    Bitmap rotated = rotateBitmap(bitmap, rotation);
                                                    if (!bitmap.isRecycled()) {
                                                        bitmap.recycle();
                                                    }
                                                    bitmap = rotated;
                                                }

                                                if (bitmap != null) {
                                                    break;
                                                }

                                                ZMLog.d(LOG_TAG, "compressImageFromUri failed, decodeStream error");
                                                return false;
                                            }

                                            ZMLog.d(LOG_TAG, "compressImageFromUri failed, size error,originalWidth:" + w + " originalHeight:" + h);
                                            return false;
                                        }

                                        // Doubling halves each dimension on the next measurement,
                                        // cutting the pixel count to about a quarter per pass.
                                        sampleSize <<= 1;
                                    } while (true);

                                    // lower the JPEG quality first, then halve the bitmap
                                    int quality = 75;
                                    // Trace: JPEG qualities 75, 50 and 25 are tried in turn; once
                                    // quality reaches 0 the bitmap is halved and encoded at 100,
                                    // then, if still too big, halved again and encoded at 85,
                                    // after which cnt reaches 2 and the loop stops whatever the
                                    // size. The smallest output is a quarter of the decoded width
                                    // and height.
                                    int cnt = 0;
                                    // Only the destination extension picks the format, so a PNG
                                    // source written to a jpg name is encoded as JPEG, which has
                                    // no transparency.
                                    Bitmap.CompressFormat format = "png".equalsIgnoreCase(FileUtils2.getFileExtension(destFileName)) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

                                    do {
                                        if (quality <= 0) {
                                            Matrix matrix = new Matrix();
                                            matrix.setScale(0.5F, 0.5F);
                                            // transformBitmap recycles the old bitmap on success,
                                            // so the variable is reassigned at once; the null
                                            // check catches only a null input.
                                            bitmap = transformBitmap(bitmap, matrix);
                                            if (bitmap == null) {
                                                return false;
                                            }

                                            baos.reset();

                                            try {
                                                ZMLog.i(LOG_TAG, "compressImageFromUri: compress");
                                                // The quality is 100 when cnt is 0 and 85 when cnt
                                                // is 1, so the first halved image is encoded at full
                                                // quality.
                                                bitmap.compress(format, 100 - cnt * 15, baos);
                                            } catch (Exception e) {
                                                ;
                                            }

                                            ++cnt;
                                            if (cnt >= 2) {
                                                break;
                                            }
                                            // continue in a do-while jumps to the size check, so a
                                            // halved image that already fits ends the loop there.
                                            continue;
                                        }

                                        // baos is reset before each attempt, so after the loop it
                                        // holds only the last encoding.
                                        baos.reset();

                                        try {
                                            bitmap.compress(format, quality, baos);
                                        } catch (Exception e) {
                                            ;
                                        }

                                        // quality reaches exactly 0 after three steps, which sends
                                        // the next pass into the halving branch; quality 0 itself
                                        // is not encoded.
                                        quality -= 25;
                                    } while (baos.size() > maxFilesize);

                                    // The bitmap is freed before writing, since only the encoded
                                    // bytes in baos are needed from here on.
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }

                                    boolean success = false;
                                    // The bytes go to the stream opened at the start, and only
                                    // when FileUtils2.prepareFile accepts destFileName; otherwise
                                    // false is returned.
                                    if (FileUtils2.prepareFile(destFileName, false)) {
                                        success = true;
                                        out.write(baos.toByteArray());
                                        out.flush();
                                    } else {
                                        ZMLog.d(LOG_TAG, "compressImageFromUri failed, write error");
                                    }

                                    return success;
                                } finally {
                                    baos.close();
                                }
                            } finally {
                                // The finally blocks unwind in reverse order of opening: channels,
                                // output, reader, input stream, then the descriptor.
                                if (outChannel != null) {
                                    outChannel.close();
                                }

                                if (inChannel != null) {
                                    inChannel.close();
                                }

                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        reader.close();
                    }
                } finally {
                    inStream.close();
                }
            } finally {
                if (pfd != null) {
                    pfd.close();
                }

            }
        } catch (Exception e) {
            // reading the uri directly failed: copy it to a temp file and compress that
            ZMLog.d(LOG_TAG, e, "compressImageFromUri failed, try copy and compress from fle.");
            // The temp file goes under the pic folder with the destination's extension, which also
            // decides through isJpegPath whether compressImageToPath reads its EXIF rotation.
            String tempPath = StorageUtil.buildFilePath("pic", FileUtils2.getDataPath(context), FileUtils2.getFileExtension(destFileName));
            // The fallback keeps maxDestPixels and config but has no needCompress or
            // shouldCompress flags, so compressImageToPath copies as is when the temp file is
            // under the limit and needs no rotation. The temp copy is deleted on this success
            // branch.
            if (FileIoUtils.copyUriToFile(context, sourceUri, tempPath) && compressImageToPath(tempPath, destFileName, maxFilesize, maxDestPixels, config)) {
                FileUtils2.deleteFile(tempPath);
                return true;
            }

            ZMLog.d(LOG_TAG, e, "compressImageFromUri failed");
            return false;
        }
    }

    /**
     * Writes the bitmap as JPEG to filePath and returns the result of compress; null arguments or
     * a failing open or encode give false. A quality of 0 is read as 100, so quality 0 cannot be
     * requested.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String filePath, int imgQuality) {
        boolean ret = false;
        if(bitmap != null && filePath != null) {
            if(imgQuality == 0) {
                imgQuality = 100;
            }

            FileOutputStream out = null;

            try {
                try {
                    out = new FileOutputStream(filePath);
                    ret = bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, out);
                } catch (Exception e) {
                    ZMLog.w(LOG_TAG, e, "saveBitmapAsJPEG, save image failed");
                }

                return ret;
            } finally {
                if(out != null) {
                    try {
                        // The stream is closed in finally after the result is fixed, and a close
                        // failure is ignored.
                        out.close();
                    } catch (IOException e) {
                        ;
                    }
                }

            }
        } else {
            return false;
        }
    }

    public static boolean compressImageFile(String fileName, int maxFilesize) {
        // A null destination makes compressImageToPath write back over fileName itself.
        return compressImageFileTo(fileName, null, maxFilesize);
    }

    public static boolean compressImageFileTo(String fileName, String destFileName, int maxFilesize) {
        // Uses the default pixel cap and RGB_565, so a re-encoded image has no alpha channel.
        return compressImageToPath(fileName, destFileName, maxFilesize, MAX_PIXELS, Bitmap.Config.RGB_565);
    }

    /**
     * Compresses the file at fileName into destFileName, or into fileName itself when destFileName
     * is empty, within maxFilesize bytes and maxDestPixels pixels. It returns true when the file
     * is left as is, copied or written, and false at once for a non-positive limit.
     */
    public static boolean compressImageToPath(String fileName, String destFileName, int maxFilesize, int maxDestPixels, Bitmap.Config config) {
        String targetFileName = fileName;
        if(maxFilesize <= 0) {
            return false;
        } else {
            if(!TextUtils.isEmpty(destFileName)) {
                targetFileName = destFileName;
            }

            int orientation = 0;
            boolean needOrientation = false;
            // EXIF rotation is read only for names that isJpegPath accepts; a failure is reported
            // and handled as no rotation.
            if(isJpegPath(fileName)) {
                try {
                    orientation = getJpegRotation(fileName);
                    if(orientation > 0) {
                        needOrientation = true;
                    }
                } catch (Exception e) {
                    ExceptionReporter reporter = (ExceptionReporter) ErrorLogger.logError(LOG_TAG,
                            e, "get jpeg rotation failure", new Object[0], ExceptionReporter.class);
                    if (reporter != null) {
                        reporter.report(Thread.currentThread(), e,
                                "ZmBusinessCommonUtils get jpeg rotation failure");
                    }
                }
            }

            File file = new File(fileName);
            // Fast path: strictly under the limit with no rotation needed, the source is copied,
            // or left untouched when target and source are the same path; e.g. a 300,000-byte file
            // with a 500,000 limit returns here. The pixel count is not checked on this path.
            if(file.length() < (long)maxFilesize && !needOrientation) {
                if(!targetFileName.equals(fileName)) {
                    return FileUtils2.copyFile(fileName, targetFileName);
                } else {
                    return true;
                }
            } else {
                int sampleSize = 1;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // only measure the image size

                // Same sample-size search as in compressImageFromUri, measuring with decodeFile
                // and doubling sampleSize until width times height fits maxDestPixels; every exit
                // from this loop is a return.
                while(true) {
                    options.inSampleSize = sampleSize;
                    BitmapFactory.decodeFile(fileName, options);
                    int pixels = options.outWidth * options.outHeight;
                    if(pixels <= maxDestPixels) {
                        int quality = 75;
                        int cnt = 0;
                        Bitmap.CompressFormat format = "png".equalsIgnoreCase(FileUtils2.getFileExtension(targetFileName)) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                        // BitmapDecoder.decodeFile gets the chosen config and sampleSize, and a
                        // null bitmap ends the method with false.
                        Bitmap bmp = BitmapDecoder.decodeFile(fileName, config, sampleSize);
                        if(bmp == null) {
                            return false;
                        }

                        if(needOrientation && orientation > 0) {
                            try {
                                Bitmap rotated = rotateBitmap(bmp, orientation);
                                // The bitmap is swapped for the rotated copy only when
                                // rotateBitmap returned a distinct bitmap; on null the unrotated
                                // image is kept.
                                if(rotated != null && rotated != bmp) {
                                    bmp.recycle();
                                    bmp = rotated;
                                }
                            } catch (Exception e) {
                                ExceptionReporter reporter = (ExceptionReporter) ErrorLogger.logError(LOG_TAG,
                                        e, "rotate bitmap failure", new Object[0], ExceptionReporter.class);
                                if (reporter != null) {
                                    reporter.report(Thread.currentThread(), e,
                                            "ZmBusinessCommonUtils rotate bitmap failure");
                                }
                            }
                        }

                        long sourceSize = file.length();
                        // A rotated image whose source was already under the limit is saved as
                        // JPEG at quality 100 and returned without the size loop, so this output's
                        // size is not checked against maxFilesize.
                        if(sourceSize < (long)maxFilesize && needOrientation) {
                            boolean saved = saveBitmapAsJpeg(bmp, targetFileName, 100);
                            if(!bmp.isRecycled()) {
                                bmp.recycle();
                            }

                            return saved;
                        }

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        // lower the JPEG quality first, then halve the bitmap
                        do {
                            // Same quality-then-halving steps as in compressImageFromUri: 75, 50
                            // and 25, then halved at quality 100 and halved again at 85 before the
                            // loop stops.
                            if(quality <= 0) {
                                Matrix matrix = new Matrix();
                                matrix.setScale(0.5F, 0.5F);
                                bmp = transformBitmap(bmp, matrix);
                                baos.reset();

                                try {
                                    bmp.compress(format, 100 - cnt * 15, baos);
                                } catch (Exception e) {
                                    ;
                                }

                                // cnt is incremented before the test, so the loop breaks right
                                // after the second halved encoding.
                                if(++cnt >= 2) {
                                    break;
                                }
                                continue;
                            }

                            baos.reset();

                            try {
                                bmp.compress(format, quality, baos);
                            } catch (Exception e) {
                                ;
                            }

                            quality -= 25;
                        } while(baos.size() > maxFilesize);

                        if(bmp != null && !bmp.isRecycled()) {
                            bmp.recycle();
                        }

                        FileOutputStream out = null;

                        boolean success;
                        try {
                            // Nothing is written unless FileUtils2.prepareFile accepts the target;
                            // an open or write exception also gives false, and finally passes both
                            // streams to closeQuietly on every path.
                            if(!FileUtils2.prepareFile(targetFileName, false)) {
                                return false;
                            }

                            out = new FileOutputStream(targetFileName);
                            out.write(baos.toByteArray());
                            out.flush();
                            success = true;
                        } catch (Exception e) {
                            return false;
                        } finally {
                            FileIoUtils.closeQuietly(out);
                            FileIoUtils.closeQuietly(baos);
                        }

                        return success;
                    }

                    // Doubling sampleSize halves each dimension for the next measurement, so the
                    // pixel count drops to about a quarter.
                    sampleSize <<= 1;
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation from the path and converts it to clockwise degrees; a missing tag
     * gives 0, and a file ExifInterface can't read throws IOException to the caller.
     */
    public static int getJpegRotation(String filename) throws IOException {
        ZMLog.i(LOG_TAG, "getJpegRotation: start");
        ExifInterface exif = new ExifInterface(filename);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        return exifOrientationToDegrees(orientation);
    }

    private static boolean isJpegPath(String fileName) {
        // Only exact lowercase or uppercase .jpg and .jpeg suffixes match, so for a mixed-case
        // name such as photo.Jpg compressImageToPath does not read the EXIF rotation.
        return fileName != null && (fileName.endsWith(".jpg") || fileName.endsWith(".JPG") || fileName.endsWith(".jpeg") || fileName.endsWith(".JPEG"));
    }

}
