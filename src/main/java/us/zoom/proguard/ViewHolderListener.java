/*
 * Callbacks for RecyclerView holder events: a move between two holders, a detach, and a holder
 * change at a given position.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {
  void onViewHolderMoved(
      RecyclerView recycleView,
      RecyclerView.ViewHolder fromViewHolder,
      RecyclerView.ViewHolder toViewHolder);

  void onViewHolderDetached(
      RecyclerView recycleView,
      RecyclerView.ViewHolder viewHolder);

  void onViewHolderChanged(RecyclerView.ViewHolder newViewHolder, int pos);
}
