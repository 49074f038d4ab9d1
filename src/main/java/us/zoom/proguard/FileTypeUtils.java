/*
 * Static checks on whether a type code or a file item counts as supported.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMZoomFile;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

public class FileTypeUtils {
    public static boolean isSupportedType(int i) {
        return i == 1 || i == 5 || i == 1 || i == 4;
    }

    public static boolean isSupportedFile(MMZoomFile fileItem) {
        // A file qualifies only when it is non-null, its storage source is nonzero and its name
        // has a known MIME type.
        return (fileItem == null || fileItem.getFileStorageSource() == 0 || !ZmMimeTypeUtils.hasKnownMimeType(fileItem.getFileName())) ? false : true;
    }
}
