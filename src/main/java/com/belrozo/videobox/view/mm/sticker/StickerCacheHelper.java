package com.belrozo.videobox.view.mm.sticker;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the chat's stickers are: their file types (extensions without the dot); and the stickers
 * whose download was started, by file id with the download's request id.
 */
public class StickerCacheHelper {
    /**
     * Maps a sticker's file id to the request id of its download; access goes through the
     * synchronized methods.
     */
    private static final Map<String, String> downloads = new HashMap<>();

    public static boolean isStickerExtension(@Nullable String ext) {
        // The check ignores case, so "PNG" counts too; a null extension never does.
        return ext != null && "png".equals(ext.toLowerCase(Locale.US));
    }

    public static boolean isAnimatedExtension(@Nullable String ext) {
        return ext != null && "gif".equals(ext.toLowerCase(Locale.US));
    }

    /** A download was started for this sticker, so it is not asked for again. */
    public static synchronized boolean isCached(@Nullable String fileId) {
        return fileId != null && downloads.containsKey(fileId);
    }

    /** Keeps the request id of a sticker's download; an empty id (nothing started) is not kept. */
    public static synchronized void putSticker(@Nullable String fileId, @Nullable String requestId) {
        // A new request id for the same sticker replaces the one kept before.
        if (fileId != null && requestId != null && !requestId.isEmpty()) {
            downloads.put(fileId, requestId);
        }
    }

    /** The sticker whose download has this request id; none when no such download was started. */
    @Nullable
    public static synchronized String findStickerId(@Nullable String requestId) {
        // The map is scanned in full; a null request id finds nothing, because no null value is
        // ever stored.
        for (Map.Entry<String, String> e : downloads.entrySet()) {
            if (e.getValue().equals(requestId)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A download reported under the sticker's own id: that id, when its download was started. */
    @Nullable
    public static synchronized String findFallbackStickerId(@Nullable String stickerId) {
        return isCached(stickerId) ? stickerId : null;
    }
}
