package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Hands a resource id on as the screens use it: the storage error texts (StorageErrorMapper) pass
 * their string ids, or null where no text is shown, through here.
 */
public final class ResIdHelper {
    private ResIdHelper() {
    }

    @Nullable
    public static Integer resolve(@Nullable Integer resId) {
        // Returns the id unchanged; null stays null, meaning no text is shown.
        return resId;
    }
}
