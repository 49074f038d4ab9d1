package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Fills a created view with the data of a selectable item.
 */
public interface ViewDataBinder {
    /**
     * Bind the created view to selectable item to update the UI
     * @param view The created view
     * @param item The data model needed to bind.
     */
    void bindView(@NonNull View view, @NonNull PollingListItem item);
}
