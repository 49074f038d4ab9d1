package us.zoom.proguard;

import android.content.Context;

/**
 * What a shortcut row shows: its text, and whether it is an app's (flagged) shortcut.
 */
public interface ShortcutTextProvider {
    /**
     * A context is passed in for working out the text.
     */
    String getDisplayText(Context context);

    boolean isFlagged();
}
