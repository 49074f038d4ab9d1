package com.belrozo.videobox.view.mm.sticker;

import androidx.annotation.Nullable;

import java.util.Locale;

/** What the chat's stickers are: their file types (extensions without the dot). */
public class StickerCacheHelper {
    public static boolean isStickerExtension(@Nullable String ext) {
        return ext != null && "png".equals(ext.toLowerCase(Locale.US));
    }

    public static boolean isAnimatedExtension(@Nullable String ext) {
        return ext != null && "gif".equals(ext.toLowerCase(Locale.US));
    }
}
