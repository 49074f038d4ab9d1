/*
 * Declares operations over virtual views addressed by int ID: hit testing, bounds, text, focus,
 * invalidation and the set of visible IDs.
 */
package us.zoom.proguard;

import android.graphics.Rect;

import java.util.List;

public interface VirtualViewHelper {
    void clearFocus();

    Rect getBoundsInParent(int i);

    int getVirtualViewAt(float x, float y);

    CharSequence getVirtualViewText(int i);

    void invalidateAll();

    void setVisibleIds(List<Integer> list);
}
