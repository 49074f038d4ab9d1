/*
 * Drives drag-to-reorder and swipe gestures for a RecyclerView through ItemTouchHelper, with drag
 * and each swipe side switched on by constructor flags. Only holders implementing
 * ItemTouchViewHolder get movement flags, and swiping also waits on the listener reporting ready.
 * Moves and finished swipes go to the RenderSurfaceListener as adapter positions, while selection
 * and release are passed to the holder itself.
 */
package us.zoom.proguard;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    private final RenderSurfaceListener listener;
    private final boolean swipeLeftEnabled;
    private final boolean swipeRightEnabled;
    private final boolean dragEnabled;

    public DragSwipeCallback(RenderSurfaceListener listener,
                             boolean dragEnabled,
                             boolean swipeLeftEnabled,
                             boolean swipeRightEnabled) {
        this.listener = listener;
        this.swipeLeftEnabled = swipeLeftEnabled;
        this.swipeRightEnabled = swipeRightEnabled;
        this.dragEnabled = dragEnabled;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView,
                               RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        // A dragged row may only be dropped over a row of the same view type.
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs when a drag or swipe ends, so the holder hears onItemClear after the
        // onItemSelected it got from onSelectedChanged.
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Other holders keep both flags at zero, so ItemTouchHelper never drags or swipes them;
        // drag is vertical only.
        int dragFlags = 0;
        int swipeFlags = 0;
        if (viewHolder instanceof ItemTouchViewHolder) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // Until the listener is ready, swipeFlags stays zero and rows can only be dragged.
            if (listener.isReady()) {
                // Both sides enabled gives START|END, right-only gives END, and any other case
                // gives START, including left-only or none. With none, isItemViewSwipeEnabled still
                // turns swiping off.
                swipeFlags = swipeLeftEnabled && swipeRightEnabled
                        ? ItemTouchHelper.START | ItemTouchHelper.END
                        : swipeRightEnabled
                        ? ItemTouchHelper.END
                        : ItemTouchHelper.START;

            }
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeLeftEnabled || swipeRightEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public void onChildDraw(Canvas canvas,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // During a swipe the row is only shifted by dX and the default drawing is skipped; any
            // other state falls back to the base class.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(
                    canvas, recyclerView,
                    viewHolder, dX, dY,
                    actionState,
                    isCurrentlyActive
            );
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder current,
                          RecyclerView.ViewHolder target) {
        // Returns true on every move, which tells ItemTouchHelper the item now sits at the
        // target's position; the listener receives both adapter positions.
        listener.canHandleSize(current.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped because ItemTouchHelper then passes no selected holder and
        // clearView handles the end instead; the superclass is still called in every state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected(actionState);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is the ItemTouchHelper constant the swipe finished in, limited to the sides
        // allowed by getMovementFlags.
        listener.onSizeChanged(viewHolder.getAdapterPosition(), direction);
    }
}
