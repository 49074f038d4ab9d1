/*
 * Adapts ItemTouchHelper so each drag or swipe gesture can be switched on or off and forwarded to
 * a listener. Both flags are fixed at construction, while either listener can be replaced later
 * through its setter. Moves go to the swipe listener whenever swiping is enabled, and to the drag
 * listener only when swiping is off and dragging is on.
 */
package us.zoom.proguard

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemDragSwipeCallback(
    private val swipeEnabled: Boolean,
    private val dragEnabled: Boolean,
    dragListener: RecyclerItemEventListener? = null,
    swipeListener: ViewHolderListener? = null
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.UP or ItemTouchHelper.DOWN
) {

    /**
     * The setter is private, so outside code changes it through setOnItemDragListener.
     */
    var dragListener: RecyclerItemEventListener? = dragListener
        private set

    var swipeListener: ViewHolderListener? = swipeListener
        private set

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun isLongPressDragEnabled(): Boolean {
        return dragEnabled
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // When both flags are true, the swipe listener receives the move and the drag listener
        // never does.
        if (swipeEnabled) {
            swipeListener?.onViewHolderMoved(recyclerView, viewHolder, target)
        } else if (dragEnabled) {
            dragListener?.onItemChanged(recyclerView, viewHolder, target)
        }
        // Returning true tells ItemTouchHelper the move was accepted. With both flags off it
        // returns false and neither listener is called.
        return dragEnabled || swipeEnabled
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipe results are forwarded only when swiping is enabled, and then to the swipe
        // listener.
        if (swipeEnabled) {
            swipeListener?.onViewHolderChanged(viewHolder, direction)
        }
    }

    fun setOnItemDragListener(listener: RecyclerItemEventListener?) {
        dragListener = listener
    }

    fun setOnItemSwipeListener(listener: ViewHolderListener?) {
        swipeListener = listener
    }

}
