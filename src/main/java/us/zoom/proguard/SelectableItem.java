/*
 * Item with a label, sub-label, selection state and context attach.
 */
package us.zoom.proguard;

import android.content.Context;

public interface SelectableItem {
    String getLabel();

    String getSubLabel();

    void attach(Context context);

    boolean isSelected();
}
