package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One entry of a video effects list (background, filter, avatar, makeup). By default an entry
 * shows its image from its path, with no text, icon or bundled image, and cannot be removed.
 */
public abstract class VideoEffectItem {
    public abstract boolean isEnabled();

    public abstract boolean isSelected();

    public abstract String getAccText();

    /**
     * The defaults below fit a plain entry; a subclass overrides only what differs.
     */
    public boolean canRemove() {
        return false;
    }

    public boolean isDownloading() {
        return false;
    }

    @Nullable
    public String getDisplayImagePath() {
        // Null means the entry has no image path to show.
        return null;
    }

    @NonNull
    public ButtonInfo getBtnInfo() {
        // A new instance on every call, with all three resources set to none.
        return new ButtonInfo(0, 0, 0);
    }

    /** Sets the accessibility text for the entry at the given list position. */
    public void configureAccText(int position) {
    }

    /** Resources of an entry drawn from the app (0 = none): its text, its icon, its image. */
    public static class ButtonInfo {
        public final int textRes;
        public final int iconRes;
        public final int imageRes;

        public ButtonInfo(int textRes, int iconRes, int imageRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.imageRes = imageRes;
        }
    }
}
