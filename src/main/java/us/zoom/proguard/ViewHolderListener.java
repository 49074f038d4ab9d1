package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks about view holders in a RecyclerView, covering moves, detachment, and changes at a
 * position.
 */
public interface ViewHolderListener {
  void onViewHolderMoved(
      RecyclerView recycleView,
      RecyclerView.f0_2 fromViewHolder,
      RecyclerView.f0_2 toViewHolder);

  void onViewHolderDetached(
      RecyclerView recycleView,
      RecyclerView.f0_2 viewHolder);

  /**
   * pos is the adapter position of the changed holder.
   */
  void onViewHolderChanged(RecyclerView.f0_2 newViewHolder, int pos);
}
