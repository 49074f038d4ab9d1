package us.zoom.proguard;

import android.text.Editable;

/**
 * Regroups typed characters into space-separated groups, e.g. "1234567" with group size 3 gives
 * "123 456 7". The text is edited in place, so the cursor moves with it.
 */
public class SpacingHelper {

    public static void applySpacing(Editable text, int groupSize) {
        if (groupSize <= 0) {
            return;
        }
        // Spaces are removed back to front, so each deletion leaves the indexes still to visit in
        // place.
        for (int i = text.length() - 1; i >= 0; i--) {
            if (text.charAt(i) == ' ') {
                text.delete(i, i + 1);
            }
        }
        // Each insert adds one character, so the step is groupSize + 1: with 3, spaces go at 3, 7,
        // 11. No space is ever added at the end.
        for (int i = groupSize; i < text.length(); i += groupSize + 1) {
            text.insert(i, " ");
        }
    }
}
