/*
 * Callback contract for RecyclerView item events: implementers are told when a holder attaches,
 * changes or detaches, and every call passes the owning RecyclerView.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemEventListener {
    void onItemAttached(@NonNull RecyclerView parent, @NonNull RecyclerView.ViewHolder itemHolder);

    void onItemChanged(@NonNull RecyclerView parent, @NonNull RecyclerView.ViewHolder preItemHolder, @NonNull RecyclerView.ViewHolder item);

    void onItemDetached(@NonNull RecyclerView parent, @NonNull RecyclerView.ViewHolder itemHolder);
}
