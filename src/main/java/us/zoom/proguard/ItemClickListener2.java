/*
 * Declares a boolean-returning callback for a click on an adapter item.
 */
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemClickListener2 {
    boolean onItemClick(@NonNull BaseListAdapter<?, ?> adapter, @NonNull View view, int position);
}
