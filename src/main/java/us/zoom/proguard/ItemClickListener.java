/*
 * Callback for clicks on list items, typed to the item kind.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ItemClickListener<T extends ListItem> {
    void onItemClick(@NonNull Context context, @NonNull T item);
}
